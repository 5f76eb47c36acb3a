/*
 * Shows a list of auction media as small rounded, selectable thumbnail buttons and reports taps by
 * position. Each AuctionItem.Media is bound to a VdbButtonWidget built in code, and its type picks
 * the treatment: "image" and "video" load the thumb through Glide, with a play overlay for video,
 * while "pdf" loads its thumb or falls back to a certificate icon. One tinted placeholder drawable
 * is prepared in init and shared by every holder, both as the loading image and as the fallback
 * for images. Clicks go to the optional OnItemClickListener with the holder's adapter position.
 */
package com.galbevia.android.adapters

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.ImageViewTarget
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.utils.ViewUtils.parseDpValues

class ImageRoundedAdapter(private val mImageUrlList: List<AuctionItem.Media>, private val mOnItemClickListener: OnItemClickListener?, vdbColors: VdbColors ,
      var activity: FragmentActivity?) : RecyclerView.Adapter<ImageRoundedAdapter.ViewHolder>() {


    /**
     * Loaded from the application context so it is ready before any view exists; it stays null if
     * the drawable can't be resolved, and then every placeholder use passes null.
     */
    var mDiamondPlaceholder: Drawable? = ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.diamond_placeholder)

    var vdbColors: VdbColors? = vdbColors

    init {
        // mutate() gives this adapter its own drawable state, so the MULTIPLY tint with
        // image_placeholder_color does not leak to other users of the same resource.
        mDiamondPlaceholder?.let {
            mDiamondPlaceholder = it.mutate()
            mDiamondPlaceholder!!.setColorFilter(vdbColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY)
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val mHeight = (parent.measuredWidth / 6) / 10
        // Each row is a new widget: 54dp square, a rectangle with 5dp corners, and a 1dp stroke
        // when selected. vdbColors must be non-null here, or the !! throws.
        val viewHolder = VdbButtonWidget(parent.context).setButtonLayout(R.layout.vdb_image_rounded_btn_widget)
                .setButtonSize(parseDpValues(54), parseDpValues(54))
                .setButtonPadding(2, 2, 2, 2)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_IMAGE_THUMBNAIL)
                .setUpdateColor(vdbColors!!)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .setSelectedStateStrokeWidth(1)
                .setStaticStateStrokeWidth(0)
                .setStaticStateStrokeVisibility(true)
                .setCornerRadiusDp(5)
                .setSelectedStateStrokeVisibility(true)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .create()
        // The widget itself becomes itemView, which ViewHolder casts back to VdbButtonWidget.
        return ViewHolder(viewHolder)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.setData(mImageUrlList[i])
    }

    override fun getItemCount(): Int {
        return mImageUrlList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mItemImage: VdbButtonWidget = itemView as VdbButtonWidget
        fun setData(imageUrl: AuctionItem.Media) {
            // Selection comes from the media item on every bind, so recycled holders don't keep an
            // earlier row's state.
            mItemImage.isSelected = imageUrl.selected
            val thumb : String? = imageUrl.thumb
            if (TextUtils.equals(imageUrl.type, "video") || TextUtils.equals(imageUrl.type, "image")) {
                // Reset on every bind because holders are recycled: an image row reusing a video
                // holder must hide the play overlay.
                mItemImage.setBtnSecondaryImageVisible(TextUtils.equals(imageUrl.type, "video"))
                if(TextUtils.equals(imageUrl.type, "video")) {
                    mItemImage.setBtnSecondaryImageResource(R.drawable.ic_video_play_placeholder, activity)
                    mItemImage.setImageSecondarySize(parseDpValues(30), parseDpValues(30))
                }
                // Cancels any request left from an earlier bind of this recycled view, so an old
                // image can't arrive on this row.
                GlideApp.with(itemView.context).clear(mItemImage.buttonImageView)
                if (thumb!= null) {
                    GlideApp
                            .with(itemView.context)
                            .load(thumb)
                            .into(object : ImageViewTarget<Drawable>(mItemImage.buttonImageView) {
                                override fun onLoadStarted(placeholder: Drawable?) {
                                    // Glide's own placeholder is ignored and the tinted diamond is
                                    // shown while loading.
                                    super.onLoadStarted(mDiamondPlaceholder)
                                }

                                override fun setResource(resource: Drawable?) {
                                    mItemImage.setBtnImageDrawable(resource)
                                }

                                // A failed image falls back to the diamond. A failed video hides
                                // the image and leaves only the play overlay.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    if (TextUtils.equals(imageUrl.type, "image")) {
                                        mItemImage.setBtnImageDrawable(mDiamondPlaceholder)
                                    } else {
                                        mItemImage.hideBtnImage()
                                    }
                                }
                            })
                } else if (TextUtils.equals(imageUrl.type, "image")) {
                    mItemImage.setBtnImageDrawable(mDiamondPlaceholder)
                } else {
                    mItemImage.hideBtnImage()
                }
            } else if (TextUtils.equals(imageUrl.type, "pdf")) {
                // isEmpty treats a null thumb and "" the same, so both take the certificate-icon
                // branch.
                if (!TextUtils.isEmpty(imageUrl.thumb)) {
                    // The overlay stays hidden while the thumbnail loads and is shown with the
                    // certificate icon only if the load fails.
                    mItemImage.setBtnSecondaryImageVisible(false)
                    GlideApp
                            .with(itemView.context)
                            .load(imageUrl.thumb)
                            .into(object : ImageViewTarget<Drawable>(mItemImage.buttonImageView) {
                                override fun onLoadStarted(placeholder: Drawable?) {
                                    super.onLoadStarted(mDiamondPlaceholder)
                                }

                                override fun setResource(resource: Drawable?) {
                                    mItemImage.setBtnImageDrawable(resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    mItemImage.setBtnSecondaryImageVisible(true)
                                    mItemImage.setBtnSecondaryImageResource(R.drawable.btn_radial_cert_idle, activity)
                                    mItemImage.hideBtnImage()
                                }
                            })
                    // Sizes the overlay for the certificate icon used on failure. It is set after
                    // the request is started.
                    mItemImage.setImageSecondarySize(parseDpValues(32), parseDpValues(40))
                } else {
                    // No thumbnail: clear any earlier request, hide the image and show the
                    // certificate icon in its place.
                    GlideApp.with(itemView.context).clear(mItemImage.buttonImageView)
                    mItemImage.hideBtnImage()
                    mItemImage.setBtnSecondaryImageVisible(true)
                    mItemImage.setBtnSecondaryImageResource(R.drawable.btn_radial_cert_idle, activity)
                }
            }
            // Runs for every media type, including ones that match none of the branches above.
            mItemImage.setUpdateCardviewBackground()
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, and it is passed through unchanged.
            mOnItemClickListener?.onItemClicked(bindingAdapterPosition)
        }

        init {
            // Runs once per holder, so the scale type is read from SignedUser when the holder is
            // created and is not refreshed on rebind.
            mItemImage.buttonImageView.scaleType = SignedUser.getImageScaleType()
            mItemImage.setOnClickListener(this)
        }
    }
}
