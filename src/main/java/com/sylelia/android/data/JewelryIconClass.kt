/*
 * Pairs a parameter name with a label name, both mutable strings.
 */
package com.sylelia.android.data

class JewelryIconClass(var parameter_name:String,var label_name:String)
