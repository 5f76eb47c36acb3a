/*
 * Builds a table cell made of an icon button with a text label below it, inflated from
 * R.layout.table_item. The two-argument constructor reads size and shape from XML attributes, and
 * initialize binds the child views and sizes them. setViews pushes the icon, shape, watch flag and
 * title into the child views only when the row attaches to a window, so setIcon, setTitle and
 * setWatchType must run before attachment to take effect. setImage is separate: it loads a remote
 * image with Glide into the button's image view and tints it, clearing the row's previous request
 * first.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class IconTableRowItemWidget extends LinearLayout {

    private int mIcon;
    private String mTitle;
    /**
     * The default 1 selects the plain image branch in setViews. The XML constructor overwrites it
     * with -1 when the attribute is absent, so XML rows without that attribute take the shaped
     * branch.
     */
    private int buttonShape = 1;
    private LinearLayout mContainer;
    private TextView mLabelView;
    private VdbButtonWidget vdbButtonWidget;
    private VdbColors vdbColors;
    /**
     * Corner radii in pixels; 0 means setViews leaves that side of the button untouched.
     */
    private int mLeftCornerRadius, mRightCornerRadius;
    /**
     * Button size in pixels, read from XML. Both values must be nonzero for initialize to resize
     * the button and the label.
     */
    private float mImageButtonWidth, mImageButtonHeight;
    private boolean isWatchType;
    private DrawableImageViewTarget drawableImageViewTarget;
    private Drawable drawable;
    /**
     * Glide target of the most recent setImage request, kept so that the next call can clear it.
     */
    private CustomTarget<Drawable> imageTarget;

    /**
     * No attributes are read here, so the size stays 0 (initialize does not resize anything) and
     * buttonShape stays 1.
     */
    public IconTableRowItemWidget(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.table_item, this, true);
        initialize(getChildAt(0));
    }

    public IconTableRowItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before inflation because initialize uses the width and height to
        // size the button.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTableRowItemWidget, 0, 0);
        mIcon = a.getResourceId(5, 0);
        mImageButtonWidth = a.getDimension(4, 0);
        mImageButtonHeight = a.getDimension(1, 0);
        // A missing attribute gives -1 here, which differs from the field default of 1.
        buttonShape = a.getInt(0, -1);
        mLeftCornerRadius = a.getDimensionPixelSize(2, 0);
        mRightCornerRadius = a.getDimensionPixelSize(3, 0);
        mTitle = a.getString(6);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.table_item, this, true);
        initialize(getChildAt(0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Child views are configured on each attach, so values changed through the setters after
        // attachment appear only on the next attach.
        setViews();
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    private void initialize(View vdbTableWidget) {
        // Colors come from the activity that ViewUtils resolves from the context, so the context
        // must be backed by such an activity.
        vdbColors = ViewUtils.getActivity(getContext()).mColors;
        mContainer = findViewById(R.id.container);
        vdbButtonWidget = vdbTableWidget.findViewById(R.id.icon);
        mLabelView = vdbTableWidget.findViewById(R.id.label);
        // Example: a width of 120 and a height of 96 pixels give the button 120x96 layout params
        // and a label that is 120 pixels wide, centered and at least two lines tall.
        if (mImageButtonWidth != 0 && mImageButtonHeight != 0) {
            setVdbButtonWidgetParams((int) mImageButtonWidth, (int) mImageButtonHeight);
            updateLabelViewLayoutParams((int) mImageButtonWidth);
        }
        drawableImageViewTarget = new DrawableImageViewTarget(vdbButtonWidget.getButtonImageView());
        drawableImageViewTarget.waitForLayout();
    }

    public VdbButtonWidget getVdbButtonWidget() {
        if (vdbButtonWidget != null) {
            return vdbButtonWidget;
        }
        return null;
    }

    private void setViews() {
        vdbButtonWidget.setWatchType(isWatchType);
        // Any shape other than 1 applies the shape, the icon and any nonzero radii, then rebuilds
        // the button with create. Shape 1 only sets the image resource.
        if (buttonShape != 1) {
            vdbButtonWidget.setButtonShape(buttonShape);
            vdbButtonWidget.setImageResource(mIcon);
            if (mLeftCornerRadius != 0) {
                vdbButtonWidget.setLeftCornerRadius(mLeftCornerRadius);
            }
            if (mRightCornerRadius != 0) {
                vdbButtonWidget.setRightCornerRadius(mRightCornerRadius);
            }
            vdbButtonWidget.create();
        } else {
            vdbButtonWidget.setBtnImageResource(mIcon);
        }
        mLabelView.setText(mTitle);
    }

    public void showRightCapsule() {
        // Sets a right radius of 32dp, then rebuilds the button with create, as setViews does
        // after changing the radii.
        vdbButtonWidget.setRightCornerRadius(ViewUtils.parseDpValues(32));
        vdbButtonWidget.create();
    }

    public void setVdbButtonWidgetParams(int width, int height) {
        LinearLayout.LayoutParams elementBtnParams = new LinearLayout.LayoutParams(width, height);
        vdbButtonWidget.setLayoutParams(elementBtnParams);
    }

    public void updateLabelViewLayoutParams(int labelWidth) {
        mLabelView.setWidth(labelWidth);
        mLabelView.setMinLines(2);
        mLabelView.setGravity(Gravity.CENTER);
    }

    /**
     * The button is square, with each side equal to containerSize minus
     * ViewUtils.parseDpValues(10). For example, if that call returns 20, a 100-pixel container
     * gives an 80x80 button.
     */
    public void setVdbButtonWidgetParamsExcludeLabelSize(int containerSize) {
        int size = containerSize - ViewUtils.parseDpValues(10);
        LinearLayout.LayoutParams elementBtnParams = new LinearLayout.LayoutParams(size, size);
        vdbButtonWidget.setLayoutParams(elementBtnParams);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mContainer.setSelected(selected);
        mContainer.setActivated(selected);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWatchType(boolean isWatchType) {
        this.isWatchType = isWatchType;
    }

    public void setImage(CustomMenu.SearchItem item, String imagePath, RequestOptions placeHolderOption) {
        final ImageView buttonImageView = vdbButtonWidget.getButtonImageView();
        // CENTER_INSIDE combined with the padding keeps the loaded image within the button without
        // cropping it.
        buttonImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = ViewUtils.parseDpValues(10);
        buttonImageView.setPadding(padding, padding, padding, padding);//10dp padding on every side
        // The row's earlier load is cancelled, so it cannot land on the reused row later.
        GlideApp.with(getContext().getApplicationContext()).clear(imageTarget);
        // An empty or null path skips Glide and blanks the image view.
        if (TextUtils.isEmpty(imagePath) == false) {
            Log.d("Glide Loading", imagePath == null ? "null" : imagePath);
            GlideApp.with(getContext().getApplicationContext())
                    .load(imagePath == null ? "" : imagePath)
                    .apply(placeHolderOption)
                    .into(imageTarget = new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            // Rows tied to a search item pass tint colors 0 and 0. Other rows pass
                            // the theme's option button off and on icon colors to
                            // CustomSettings.getDrawable.
                            if (item != null)
                                drawable = CustomSettings.getDrawable(resource, 0, 0, PorterDuff.Mode.SRC_ATOP);
                            else
                                drawable = CustomSettings.getDrawable(resource, vdbColors.option_btn_off_icon_color, vdbColors.option_btn_on_icon_color, PorterDuff.Mode.SRC_ATOP);
                            buttonImageView.setImageDrawable(drawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load blanks the image rather than leaving the drawable from
                            // an earlier load.
                            buttonImageView.setImageDrawable(null);
                        }


                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Runs when the request is cleared, for example by the clear call at
                            // the start of the next setImage, so the view drops the released
                            // drawable.
                            buttonImageView.setImageDrawable(null);
                        }
                    });
        } else {
            buttonImageView.setImageDrawable(null);
        }
    }

    public void setImageSize(int size) {
        vdbButtonWidget.setImageSize(size);
    }
}
