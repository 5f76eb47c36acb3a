/*
 * Declares an empty ViewModel that holds no state and has no behavior.
 */
package com.galbevia.android.fragments.jewelryBuilder

import androidx.lifecycle.ViewModel

class JewelryBuilderParentViewModel: ViewModel()
