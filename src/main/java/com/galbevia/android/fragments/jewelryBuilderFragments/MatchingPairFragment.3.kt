package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.SquareImageView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.ViewUtils

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener {

    /**
     * Read once when the fragment is constructed, not on each view creation.
     */
    private val densityFactor: Float = ViewUtils.getDensityFactor()
    lateinit var mParentConstraintLayout: ConstraintLayout
    private var stoneDetailMatchPairButtonClicked: Boolean = false //to check if button is clicked from stone detail screen
    private var productType: String? = null

    lateinit var supplierMenu: VdbCollapseMenu

    private lateinit var txtChoiceLabel: VdbTextWidget
    private lateinit var changeButton: VdbButtonWidget
    private lateinit var primaryImageView: SquareImageView
    private lateinit var matchingStoneImage: SquareImageView

    private lateinit var txtMatchingStockNumber: InfoWidget
    private lateinit var txtStockNumber: InfoWidget

    private var detailsInfoItems: ArrayList<CustomMenu.MenuItem> = ArrayList()

    private lateinit var btnAddToEarrings: VdbButtonWidget
    private lateinit var btnMatchingPairLabel: VdbButtonWidget
    private lateinit var decreaseCountButton: ImageView
    private lateinit var increaseCountButton: ImageView

    private lateinit var supplierContainer: LinearLayout
    private lateinit var commentMenu: VdbCollapseMenu
    private lateinit var commentContainer: LinearLayout

    private lateinit var llVendorMainContainer: LinearLayout
    private lateinit var llCommentMainContainer: LinearLayout
    private lateinit var mSupplierSeparator: SeparatorView

    //Buttons
    private lateinit var mProductDetailButton: VdbButtonWidget
    private lateinit var matchProductDetailButton: VdbButtonWidget

    private var addToEarringListener: View.OnClickListener? = null
    private lateinit var changeMatchListener: View.OnClickListener
    private lateinit var goToPrimaryStoneDetailListener: View.OnClickListener
    private lateinit var goToSimilarStoneDetailListener: View.OnClickListener
    private lateinit var switchStoneListener: View.OnClickListener
    private var goToReviewScreen: View.OnClickListener? = null
    private var jewelryTypeEarring: Boolean = false

    private lateinit var mSwitchStoneButton: VdbButtonWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.fragment_matching_pair, container, false)
        bindViews(view)
        adjustParentConstraintLayout()
        setCustomSettings()
        getArgumentData()

        setLabels()
        setListeners()
        imageIconColor()

        setToolbarTitle(getToolBarTitle())

        if (mCustomMenu.detailsInfoView != null) {

            // Items are first filtered against the current price mode, so the stock number is only
            // pulled out if it survives that filter.
            detailsInfoItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(mCustomMenu.detailsInfoView!!.menuItems, mPriceMode)
            // The stock number gets its own widgets, so it is taken out of the info list
            val iterator = detailsInfoItems.iterator()
            while (iterator.hasNext()) {
                // Only the first "Stock D" entry is removed. The stock widgets are only made
                // visible when that entry exists.
                if (iterator.next().name == "Stock D") {
                    iterator.remove()
                    txtStockNumber.visibility = View.VISIBLE
                    txtMatchingStockNumber.visibility = View.VISIBLE
                    break
                }
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // mutate() gives each button its own drawable state, so the tint does not spread to
            // other users of the same drawable. BlendModeColorFilter needs API 29 (Q); older
            // versions use the PorterDuff form below.
            decreaseCountButton.drawable.mutate().colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
            increaseCountButton.drawable.mutate().colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
        } else {
            decreaseCountButton.drawable.mutate().setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            increaseCountButton.drawable.mutate().setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
        }

        // Posted so it runs after the first layout pass. The button sizes below are read from
        // measured widths and heights, which are still zero while onCreateView runs.
        supplierMenu.post(Runnable {
            commentMenu.setMenuTitle(getLocalizedString("comments"))

            commentMenu.setCollapsableView(commentContainer)
            supplierMenu.setCollapsableView(supplierContainer)

            if (!stoneDetailMatchPairButtonClicked) {
                // Only shown when not opened from the stone detail screen. The button is sized to
                // its own laid-out bounds before create() builds it.
                btnAddToEarrings.setButtonSize(btnAddToEarrings.width, btnAddToEarrings.height)
                btnAddToEarrings.create()
                btnAddToEarrings.setBtnText(getLocalizedString("add_to_earrings"))
                btnAddToEarrings.setButtonTypographyStyle(110)
                // If the jewelry is already an earring, the button opens the review screen instead
                // of adding to earrings.
                btnAddToEarrings.setOnClickListener(if (jewelryTypeEarring) goToReviewScreen else addToEarringListener)
            } else {
                btnAddToEarrings.visibility = View.GONE
            }

            btnMatchingPairLabel.setButtonSize(btnMatchingPairLabel.width, btnMatchingPairLabel.height)
            btnMatchingPairLabel.create()
            btnMatchingPairLabel.setBtnText(getLocalizedString("matching_stone_mp"))
            btnMatchingPairLabel.setButtonTypographyStyle(110)

            // The change button takes the label's width, not its own, so both line up in the same
            // column.
            changeButton.setButtonSize(txtChoiceLabel.width, changeButton.height)

            changeButton.create()
            changeButton.setOnClickListener(changeMatchListener)

            primaryImageView.setOnClickListener(goToPrimaryStoneDetailListener)
            matchingStoneImage.setOnClickListener(goToSimilarStoneDetailListener)

            mSwitchStoneButton.setOnClickListener(switchStoneListener)
        })

        if (showSupplierDetails()) {
            llVendorMainContainer.visibility = View.VISIBLE
        } else {
            llVendorMainContainer.visibility = View.GONE
        }
        llCommentMainContainer.visibility = if (showComments()) View.VISIBLE else View.GONE

        // The separator follows comment visibility, not supplier visibility.
        mSupplierSeparator.visibility = if (showComments()) View.VISIBLE else View.GONE

        return view
    }

    /**
     * Adjust parentConstraintLayout layout params when density is less than 2
     */
    private fun adjustParentConstraintLayout() {

        // Applies only below density 2. It sets zero top and bottom margins and 5dp side margins.
        // The cast needs the layout's parent to be a FrameLayout, or it throws ClassCastException.
        if (densityFactor < 2) {
            val logoImageParams = mParentConstraintLayout.layoutParams as FrameLayout.LayoutParams
            logoImageParams.topMargin = 0
            logoImageParams.marginStart = ViewUtils.parseDpValues(5f).toInt()
            logoImageParams.marginEnd = ViewUtils.parseDpValues(5f).toInt()
            logoImageParams.bottomMargin = 0
            mParentConstraintLayout.layoutParams = logoImageParams
        }
    }

    override fun onResume() {
        // Applied on every resume, so these toolbar icons are shown again whenever the fragment
        // returns to the foreground.
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(additionalFilterIconVisibility = true, profileIconVisibility = true, cartIconVisibility = true)
    }

    fun showSupplierDetails(): Boolean {
        //Show supplier details if in white mode and hideSupplierDetails is null or does not contain current price mode value
        return when (val customMenu = CustomSettings.getCustomMenu(productType)!!) {
            else -> {
                val hideSupplierDetails = customMenu.hideSupplierDetails
                if (hideSupplierDetails != null) {
                    mWhiteMode && !ViewUtils.getItemVisibility(
                        hideSupplierDetails,
                        mPriceMode
                    )
                } else {
                    mWhiteMode
                }
            }
        }
    }

    private fun setLabels() {
        txtChoiceLabel.text = getLocalizedString("your_choice")
        changeButton.setButtonText(getLocalizedString("change"))

        mProductDetailButton.setButtonText(getLocalizedString("go_to_product_page"))
        matchProductDetailButton.setButtonText(getLocalizedString("go_to_product_page"))

        mProductDetailButton.setOnClickListener(goToPrimaryStoneDetailListener)
        matchProductDetailButton.setOnClickListener(goToSimilarStoneDetailListener)
    }
}
