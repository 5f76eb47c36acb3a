package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.MatchStoneDialog
import com.galbevia.android.controllers.SquareImageView
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.CollectionsUtils
import com.galbevia.android.utils.DrawableUtils
import retrofit2.Call

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {
    @JvmField
    var mItem: Item? = null
    @JvmField
    var mItemMatch: Item? = null
    @JvmField
    var currentSimilarIndex = 0
    @JvmField
    var similarDiamonds = ArrayList<Item>()
    private var detailHeaderMap = HashMap<String, String>()
    private var mediaList: MutableList<AuctionItem.Media> = ArrayList()
    private var mainStoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private var matchStoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private val matchMediaList: MutableList<AuctionItem.Media> = ArrayList()

    private fun loadImage(item: Item, imageView: SquareImageView) {
        if (isAdded) {
            // The thumbnail is preferred. An empty or null thumbnail falls back to the full image
            // URL.
            val url = if (TextUtils.isEmpty(item.getImage_thumb_url())) item.getImage_url() else item.getImage_thumb_url()

            val drawableUtils = DrawableUtils.getInstance()
            // If DrawableUtils has no instance, the placeholder is null and errors show no image.
            val drawable = drawableUtils?.getErrorPlaceHolder(requireContext(), item.getVideo_url(), item.getImage_thumb_url(), mColors)
            showImage(url, drawable, imageView)
        }
    }

    fun showImage(url: String?, placeHolder: Drawable?, imageView: SquareImageView) {
        // Glide is not started for a finishing activity.
        if (!requireActivity().isFinishing) {
            try {
                GlideApp.with(requireActivity())
                    .load(url)
                    .error(placeHolder)
                    .listener(ShowImageListener(imageView, this))
                    .into(imageView as ImageView)
            } catch (e: Exception) {
                // If the Glide setup throws, the placeholder is shown fitted on the themed
                // background instead.
                imageView.setImageDrawable(placeHolder)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setBackgroundColor(mColors.image_bg_color)
            }
        }
    }

    fun refreshLocation(isSimilarStone: Boolean, selectedLocation: String?) {
        if (isSimilarStone)
            // currentSimilarIndex must lie within similarDiamonds, or this throws.
            setSimilarSupplierData(similarDiamonds[currentSimilarIndex], selectedLocation)
        else
            setSupplierData(selectedLocation)
    }

    private fun setDetailsHeaderMap(item: Item) {
        val onHand = item.onHand()

        detailHeaderMap["Status DHV"] = SignedUser.getStoneStatus(onHand.toString())
        detailHeaderMap["PC DHV"] = item.getDiamondPricePerCarat(mPriceMode)
        detailHeaderMap["TotalPrice DHV"] = item.getDiamondTotalPrice(false, mPriceMode)
        detailHeaderMap[DetailsInfoFragment.DISCOUNT_DHV] = item.getDiscountPercent()
    }

    fun setUpMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?, mItem: Item?) {
        // Contents are copied into the field list so a null input gives an empty slider, and the
        // dialog later sees the same list.
        mediaList.clear()
        mMediaList?.let { mediaList.addAll(it) }

        // Both item and its id are force-unwrapped, so mItem must be non-null here. This call
        // differs from the match slider's only in its fourteenth argument.
        this.mainStoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(mediaList, true, this, 0,
            null, true, mItem?.is_favorite()!!, false, mItem?.getId()!!, mProductTypeString, true,
            R.layout.fragment_match_screen_stone_media_slider_v1, true, false, false,
            false, false)
        mainStoneSliderFragmentV1?.setClickEventListener(this)
        if (activity != null && isAdded && mainStoneSliderFragmentV1 != null) {
            val transaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss avoids an exception if state was already saved, at the cost
            // of possibly losing this replacement.
            transaction.replace(containerId, mainStoneSliderFragmentV1!!).commitAllowingStateLoss()
        }
    }

    override fun multiMediaClickEvent(action: String, view: View, position: Int, isMatchView: Boolean, mItemID: Int) {
        // Public users are sent to login instead of favoriting or expanding, but only while the
        // activity is alive.
        if (checkPublicUser() && activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            val baseActivity = activity as VdbBaseActivity?
            baseActivity?.goToLoginActivity(true)
            return
        }
        when (action) {
            "favorite_clicked" -> getFavorite(view, isMatchView)
            "expand_clicked" -> onMediaItemClick(position, isMatchView)
        }
    }

    fun setUpMatchMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?, mItem: Item?) {
        matchMediaList.clear()
        mMediaList?.let { matchMediaList.addAll(it) }

        // Same precondition as the main slider: mItem must be non-null, or the force-unwrap
        // throws.
        this.matchStoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(matchMediaList,
            true, this, 0, null, true, mItem?.is_favorite()!!,
            false, mItem?.getId()!!, mProductTypeString, true, R.layout.fragment_match_screen_stone_media_slider_v1,
            true, true, false, false, false)
        matchStoneSliderFragmentV1?.setClickEventListener(this)
        if (activity != null && isAdded && matchStoneSliderFragmentV1 != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, matchStoneSliderFragmentV1!!).commitAllowingStateLoss()
        }
    }

    fun onMediaItemClick(position: Int, isMatchView: Boolean) {
        onMediaSelection(mediaList, matchMediaList, position)
    }

    fun onMediaSelection(mediaList: List<AuctionItem.Media>?, matchMediaList: List<AuctionItem.Media>?, position: Int) {
        if (activity is VdbBaseActivity) {
            // Both media lists must be non-null. The dialog opens only when hosted by a
            // VdbBaseActivity.
            val jbtDialog = MatchStoneDialog.getInstance(requireActivity() as Activity, mediaList!!, matchMediaList!!,
                mItem, mItemMatch)
            jbtDialog.show(parentFragmentManager, "Jbt Dialog")
            // Back presses and outside taps will not dismiss this dialog.
            jbtDialog.isCancelable = false
        }
    }

    // Toggles the favorite state of the main or the matching stone.
    fun getFavorite(view: View, isMatchView: Boolean) {
        val item = if (isMatchView) mItemMatch else mItem
        val mProductId = item?.getId()
        val mIsFavorite = item?.is_favorite()
        // The item must be non-null. Its current favorite state decides between delete and add.
        if (mIsFavorite!!) {
            showProgressDialog(getLocalizedString("removing_favorite"))
            // Any product type other than gemstone or jewelry falls through to the diamond
            // endpoints.
            val call = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().deleteGemFavorite(mProductId!!, CollectionsUtils.getType())
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                Api.getService().deleteJewFavorite(mProductId!!, CollectionsUtils.getType())
            } else Api.getService().deleteFavorite(mProductId!!, CollectionsUtils.getType())
            // The callback gets isMatchView and the view so the response can update the right item
            // and button.
            call.enqueue(RemoveFavoriteCallback(this, item, isMatchView, view, activity))
        } else {
            showProgressDialog(getLocalizedString("adding_favorites"))
            val call: Call<FavoriteResponse> = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", mProductId!!))
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                val collectionParams = CollectionsUtils.getCollectionParams("jewelry", mProductId!!)
                Api.getService().favoriteJewelry(collectionParams)
            } else { /*diamond*/
                val collectionParams = CollectionsUtils.getCollectionParams("diamond", mProductId!!)
                // Lab-grown stones use their own collection type but still go through the diamond
                // endpoint. The plain diamond params are built first and then discarded.
                val params = if (TextUtils.equals(mProductTypeString, "lab_grown_diamond"))
                    CollectionsUtils.getCollectionParams("lab_grown_diamond", mProductId)
                else collectionParams
                Api.getService().favoriteDiamond(params)
            }
            call.enqueue(AddFavoriteCallback(this, item, isMatchView, view, activity))
        }
    }

    fun markAsFavorite(view: View, is_favorite: Boolean) {
        view.setSelected(is_favorite)
    }
}
