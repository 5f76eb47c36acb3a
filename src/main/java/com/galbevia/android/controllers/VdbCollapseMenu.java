/*
 * A collapsible header widget that inflates a header layout, shows or hides one or two attached
 * content views when the header is tapped, and recolours the header for its collapsed and expanded
 * states. The constructors inflate the layout, look up the child views in init, then apply the
 * collapsed colours, so the colours must be resolved first. toggleExpansion is the single path
 * that changes visibility, arrow rotation, colours and the secondary button's selection, and it
 * flips isCollapsed at the end. Flags set by stopToggle and stopRotation turn off parts of that
 * path, and the listener interfaces pass header, checkbox and secondary-button clicks back to the
 * caller.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbCollapseMenu extends FrameLayout implements View.OnClickListener {

	private View rootView;
	private ImageView mMenuImage;
	private ImageView mMenuHeaderArrow;
	private VdbTextWidget mMenuTitle;
	private View mCollapsableView;
	private View mCollapsableHideView;
	/**
	 * Decides whether the hide view is shown on expand; it has no effect on collapse.
	 */
	private boolean isExpand = false;
	/**
	 * Means "the next toggle collapses", not the shown state: toggleExpansion collapses when true
	 * and then flips it. The attribute default true therefore gives a collapsed start once a
	 * content view is attached, after which the field reads false.
	 */
	public boolean isCollapsed;
	private expandListener expandListener;
	private onClickListener onClickListener;
	private VdbButtonWidget mCheckbox, mCopyStockButton;
	private boolean disableMenuImageWhiteLabeling;
	private checkBoxClickedListener onCheckBoxClickListener;
	private secondaryButtonClickedListener onSecondaryButtonClickListener;
	private boolean stopRotation;
	// When set, header clicks call onClickListener instead of toggling
	public boolean stopToggle;
	private VdbColors vdbColors;
	private int vdbCollapseLayout;
	public static final int ROTATION_0 = 0, ROTATION_180 = 180;
	public static final int JEWELRY_BUILDER=1 ; 
	private int collapseMenuViewType;
	private boolean isJewelryBuilderViewType;
	
	/**
	 * Flips the checkbox's activated state and reports the new value. setCheckboxChecked changes
	 * the selected state instead, which this handler neither reads nor changes.
	 */
	private OnClickListener checkboxClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			mCheckbox.setActivated(!mCheckbox.isActivated());
			if (onCheckBoxClickListener != null)
				onCheckBoxClickListener.onCheckBoxClicked(mCheckbox.isActivated());
		}
	};
	
	/**
	 * Always reports true, whatever the menu's state.
	 */
	private OnClickListener secondaryClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			if (onSecondaryButtonClickListener != null)
				onSecondaryButtonClickListener.onSecondaryButtonClicked(true); 
		}
	};

	public interface secondaryButtonClickedListener {
		public void onSecondaryButtonClicked(boolean isCollapsed);
	}

	public interface checkBoxClickedListener {
		public void onCheckBoxClicked(boolean isActivated);
	}

	public interface expandListener {
		public void onExpand(boolean expand);
	}

	public interface onClickListener {
		public void onClicked();
	}

	/**
	 * Inflates the default layout and reads no XML attributes, so isCollapsed starts false here.
	 */
	public VdbCollapseMenu(Context context) {
		super(context);
		initColorsInstance(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (li != null) {
			li.inflate(R.layout.detail_collapse_layout, this, true);
		}

		init();

		setCustomSettings();
	}

	public VdbCollapseMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColorsInstance(context);
		int imgRes, arrowRes, fontStyle;
		// A collapseMenuViewType of -1 (attribute missing) leaves the menu in the normal,
		// non-jewelry style.
		TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.VdbCollapseMenu, 0, 0);
		isCollapsed = custom.getBoolean(R.styleable.VdbCollapseMenu_isCollapsed, true);
		vdbCollapseLayout = custom.getResourceId(R.styleable.VdbCollapseMenu_vdbCollapseLayout, 0);
		collapseMenuViewType = custom.getInt(R.styleable.VdbCollapseMenu_collapseMenuViewType, -1);
		isJewelryBuilderViewType = collapseMenuViewType==JEWELRY_BUILDER;
		String title = custom.getString(R.styleable.VdbCollapseMenu_collapseMenuTitle);
		imgRes = custom.getResourceId(R.styleable.VdbCollapseMenu_collapseMenuImage, 0);
		arrowRes = custom.getResourceId(R.styleable.VdbCollapseMenu_arrowIcon, 0);
		fontStyle = custom.getInt(R.styleable.VdbCollapseMenu_menuTitleTypographyStyle, 0);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (li != null) {
			// A custom layout must still hold a view with id menu__header, because init sets a
			// click listener on it without a null check.
			li.inflate(vdbCollapseLayout != 0 ? vdbCollapseLayout : R.layout.detail_collapse_layout, this, true);
		}

		init();

		if (mMenuTitle != null) {
			mMenuTitle.setText(title);
		}

		if (imgRes != 0 && mMenuImage != null) {
			mMenuImage.setImageResource(imgRes);

		}

		if (arrowRes != 0 && mMenuHeaderArrow != null) {
			mMenuHeaderArrow.setImageResource(arrowRes);
		}

		// A style of 0 means "keep the layout's typography".
		setTypographyStyle(fontStyle);

		setCustomSettings();

	}

	public void setTypographyStyle(final int fontStyle) {
		if (mMenuTitle != null && fontStyle != 0)
			mMenuTitle.setTypographyStyle(fontStyle);
	}

	/**
	 * Like the one-argument constructor, this ignores attrs and defStyle when choosing the layout
	 * and title.
	 */
	public VdbCollapseMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initColorsInstance(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (li != null) {
			li.inflate(R.layout.detail_collapse_layout, this, true);
		}

		init();

		setCustomSettings();
	}

	/**
	 * Only the height changes, and the menu image's parent must be a LinearLayout or the cast
	 * fails.
	 */
	public void updateMenuImageDimensions(int value) {
		if (mMenuImage != null) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMenuImage.getLayoutParams();
			lp.height = value;
			mMenuImage.setLayoutParams(lp);
		}
	}

	/**
	 * Uses the application-wide colours when set, and otherwise the colours of the activity behind
	 * this context.
	 */
	private void initColorsInstance(Context context) {
		if (IlluminexApplication.vdbColors == null) {
			vdbColors = ViewUtils.getActivity(context).mColors;
		} else {
			vdbColors = IlluminexApplication.vdbColors;
		}
	}

	private void init() {
		rootView = findViewById(R.id.menu__header);
		mMenuImage = (ImageView) findViewById(R.id.menu_image);
		mMenuTitle = (VdbTextWidget) findViewById(R.id.menu_title);
		mMenuHeaderArrow = (ImageView) findViewById(R.id.menu_header_arrow);
		// The checkbox and copy-stock button are optional in the layout, so every later use of
		// them checks for null.
		mCheckbox = (VdbButtonWidget) findViewById(R.id.checkbox_button);
		mCopyStockButton = (VdbButtonWidget) findViewById(R.id.copy_stock_button);

		rootView.setOnClickListener(this);

		if (mCheckbox != null)
			mCheckbox.setOnClickListener(checkboxClickListener);

		if (mCopyStockButton != null) {
			mCopyStockButton.setOnClickListener(secondaryClickListener);
			// The button is selected when the menu starts expanded. In the constructors without
			// attributes isCollapsed is still false here, so the button starts selected.
			mCopyStockButton.setSelected(!isCollapsed);
		}
	}

	/**
	 * Runs only after initColorsInstance, because it reads vdbColors.
	 */
	private void setCustomSettings() {
		setColors(vdbColors.drop_menu_static_bg_color, vdbColors.drop_menu_static_font_color,
				vdbColors.drop_menu_static_icon_color,isJewelryBuilderViewType);
	}

	/**
	 * Attaching the content view also applies the current state at once. With isCollapsed true the
	 * view is hidden, and the field then becomes false.
	 */
	public void setCollapsableView(View v) {
		mCollapsableView = v;
		if (!stopToggle)
			toggleExpansion();
	}

	/**
	 * The hide view is hidden on every collapse but shown on expand only when isExpand is true.
	 */
	public void setCollapsableCustomView(View v, View hide, boolean isExpand) {
		mCollapsableView = v;
		this.isExpand = isExpand;
		mCollapsableHideView = hide;
		if (!stopToggle)
			toggleExpansion();
	}

	public void setExpandFlag(boolean flag) {
		isExpand = flag;
	}

	public void setMenuTitle(String title) {
		mMenuTitle.setText(title);
	}

	public void setExpandListener(expandListener mexpandListener) {
		expandListener = mexpandListener;
	}

	public void setClickListener(onClickListener listener) {
		onClickListener = listener;
	}

	public void setCheckBoxClickedListener(checkBoxClickedListener listener) {
		onCheckBoxClickListener = listener;
	}

	public void setSecondaryClickedListener(secondaryButtonClickedListener listener) {
		onSecondaryButtonClickListener = listener;
	}

	public void setSecondaryButtonTitle(String text) {
		if (mCopyStockButton != null)
			mCopyStockButton.setBtnText(text);
	}

	public void setSecondaryButtonVisibility(boolean b) {
		if (mCopyStockButton != null)
			mCopyStockButton.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setSecondaryButtonImageHide() {
		if (mCopyStockButton != null)
			mCopyStockButton.hideBtnImage();
	}

	public void setImageResources(int res) {
		if (res != 0 && mMenuHeaderArrow != null) {
			mMenuHeaderArrow.setImageResource(res);
		}
	}

	@Override
	public void onClick(View v) {
		// With stopToggle set, a header tap only calls onClickListener, which must have been set.
		if (!stopToggle)
			toggleExpansion();
		else
			onClickListener.onClicked();
	}

	/**
	 * Example: isCollapsed true hides the views, sets the arrow to 0 degrees, applies the static
	 * colours and reports onExpand(false), then leaves isCollapsed false. The next call does the
	 * reverse and reports onExpand(true). The listener runs before the flip, so it must not call
	 * back into toggleExpansion.
	 */
	public void toggleExpansion() {
		if (isCollapsed) {
			// Collapse
			if (!stopRotation) {
				mMenuHeaderArrow.setRotation(ROTATION_0);
			}
			setColors(vdbColors.drop_menu_static_bg_color, vdbColors.drop_menu_static_font_color,
					vdbColors.drop_menu_static_icon_color,isJewelryBuilderViewType);

			if (mCopyStockButton != null)
				mCopyStockButton.setSelected(false);

			if (mCollapsableView != null) {
				mCollapsableView.setVisibility(View.GONE);
			}
			if (mCollapsableHideView != null) {
				mCollapsableHideView.setVisibility(View.GONE);
			}
		} else {
			// Expand
			if (!stopRotation) {
				mMenuHeaderArrow.setRotation(ROTATION_180);
			}
			setColors(vdbColors.drop_menu_active_bg_color, vdbColors.drop_menu_active_font_color,
					vdbColors.drop_menu_active_icon_color,isJewelryBuilderViewType);

			if (mCopyStockButton != null)
				mCopyStockButton.setSelected(true);
			if (mCollapsableView != null) {
				mCollapsableView.setVisibility(View.VISIBLE);
			}
			if (mCollapsableHideView != null && isExpand) {
				mCollapsableHideView.setVisibility(View.VISIBLE);
			}
		}
		if (expandListener != null) {
			expandListener.onExpand(!isCollapsed);
		}
		isCollapsed = !isCollapsed;
	}

	/**
	 * Setting isCollapsed to the opposite of expand makes the toggle below land on the requested
	 * state. For example, expand true sets it false, the toggle expands the menu, and the field
	 * ends true.
	 */
	public void expandView(boolean expand) {
		isCollapsed = !expand;
		if (!stopToggle)
			toggleExpansion();
	}
	
	public void setImageVisibility(boolean b) {
		if (mMenuImage != null)
			mMenuImage.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setCheckboxVisibility(boolean b) {
		if (mCheckbox != null) {
			mCheckbox.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	public void setCheckboxChecked(boolean b) {
		if (mCheckbox != null) {
			mCheckbox.setSelected(b);
		}
	}

	public void setCheckboxEnable(boolean b) {
		if (mCheckbox != null) {
			mCheckbox.setEnabled(b);
		}
	}

	public void setCheckboxActivated(boolean b) {
		if (mCheckbox != null) {
			mCheckbox.setActivated(b);
		}
	}

	/**
	 * Does not call the superclass. It only detaches the header click handler and hides the arrow;
	 * INVISIBLE keeps the arrow's layout space so the header does not shift.
	 */
	@Override
	public void setEnabled(final boolean flag) {

		if (flag) {
			rootView.setOnClickListener(this);
			mMenuHeaderArrow.setVisibility(View.VISIBLE);
		} else {
			rootView.setOnClickListener(null);
			mMenuHeaderArrow.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Jewelry builder mode ignores all three colour arguments. It tints only the title and arrow
	 * from the main background colours and leaves the header background and menu image alone.
	 * mutate() gives each drawable its own state, so the multiply tint does not reach other views
	 * that load the same resource.
	 */
	public void setColors(int bgColor, int fontColor, int iconColor, boolean isJewelyBuilder) {
		
		if(isJewelyBuilder){
			mMenuTitle.setTextColor(vdbColors.main_bg_font_color);
			mMenuHeaderArrow.getDrawable().mutate()
			.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY);
		}else{
			rootView.setBackgroundColor(bgColor);
			mMenuTitle.setTextColor(fontColor);
			if (!disableMenuImageWhiteLabeling && mMenuImage != null)
				mMenuImage.getDrawable().mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
			mMenuHeaderArrow.getDrawable().mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
		}
	}
	/**
	 * Recolours the header, title and arrow only, and always ignores the jewelry mode and the menu
	 * image.
	 */
	public void setColors(int bgColor, int fontColor, int iconColor) {
		rootView.setBackgroundColor(bgColor);
		mMenuTitle.setTextColor(fontColor);
		mMenuHeaderArrow.getDrawable().mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
	}

	public void disableMenuImageWhiteLabeling() {
		disableMenuImageWhiteLabeling = true;
	}

	public ImageView getMenuImage() {
		return mMenuImage;
	}

	/**
	 * Always tints with the active font colour, whatever the expansion state and
	 * disableMenuImageWhiteLabeling. The drawable must be non-null.
	 */
	public void setMenuImage(final Drawable mdrawable) {
		Drawable d = mdrawable.mutate();
		d.setColorFilter(vdbColors.drop_menu_active_font_color, PorterDuff.Mode.MULTIPLY);
		mMenuImage.setImageDrawable(d);
	}

	/**
	 * Returns the header view, not the top of the view hierarchy, so callers of the View method
	 * get this widget's header.
	 */
	@Override
	public View getRootView() {
		return rootView;
	}

	/**
	 * Rotates only the arrow, never the whole widget. toggleExpansion overwrites this on the next
	 * toggle unless stopRotation was called.
	 */
	@Override
	public void setRotation(float rotation) {
		if (mMenuHeaderArrow != null) {
			mMenuHeaderArrow.setRotation(rotation);
		}
	}

	public void stopRotation() {
		this.stopRotation = true;
	}

	public void stopToggle() {
		this.stopToggle = true;
	}

	/**
	 * Sets the colours only; isCollapsed and the content views are left as they are.
	 */
	public void setActivated() {
		setColors(vdbColors.drop_menu_active_bg_color, vdbColors.drop_menu_active_font_color,
				vdbColors.drop_menu_active_icon_color,isJewelryBuilderViewType);
	}

	public void deactivated() {
		setColors(vdbColors.drop_menu_static_bg_color, vdbColors.drop_menu_static_font_color, vdbColors.drop_menu_static_icon_color,isJewelryBuilderViewType);
	}

}
