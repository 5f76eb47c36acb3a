package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.VdbSearchResult
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CacheUtils
import com.galbevia.android.utils.CollectionsUtils
import com.galbevia.android.utils.ViewUtils
import java.io.File
import retrofit2.Call
import retrofit2.Response

open class StoneBaseFragment : VdbBaseFragment(),
        StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener,
        RbrContactDialog.SubmitQuery, VdbBaseFragment.onViewSelectedListener,
        RequestStoneViewDialog.OnRequestPlacedListener, StoneSliderFragmentV1.CurrentPositionPickerListener {
    protected var isReviewPage: Boolean = false
    private var itemId: Int = 0
    private var diamondId: Int = 0
    protected var searchParams: SearchParams? = null
    var totalVariationCount: Int = 0
    private var jewelrySelectorParamObject = LinkedHashMap<String, Any>()
    private var personalizationMap = LinkedHashMap<String, String>()
    private var isExpandedView = true
    private val mediaList = mutableListOf<AuctionItem.Media>()
    private var mTitle: VdbTextWidget? = null
    private var mTotalPrice: InfoWidget? = null
    private var stonesMenu: VdbCollapseMenu? = null
    private var suppliercommentMenu: VdbCollapseMenu? = null
    protected var mCommentWidget: VdbTextWidget? = null
    var mSupplierCommentValue: VdbTextWidget? = null
    protected var mStoneRecyclerWidget: RecyclerView? = null
    protected lateinit var itemVariationList: MutableList<ItemVariation>
    protected var mVendorInfoContainer: View? = null

    fun getShareMessage(): String {
        return getLocalizedString("check_out") + " " + if (isProductTypeGemStone) {
            // The third argument is true only when mPriceMode is 0. The first two flags mark
            // gemstone and jewelry; both false means a diamond title.
            mItem.getFallbackShareTitleForNativeShare(true, false, mPriceMode == 0, mPriceMode)
        } else if (isProductTypeJewelry) {
            mItem.getFallbackShareTitleForNativeShare(false, true, mPriceMode == 0, mPriceMode)
        } else
            mItem.getFallbackShareTitleForNativeShare(false, false, mPriceMode == 0, mPriceMode)
    }


    private fun handleItemSelectorClick(chosenOption: CharSequence?) {
        // Options are matched by their localized labels, so the menu must be built from these same
        // keys. Unmatched labels are ignored.
        if (TextUtils.equals(chosenOption, getLocalizedString("share_with_prices_via_email"))) {
            shareEmailPopUp(true)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_via_email_without_prices"))) {
            shareEmailPopUp(false)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_with_prices_via_another_app"))) {
            getShareLink(true)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_via_another_app_without_prices"))) {
            getShareLink(false)
        }
    }

    private fun getShareLink(allowPriceShare: Boolean) {
        showProgressBar(true)
        // getShareLinkData() must return non-null here, or the !! throws before the progress bar
        // is hidden. A missing or non-object "extra_attributes" is replaced by a fresh object, so
        // the "price" flag always has somewhere to go.
        val postData = getShareLinkData()!!
        var extraAttributes = postData.get("extra_attributes")
        if (extraAttributes !is JsonObject) {
            extraAttributes = JsonObject()
        }
        (extraAttributes as JsonObject).addProperty("price", allowPriceShare)
        postData.add("extra_attributes", extraAttributes)
        // On the review page no "additional_attributes" are sent. Elsewhere the key is sent even
        // when both maps are empty, as {}.
        if (!isReviewPage) {
            val jsonObject = JsonObject()
            if (jewelrySelectorParamObject.isNotEmpty()) {
                val configObject = JsonObject()
                for (entry in jewelrySelectorParamObject) {
                    val optionKey = entry.key
                    // Options without a ConfiguratorOptionValue are still sent, with "", so the
                    // server sees every configurator key.
                    if (entry.value is ConfiguratorOptionValue) {
                        configObject.addProperty(optionKey, (entry.value as ConfiguratorOptionValue).value)
                    } else {
                        configObject.addProperty(optionKey, "")
                    }
                }
                jsonObject.add("config", configObject)
            }

            if (personalizationMap.isNotEmpty()) {
                val personalizationObject = JsonObject()
                for (entry in personalizationMap.entries) {
                    val optionKey = entry.key
                    val value = entry.value
                    // Blank personalization values are dropped. The "personalization" object is
                    // still added, possibly empty, whenever the map itself is not empty.
                    if (!TextUtils.isEmpty(value)) {
                        personalizationObject.addProperty(optionKey, value)
                    }

                }
                jsonObject.add("personalization", personalizationObject)
            }
            postData.add("additional_attributes", jsonObject)
        }

        val call = Api.getService().getShareLink(postData)
        call.enqueue(ShareLinkCallback(this, activity))
    }

    fun shareMedia() {
        if (mediaList.isEmpty()) {
            return
        }

        // Only the first media entry whose type is image, video or pdf is shared. The loop stops
        // there even if nothing could be shared. Entries of other types are skipped.
        for (media in mediaList) {
            if (TextUtils.equals(media.type, "image")) {
                val activity = activity
                if (activity is VdbBaseActivity) {
                    (activity as VdbBaseActivity).shareLink(media.link)
                }
                break
            }else if (TextUtils.equals(media.type, "video")) {
                val activity = activity
                if (activity is VdbBaseActivity) {
                    (activity as VdbBaseActivity).shareLink(media.link)
                }
                break
            } else if (TextUtils.equals(media.type, "pdf")) {
                val activity = activity
                // For a pdf, a cached certificate named "<itemId>.pdf" wins over a cached
                // "<itemId>.jpg". If neither file exists, nothing is shared.
                val externalCacheDir = File(certsDir, "$itemId.pdf")
                val imageFile = File(CacheUtils.getImageDirectory(requireContext()), "$itemId.jpg")
                if (externalCacheDir.exists()) {
                    if (activity is VdbBaseActivity) {
                        (activity as VdbBaseActivity).shareFile(externalCacheDir)
                    }
                } else if (imageFile.exists()) {
                    if (activity is VdbBaseActivity) {
                        (activity as VdbBaseActivity).shareFile(imageFile)
                    }
                }
                break
            }
        }
    }

    val certsDir: File
        get() {
            // With no activity, externalCacheDir is null and File(null, child) resolves to a
            // relative "certificates" path.
            return File(activity?.externalCacheDir, "certificates")
        }

    fun setToolbarTitle(title: String?) {
        val activity = activity
        // Hosts other than VdbBaseActivity keep their title.
        if (activity is VdbBaseActivity) {
            val baseActivity = activity as VdbBaseActivity?
            baseActivity!!.setToolbarTitle(title)
        }
    }

    fun getFavorite(view: View) {
        val productId = mItem.id
        if (mItem.is_favorite) {
            showProgressDialog(getLocalizedString("removing_favorite"))
            val call: Call<FavoriteResponse>
            // The removal endpoint is chosen by product type. Any type other than gemstone or
            // jewelry goes to the diamond endpoint.
            if (TextUtils.equals(mProductTypeString, "gemstone")) {
                call = Api.getService().deleteGemFavorite(productId, CollectionsUtils.getType())!!
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                call = Api.getService().deleteJewFavorite(productId, CollectionsUtils.getType())!!
            } else {
                call = Api.getService().deleteFavorite(productId, CollectionsUtils.getType())!!
            }
            call.enqueue(RemoveFavoriteCallback(this, view,activity))
        } else {
            showProgressDialog(getLocalizedString("adding_favorites"))
            val call: Call<FavoriteResponse>
            val params: Map<String, Any>
            if (TextUtils.equals(mProductTypeString, "gemstone")) {
                params = CollectionsUtils.getCollectionParams("gemstone", productId)
                call = Api.getService().favoriteGemstone(params)
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                params = CollectionsUtils.getCollectionParams("jewelry", productId)
                call = Api.getService().favoriteJewelry(params)
            } else {
                params = CollectionsUtils.getCollectionParams("diamond", productId)
                // Lab-grown favorites use the diamond endpoint with their own collection type.
                // Every other non-gemstone, non-jewelry type is saved as "diamond".
                val finalParams = if (TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
                    CollectionsUtils.getCollectionParams("lab_grown_diamond", productId)
                } else {
                    params
                }
                call = Api.getService().favoriteDiamond(finalParams)
            }
            call.enqueue(AddFavoriteCallback(this, view,activity))
        }

    }

    protected fun showProgressBarBuyRequest(show: Boolean) {
        // requireActivity() throws when detached, so a detached fragment neither sets nor clears
        // the flag.
        if (isAdded) {
            if (show) {
                // FLAG_NOT_TOUCHABLE blocks every touch on the window until show=false clears it.
                // Each call with true must be paired with one with false.
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                progressBarBuyRequest.setVisibility(View.VISIBLE)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                progressBarBuyRequest.setVisibility(View.GONE)
            }
        }
    }


    protected fun showProgressBar(show: Boolean) {
        mProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }


    fun markAsFavorite(view: View, is_favorite: Boolean) {
        view.isSelected= is_favorite
    }


    protected fun fetchItem(jewelryConfiguratorAfterLogin: Boolean) {
        val itemIds = ArrayList<String>()
        itemIds.add(diamondId.toString())

        showProgressBar(true)
        val searchParamsMap = HashMap<String, Any>()
        val groupId = preferredGroupdsID
        val call: Call<VdbSearchResult>?
        if (isProductTypeGemStone) {
            // A group id of 0 adds the vdb_setting filter to gemstone and jewelry searches.
            if (groupId.contains(0)) {
                searchParamsMap.put("gemstone[vdb_setting]", true)
            }
            searchParamsMap.put("price_mode", mPriceMode)
            call = Api.getService().searchGemById(searchParamsMap, itemIds, groupId)
        } else if (isProductTypeJewelry) {
            if (groupId.contains(0)) {
                searchParamsMap.put("jewelry[vdb_setting]", true)
            }
            // Jewelry expects the namespaced "jewelry[price_mode]" key, while the other searches
            // use plain "price_mode".
            searchParamsMap.put("jewelry[price_mode]", mPriceMode)
            call = Api.getService().searchJewById(searchParamsMap, itemIds, groupId)
        } else if (misProductTypeDiamond) {
            searchParamsMap.put("price_mode", mPriceMode)
            // Diamond searches send no group ids. Lab-grown differs only by "lab_grown"=true.
            call = Api.getService().searchDiamondsById(itemIds, searchParamsMap)
        } else {
            //for lab grown, additional param is added
            searchParamsMap.put("price_mode", mPriceMode)
            searchParamsMap.put("lab_grown", true)
            call = Api.getService().searchDiamondsById(itemIds, searchParamsMap)
        }
        if (call != null) {
            val vdbContext = context
            call.enqueue(object : VDBCallback<VdbSearchResult>(vdbContext) {
                override fun onResponse(
                    call: Call<VdbSearchResult?>,
                    response: Response<VdbSearchResult?>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val result = response.body()
                        showProgressBar(false)
                        if (result != null) {
                            val gemResponse = result.response
                            if (gemResponse != null) {
                                val header = gemResponse.header
                                // With no header, the previous totalVariationCount is kept.
                                if (header != null) totalVariationCount = header.totalVariationCount
                                val body = gemResponse.body
                                if (body != null) {
                                    mVariationRequired = body.variationRequired
                                    val items = body.items
                                    if (items.size > 0) {
                                        val item = items[0]
                                        if (item != null) {
                                            // The variation list is replaced before the item is
                                            // set, so the refresh that follows sees the new
                                            // variations.
                                            itemVariationList.clear()
                                            itemVariationList.addAll(body.variationsList)

                                            // After login from the configurator, the item is
                                            // stored and the whole fragment is rebuilt. Otherwise
                                            // only the views are refreshed.
                                            if (jewelryConfiguratorAfterLogin) {
                                                setMItem(item)
                                                refreshFragment()
                                            } else {
                                                setItem(item)
                                                updateView()
                                            }
                                        }
                                    } else {
                                        // An empty result closes the screen only when it is hosted
                                        // by a VDBFragmentActivity that is not already finishing
                                        // or destroyed.
                                        if (activity !is VDBFragmentActivity) {
                                            return
                                        }
                                        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                                            return
                                        }
                                        activity?.finish()
                                        // The toast uses the fragment's context, which is captured
                                        // before finish() tears the activity down.
                                        Toast.makeText(
                                            context,
                                            getLocalizedString("item_not_found"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    } else if (activity is VDBFragmentActivity) {
                        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                            return
                        }
                        activity?.finish()
                        Toast.makeText(
                            context,
                            getLocalizedString("item_not_found"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<VdbSearchResult?>, t: Throwable) {
                    super.onFailure(call, t)
                    showProgressBar(false)
                }
            })
        }
    }

    protected open fun updateView() {
        updateCustomMenuWhenMemoInOrangeMode()
        updateCustomMenuForPAInOrangeMode()
        updateCustomMenuWhenBMHInOrangeMode()

        setSliderData(R.id.media_slider_container, mItem.mediaList)
        setUpTypographyAttributes()

        mTitle?.setText(mItem.shortTitle)
        mStockWidget.setKeyText(getLocalizedString("stockNumber"))
        if (context != null) {
            mStockWidget.setValueText(mItem.getFullStockNumber(context))
        }

        getLastRefreshTime()

        if (mTotalPrice != null)
            // The total price is hidden in green mode.
            mTotalPrice!!.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        // The price goes in the key slot, and the "for ... only" label goes in the value slot.
        mTotalPrice?.setKeyText(mItem.getSalesPrice(mPriceMode, false))
        mTotalPrice?.setValueText(getLocalizedString(if (isProductTypeJewelry) "for_setting_only" else "for_diamond_only"))

        commentMenu.setMenuTitle(getLocalizedString("comments"))
        commentMenu.setCollapsableView(mCommentWidget)

        if (stonesMenu != null) {
            stonesMenu!!.setMenuTitle(getLocalizedString("stones"))
            // The expanded layout also wires mClickToShowStone. The collapsed one only attaches
            // the list.
            if (isExpandedView)
                stonesMenu!!.setCollapsableCustomView(
                    mStoneRecyclerWidget,
                    mClickToShowStone,
                    isExpandedView
                )
            else
                stonesMenu!!.setCollapsableView(mStoneRecyclerWidget)
        }

        suppliercommentMenu?.let {
            suppliercommentMenu!!.setMenuTitle(getLocalizedString("comments"))
            suppliercommentMenu!!.setCollapsableView(mSupplierCommentValue)
        }


        if (activity is VdbBaseActivity) {
            val baseActivity = activity as VdbBaseActivity?
            ViewUtils.setDetailsComment(
                mCommentWidget,
                mItem,
                mPriceMode,
                baseActivity!!.showCommentsLikeWhiteMode(),
                mCustomMenu
            )
        }
        // Custom applications label the vendor section as contact info instead of supplier info.
        if (!CustomSettings.isCustomApplication(context)) {
            vendorInfoHeader.setMenuTitle(getLocalizedString("supplier_info"))
        } else
            vendorInfoHeader.setMenuTitle(getLocalizedString("contact_info"))
        vendorInfoHeader.setCollapsableView(mVendorInfoContainer)
        vendorInfoHeader!!.visibility =
            if (showSupplierDetails()) View.VISIBLE else View.GONE
        commentMenu.visibility = if (showComments()) View.VISIBLE else View.GONE
        mCommentMainContainer!!.visibility = if (showComments()) View.VISIBLE else View.GONE
        // The custom menu's long name overrides the default "product_details" title when present.
        var menuTitle = mCustomMenu.productDetails?.longName
        if (menuTitle == null) {
            menuTitle = getLocalizedString("product_details")
        }
        mDetailCollapseMenu.setMenuTitle(menuTitle)

        val selectedLocations = searchParams?.vendorLocations
        // Only the first selected vendor location is used. An absent or empty selection passes
        // null.
        val locationFromItem =
            if (selectedLocations != null && selectedLocations.size > 0) selectedLocations[0] else null
        initVendorView(false, locationFromItem, null)

    }
}
