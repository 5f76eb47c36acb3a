/*
 * Holds one payment method with its client id, token and enabled flag; isEnabled maps to the
 * is_enabled JSON key.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class PaymentType (payment_method:String, client_id:String, client_token:String,isEnabled:Boolean){
    var payment_method: String = payment_method
    var client_id = client_id
    var client_token = client_token
    @SerializedName("is_enabled")
    var isEnabled: Boolean = isEnabled
}
