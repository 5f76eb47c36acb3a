/*
 * Holds a product type and name, with both counts starting at 0 and selection off.
 */
package com.sylelia.android.data

class ProductDefinition (productType:String, productName:String){
    var itemCount:Int = 0
    var productType: String = productType
    var productName = productName
    var selectedItemCount:Int = 0
    var isSelected: Boolean = false
}
