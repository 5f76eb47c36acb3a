package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbSearchResult
import com.galbevia.android.databinding.FragmentJewelrySettingBinding
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * The jewelry builder's page of a setting without a custom design configuration: title, style
 * number, price, comments and supplier of the jewelry whose id comes in "diamond_id".
 */
class JewelrySettingFragment : VdbBaseFragment() {
    private var binding: FragmentJewelrySettingBinding? = null
    private var item: Item? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJewelrySettingBinding.inflate(inflater, container, false)
        this.binding = binding
        fetchItem(requireArguments().getInt("diamond_id"))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun fetchItem(id: Int) {
        binding?.progressBar?.visibility = View.VISIBLE
        val searchParamsMap = HashMap<String, Any>()
        searchParamsMap["jewelry[vdb_setting]"] = true
        searchParamsMap["jewelry[price_mode]"] = mPriceMode
        Api.getService().searchJewById(searchParamsMap, arrayListOf(id.toString()), ArrayList())
            .enqueue(object : VDBCallback<VdbSearchResult>(requireActivity()) {
                override fun onResponse(call: Call<VdbSearchResult>, response: Response<VdbSearchResult>) {
                    super.onResponse(call, response)
                    val binding = binding ?: return
                    binding.progressBar.visibility = View.GONE
                    val item = response.body()?.response?.body?.items?.firstOrNull() ?: return
                    this@JewelrySettingFragment.item = item
                    binding.titleTv.text = item.getShortTitle()
                    binding.stockWidget.setKeyText(getLocalizedString("style"))
                    binding.stockWidget.setValueText(item.getFullStockNumber(context))
                    binding.totalPrice.setKeyText(item.getSalesPrice(mPriceMode, true, SignedUser.getCurrencySymbol(mPriceMode)))
                    binding.commentValue.text = item.comments
                    val locations = item.locations ?: emptyList()
                    binding.vendorInfoContainer.spinnerLocation.visibility = if (locations.size > 1) View.VISIBLE else View.GONE
                    binding.vendorInfoContainer.spinnerLocation.populateSpinner(0, locations, true,
                        JewelrySettingSupplierSelectionListener(locations, this@JewelrySettingFragment))
                    setSupplierData(null)
                }

                override fun onFailure(call: Call<VdbSearchResult>, t: Throwable) {
                    super.onFailure(call, t)
                    binding?.progressBar?.visibility = View.GONE
                }
            })
    }

    /**
     * Shows the supplier location whose name is given; the first location when none matches.
     */
    fun setSupplierData(selectedLocation: String?) {
        val locations = item?.locations ?: return
        val location = locations.lastOrNull { TextUtils.equals(it.locationName, selectedLocation) }
            ?: locations.firstOrNull() ?: return
        val vendorInfo = binding?.vendorInfoContainer ?: return
        vendorInfo.vendorName.setKeyText(getLocalizedString("name"))
        vendorInfo.vendorName.setValueText(location.contactPerson)
        vendorInfo.vendorEmail.setKeyText(getLocalizedString("email"))
        vendorInfo.vendorEmail.setValueText(location.contactEmail)
        vendorInfo.vendorLocation.setKeyText(getLocalizedString("location"))
        vendorInfo.vendorLocation.setValueText(location.locationName)
    }

    companion object {
        @JvmStatic
        fun newInstance(): JewelrySettingFragment = JewelrySettingFragment()
    }
}
