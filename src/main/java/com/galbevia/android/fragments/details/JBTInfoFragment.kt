/*
 * Shows a card with supplier text, optional credit text, a logo loaded from a URL, and a tooltip
 * icon. newInstance packs the values into the arguments Bundle, onCreate reads them back, and
 * onCreateView binds them to the views. The icon tint and the rounded background come from
 * mColors. A tap on the icon opens a tooltip, and a tap on the credit text goes to the listener
 * set through setOnCreditInfoListener. onCreateView needs a non-null credit string, so the
 * fragment should be built through newInstance.
 */
package com.galbevia.android.fragments.details

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylelia.android.data.GlideApp
import com.galbevia.android.R
import com.galbevia.android.databinding.FragmentJBTInfoBinding
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.TimerTooltipUtils

/**
 * Bundle keys shared by newInstance and onCreate; they are private to this file.
 */
private const val JBT_SUPPLIER_INFO = "JBT_SUPPLIER_INFO"
private const val JBT_CREDIT_INFO = "JBT_CREDIT_INFO"
private const val JBT_LOGO_URL = "JBT_LOGO_URL"
private const val JBT_TOOLTIP_MESSAGE = "JBT_TOOLTIP_MESSAGE"
private const val JBT_SEPARATOR = "JBT_SEPARATOR"

class JBTInfoFragment : VdbBaseFragment(), View.OnClickListener {

    private var supplierInfoText: String? = null
    private var creditInfo: String? = null
    private var logoURL: String? = null
    private var toolTipMessage: String? = null
    private var binding: FragmentJBTInfoBinding? = null
    /**
     * Stays null until a caller sets it, and credit-text taps are then ignored.
     */
    var mListener: OnCreditInfoClickListener? = null
    private var hideSeparator = false

    interface OnCreditInfoClickListener {
        fun OnCreditTextClick()
    }

    fun setOnCreditInfoListener(mListener: OnCreditInfoClickListener) {
        this.mListener = mListener
    }

    /**
     * Without arguments the strings stay null and hideSeparator stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            supplierInfoText = it.getString(JBT_SUPPLIER_INFO)
            creditInfo = it.getString(JBT_CREDIT_INFO)
            logoURL = it.getString(JBT_LOGO_URL)
            toolTipMessage = it.getString(JBT_TOOLTIP_MESSAGE)
            hideSeparator = it.getBoolean(JBT_SEPARATOR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentJBTInfoBinding.inflate(inflater, container, false)

        // Throws if creditInfo is null; an empty string hides the credit text, and any other text
        // shows it.
        binding!!.jbtCreditInfo.visibility = if (creditInfo!!.isEmpty()) View.GONE else View.VISIBLE
        binding!!.jbtCreditInfo.text = creditInfo
        binding!!.jbtCreditInfo.setOnClickListener(this)
        binding!!.jbtSupplierInfo.text = supplierInfoText
        binding!!.jbtTooltipLogo.setOnClickListener(this)

        // Glide's IllegalArgumentException is swallowed, so a bad load leaves the logo view blank
        // instead of breaking view creation.
        try {
            GlideApp.with(this)
                .asBitmap()
                .load(logoURL)
                .into(binding!!.jbtLogo)
        } catch (ex: IllegalArgumentException){}

        setCustomSettings()

        // The separator stays visible unless the caller passed true.
        if(hideSeparator)
            binding!!.separator.visibility = View.GONE

        return binding!!.root
    }

    /**
     * mutate() gives this view its own drawable state, so the tint does not spread to other users
     * of the same resource. Android Q and later use BlendModeColorFilter, older versions use the
     * PorterDuff overload, and both apply SRC_ATOP with the same color.
     */
    private fun setCustomSettings(){
        val drawable = binding!!.jbtTooltipLogo.drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable!!.mutate().colorFilter = BlendModeColorFilter(
                mColors.drop_menu_active_bg_color,
                BlendMode.SRC_ATOP
            )
        } else {
            drawable!!.mutate().setColorFilter(
                mColors.drop_menu_active_bg_color,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        binding!!.jbtTooltipLogo.setImageDrawable(drawable)
        setJbtBackgroundDrawable()

    }
    /**
     * A gradient whose start and end colors are the same draws a solid fill; the corner radius is
     * 15 pixels, not dp.
     */
    private fun setJbtBackgroundDrawable(){
        val gdBottom = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(mColors.main_bg_highlight, mColors.main_bg_highlight)
        )
        gdBottom.cornerRadius = 15f
        binding!!.root.background = gdBottom
    }

    /**
     * Routes a tap by comparing view ids with the two views this fragment registered in
     * onCreateView.
     */
    override fun onClick(v: View?) {
        if(v != null && v.id == binding!!.jbtTooltipLogo.id){
            // context!! requires the fragment to be attached when the tap arrives; padding comes
            // from the tool_tip_padding dimension in pixels.
            TimerTooltipUtils.showTooltip(
                binding!!.jbtTooltipLogo,
                toolTipMessage,
                mColors,
                context!!.resources.getDimension(R.dimen.tool_tip_padding),
                true,
                false
            )
        }else if(v != null && v.id == binding!!.jbtCreditInfo.id){
            mListener?.OnCreditTextClick()
        }
    }

    companion object {
        /**
         * Lets Java callers use JBTInfoFragment.newInstance(...) without going through Companion.
         */
        @JvmStatic
        fun newInstance(supplierInfo: String, creditInfo: String, logoURL: String,
            toolTipMessage: String, separatorJBT: Boolean) =
            JBTInfoFragment().apply {
                // Keeping the values in arguments, not fields, lets the system rebuild the
                // fragment with them after recreation.
                arguments = Bundle().apply {
                    putString(JBT_SUPPLIER_INFO, supplierInfo)
                    putString(JBT_CREDIT_INFO, creditInfo)
                    putString(JBT_LOGO_URL, logoURL)
                    putString(JBT_TOOLTIP_MESSAGE, toolTipMessage)
                    putBoolean(JBT_SEPARATOR, separatorJBT)
                }
            }
    }
}
