/*
 * Builds and styles one row of a tree-shaped menu. createNodeView inflates the row layout and
 * binds a MenuItem's title and remotely loaded icon, and the overrides setInitialState,
 * setSelected, rotateArrow and setNotificationCountView restyle that row afterwards. All row
 * colours come from one palette chosen at bind time: the activity's palette, or a product-specific
 * one when the item carries a product type. Selected and unselected styling pick entries from that
 * palette by node level, with levels one to three styled separately. The arrow shows only for
 * nodes whose tag reports children, and a nonzero notification count swaps the arrow for a red
 * badge unless SignedUser reports a public user.
 */
package com.galbevia.android.treeView.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.HamburgerMenuNode;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.treeView.model.TreeNode;
import com.galbevia.android.utils.ViewUtils;

/**
 * Row views are looked up in setData and kept in fields so the state methods can restyle them.
 * They stay null when the row is bound with a null MenuItem, which is why most styling steps check
 * them first.
 */
public class SimpleViewHolder extends TreeNode.BaseNodeViewHolder<SimpleViewHolder.MenuItem> {

    private VdbTextWidget txtTitle;
    private ImageView arrowIcon;
    private ImageView imageIcon;
    private VdbTextWidget notificationCountView;
    private View firstView;
    private View secondView;
    /**
     * The palette used by both state methods is whatever setData chose last, so colour styling
     * depends on createNodeView having bound the row first.
     */
    private VdbColors mColors;
    /**
     * The constructor's Context, used to scope the Glide icon request.
     */
    private Context mContext;

    public SimpleViewHolder(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Inflated with a null root, so the layout root's layout_ attributes are not turned into
     * LayoutParams here; the row is bound before the view is returned.
     */
    @Override
    public View createNodeView(TreeNode node, MenuItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_simple_view_holder, null, false);
        setData(view, value);
        return view;
    }

    private void setData(View view, MenuItem value) {
        // The activity palette is taken first, so mColors is set even when value is null and
        // binding stops early.
        mColors = ViewUtils.getActivity(context).mColors;
        if (value == null) {
            return;
        }
        // Product-typed items override the palette: an item with product_type set gets the
        // CustomSettings colours for that type in both selected and unselected states.
        if (!TextUtils.isEmpty(value.product_type)) {
            mColors = CustomSettings.getColors(value.product_type);
        }
        txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(value.title);
        notificationCountView = view.findViewById(R.id.notification_count);
        arrowIcon = view.findViewById(R.id.arrowIcon);
        imageIcon = view.findViewById(R.id.imgIcon);
        // Set before the Glide load, so the home drawable shows while the item's png is fetched.
        imageIcon.setImageResource(R.drawable.ic_home);
        firstView = view.findViewById(R.id.firstView);
        secondView = view.findViewById(R.id.secondView);

        setImageView(value, imageIcon);
    }

    public VdbTextWidget getTitle() {
        return txtTitle;
    }

    public ImageView getImageIcon() {
        return imageIcon;
    }

    public ImageView getArrowIcon() {
        return arrowIcon;
    }

    public VdbTextWidget getNotificationCountView() {
        return notificationCountView;
    }

    @Override
    public void setNotificationCountView(int count) {
        // Does nothing when the row was bound without a MenuItem, because the badge view was never
        // looked up then.
        if (getNotificationCountView() != null) {
            // A zero count or a public user hides the badge and recomputes the arrow from the
            // node's child count, so a row with children gets its arrow back.
            if (count == 0 || SignedUser.isPublicUser()) {
                getNotificationCountView().setVisibility(View.GONE);
                controlVisibilityOfArrowIconAndHeaderIcon(mNode);
            } else {
                getNotificationCountView().setVisibility(View.VISIBLE);
                // Any nonzero count is shown as its decimal text, negative values included.
                getNotificationCountView().setText(String.valueOf(count));
                // INVISIBLE keeps the arrow's space so the row does not shift. Hiding the badge
                // later restores the arrow from the node's children.
                getArrowIcon().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing; expansion is shown only through rotateArrow.
     */
    @Override
    public void toggle(boolean active) {

    }

    /**
     * Loads value.icon.png into the given ImageView. Only IllegalArgumentException is caught and
     * printed, which leaves the home placeholder in place.
     */
    private void setImageView(MenuItem value, ImageView icon) {
        try {
            GlideApp.with(mContext)
                    .load(value.icon.png)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load hides the icon but keeps its space (INVISIBLE), so
                            // titles stay aligned across rows.
                            icon.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView as usual.
                            return false;
                        }
                    })
                    .into(icon);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            selectedState(mNode);
        } else {
            unSelectedState(mNode);
        }
    }

    /**
     * Arrow visibility and level spacing are applied first, then colours; the colours read
     * mColors, which setData must already have set.
     */
    @Override
    public void setInitialState() {
        controlVisibilityOfArrowIconAndHeaderIcon(mNode);
        spacingInCellOnBasisOfLevel(mNode);
        if (mNode.isSelected()) {
            selectedState(mNode);
        } else {
            unSelectedState(mNode);
        }
    }

    /**
     * Indents the row by revealing spacer views: level 2 shows one and level 3 shows both. Any
     * other level leaves them as the layout defines them.
     */
    private void spacingInCellOnBasisOfLevel(TreeNode mNode) {
        if (mNode.getLevel() == 2) {
            secondView.setVisibility(View.VISIBLE);
        } else if (mNode.getLevel() == 3) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rotateArrow(boolean active) {

        // 180 degrees flips the arrow for an expanded node, and 0 restores it.
        if (active) {
            getArrowIcon().setRotation(180);
        } else {
            getArrowIcon().setRotation(0);
        }
    }

    private void controlVisibilityOfArrowIconAndHeaderIcon(TreeNode mNode) {

        // Assumes the node's tag is a HamburgerMenuNode; a tag of any other type fails the cast.
        HamburgerMenuNode headerAddress = (HamburgerMenuNode) mNode.getTag();
        // Depends only on the child count: a node with 2 children shows the arrow, and one with 0
        // has it removed from the layout (GONE).
        if (headerAddress.getNumOfChildren() > 0) {
            getArrowIcon().setVisibility(View.VISIBLE);
        } else if (getArrowIcon() != null) {
            getArrowIcon().setVisibility(View.GONE);
        }
    }

    private void selectedState(TreeNode mNode) {
        // Casts the node value to MenuItem; an empty or null product_type counts as having no
        // product type.
        boolean hasProductType = !TextUtils.isEmpty(((MenuItem) mNode.getValue()).product_type);
        // The product "on" colours are also what levels outside 1 to 3 end up with.
        int txtColor = mColors.menu_button_product_on_icon;
        int bgColor = mColors.menu_button_product_on_bg;
        switch (mNode.getLevel()) {
            // Level 1: product items keep the product "on" colours, and others use the global
            // active pair.
            case 1:
                if (hasProductType) {
                    bgColor = mColors.menu_button_product_on_bg;
                    txtColor = mColors.menu_button_product_on_icon;
                } else {
                    bgColor = mColors.global_menu_btn_active_bg_color;
                    txtColor = mColors.global_menu_btn_active_font_icon_color;
                }
                break;
            // Level 2: product items use the secondary pair. A plain row gets
            // menu_button_product_on_icon text on a menu_button_product_on_bg_top background.
            case 2:
                if (hasProductType) {
                    txtColor = mColors.global_menu_button_product_secondary_font_icon_color;
                    bgColor = mColors.global_menu_button_product_secondary_bg_color;
                } else {
                    txtColor = mColors.menu_button_product_on_icon;
                    bgColor = mColors.menu_button_product_on_bg_top;
                }
                break;
            // Level 3: product items use the tertiary active pair, and others use the global
            // active pair, the same as a plain level 1 row.
            case 3:
                if (hasProductType) {
                    txtColor = mColors.global_menu_btn_tertiary_active_font_icon_color;
                    bgColor = mColors.global_menu_btn_tertiary_active_bg_color;
                } else {
                    txtColor = mColors.global_menu_btn_active_font_icon_color;
                    bgColor = mColors.global_menu_btn_active_bg_color;
                }
                break;
            default:
                break;
        }
        // Title, icon and arrow share the text colour, so the icon and arrow are tinted to match
        // the label.
        if (getTitle() != null) {
            getTitle().setTextColor(txtColor);
        }
        getView().setBackgroundColor(bgColor);
        if (getImageIcon() != null) {
            getImageIcon().setColorFilter(txtColor);
        }
        if (getArrowIcon() != null)
            getArrowIcon().setColorFilter(txtColor);
        // Unlike unSelectedState, this calls the badge helper without checking the view, so it
        // needs a bound row.
        setNotificationBadge(notificationCountView, mColors.global_menu_button_product_secondary_font_icon_color);
    }

    private void unSelectedState(TreeNode mNode) {
        // Levels 1 and 3, and any other level, share the plain menu button colours; only level 2
        // uses the static secondary pair.
        int txtColor = mColors.menu_btn_font_color;
        int bgColor = mColors.menu_btn_color;
        switch (mNode.getLevel()) {
            case 1:
                txtColor = mColors.menu_btn_font_color;
                bgColor = mColors.menu_btn_color;
                break;
            case 2:
                txtColor = mColors.global_menu_button_static_secondary_font_icon_color;
                bgColor = mColors.global_menu_button_static_secondary_bg_color;
                break;
            case 3:
                txtColor = mColors.menu_btn_font_color;
                bgColor = mColors.menu_btn_color;
                break;
            default:
                break;
        }
        if (getTitle() != null) {
            getTitle().setTextColor(txtColor);
        }
        getView().setBackgroundColor(bgColor);
        if (getImageIcon() != null) {
            getImageIcon().setColorFilter(txtColor);
        }
        if (getArrowIcon() != null) {
            getArrowIcon().setColorFilter(txtColor);
        }
        if (notificationCountView != null) {
            setNotificationBadge(notificationCountView, mColors.global_menu_button_static_secondary_font_icon_color);
        }
    }

    /**
     * Plain data for one menu row, with public fields and one setter per field that writes it
     * directly. This holder reads title, icon and product_type.
     */
    public static class MenuItem {
        public String title;
        public Icon icon;
        public String action;
        public String badge;
        public boolean expanded;
        public String menu_type;
        public boolean menu_selectable;
        public int order;
        /**
         * Empty or null means a plain menu item; any other value selects a CustomSettings palette
         * and the product colour rules.
         */
        public String product_type;
        public boolean default_selection;
        public boolean private_action;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(Icon icon) {
            this.icon = icon;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setMenuType(String menu_type) {
            this.menu_type = menu_type;
        }

        public void setMenu_selectable(boolean menu_selectable) {
            this.menu_selectable = menu_selectable;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setDefault_selection(boolean default_selection) {
            this.default_selection = default_selection;
        }

        public void setPrivateAction(boolean private_action) {
            this.private_action = private_action;
        }

        public void setProductType(String product_type) {
            this.product_type = product_type;
        }
    }

    /**
     * A pair of icon sources; this holder loads only png and does not read svg.
     */
    public static class Icon {
        public String svg;
        public String png;

        public Icon(String svg, String png) {
            this.svg = svg;
            this.png = png;
        }

    }

    /**
     * Needs a non-null background drawable on the badge view.
     */
    public void setNotificationBadge(VdbTextWidget textView, int textColor) {
        Drawable drawable = textView.getBackground();
        // mutate gives this view its own drawable state, so the red tint does not spread to other
        // views that share the same background resource.
        drawable = drawable.mutate();
        // Draws opaque red over the background's own colour, whatever that colour was.
        drawable.setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_OVER);
        textView.setBackground(drawable);
        // Only the count text takes the passed colour, which the callers pick by selection state.
        textView.setTextColor(textColor);
    }

}
