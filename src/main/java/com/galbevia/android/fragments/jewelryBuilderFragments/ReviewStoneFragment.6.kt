package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener

/**
 * Review screen that styles and fills the reference, engraving, price, stock and image widgets for
 * the jewelry item and its lab-grown and match-pair entries.
 */
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener,
    JewelryConfiguratorSelector.OptionSelectListener {

    //reference and engrave fields
    private lateinit var referenceInputField   : VdbInputField
    private lateinit var engraveTextInputField : VdbInputField

    //jewelry item price and stock section
    private lateinit var centerStoneWidget           : InfoWidget
    private lateinit var similarcenterStoneWidget    : InfoWidget
    private lateinit var sideStoneWidget             : InfoWidget
    private lateinit var totalWeightWidget           : InfoWidget
    private lateinit var mLabgrownStockWidget        : InfoWidget
    private lateinit var mLabgrownItemPrice          : InfoWidget
    private lateinit var mLabgrownImageView          : ImageView
    private lateinit var mMatchPairItemPrice         : InfoWidget
    private lateinit var mMatchPairStockWidget       : InfoWidget
    private lateinit var mMatchPairImageView         : ImageView

    //jewelry items price and jewelry image
    private lateinit var mJewelryItemPrice    : InfoWidget
    private lateinit var mJewelryImageView    : ImageView

    //frame style slug widgets
    private lateinit var mRingSlugWidget         : InfoWidget
    private lateinit var mMetalSlugWidget        : InfoWidget

    /**
     * Every lateinit field used here must be assigned before this runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private fun setTypographyStyles(){
        referenceInputField.setInputFieldHeaderTypographyStyle(112)
        referenceInputField.setInputFieldTypographyStyle(112)


        getSpecialInstructionInputField().setInputFieldHeaderTypographyStyle(112)
        getSpecialInstructionInputField().setInputFieldTypographyStyle(112)

        engraveTextInputField.setInputFieldHeaderTypographyStyle(112)
        engraveTextInputField.setInputFieldTypographyStyle(112)


        mStockWidget.setKeyTypographyStyle(109)
        mStockWidget.setValueTypographyStyle(110)

        mLabgrownStockWidget.setKeyTypographyStyle(109)
        mLabgrownStockWidget.setValueTypographyStyle(110)

        mMatchPairStockWidget.setKeyTypographyStyle(109)
        mMatchPairStockWidget.setValueTypographyStyle(110)

        // Slug widgets swap the key and value styles that the stock widgets use.
        mMetalSlugWidget.setKeyTypographyStyle(110)
        mMetalSlugWidget.setValueTypographyStyle(109)

        mRingSlugWidget.setKeyTypographyStyle(110)
        mRingSlugWidget.setValueTypographyStyle(109)


        centerStoneWidget.setKeyTypographyStyle(107)
        centerStoneWidget.setValueTypographyStyle(112)

        similarcenterStoneWidget.setKeyTypographyStyle(107)
        similarcenterStoneWidget.setValueTypographyStyle(112)

        sideStoneWidget.setKeyTypographyStyle(107)
        sideStoneWidget.setValueTypographyStyle(112)

        totalWeightWidget.setKeyTypographyStyle(107)
        totalWeightWidget.setValueTypographyStyle(112)
    }

    /**
     * Only the three input field headers get localized text here; the widgets' text is set
     * elsewhere.
     */
    private fun setLocalizationData(){
        referenceInputField.setInputFieldHeaderText(getLocalizedString("reference_po"))
        getSpecialInstructionInputField().setInputFieldHeaderText(getLocalizedString("special_instructions"))
        engraveTextInputField.setInputFieldHeaderText(getLocalizedString("engrave_text"))
    }

    /**
     * Also needs every lateinit field assigned. The price widgets get their typography here rather
     * than in setTypographyStyles.
     */
    private fun setCustomSettings() {
        sideStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        sideStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        centerStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        centerStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        similarcenterStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        similarcenterStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        totalWeightWidget.setKeyTextColor(mColors.main_bg_font_color)
        totalWeightWidget.setValueTextColor(mColors.main_bg_font_label_color)

        // The stock widget takes the key and value colors the other info widgets use, the other
        // way round.
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)

        mJewelryItemPrice.setKeyTypographyStyle(111)
        mJewelryItemPrice.setValueTypographyStyle(112)
        mJewelryItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mJewelryItemPrice.setValueTextColor(mColors.main_bg_font_label_color)

        mLabgrownItemPrice.setKeyTypographyStyle(111)
        mLabgrownItemPrice.setValueTypographyStyle(112)
        mLabgrownItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mLabgrownItemPrice.setValueTextColor(mColors.main_bg_font_label_color)

        mMatchPairItemPrice.setKeyTypographyStyle(111)
        mMatchPairItemPrice.setValueTypographyStyle(112)
        mMatchPairItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mMatchPairItemPrice.setValueTextColor(mColors.main_bg_font_label_color)


        referenceInputField.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)
        getSpecialInstructionInputField().setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)
        engraveTextInputField.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)


        // Each image view's background must already be a GradientDrawable, or this cast throws
        // ClassCastException. setStroke takes its width in pixels.
        var drawable: GradientDrawable = mJewelryImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mJewelryImageView.background = drawable
        mJewelryImageView.scaleType = SignedUser.getImageScaleType()

        drawable = mLabgrownImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mLabgrownImageView.background = drawable
        mLabgrownImageView.scaleType = SignedUser.getImageScaleType()

        drawable = mMatchPairImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mMatchPairImageView.background = drawable
        mMatchPairImageView.scaleType = SignedUser.getImageScaleType()
    }

    /**
     * A null or empty url shows the placeholder and starts no request.
     */
    private fun showImage(url: String?, mImageView: ImageView) {
        if (TextUtils.isEmpty(url)){
            mImageView.setImageDrawable(mDiamondPlaceholder)
            return
        }
        // Glide refuses a load for a destroyed or finishing activity, so no request is started
        // then. requireActivity throws if the fragment is not attached.
        if (requireActivity().isFinishing) {
            return
        } else {
            try {
                // The load is tied to this fragment's lifecycle. The error option shows the
                // placeholder when the url cannot be loaded.
                GlideApp.with(this)
                        .load(url)
                        .apply(RequestOptions().error(mDiamondPlaceholder))
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide put the error drawable into the view.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the loaded drawable into the view
                                // as usual.
                                return false
                            }
                        })
                        .into(mImageView)
            } catch (e: IllegalArgumentException) {
                //suppress exceptions
            }
        }
    }
}
