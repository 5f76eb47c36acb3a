/*
 * Hosts a payment web view fragment during checkout and returns the payment outcome to the screen
 * that launched it. onCreate reads the AMOUNT and CURRENCY extras and gives them to the fragment
 * along with this activity, which implements the fragment's payment listener. It then themes the
 * background and the toolbar. When a payment is approved, the fragment calls back into onApprove
 * for PayPal or onTossApprove for Toss. Each callback puts the companion keys into a result
 * intent, sets RESULT_OK and finishes.
 */
package com.galbevia.android

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.sylelia.android.data.CustomSettings
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.PayPalTossWebViewFragment
import org.json.JSONException
import org.json.JSONObject

class PayPalTossWebViewActivity : VdbBaseActivity(), PayPalTossWebViewFragment.PayPalPaymentListener {

    /**
     * Read from the AMOUNT extra in onCreate and passed to the fragment unchanged; it is null when
     * the launcher leaves the extra out.
     */
    var amount: String? = null
    var currency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        mToolbar = findViewById(R.id.toolbar)
        setupToolbar(getLocalizedString("check_out"))
        hideLabgrownIcon()

        amount = intent.getStringExtra(AMOUNT)
        currency = intent.getStringExtra(CURRENCY)
        // Passes this activity, which implements PayPalPaymentListener, together with the amount
        // and currency read just above.
        val newFragment = PayPalTossWebViewFragment.getInstance(this, amount, currency)
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in main_container instead of stacking another one
        // on top.
        transaction.replace(R.id.main_container, newFragment)
        transaction.commit()

        // Runs after setContentView and the toolbar lookup, because it needs android.R.id.content
        // and the toolbar's title view.
        setCustomSetting()
    }

    private fun setCustomSetting() {
        val mainView = findViewById<View>(android.R.id.content)
        CustomSettings.setMainBackground(mainView, mColors.global_main_bg_color, mColors.global_main_bg_color_bottom)

        if (mToolbar != null) {
            val drawable = ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_navigation_home, IlluminexApplication.getContext().theme
            )
            // mutate gives this drawable its own state, so the color filter does not tint other
            // places that use the same resource.
            val wrappedDrawable = drawable?.mutate()
            wrappedDrawable?.setColorFilter(mColors.global_main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            mToolbar!!.navigationIcon = wrappedDrawable

            val titleWidget = mToolbar!!.findViewById<VdbTextWidget>(R.id.toolbar_title)
            titleWidget.setTextColor(mColors.global_main_bg_font_color)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Toolbar home is routed through onBackPressed, so it behaves like the system back
            // key.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * PayPal path: only the order id and PAYMENT_TYPE "paypal" are returned. A null orderID is
     * stored as a null extra.
     */
    override fun onApprove(orderID: String?) {
        val returnOrderDetailsIntent = Intent()
        returnOrderDetailsIntent.putExtra(ORDER_ID, orderID)
        returnOrderDetailsIntent.putExtra(PAYMENT_TYPE, PAYPAL)
        setResult(Activity.RESULT_OK, returnOrderDetailsIntent)
        finish()
    }

    /**
     * Does nothing when tossData is null or empty, so the activity stays open. Malformed JSON, or
     * any of the five keys missing, throws JSONException out of this method before any result is
     * set. Each value is turned into a string, so {"amount":5000} arrives as TOSS_AMOUNT "5000".
     */
    @Throws(JSONException::class)
    override fun onTossApprove(tossData: String?) {
        if (!TextUtils.isEmpty(tossData)) {
            val object1 = JSONObject(tossData!!)
            val orderId = object1["orderId"].toString()
            val amount = object1["amount"].toString()
            val paymentKey = object1["paymentKey"].toString()
            val code = object1["code"].toString()
            val message = object1["message"].toString()

            val returnOrderDetailsIntent = Intent()
            returnOrderDetailsIntent.putExtra(ORDER_ID, orderId)
            returnOrderDetailsIntent.putExtra(TOSS_AMOUNT, amount)
            returnOrderDetailsIntent.putExtra(TOSS_PAYMENT_KEY, paymentKey)
            returnOrderDetailsIntent.putExtra(PAYMENT_TYPE, TOSS_PAY)
            returnOrderDetailsIntent.putExtra(CODE, code)
            returnOrderDetailsIntent.putExtra(MESSAGE, message)
            setResult(Activity.RESULT_OK, returnOrderDetailsIntent)
            finish()
        }

    }

    companion object {
        /**
         * Intent extra keys used both for the launch intent and for the result. PAYMENT_TYPE
         * carries PAYPAL or TOSS_PAY so the caller can tell which callback produced the result.
         */
        const val PAYMENT_TYPE = "PAYMENT_TYPE"
        const val TOSS_AMOUNT = "TOSS_AMOUNT"
        const val TOSS_PAYMENT_KEY = "TOSS_PAYMENT_KEY"
        const val ORDER_ID = "ORDER_ID"
        const val AMOUNT = "AMOUNT"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
        const val CURRENCY = "CURRENCY"

        const val PAYPAL = "paypal"
        const val TOSS_PAY = "toss_pay"
    }
}
