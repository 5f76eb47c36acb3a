/*
 * Shows a stone and its matching stone in one full-screen dialog, each in its own media slider,
 * and lets the user add or remove either one as a favorite. getInstance stores the two media
 * lists, the two items and a caller activity in fields, and onCreateView then builds both sliders
 * from those fields and registers the dialog as their click listener. A favorite click from a
 * slider says which list it came from, and getFavorite picks the matching item and calls the add
 * or remove endpoint for the current product type. On success it flips the item's flag, notifies
 * the caller activity and updates the clicked view, and a progress dialog covers each request
 * until its response or failure arrives.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes

import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.Item
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneMediaFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneSliderFragmentV1
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.CollectionsUtils
import com.galbevia.android.utils.FavoriteToolbarDataProvider
import com.galbevia.android.utils.ViewUtils

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Response

/**
 * Registered with both sliders as their click listener; of the two callbacks, only the multi-media
 * favorite event does any work here.
 */
class MatchStoneDialog : VdbBaseDialogFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener {
    /**
     * Holds the activity handed to getInstance, which need not be the fragment's host;
     * getActivity_2 returns it, and the favorite callbacks cast it to VdbBaseActivity, so it must
     * be one.
     */
    private var activity: Activity? = null
    var groupsIds = arrayListOf<Int>()
    lateinit var closeIcon: ImageView
    lateinit var mParentRelativeLayout: RelativeLayout
    private var mediaType: String? = null
    var mProgressDialog: MaterialDialog? = null

    private val origItems = BuyerEmail()
    var displayItems = BuyerEmail()
    /**
     * Media for the main slider, filled by getInstance and read once in onCreateView when that
     * slider is built.
     */
    private val selectedItems: ArrayList<AuctionItem.Media> = ArrayList()
    /**
     * Media for the matching-stone slider, filled and read in the same way as selectedItems.
     */
    private val selectedMatchItems: ArrayList<AuctionItem.Media> = ArrayList()
    private var stoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private var stoneMatchSliderFragmentV1: StoneSliderFragmentV1? = null
    /**
     * The item whose favorite flag the main slider's favorite control toggles; it must be set,
     * with non-null is_favorite, before the view is created.
     */
    var mItem: Item? = null
    /**
     * Counterpart of mItem for the matching slider, chosen when a click event reports isMatchList
     * as true.
     */
    var mItemMatch: Item? = null


    /**
     * Declares two result callbacks, one carrying a response body and one a plain string, each
     * with a success flag.
     */
    interface onRequestPlaced {
        fun onSendRequest(email: BuyerEmail.Response.Body, success: Boolean)
        fun onSendRequestText(email: String, success: Boolean)
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Stretching the window to match its parent, together with the fullscreen flag and
            // transparent background set in onCreateDialog, makes the dialog cover the whole
            // screen.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // A rebuilt dialog has lost its items and media lists, which live only in fields, so it
        // closes before showing. The slider pages it saved are not restored, as they would be
        // removed before having views.
        super.onCreate(null)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets its content view, so it
        // is set here, where the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard opens.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // Each call replaces the preferred group ids, so a second view creation leaves no
        // duplicates in groupsIds.
        val view: View = inflater.inflate(R.layout.fragment_stone_media_match_v1, container)
        bindViews(view)
        groupsIds.clear()
        groupsIds.addAll(preferredGroupdsID)
        closeIcon?.setOnClickListener { v: View? ->
            dismiss()
        }
        // Both item holders start with an empty body list, and only displayItems also gets a
        // header.
        displayItems.response = BuyerEmail.Response()
        origItems.response = BuyerEmail.Response()
        displayItems.response?.body = ArrayList()
        origItems.response?.body = ArrayList()
        displayItems.response?.header = BuyerEmail.Response.Header()


        // Both sliders are built from fields that getInstance set, so the dialog must be created
        // through getInstance for these calls to find their lists and items.
        setUpMultiImageSlider(
            R.id.media_slider_container,
            selectedItems,mItem, false)
        setUpMultiImageMatchSlider(
            R.id.media_slider_match_container,
            selectedMatchItems,mItemMatch, true)


        setCustomSettings()
        return view
    }





    companion object {
        @JvmStatic
        fun getInstance(activity: Activity, mediaList: List<AuctionItem.Media>,mediaMatchList: List<AuctionItem.Media>, mItem:Item?, mItemMatch : Item?): MatchStoneDialog {
            val bundle = Bundle()
            val commonEmailDialog = MatchStoneDialog()
            commonEmailDialog.arguments = bundle
            commonEmailDialog.setActivity(activity)
            if (commonEmailDialog.getSelectedItems() != null) {
                commonEmailDialog.getSelectedItems()!!.addAll(mediaList)
            }
            if (commonEmailDialog.getSelectedMatchItems() != null) {
                commonEmailDialog.getSelectedMatchItems()!!.addAll(mediaMatchList)
            }
            commonEmailDialog.mItem = mItem
            commonEmailDialog.mItemMatch = mItemMatch
            return commonEmailDialog
        }




    }

    private fun bindViews(rootView: View) {
        closeIcon = rootView.findViewById(R.id.close_icon)
        mParentRelativeLayout = rootView.findViewById(R.id.parent_relative)
    }

    fun getActivity_2(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }


    fun getSelectedItems(): ArrayList<AuctionItem.Media>? {
        return selectedItems
    }
    fun getSelectedMatchItems(): ArrayList<AuctionItem.Media>? {
        return selectedMatchItems
    }

    private fun setUpMultiImageSlider(
        @IdRes container: Int,
        mMediaList: List<AuctionItem.Media>?,mItem: Item?, isMatch:Boolean ) {
        // The item's favorite flag and id are read with !!, so mItem and its is_favorite must
        // already be set. The only differences from the matching slider are the isMatch flag
        // passed in and the title that the matching slider gets.
        stoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(
            mMediaList!!,
            true, this, 0, null,true,
            mItem?.is_favorite!!,
            false,
            mItem?.id!!,
            mProductTypeString,true,R.layout.fragment_match_screen_stone_compress_slider_v1,true,isMatch,false,true,true)
        if (stoneSliderFragmentV1 != null) {
            stoneSliderFragmentV1!!.setClickEventListener(this)
        }
        val transaction = childFragmentManager.beginTransaction()
        // replace removes any slider already in the container, so building the view again does not
        // stack sliders. Allowing state loss fits onCreate, which dismisses any rebuilt dialog
        // anyway.
        transaction.replace(container, stoneSliderFragmentV1!!).commitAllowingStateLoss()
    }
    fun setUpMultiImageMatchSlider(
        container: Int,
        mMediaList: List<AuctionItem.Media>?, mItem: Item?,isMatch: Boolean ) {
        stoneMatchSliderFragmentV1 = StoneSliderFragmentV1.newInstance(
            mMediaList!!,
            true, this, 0, null,true,
            mItem?.is_favorite!!,
            false, mItem.id,mProductTypeString,true,R.layout.fragment_match_screen_stone_compress_slider_v1,true,isMatch,false,true,true)
        if (stoneMatchSliderFragmentV1 != null) {
            // Only the matching slider gets a title, taken from the localized string for matching
            // stones.
            stoneMatchSliderFragmentV1!!.setTitleText(getLocalizedString("matching_stone_mp"))

            stoneMatchSliderFragmentV1!!.setClickEventListener(this)
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(container, stoneMatchSliderFragmentV1!!).commitAllowingStateLoss()
    }
    fun getStoneSliderFragmentV1(): StoneSliderFragmentV1? {
        return stoneSliderFragmentV1
    }

    fun setStoneSliderFragmentV1(stoneSliderFragmentV1: StoneSliderFragmentV1?) {
        this.stoneSliderFragmentV1 = stoneSliderFragmentV1
    }
    fun getStoneMatchSliderFragmentV1(): StoneSliderFragmentV1? {
        return stoneMatchSliderFragmentV1
    }

    fun setStoneMatchSliderFragmentV1(stoneSliderFragmentV1: StoneSliderFragmentV1?) {
        this.stoneMatchSliderFragmentV1 = stoneSliderFragmentV1
    }

    private fun setCustomSettings() {
        // mutate gives this view its own copy of the drawable, so the color filter does not tint
        // other views that load the same resource.
        var drawable = closeIcon.drawable.mutate()
        drawable.setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
        closeIcon.setImageDrawable(drawable)

        drawable = mParentRelativeLayout.background.mutate()
        // MULTIPLY blends the theme's background color into the layout's existing background, in
        // the same way as the close icon's tint.
        drawable.setColorFilter(mColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        mParentRelativeLayout.background = drawable
    }


    override fun multiMediaClickEvent(
        action: String,
        view: View,
        position: Int,
        isMatchList:Boolean,
        mItemID: Int
    ) {
        // Every other action string is ignored. isMatchList tells getFavorite whether the click
        // came from the matching slider.
        if (action == "favorite_clicked") {
            getFavorite(view,isMatchList)
        }
    }

    private fun showProgressDialog(message: String) {
        val activity: Activity? = getActivity()
        // A progress dialog is built once and reused, so hideProgressDialog always reaches it.
        if (mProgressDialog == null) {
            // The context here comes from the host activity returned by getActivity(), not from
            // the activity stored by getInstance.
            val context: Context = activity!!
            val builder = MaterialDialog.Builder(context)
                .customView(R.layout.progress_dialog_favorites, false)
                .cancelable(true)
            mProgressDialog = builder.build()
        }
        (mProgressDialog!!.customView!!.findViewById<View>(R.id.txt_message) as TextView).text =
            message
        mProgressDialog!!.show()
        // Layout params are applied after each show, so every display of the reused dialog gets
        // them again.
        mProgressDialog!!.window!!
            .attributes = ViewUtils.getProgressDialogLayoutParams(mProgressDialog, activity)

    }

    private fun hideProgressDialog() {
        // Does nothing when no progress dialog has ever been built.
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    fun getFavorite(view: View, isMatchList: Boolean) {
        // The item is captured before the request, so the response updates the item that was
        // clicked. Its current flag decides whether the request removes or adds the favorite.
        val item = if (isMatchList) mItemMatch!! else mItem!!
        val item_id: Int = item.id
        if (item.is_favorite!!) {
            showProgressDialog(getLocalizedString("removing_favorite"))
            // Removal has endpoints only for gemstone and jewelry; every other type,
            // lab_grown_diamond included, goes to deleteFavorite.
            val call = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().deleteGemFavorite(item_id, CollectionsUtils.getType())
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                Api.getService().deleteJewFavorite(item_id, CollectionsUtils.getType())
            } else {
                Api.getService().deleteFavorite(item_id, CollectionsUtils.getType())
            }
            call.enqueue(object : VDBCallback<FavoriteResponse?>(activity) {
                override fun onResponse(call: Call<FavoriteResponse?>, response: Response<FavoriteResponse?>) {
                    super.onResponse(call, response)
                    hideProgressDialog()
                    // The local flag, activity events, the view state and the toast follow only a
                    // successful response.
                    if (response.isSuccessful()) {
                        // When the response is not successful, only the progress dialog is hidden,
                        // and the flag and the view stay as they were.
                        item.setFavorite(false)
                        (getActivity_2() as VdbBaseActivity?)!!.favoriteItemUpdateEvent(false, item.id!!, mProductTypeString)
                        (getActivity_2() as VdbBaseActivity).favoriteCounterUpdateEvent()
                        // The view is set from the flag that was just written, so the clicked
                        // control shows the new state.
                        markAsFavorite(view, item.is_favorite!!)
                        Toast.makeText(getActivity_2(), getLocalizedString("item_favorite_removed"), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<FavoriteResponse?>, t: Throwable) {
                    super.onFailure(call, t)
                    hideProgressDialog()
                    // On a network failure the user sees the throwable's message, and the item's
                    // flag stays unchanged.
                    Toast.makeText(getActivity_2(), t.message, Toast.LENGTH_LONG).show()
                }
            })
        } else {
            showProgressDialog(getLocalizedString("adding_favorites"))
            val call: retrofit2.Call<FavoriteResponse>
            // The type string sent with the params follows the product type. For example,
            // "lab_grown_diamond" goes to favoriteDiamond with "lab_grown_diamond", and any type
            // not named here goes to the same endpoint with "diamond".
            call = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", item_id))
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                Api.getService().favoriteJewelry(CollectionsUtils.getCollectionParams("jewelry", item_id))
            }else if(TextUtils.equals(mProductTypeString, "lab_grown_diamond")){
                Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams("lab_grown_diamond", item_id))
            } else {
                Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams("diamond", item_id))
            }
            call.enqueue(object : VDBCallback<FavoriteResponse>(activity) {
                override fun onResponse(call: retrofit2.Call<FavoriteResponse>, response: Response<FavoriteResponse>) {
                    super.onResponse(call, response)
                    hideProgressDialog()
                    // As with removal, the flag and the UI updates need a successful response.
                    if (response.isSuccessful()) {
                        item.setFavorite(true)
                        (getActivity_2() as VdbBaseActivity?)!!.favoriteItemUpdateEvent(true, item.id!!, mProductTypeString)
                        (getActivity_2() as VdbBaseActivity).favoriteCounterUpdateEvent()
                       markAsFavorite(view, item.is_favorite!!)
                        // The shared toolbar count goes up by one only when a favorite is added.
                        FavoriteToolbarDataProvider.favCount++
                        updateFavoriteCounterInToolbar()
                        Toast.makeText(getActivity_2(), getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: retrofit2.Call<FavoriteResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    hideProgressDialog()
                    Toast.makeText(getActivity_2(), t.message, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /**
     * The view is the one passed with the slider's click event, so only that control changes its
     * selected state.
     */
    private fun markAsFavorite(view: View, is_favorite: Boolean) {
        view.isSelected = is_favorite
    }

    override fun onMediaClick(position: Int) {
    }


    fun updateFavoriteCounterInToolbar() {}
}
