/*
 * A circular menu view that places buttons as "thumbs" evenly around a ring, lets the user drag
 * the ring to rotate it, and reports selections through OnButtonClicked. A caller fills it with
 * setMenuButtons (text labels, ten slots) or setButtonImages (image values, twelve slots). Both
 * rebuild every child: a background circle, an arrows container and one thumb per slot. Each thumb
 * keeps its current angle in radians as its view tag, and setAngle both moves a thumb to that
 * angle and turns the arrows container to follow the first thumb. onTouchEvent turns a short press
 * into clickOnView and a longer drag into setAngles rotations, snapping on release; selection
 * lives in each button's activated flag plus previousBtnName.
 */
package com.galbevia.android.controllers;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.search.SearchCaratFragment;
import com.galbevia.android.fragments.search.SearchMainFragment;
import com.galbevia.android.fragments.search.SearchRatioMeasurementFragment;
import com.galbevia.android.listeners.ViewPopulatedListener;
import com.galbevia.android.utils.ViewUtils;

import javax.inject.Inject;

@SuppressLint("ClickableViewAccessibility")
public class CircleDial extends FrameLayout {
    /**
     * First and last blank thumbs in child order; while set, they limit how far the ring may be
     * dragged or snapped.
     */
    private View mFirstEmptyThumb, mLastEmptyThumb;
    /**
     * Background view sized to mBackgroundSize; its position, read in onLayout, is the origin for
     * every thumb and arrow placement.
     */
    private View mCircle;
    private double mCirclePosX, mCirclePosY, mDialWidth, mDialHeight;
    private final float mBackgroundSize, mThumbSize;
    /**
     * Radius of the path traced by a thumb's top-left corner, so a thumb of mThumbSize stays
     * inside the background.
     */
    private final double mCircleHalfWidth, mCircleHalfHeight;
    private final boolean mCanRotate;
    /**
     * Thumb under the current gesture, set by the thumb's touch listener on press and cleared on
     * ACTION_UP.
     */
    private View mThumb;
    private CharSequence[] mButtonsNames;
    /**
     * mAngleIncrements is the gap between thumbs (2π / count) and mSnapAngle is half of it, the
     * rest angle of the first thumb; for ten slots these are 36° and 18°.
     */
    private double mSnapAngle, mAngleIncrements;
    /**
     * Cleared when a drag is refused by the blank-slot limit, which stops the release from
     * snapping.
     */
    private boolean mShouldSnap;

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    /**
     * Receiver of selections; clickOnView skips the callback when it is null, and a short tap is
     * only treated as a click when it is set.
     */
    private OnButtonClicked mClickedListener;
    /**
     * Time of the last ACTION_DOWN, compared with ROTATION_TIME_DIFF to tell a tap from a drag.
     */
    private long mStartTime;
    /**
     * Name of the last text button selected; deactivateAllButtons stops at the button carrying
     * this text.
     */
    private String previousBtnName = "";

    /**
     * Milliseconds after ACTION_DOWN before moves rotate the ring; a release sooner than this
     * counts as a click.
     */
    private static final int ROTATION_TIME_DIFF = 140;
    /**
     * First thumb added in setupThumbs; only its angle changes drive the arrows container
     * rotation.
     */
    private RelativeLayout mReferenceButton;
    private RelativeLayout mArrowsContainer;
    private RelativeLayout mCentralLayout;
    private final int mArrowRes, mArrowsLayoutRes, mThumbLayoutRes;
    private final String productType;
    private final int priceMode;
    private ImageView mCenterImage, mOtherCenterImage;
    private VdbTextWidget mCenterTitle, mOtherCenterTitle;
    /**
     * Image values in display order: a negative value hides the thumb, 1, 2 and 3 mark text
     * buttons ("other", "more", "less"), and anything else is used as a drawable resource.
     */
    private int[] mButtonImages;
    /**
     * Indexed by the same position tag as mButtonImages, but kept as passed in, with no
     * reordering.
     */
    private int[] mSelectedButtonImages;
    private boolean mCanDeselectButton;
    private boolean mCanSelectMultiple;
    private int mDialType;
    private boolean mHasUsedRotary;
    /**
     * When true, clickOnView leaves the ring where it is instead of turning the chosen thumb to
     * the middle angle.
     */
    private boolean mBlockAutoInvert;
    private final VdbColors vdbColors;
    VdbBaseActivity vdbBaseActivity;
    public static final float text_size = 14f;
    private ViewPopulatedListener viewPopulatedListener;
    private SearchParams searchParams;
    private boolean enterSecondFlow;
    private SearchMainFragment searchMainFragment;
    /**
     * Set during showInitAnim so touches are consumed without effect while the demo rotation
     * plays.
     */
    private boolean mBlockInteraction;

    @Inject
    SearchPreferences searchPreferences;

    @Inject
    UserPreferences userPreferences;

    public CircleDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((VDBApplication) context.getApplicationContext()).getAppComponent().inject(this);
        vdbBaseActivity = ViewUtils.getActivity(getContext());
        vdbColors = vdbBaseActivity.mColors;
        productType = vdbBaseActivity.mProductTypeString;
        priceMode = vdbBaseActivity.mPriceMode;
        // Attributes are read by raw index into the CircleDial styleable: 0 arrow drawable, 1
        // arrows layout, 2 button names array, 3 rotate flag, 4 background size, 6 thumb layout, 7
        // thumb size.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleDial, 0, 0);
        try {
            mThumbLayoutRes = a.getResourceId(6, 0);
            mArrowRes = a.getResourceId(0, 0);
            mArrowsLayoutRes = a.getResourceId(1, 0);
            // Without a custom arrows layout, the default container is inflated once here and
            // reused on every rebuild; with one, setupArrows and setupShapeArrows inflate a fresh
            // copy each time.
            if (mArrowsLayoutRes == 0) {
                mArrowsContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.arrows_layout, this, false);
            }
            mBackgroundSize = a.getDimension(4, 0);
            mThumbSize = a.getDimension(7, 0);
            int buttonsResource = a.getResourceId(2, 0);
            mButtonsNames = new CharSequence[0];
            if (buttonsResource != 0){
                mButtonsNames = context.getResources().getTextArray(buttonsResource);
            }
            // Rotation is allowed unless the attribute turns it off.
            mCanRotate = a.getBoolean(3, true);
            // Example: background 300 px and thumb 60 px give a radius of 120, so a thumb's corner
            // spans 0 to 240 px from the circle's origin.
            mCircleHalfWidth = (mBackgroundSize - mThumbSize) / 2;
            mCircleHalfHeight = (mBackgroundSize - mThumbSize) / 2;
        } finally {
            a.recycle();
        }
        // Cached so the preference is written at most once, on the first real drag.
        mHasUsedRotary = userPreferences.getHasUsedRotary(getContext());
    }

    public void setViewPopulatedListener(ViewPopulatedListener viewPopulatedListener) {
        this.viewPopulatedListener = viewPopulatedListener;
    }

    public void enterInSecondFlow(boolean enterSecondFlow){
        this.enterSecondFlow = enterSecondFlow;
    }

    public void setSearchParams(SearchParams searchParams){
        this.searchParams = searchParams;
    }

    public void setSearchMainFragment(SearchMainFragment searchMainFragment){
        this.searchMainFragment = searchMainFragment;
    }

    /**
     * Rebuilds the dial as a ten-slot text menu; it replaces any earlier image setup, because
     * mButtonImages is cleared and every child is removed.
     */
    public void setMenuButtons(String[] buttonsNames) {
        removeAllViews();
        mButtonImages = null;
        setupBackground();
        // Shorter lists are padded with empty strings, which become hidden blank slots; for
        // example, seven names leave slots 7 to 9 blank.
        if (buttonsNames.length < 10) {
            String[] stuffed = new String[10];
            int index = 0;
            while (index < 10) {
                try {
                    stuffed[index] = buttonsNames[index];
                } catch (IndexOutOfBoundsException e) {
                    stuffed[index] = "";
                }
                index++;
            }
            buttonsNames = stuffed;
        }
        // dial thumb invert requirement.
        String[] original = new String[10];
        // Reverses each half of the ten slots, so name 0 goes to slot 4 and name 5 to slot 9;
        // getReorderedIndex is its own inverse, so applying it again in setupThumbs recovers the
        // original order for button tags.
        for (int index = 0; index < 10; index++) {
            original[getReorderedIndex(index)] = buttonsNames[index];
        }
        mButtonsNames = original;
        mDialType = TYPE_TEXT;
        // Set again by setupThumbs when blank slots remain.
        mBlockAutoInvert = false;
        // Arrows must exist before setupThumbs, which positions thumbs and rotates
        // mArrowsContainer through setAngle.
        setupArrows();
        setupThumbs();
    }

    /**
     * Rebuilds the dial as a twelve-slot image menu; imagesResources must hold at least twelve
     * entries.
     */
    public void setButtonImages(int[] imagesResources) {
        removeAllViews();
        setupBackground();
        // Reading through the gemstone mapping works as a reorder because that mapping is its own
        // inverse: position 0 takes entry 4 and position 5 takes entry 11.
        int[] mButtons = new int[12];
        for (int index = 0; index < 12; index++) {
            mButtons[index] = imagesResources[getReorderedIndexForGemstone(index)];
        }
        mButtonImages = mButtons;
        mDialType = TYPE_IMAGE;
        setupShapeArrows();
        setupThumbs();
    }

    public void setSelectedButtonImages(int[] selectedImagesResources) {
        mSelectedButtonImages = selectedImagesResources;
    }

    public void setCenterImage(int resourceId) {
        if (mCenterImage != null) {
            mCenterImage.setBackgroundResource(resourceId);
        }
    }

    /**
     * Sizes are in dp and converted to pixels; the margin is applied to the top edge only.
     */
    public void setCenterImage(int resourceId, String title, int width, int height, int margin) {
        if (mCenterImage != null) {
            mCenterImage.setBackgroundResource(resourceId);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCenterImage.getLayoutParams();
            params.height = ViewUtils.parseDpValues(height);
            params.width = ViewUtils.parseDpValues(width);
            params.setMargins(0, ViewUtils.parseDpValues(margin), 0, 0);
            mCenterImage.setLayoutParams(params);
            mCenterImage.requestLayout();
        }
        if (mCenterTitle != null) {
            mCenterTitle.setText(title);
        }
    }

    /**
     * Needs the views found by setupShapeArrows, so it is only usable after setButtonImages.
     */
    public void setDoubleCenterImage(int resourceId, String title, boolean state, boolean buttonSelected, Drawable backgroundImageResource,
                                     int altWidth, int width, int altHeight, int height, int altMargin, int margin) {
        // A selected button, or a title equal to the translated "other" (compared ignoring case),
        // shows only the alternate centre image and drops the background and title.
        if (buttonSelected || TextUtils.equals(title.toLowerCase(), LanguageTranslationManager.getInstance().getTranslatedValue("other").toLowerCase())) {
            mCentralLayout.setBackground(null);
            mCenterTitle.setVisibility(GONE);
            mOtherCenterImage.setVisibility(VISIBLE);
            mOtherCenterImage.setBackgroundResource(resourceId);
            mCenterImage.setVisibility(GONE);
        } else {
            mOtherCenterImage.setVisibility(GONE);
            mCentralLayout.setBackground(backgroundImageResource);
            mCenterTitle.setVisibility(VISIBLE);
            mCenterTitle.setText(title);
            mCenterImage.setVisibility(VISIBLE);
            mCenterImage.setBackgroundResource(resourceId);
            RelativeLayout.LayoutParams centeredImageLayoutParams = (RelativeLayout.LayoutParams) mCenterImage.getLayoutParams();
            // state chooses the alt width, height and margin over the regular ones.
            centeredImageLayoutParams.height = ViewUtils.parseDpValues(state ? altHeight : height);
            centeredImageLayoutParams.width = ViewUtils.parseDpValues(state ? altWidth : width);
            centeredImageLayoutParams.setMargins(0, ViewUtils.parseDpValues(state ? altMargin : margin), 0, 0);
            mCenterImage.setLayoutParams(centeredImageLayoutParams);
            mCenterImage.requestLayout();
        }
    }

    public void clearCentreImage() {
        if (mCenterImage != null) {
            mCenterImage.setImageResource(0);
        }
    }

    /**
     * Also only valid after setButtonImages; the "select gemstone type" prompt is shown only when
     * both centre images are hidden.
     */
    public void setCentralLayoutDrawable(Drawable backgroundImage, boolean isVisible, boolean isOtherVisible, int imageResource) {
        mCentralLayout.setBackground(backgroundImage);
        mCenterImage.setVisibility(isVisible ? VISIBLE : GONE);
        mCenterTitle.setVisibility(isVisible ? VISIBLE : GONE);
        mOtherCenterImage.setVisibility(isOtherVisible ? VISIBLE : GONE);
        if (isOtherVisible && imageResource != 0) {
            mOtherCenterImage.setBackgroundResource(imageResource);
        }
        mOtherCenterTitle.setVisibility(isOtherVisible || isVisible ? GONE : VISIBLE);
        mOtherCenterTitle.setText(LanguageTranslationManager.getInstance().getTranslatedValue("select_gemstone_type"));
    }

    public void setCenterImageDrawable(Drawable drawable) {
        if (mCenterImage != null) {
            mCenterImage.setImageDrawable(drawable);
        }
    }

    public void setCanDeselectButton(boolean state) {
        mCanDeselectButton = state;
    }

    public void setCanSelectMultiple(boolean state) {
        mCanSelectMultiple = state;
    }

    /**
     * For custom layouts a new container is inflated; removeView makes sure it is not already a
     * child before addView.
     */
    private void setupArrows() {
        if (mArrowsLayoutRes != 0) {
            mArrowsContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(mArrowsLayoutRes, this, false);
            removeView(mArrowsContainer);
        }
        mCenterImage = mArrowsContainer.findViewById(R.id.center_image);
        addView(mArrowsContainer);
        // The first eleven container children start hidden and are tagged 0 to 10, which
        // setArrowVisibility and changeArrowVisibility later use to find a button's arrow.
        for (int index = 0; index < 11; index++) {
            mArrowsContainer.getChildAt(index).setVisibility(GONE);
            mArrowsContainer.getChildAt(index).setTag(index);
        }
    }

    /**
     * Unlike setupArrows, this also fetches the centre title, central layout and alternate centre
     * views that the image-dial centre methods use.
     */
    private void setupShapeArrows() {
        if (mArrowsLayoutRes != 0) {
            mArrowsContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(mArrowsLayoutRes, this, false);
        }
        mCenterImage = mArrowsContainer.findViewById(R.id.center_image);
        mCenterTitle = mArrowsContainer.findViewById(R.id.center_title);
        mCentralLayout = mArrowsContainer.findViewById(R.id.central_layout);
        mOtherCenterImage = mArrowsContainer.findViewById(R.id.other_center_image);
        mOtherCenterTitle = mArrowsContainer.findViewById(R.id.other_center_title);
        addView(mArrowsContainer);
    }

    public void setButtonClickedListener(OnButtonClicked clickedListener) {
        mClickedListener = clickedListener;
    }

    /**
     * Builds one thumb per slot and places it on the ring; the blank-thumb and reference fields
     * are reset first because the children were just replaced.
     */
    private void setupThumbs() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mFirstEmptyThumb = null;
        mLastEmptyThumb = null;
        mReferenceButton = null;
        int count = mButtonsNames.length;
        if (mDialType == TYPE_IMAGE) {
            count = mButtonImages.length;
        }
        // Example: twelve image slots give 30° steps and a 15° snap angle, so the first thumb sits
        // at 15° and the last at 345°.
        mAngleIncrements = (2 * Math.PI) / count;
        mSnapAngle = mAngleIncrements / 2;


        for (int index = 0; index < count; index++) {
            RelativeLayout inflated = (RelativeLayout) inflater.inflate(mThumbLayoutRes, this, false);
            View button = inflated.findViewById(R.id.rotary_button);
            ImageView image = inflated.findViewById(R.id.rotary_button_img);

                // An image view showing a drawable is used for ordinary values; values 1 to 3, or
                // a thumb layout with no image view, fall back to drawing on the button itself.
                if (mButtonImages != null && mButtonImages.length > 0) {
                    if (image != null && !shouldWhiteLabelImage(mButtonImages[index])) {
                        if (mButtonImages[index] >= 0) {
                            image.setImageResource(mButtonImages[index]);
                            image.setVisibility(VISIBLE);
                        } else {
                            image.setVisibility(INVISIBLE);
                            inflated.setVisibility(INVISIBLE);
                        }
                    } else {
                        //search wheel
                        if (mButtonImages[index] >= 0) {
                            VdbButtonWidget btn = (VdbButtonWidget) button;
                            // Values 1, 2 and 3 are markers for translated labels rather than
                            // drawables.
                            switch (mButtonImages[index]) {
                                case 1:
                                    btn.setCenterButtonText(btn, LanguageTranslationManager.getInstance().getTranslatedValue("other"), text_size);
                                    break;
                                case 2:
                                    btn.setCenterButtonText(btn, LanguageTranslationManager.getInstance().getTranslatedValue("more"), text_size);
                                    break;
                                case 3:
                                    btn.setCenterButtonText(btn, LanguageTranslationManager.getInstance().getTranslatedValue("less"), text_size);
                                    break;
                                default:
                                    btn.setBtnImageResource(mButtonImages[index]);
                                    break;
                            }
                        }
                    }
                } else if (mButtonsNames.length > 0) {
                    ((VdbButtonWidget) button).setBtnText(mButtonsNames[index]);
                }

            // Text dials with the default arrows layout tag buttons with their original
            // (pre-reorder) index, which is the index of their arrow; in the other cases the
            // position index is used.
            if (mArrowsLayoutRes != 0 || mDialType == TYPE_IMAGE) {
                button.setTag(index);
            } else {
                button.setTag(getReorderedIndex(index));
            }

            // Stores the angle as the thumb's tag (a Double), which every later angle calculation
            // reads back.
            setAngle(mSnapAngle + (index * mAngleIncrements), inflated);
            // Blank names make invisible slots with no touch listener, and they also turn off
            // auto-invert for this set.
            if (mButtonsNames.length > 0 && mButtonsNames[index].toString().isEmpty()) {
                mBlockAutoInvert = true;
                button.setVisibility(INVISIBLE);
                if (mFirstEmptyThumb == null) {
                    mFirstEmptyThumb = inflated;
                }
                mLastEmptyThumb = inflated;
            } else {
                button.setClickable(false);
                // Returning false lets the press reach this view's onTouchEvent, which claims the
                // gesture on ACTION_DOWN; the listener only records which thumb was touched.
                inflated.setOnTouchListener((v, event) -> {
                    mThumb = v;
                    return false;
                });
            }
            // Pivot uses the current size, which is zero if the thumb has not been measured yet.
            inflated.setPivotX(inflated.getWidth() / 2);
            inflated.setPivotY(inflated.getHeight() / 2);
            // Image dials get one tinted selection arrow per thumb, set on a smaller ring inside
            // the arrows container and hidden until selected.
            if (mDialType == TYPE_IMAGE) {
                ImageView arrow;
                arrow = new ImageView(getContext());
                arrow.setImageResource(mArrowRes != 0 ? mArrowRes : R.drawable.selection_mark);
                arrow.getDrawable().mutate().setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_ATOP);
                setArrowAngle(mSnapAngle + (index * mAngleIncrements), arrow);
                mArrowsContainer.addView(arrow);
                arrow.setVisibility(INVISIBLE);
            }
            // The first thumb in order becomes the reference whose angle rotates the arrows
            // container.
            if (mReferenceButton == null) {
                mReferenceButton = inflated;
            }
            addView(inflated);
        }
        // Notified after all thumbs are added, whether or not they have been laid out.
        if (viewPopulatedListener != null){
            viewPopulatedListener.isLayoutPopulated();
        }
    }

    /**
     * Turns the whole ring so a thumb past the middle angle lands on it. With ten slots the middle
     * is 18° + 4 × 36° = 162°; a thumb at 234° gives an offset of 72°, so every thumb drops by
     * 72°.
     */
    private void invertButtonPosition(View btn) {
        double middleAngle = mSnapAngle + ((mButtonsNames.length / 2 - 1) * mAngleIncrements);
        double angle = (double) btn.getTag();
        if (angle > middleAngle) {
            setAngles(angle - middleAngle, false, 0);
        }
    }

    /**
     * Demo rotation: at 800 ms the ring swings back by one snap angle over 600 ms, at 2000 ms it
     * swings forward by the same amount, and at 2600 ms touches are accepted again.
     */
    public void showInitAnim() {
        postDelayed(() -> {
            mBlockInteraction = true;
            setAngles(mSnapAngle, true, 600);
        }, 800);
        postDelayed(() -> setAngles(-mSnapAngle, true, 600), 2000);
        postDelayed(() -> {
            mBlockInteraction = false;
        }, 2600);
    }

    /**
     * LinearLayout params are passed in, but only the size matters here, because the circle's
     * position comes from onLayout.
     */
    private void setupBackground() {
        mCircle = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mBackgroundSize, (int) mBackgroundSize);
        mCircle.setLayoutParams(params);
        addView(mCircle);
    }

    /**
     * Picks the thumb whose angle, folded into 0..π (angles above π become 2π minus the angle), is
     * nearest the target. So 342° counts as 18°, and on ties the later child wins because of the
     * <= test.
     */
    private View getClosestElement(double angle) {
        View result = null;
        double min = 2 * Math.PI;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index).getTag() != null) {
                double tested = (double) getChildAt(index).getTag();
                if (tested > Math.PI) {
                    tested = 2 * Math.PI - tested;
                }
                double diff = Math.abs(tested - angle);
                if (diff <= min) {
                    min = diff;
                    result = getChildAt(index);
                }
            }
        }
        return result;
    }

    /**
     * Returns without laying out children until a background circle exists, meaning before the
     * first setMenuButtons or setButtonImages call.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mCircle == null) {
            return;
        }
        mCirclePosX = mCircle.getX();
        mCirclePosY = mCircle.getY();
        // The dial is treated as a square of the background size, and onTouchEvent measures touch
        // angles from its centre.
        mDialWidth = mBackgroundSize;
        mDialHeight = mBackgroundSize;
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Result is in radians from −π to π, counterclockwise from the positive x axis, with y already
     * pointing up.
     */
    private double getAngle(double x, double y) {
        return Math.atan2(y, x);
    }

    private void setAngle(double angle, View view) {
        setAngle(angle, view, false);
    }

    /**
     * skipTag moves the view without changing its stored angle; every call in this class stores
     * the angle.
     */
    private void setAngle(double angle, View view, boolean skipTag) {
        // Example with radius 120: angle 0 puts the corner at (240, 120) from the origin and 90°
        // at (120, 0). Subtracting the sine makes angles grow counterclockwise on screen.
        float posX = (int) (mCirclePosX + mCircleHalfWidth * (1 + Math.cos(angle)));
        float posY = (int) (mCirclePosY + mCircleHalfHeight * (1 - Math.sin(angle)));
        view.setX(posX);
        view.setY(posY);
        if (!skipTag) {
            view.setTag(angle);
        }
        // View rotation is clockwise-positive, so the reference thumb moving from 18° to 54° sets
        // the container to −36°, turning the arrows counterclockwise along with the thumbs.
        if (view == mReferenceButton) {
            mArrowsContainer.setRotation(toDegrees(-angle + mSnapAngle));
        }
    }

    /**
     * Arrows sit on 0.63 of the thumb radius, shifted right and down by 0.46 of the radius, and
     * are rotated by −(angle in degrees + 90).
     */
    private void setArrowAngle(double angle, View view) {
        double factor = 0.63;
        double posX = mCirclePosX + mCircleHalfWidth * factor * (1 + Math.cos(angle));
        double margin = (int) (0.46 * mCircleHalfWidth);
        float canvasX = (int) (posX + margin);
        float canvasY = (int) (mCirclePosY + mCircleHalfHeight * factor * (1 - Math.sin(angle)) + margin);

        view.setX(canvasX);
        view.setY(canvasY);
        view.setRotation((float) -(angle * 180 / Math.PI + 90));
    }

    /**
     * The arrow is looked up by its Integer tag, as assigned in setupArrows; it gets the marker
     * drawable, tinted, and is shown or hidden.
     */
    public void changeArrowVisibility(int tag, boolean isSelected) {
        View child = mArrowsContainer.findViewWithTag(tag);
        if (mArrowsContainer != null && child != null) {
            ((ImageView) child).setImageResource(R.drawable.icon_radial_green_menu_marker);
            Drawable drawable = ((ImageView) child).getDrawable();
            drawable.mutate().setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_ATOP);
            ((ImageView) child).setImageDrawable(drawable);
            child.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Selects a text button by exact label and turns it toward the middle, even when auto-invert
     * is blocked; an unknown name selects nothing but still replaces previousBtnName.
     */
    public void selectButton(final String btnName) {
        previousBtnName = btnName;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getTag() != null) {
                VdbButtonWidget btn = child.findViewById(R.id.rotary_button);
                // Only children with a tag are thumbs; the background circle and arrows container
                // have none.
                if (btn.getText().toString().equals(btnName)) {
                    deactivateAllButtons();
                    btn.setActivated(true);
                    invertButtonPosition(child);
                    return;
                }
            }
        }
    }

    /**
     * Does nothing for text dials; otherwise the first thumb whose image value equals id is
     * handled as if it had been tapped.
     */
    public void selectButtonById(final int id) {
        if(mButtonImages == null || mButtonImages.length == 0){
            return;
        }
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getTag() != null) {
                VdbButtonWidget btn = child.findViewById(R.id.rotary_button);
                int tag = (int) btn.getTag();
                if (mButtonImages[tag] == id) {
                    // Going through clickOnView toggles the button, updates arrows and images, and
                    // notifies the listener.
                    clickOnView(child);
                    return;
                }
            }
        }
    }

    /**
     * Subtracts offset from every thumb angle and wraps the result into [0, 2π); Java's % keeps
     * the sign of the dividend, so 0.3 − 0.5 gives −0.2 and becomes 2π − 0.2.
     */
    private void setAngles(double offset, boolean animate, int duration) {
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index).getTag() != null) {
                View child = getChildAt(index);
                double original = (double) child.getTag();
                double newAngle = (original - offset) % (2 * Math.PI);
                if (newAngle < 0) {
                    newAngle += (2 * Math.PI);
                }
                if (animate) {
                    // When the wrap drops far below the start, 2π is added so the animation takes
                    // the short way; for example, 342° moving by −36° wraps to 18° and is animated
                    // from 342° to 378°.
                    if (original - Math.abs(newAngle) > mAngleIncrements) {
                        newAngle += 2 * Math.PI;
                    }
                    ValueAnimator aniOffSet = ValueAnimator.ofFloat((float) original, (float) newAngle);
                    aniOffSet.setInterpolator(new BounceInterpolator());
                    // Each frame goes through setAngle, so tags and the arrows container rotation
                    // stay current while the animation runs.
                    aniOffSet.addUpdateListener(animator -> {
                        float value = (float) animator.getAnimatedValue();
                        setAngle(value, child);
                    });
                    aniOffSet.setDuration(duration);
                    aniOffSet.start();
                } else {
                    setAngle(newAngle, child);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the event keeps the demo animation from being interrupted.
        if(mBlockInteraction){
            return true;
        }
        double posX = event.getX();
        double posY = event.getY();
        int state = event.getAction() & MotionEvent.ACTION_MASK;
        switch (state) {
            // Returning true on down is what routes the following move and up events to this view.
            case MotionEvent.ACTION_DOWN:
                mStartTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                long currentTime = System.currentTimeMillis();
                // Moves that drift above or left of the view are ignored.
                if (posX < 0 || posY < 0) {
                    return true;
                }
                // Drags only count after ROTATION_TIME_DIFF, starting on a non-blank thumb, and
                // when rotation is allowed.
                if (mThumb != null && currentTime - mStartTime >= ROTATION_TIME_DIFF && mCanRotate) {
                    // Remember that the rotary has been used
                    if (!mHasUsedRotary) {
                        userPreferences.setHasUsedRotary(getContext());
                        mHasUsedRotary = true;
                    }
                    // The finger position is measured from the dial centre with y flipped,
                    // matching setAngle's convention.
                    double dx = (event.getX()) - (mDialWidth / 2);
                    double dy = (mDialHeight / 2) - (event.getY());
                    double clickAngle = getAngle(dx, dy);
                    mShouldSnap = true;
                    if (mThumb != null) {
                        double transform = 0.0;
                        if (mThumb.getTag() != null) {
                            transform = (double) mThumb.getTag();
                        }
                        // The offset is the thumb's angle minus the finger's; subtracting it moves
                        // the touched thumb under the finger. A thumb at 90° dragged to 60° gives
                        // 30°, and every thumb drops by 30°.
                        transform -= clickAngle;
                        // With blanks, a move is allowed only if, afterwards, the first blank
                        // stays above snap + π − 0.2 rad and the last blank stays below 2π − snap
                        // + 0.2 rad. With seven names the blanks occupy 198° to 270°, so they stay
                        // roughly within the lower half.
                        if (mFirstEmptyThumb == null || ((double) mFirstEmptyThumb.getTag() > mSnapAngle + Math.PI + transform - 0.2 && ((double) mLastEmptyThumb.getTag() )< 2 * Math.PI - mSnapAngle + transform + 0.2)) {
                            setAngles(transform, false, 0);
                        } else {
                            mShouldSnap = false;
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // On release, the thumb nearest the snap angle (after folding) decides how far to
                // turn; the offset is its angle minus the snap angle.
                View closest = getClosestElement(mSnapAngle);
                if (closest != null) {
                    double targetAngle = (double) closest.getTag() - mSnapAngle;
                    // A release within ROTATION_TIME_DIFF of the press is a click on the pressed
                    // thumb; otherwise, after a drag, the ring snaps over 400 ms if the blank-slot
                    // limit allows.
                    if (System.currentTimeMillis() - mStartTime < ROTATION_TIME_DIFF && mClickedListener != null && mThumb != null) {
                        clickOnView(mThumb);
                    } else if (mThumb != null && mShouldSnap) {
                        if (mFirstEmptyThumb == null || ((double) mFirstEmptyThumb.getTag() > mSnapAngle + Math.PI + targetAngle - 0.2 && ((double) mLastEmptyThumb.getTag() )< 2 * Math.PI - mSnapAngle + targetAngle + 0.2)) {
                            setAngles(targetAngle, true, 400);
                        }
                    }
                }
                // Clearing the thumb means the next gesture must start on a thumb again.
                mThumb = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * A later setMenuButtons call sets this back to false, and setupThumbs turns it on again when
     * blanks exist.
     */
    public void setBlockAutoInvert(boolean mBlockAutoInvert) {
        this.mBlockAutoInvert = mBlockAutoInvert;
    }

    /**
     * A tap first checks the carat and measurement range alerts; if one applies for the current
     * search screen, it is shown and no selection happens. searchMainFragment must be set whenever
     * an alert condition can be true.
     */
    private void clickOnView(View thumb) {
        if(ViewUtils.showCaratRangeAlert(enterSecondFlow, searchParams) && searchMainFragment.mCurrentSearchFragment instanceof SearchCaratFragment) {
            ((SearchCaratFragment) searchMainFragment.mCurrentSearchFragment).showRangeErrorAlert();
        }else if(ViewUtils.showMeasurementLengthWidthAlert(enterSecondFlow, searchParams) && searchMainFragment.mCurrentSearchFragment instanceof SearchRatioMeasurementFragment) {
            ((SearchRatioMeasurementFragment) searchMainFragment.mCurrentSearchFragment).showMeasurementRangeAlert();
        }else {
            ImageView img = thumb.findViewById(R.id.rotary_button_img);
            View buttonIc = thumb.findViewById(R.id.rotary_button);
            VdbButtonWidget btn = (VdbButtonWidget) buttonIc;
            // Text buttons cannot be unselected by tapping: only an inactive one changes,
            // deactivating the others before it becomes active and is recorded as previousBtnName.
            if (mButtonImages == null) {
                if (!btn.isActivated()) {
                    deactivateAllButtons();
                    previousBtnName = btn.getText().toString();
                    buttonIc.setActivated(true);
                }
            } else if (mButtonImages.length > 0 || mButtonImages[(int) buttonIc.getTag()] != 0) {
                // The state is captured before deactivateAllButtons runs, so tapping an active
                // image button turns it off, and tapping an inactive one turns it on.
                boolean isActivated = buttonIc.isActivated();
                // Hidden (negative) values and zero do not toggle; with mCanSelectMultiple true,
                // other selections are left as they are.
                if (mButtonImages[(int) buttonIc.getTag()] > 0) {
                    if (!mCanSelectMultiple) {
                        deactivateAllButtons();
                    }
                    buttonIc.setActivated(!isActivated);
                    setArrowVisibility((int) buttonIc.getTag(), buttonIc.isActivated());
                }
            }

            // After the toggle, image thumbs swap to their selected image when active and back to
            // the normal one when not.
            if (mSelectedButtonImages != null && mSelectedButtonImages.length > 0) {
                if (img != null) {
                    int newImgResourceId = mButtonImages[(int) buttonIc.getTag()];
                    //Handling Activated State
                    if (buttonIc.isActivated()) {
                        newImgResourceId = mSelectedButtonImages[(int) buttonIc.getTag()];
                    }
                    // Marker values 1 to 3 are left without an image because those buttons carry a
                    // text label.
                    if (newImgResourceId > 0 && !shouldWhiteLabelImage(newImgResourceId)) {
                        switch (newImgResourceId) {
                            case 1:
                                //other should be blank :)
                                break;
                            case 2:
                                //more
                                break;
                            case 3:
                                //less
                                break;
                            default:
                                img.setImageResource(newImgResourceId);
                                break;
                        }
                    }
                }
            }

            String value = (btn.getText().toString());

            // The key is looked up from the button's visible label.
            String text = (CustomSettings.getSearchWheelCustomization().getUniqueKey(value));

            if (mClickedListener != null) {
                // An empty key sends image dials the raw image value through imageButtonClicked;
                // text dials still get clicked with an empty key.
                if(text.isEmpty()){
                    if(mButtonImages != null){
                        int newImgResourceId = mButtonImages[(int) buttonIc.getTag()];
                        mClickedListener.imageButtonClicked(newImgResourceId, buttonIc.isActivated());
                    }else{
                        mClickedListener.clicked(text, buttonIc.isActivated());
                    }
                }else{
                    mClickedListener.clicked(text, buttonIc.isActivated());
                }
            }
            // Runs after the listener, so the ring turns toward the middle once the selection has
            // been reported.
            if (!mBlockAutoInvert) {
                invertButtonPosition(thumb);
            }
        }
    }

    /**
     * Clears selection on the ring. Labelled buttons are handled by name, while image-only buttons
     * (empty text) are all cleared and set back to their unselected images.
     */
    public void deactivateAllButtons() {
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index).getTag() != null) {
                View view = getChildAt(index).findViewById(R.id.rotary_button);
                VdbButtonWidget button = (VdbButtonWidget) view;
                String value = (button.getText().toString());
                if (!TextUtils.isEmpty(value)) {
                    // On image dials, the translated "other" label button is always cleared, along
                    // with its arrow.
                    if (mButtonImages != null && mButtonImages.length > 0 && TextUtils.equals(value, LanguageTranslationManager.getInstance().getTranslatedValue("other"))) {
                        view.setActivated(false);
                        setArrowVisibility((int) view.getTag(), false);
                    }
                    // The loop stops at the first button labelled previousBtnName. Thumbs after it
                    // are not visited and the centre image is not made visible on that path.
                    if (TextUtils.equals(value, previousBtnName)) {
                        view.setActivated(false);
                        return;
                    }
                } else {
                    ImageView img = getChildAt(index).findViewById(R.id.rotary_button_img);
                    view.setActivated(false);
                    setArrowVisibility((int) view.getTag(), false);
                    if (mSelectedButtonImages != null && mSelectedButtonImages.length > 0) {
                        if (img != null) {
                            // Restores the unselected image using the same rules as clickOnView,
                            // leaving marker values 1 to 3 untouched.
                            int newImgResourceId = mButtonImages[(int) view.getTag()];
                            if (newImgResourceId > 0 && !shouldWhiteLabelImage(newImgResourceId)) {
                                switch (newImgResourceId) {
                                    case 1:
                                        //Other should be blank :)
                                        break;
                                    case 2:
                                        //more
                                        break;
                                    case 3:
                                        //less
                                        break;
                                    default:
                                        img.setImageResource(newImgResourceId);
                                        break;
                                }
                            }
                        }

                    }
                }
            }
        }
        // Needs mCenterImage, which setupArrows or setupShapeArrows assigns.
        mCenterImage.setVisibility(View.VISIBLE);
    }

    private void setArrowVisibility(int index, boolean isVisible) {
        // Custom arrow layouts keep one child ahead of the arrows, so button index n maps to child
        // n + 1; the default layout maps index n to child n.
        if (mArrowsLayoutRes != 0) {
            if (mArrowsContainer != null) {
                View child = mArrowsContainer.getChildAt(index + 1);
                if (child != null) {
                    child.setVisibility(isVisible ? VISIBLE : GONE);
                }
            }
        } else {
            if (mArrowsContainer != null && mArrowsContainer.getChildAt(index) != null) {
                mArrowsContainer.getChildAt(index).setVisibility(isVisible ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Mirrors each half of the ten text slots (0–4 and 5–9) and returns −1 outside 0–9. Applying
     * it twice gives back the input.
     */
    private int getReorderedIndex(int originalIndex) {
        switch (originalIndex) {
            case 0:
                return 4;
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 9;
            case 6:
                return 8;
            case 7:
                return 7;
            case 8:
                return 6;
            case 9:
                return 5;
            default:
                return -1;
        }
    }

    //This is for search wheel
    private int getReorderedIndexForGemstone(int originalIndex) {
        // Same mirroring for twelve image slots: 0–4 become 4–0 and 5–11 become 11–5, with −1
        // outside the range.
        switch (originalIndex) {
            case 0:
                return 4;
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 11;
            case 6:
                return 10;
            case 7:
                return 9;
            case 8:
                return 8;
            case 9:
                return 7;
            case 10:
                return 6;
            case 11:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * clicked gets the customization key of the tapped label (possibly empty), and
     * imageButtonClicked gets the raw image value; both also receive the button's activated state
     * after the tap.
     */
    public interface OnButtonClicked {
        void clicked(String value, boolean state);
        void imageButtonClicked(int value, boolean state);
    }

    /**
     * True for the marker values 1, 2 and 3, which stand for label buttons rather than drawable
     * resources.
     */
    private boolean shouldWhiteLabelImage(int imagesResources) {
        return imagesResources == 2 || imagesResources == 3 || imagesResources == 1;
    }

    private float toDegrees(double angle) {
        return (float) (angle * 180 / Math.PI);
    }
}
