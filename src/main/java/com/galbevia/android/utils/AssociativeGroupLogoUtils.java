/*
 * Loads a group's logo into a collapse-menu image as a 40dp circular picture, and shows a tooltip
 * with the group's info text when a view is tapped. setGroupLogo resizes and pads the menu and its
 * image, then hands the URL to setMenuImageResource, which loads it with Glide. The last tooltip
 * shown is kept in a static field so that dismissTooltip can close it from anywhere.
 */
package com.galbevia.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tooltip.Tooltip;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.controllers.VdbCollapseMenu;

public class AssociativeGroupLogoUtils {

    /**
     * Only the most recently created tooltip is tracked. Each click replaces it, so dismissTooltip
     * can close only that one.
     */
    private static Tooltip mTooltip;
    public static void setMenuImageResource(ImageView menuImage, String s, Context context) {
        if (menuImage != null) {
            BaseRequestOptions options = new BaseRequestOptions() {
                @Override
                public BaseRequestOptions error(Drawable drawable) {
                    return super.error(drawable);
                }
            };
            try {
                // Both listener methods return false, so Glide still sets the image or the error
                // state itself. An IllegalArgumentException from the load is ignored, and the
                // image view stays unchanged.
                GlideApp.with(context).load(s).apply(options.circleCrop()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(menuImage);
            } catch (IllegalArgumentException e) {
                // nothing to do here
            }
        }

    }

    public static void setGroupLogo(VdbCollapseMenu menu, Context context, String groupLogoUrl) {

        if (!TextUtils.isEmpty(groupLogoUrl)) {
            ImageView groupLogoImage = menu.getMenuImage();
            if (groupLogoImage != null) {
                View rootView = menu.getRootView();
                int horizontalPadding = rootView.getPaddingLeft();

                // Top and bottom padding are set to the left padding, and the right padding is
                // kept. For example, left 16 and right 8 gives 16, 16, 8, 16.
                rootView.setPadding(horizontalPadding, horizontalPadding, rootView.getPaddingRight(), horizontalPadding);
                // These paddings are raw pixels, unlike the 40dp size set below.
                groupLogoImage.setPadding(4, 3, 2, 3);

                ViewGroup.LayoutParams params = groupLogoImage.getLayoutParams();
                params.height = ViewUtils.parseDpValues(40);
                params.width = ViewUtils.parseDpValues(40);
                groupLogoImage.setLayoutParams(params);
                setMenuImageResource(groupLogoImage, groupLogoUrl, context);
            }

            // This runs for any non-empty URL, even when the menu has no image view.
            menu.disableMenuImageWhiteLabeling();
        }
    }

    public static void setTooltipListener(View view, Item item, VdbColors colors) {
        if (item != null) {
            if (item.getMGroup() != null) {
                if (!TextUtils.isEmpty(item.getMGroup().getGroup_info())) {
                    view.setOnClickListener(v -> {

                        // The info text is read at click time, so later changes to the item's
                        // group show up. The listener itself is attached only when that text is
                        // non-empty at setup.
                        SpannableString ss1 = new SpannableString(item.getMGroup().getGroup_info());
                        mTooltip = new Tooltip.Builder(v, com.galbevia.android.R.style.Tooltip)
                                .setDismissOnClick(true)
                                .setCancelable(true)
                                .setGravity(Gravity.TOP)
                                .setText(ss1.toString())
                                .setTextSize(com.galbevia.android.R.dimen.thirteen_sp)
                                .setTextColor(colors.tool_tip_font)
                                .setBackgroundColor(colors.tool_tip_bg)
                                .show();
                    });
                }
            }
        }
    }

    public static void dismissTooltip() {
        if (mTooltip != null) {
            if (mTooltip.isShowing()) {
                mTooltip.dismiss();
            }
        }
    }
}
