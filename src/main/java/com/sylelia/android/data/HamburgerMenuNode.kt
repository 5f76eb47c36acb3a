/*
 * Plain holder for a menu title, its child count and a badge string.
 */
package com.sylelia.android.data

class HamburgerMenuNode(var title: String?, var numOfChildren: Int, var badge: String)
