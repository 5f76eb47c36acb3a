/*
 * Handles the buy, memo and hold taps on an item's detail page. Public users are sent to login,
 * and users whose stored preference forbids requests get an explanatory dialog. Everyone else
 * triggers an asynchronous server check of whether this request type may be made again for the
 * item. If the server allows it, the RequestCallback opens the matching activity with the item and
 * the chosen location attached. If it refuses, a dialog shows the server's message, and may offer
 * to open the existing pending request. The permission flag and its message are read only once, in
 * init, right after dependency injection.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.sylelia.android.data.CanRequestAgainResult
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.HoldDiamondActivity
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.MemoDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.VDBApplication
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

/**
 * Because the permission values are read only at construction, a fresh instance is needed to
 * reflect changed preferences.
 */
class DetailPageApiManager {
    /**
     * Filled by the inject call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * This false default is overwritten in init, since property initializers and init blocks run
     * in declaration order and this line comes first.
     */
    private var mCanRequest = false
    /**
     * Shown by onBMHClick when requests are not allowed; the non-null assertion there throws if no
     * message was stored.
     */
    private var mCanRequestMessage: String? = null
    /**
     * Generic form of onBuyClick and onMemoClick, selected by bmhType. For example, bmhType "hold"
     * with mIsLabGrown true sends "hold_lab_grown_diamond" to the server and, if allowed, opens
     * HoldDiamondActivity.
     */
    fun onBMHClick(
        isPublicUser: Boolean,
        activity: FragmentActivity?,
        mItem: Item,
        mIsLabGrown: Boolean,
        mProductTypeString: String,
        mPriceMode: Int,
        currentSelectedLocation: NewLocation?,
        bmhType: String
    ) {
        // Public users never reach the server check; the activity must be a VdbBaseActivity or the
        // cast throws ClassCastException.
        if (isPublicUser) {
            if (activity != null) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        if (mCanRequest) {
            val diamondBmhType = getBmhType(bmhType)
            checkCanRequestAgain(
                mItem, activity, mProductTypeString, mPriceMode,
                if (mIsLabGrown) getLabgrownBmhType(bmhType) else diamondBmhType,
                object : RequestCallback {
                    override fun requestCall() {
                        if (mItem == null) {
                            Toast.makeText(
                                activity,
                                LanguageTranslationManager.instance?.getTranslatedValue("item_not_found"),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val intent = getBmhClassIntent(activity, bmhType)
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
                        // The location is written onto the caller's item object itself before it
                        // is placed in the intent.
                        mItem.newLocation = currentSelectedLocation
                        intent.putExtra("diamond", mItem)
                        // checkCanRequestAgain calls this callback only when the activity is
                        // non-null and not finishing.
                        activity?.startActivity(intent)
                    }
                })
        } else if (activity != null) {
            // Uses the stored preference message, whereas onBuyClick and onMemoClick build their
            // text from a translation template.
            MaterialDialog.Builder(activity)
                .content(mCanRequestMessage!!)
                .positiveText(LanguageTranslationManager.instance?.getTranslatedValue("ok").toString())
                .positiveColorRes(R.color.default_purple_color)
                .show()
        }
    }

    /**
     * Any value other than "hold" or "buy", including null, falls through to the memo screen.
     */
    fun getBmhClassIntent(activity: FragmentActivity?, bmhType: String?): Intent {
        return if (bmhType == "hold") {
            Intent(activity, HoldDiamondActivity::class.java)
        } else if (bmhType == "buy") {
            Intent(activity, BuyDiamondActivity::class.java)
        } else {
            Intent(activity, MemoDiamondActivity::class.java)
        }
    }

    /**
     * Maps the tap type to the request-type key the server checks; unknown values become the memo
     * key, matching getBmhClassIntent.
     */
    private fun getBmhType(bmhType: String?): String {
        return if (bmhType == "hold") {
            "hold_diamond"
        } else if (bmhType == "buy") {
            "buy_diamond"
        } else {
            "diamond_memo"
        }
    }

    /**
     * Lab-grown counterpart of getBmhType, with the same fallback to the memo key.
     */
    private fun getLabgrownBmhType(bmhType: String?): String {
        return if (bmhType == "hold") {
            "hold_lab_grown_diamond"
        } else if (bmhType == "buy") {
            "buy_lab_grown_diamond"
        } else {
            "lab_grown_diamond_memo"
        }
    }

    fun onBuyClick(
        isPublicUser: Boolean,
        activity: FragmentActivity?,
        mItem: Item,
        mIsLabGrown: Boolean,
        mProductTypeString: String,
        mPriceMode: Int,
        currentSelectedLocation: NewLocation?
    ) {
        if (isPublicUser) {
            if (activity != null) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        if (mCanRequest) {
            checkCanRequestAgain(
                mItem,
                activity,
                mProductTypeString,
                mPriceMode,
                if (mIsLabGrown) "buy_lab_grown_diamond" else "buy_diamond",
                object : RequestCallback {
                    override fun requestCall() {
                        if (mItem == null) {
                            Toast.makeText(
                                activity,
                                LanguageTranslationManager.instance?.getTranslatedValue("item_not_found"),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val intent = Intent(activity, BuyDiamondActivity::class.java)
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
                        mItem.newLocation = currentSelectedLocation
                        intent.putExtra("diamond", mItem)
                        activity?.startActivity(intent)
                    }
                })
        } else if (activity != null) {
            // The translated template receives two arguments in order: the literal "VDB", then the
            // support email. If the translation is missing, toString yields the text "null".
            MaterialDialog.Builder(activity)
                .content(
                    String.format(
                        LanguageTranslationManager.instance?.getTranslatedValue("authorization_from_support")
                            .toString(),
                        "VDB",
                        CustomSettings.customApp.getEmail("support", activity)
                    )
                )
                .positiveText(LanguageTranslationManager.instance?.getTranslatedValue("ok").toString())
                .positiveColorRes(R.color.default_purple_color)
                .show()
        }
    }

    fun onMemoClick(
        isPublicUser: Boolean,
        activity: FragmentActivity?,
        mItem: Item,
        mIsLabGrown: Boolean,
        mProductTypeString: String,
        mPriceMode: Int,
        currentSelectedLocation: NewLocation?
    ) {
        if (isPublicUser) {
            if (activity != null) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        if (mCanRequest) {
            checkCanRequestAgain(
                mItem,
                activity,
                mProductTypeString,
                mPriceMode,
                if (mIsLabGrown) "lab_grown_diamond_memo" else "diamond_memo",
                object : RequestCallback {
                    override fun requestCall() {
                        if (mItem == null) {
                            Toast.makeText(
                                activity,
                                LanguageTranslationManager.instance?.getTranslatedValue("item_not_found"),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val intent = Intent(activity, MemoDiamondActivity::class.java)
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
                        mItem.newLocation = currentSelectedLocation
                        intent.putExtra("diamond", mItem)
                        activity?.startActivity(intent)
                    }
                })
        } else {
            // On this path the activity must be non-null; a null activity throws here instead of
            // being skipped as in the other two handlers.
            MaterialDialog.Builder(activity!!)
                .content(
                    String.format(
                        LanguageTranslationManager.instance
                            ?.getTranslatedValue("authorization_from_support").toString(),
                        "VDB",
                        CustomSettings.customApp.getEmail("support", activity)
                    )
                )
                .positiveText(LanguageTranslationManager.instance?.getTranslatedValue("ok").toString())
                .positiveColorRes(R.color.default_purple_color)
                .show()
        }
    }

    /**
     * Runs asynchronously, and the listener fires later from onResponse. A refusal is recognised
     * only on a successful response whose data says requests are not allowed; anything else lets
     * the request proceed.
     */
    private fun checkCanRequestAgain(
        mItem: Item,
        activity: FragmentActivity?,
        mProductTypeString: String,
        mPriceMode: Int,
        requestType: String,
        listener: RequestCallback
    ) {
        Api.getService().getCanRequestAgain(mItem.id, requestType, mPriceMode)
            .enqueue(object : VDBCallback<CanRequestAgainResult?>(activity) {
                override fun onResponse(
                    call: Call<CanRequestAgainResult?>,
                    response: Response<CanRequestAgainResult?>
                ) {
                    // The base callback's handling runs before the decision below.
                    super.onResponse(call, response)
                    // A failed HTTP status or an empty body skips the refusal branch, so the
                    // request still goes ahead.
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()
                        val data = result?.data
                        // The server refused a new request: show why instead of continuing
                        if (data != null && !data.canRequestAgain()) {
                            // When the signed-in user's notifications are suppressed, a plain
                            // dismiss dialog replaces the dialog offering to check the existing
                            // request.
                            if (SignedUser.suppressNotificationForVdbInOrangeMode(activity)) {
                                notificationSuppressedDialog(activity, response.body()!!.message)
                                return
                            }
                            // FragmentActivity is a subclass of Activity, so a non-null activity
                            // always passes this cast.
                            showCheckOfferDialog(activity as Activity?, mProductTypeString, mPriceMode, response.body()!!)
                            return
                        }
                    }
                    // Prevents opening a screen after the user has left or closed the page.
                    if (activity != null && !activity.isFinishing) {
                        listener.requestCall()
                    }
                }

                // On a network failure the listener is never called, so no request screen opens.
                override fun onFailure(call: Call<CanRequestAgainResult?>, t: Throwable) {
                    super.onFailure(call, t)
                }
            })
    }

    /**
     * Shows the server message with only a dismiss button; a null message throws at the assertion.
     */
    fun notificationSuppressedDialog(activity: FragmentActivity?, message: String?) {
        if (activity != null) {
            MaterialDialog.Builder(activity)
                .content(message!!)
                .positiveText(R.string.dismiss)
                .positiveColorRes(R.color.default_purple_color)
                .onPositive { dialog: MaterialDialog, which: DialogAction? -> dialog.dismiss() }.show()
        }
    }

    fun showCheckOfferDialog(
        activity: Activity?,
        mProductTypeString: String,
        mPriceMode: Int,
        canRequestAgainResult: CanRequestAgainResult
    ) {
        if (activity != null) {
            // Showing a dialog window on a finishing or destroyed activity would fail, so the
            // dialog is skipped.
            if (activity.isDestroyed || activity.isFinishing) return
            MaterialDialog.Builder(activity)
                .content(canRequestAgainResult.message!!)
                .positiveText(LanguageTranslationManager.instance?.getTranslatedValue("check_offer").toString())
                .negativeText(LanguageTranslationManager.instance?.getTranslatedValue("dismiss").toString())
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                    goToRequestScreen(
                        activity,
                        canRequestAgainResult,
                        mProductTypeString,
                        mPriceMode
                    )
                    // The dialog is dismissed after the request screen has been started.
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Parses the stockItemRequest JSON from the refusal into a pending request, then opens
     * DiamondRequestActivity for it.
     */
    private fun goToRequestScreen(
        activity: Activity,
        canRequestAgainResult: CanRequestAgainResult,
        mProductTypeString: String,
        mPriceMode: Int
    ) {
        val stockItemRequestJson = canRequestAgainResult.data?.stockItemRequest
        val pendingRequest =
            Gson().fromJson(stockItemRequestJson, StockRequest.StockItem::class.java)

        // For a "buyer_view" request the seller's location is attached; for every other view type
        // the buyer's location is used.
        val newLocationToReturn: NewLocation? =
            if (TextUtils.equals(pendingRequest.viewType, "buyer_view")) pendingRequest.sellerLocation
            else pendingRequest.buyerLocation

        // The chosen location is set on the pending request's item before the intent is built from
        // that request.
        var newItemToUpdate: Item? = pendingRequest.item
        newItemToUpdate?.newLocation = newLocationToReturn
        activity.startActivity(DiamondRequestActivity.createIntent(activity, pendingRequest, mProductTypeString, mPriceMode))
    }

    /**
     * Deferred action that runs once the server permits a new request.
     */
    interface RequestCallback {
        fun requestCall()
    }

    /**
     * Injection must come first, because the two reads below use the lateinit userPreferences.
     */
    init {
        (IlluminexApplication.getContext() as VDBApplication)
            .appComponent.inject(this)
        mCanRequest = userPreferences.getCanRequest(IlluminexApplication.getContext())
        mCanRequestMessage = userPreferences.getCanRequestMessage(IlluminexApplication.getContext())
    }
}
