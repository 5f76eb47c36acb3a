package com.galbevia.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base of the item and exhibitor detail pages (DetailsInfo*Fragment, ExhibitorProfileFragment): the request
 * buttons, the supplier's e-mail and video call, and the way to the supplier's exhibitor profile.
 */
public class ItemDetailFragmentBase extends VdbBaseFragment {

    /**
     * Adds the item of the host DiamondDetailsActivity to the request list; the public user signs in first.
     */
    protected final View.OnClickListener bulkRequestClickListener = view -> {
        if (!(getActivity() instanceof DiamondDetailsActivity)) return;
        if (checkPublicUser()) {
            ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
        } else {
            ((DiamondDetailsActivity) getActivity()).addItemToCart("request");
        }
    };

    /**
     * Opens the exhibitor profile of the item's supplier at the given location.
     */
    protected void redirectToExhibitorProfileScreen(View progress, Item item, String vendorId, int locationId) {
        if (progress != null) progress.setVisibility(View.VISIBLE);
        VideoCallManager.getInstance().goToExhibitorProfilePage(Integer.parseInt(vendorId), mCompositeDisposable,
                new VideoCallHistoryViewModel(), requireActivity(), exhibitor -> {
                    if (progress != null) progress.setVisibility(View.GONE);
                    if (exhibitor == null || !isAdded()) return;
                    Intent intent = new Intent(getActivity(), VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", ExhibitorProfileFragment.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("vdb_exhibitor_info", exhibitor);
                    bundle.putInt("Location Id", locationId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
    }

    /**
     * Shows the video call button when the user may video chat, asking first whether the supplier is online.
     */
    protected void setUpVideoCallButton(VdbButtonWidget button, View rootView, int supplierId, View.OnClickListener listener) {
        if (button == null) return;
        button.setVisibility(View.GONE);
        if (!SignedUser.allowVideoChat(mPriceMode)) return;
        VideoCallManager.getInstance().isSupplierOnline(supplierId, mCompositeDisposable, new VideoCallHistoryViewModel(),
                requireActivity(), isOnline -> {
                    if (isAdded()) setUpVideoCallButton(button, rootView, listener, isOnline);
                });
    }

    /**
     * The button shows while the supplier is online, with the "supplier online" mark beside it.
     */
    protected void setUpVideoCallButton(VdbButtonWidget button, View rootView, View.OnClickListener listener, boolean isOnline) {
        View onlineWidget = rootView == null ? null : rootView.findViewById(R.id.supplier_online_widget);
        if (onlineWidget != null) onlineWidget.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        if (button == null) return;
        button.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    /**
     * Drops "Ask RB", and keeps only one of "Contact RB" and "Ask RB M" depending on whether asking questions
     * is enabled.
     */
    protected ArrayList<CustomMenu.MenuItem> removeContactAskOption(ArrayList<CustomMenu.MenuItem> menuItems) {
        Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getName();
            if (TextUtils.equals(name, "Ask RB")
                    || TextUtils.equals(name, SignedUser.askQuestionEnabled() ? "Contact RB" : "Ask RB M")) {
                iterator.remove();
            }
        }
        return menuItems;
    }

    /**
     * True in orange mode when the request buttons hold a buy, memo or hold request.
     */
    protected boolean bmhAvailableInOrangeMode(ArrayList<CustomMenu.MenuItem> menuItems) {
        if (!mOrangeMode) return false;
        for (CustomMenu.MenuItem item : menuItems) {
            String name = item.getName();
            if (TextUtils.equals(name, "Buy RB") || TextUtils.equals(name, "Memo RB") || TextUtils.equals(name, "Hold RB")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Spaces the row holding the ask-question button from the content above it.
     */
    protected void modifyAskQuestionLayout(VdbButtonWidget askQuestionButton, View layout, int marginDp) {
        if (askQuestionButton == null || layout == null
                || !(layout.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams)) return;
        ((android.view.ViewGroup.MarginLayoutParams) layout.getLayoutParams()).topMargin = ViewUtils.parseDpValues(marginDp);
        layout.requestLayout();
    }

    /**
     * The long name the request buttons give the named button, or the fallback.
     */
    protected String getButtonLabel(String name, String fallback) {
        if (mCustomMenu != null && mCustomMenu.requestButtons != null && mCustomMenu.requestButtons.getMenuItems() != null) {
            for (CustomMenu.MenuItem item : mCustomMenu.requestButtons.getMenuItems()) {
                if (TextUtils.equals(item.getName(), name) && !TextUtils.isEmpty(item.getLongName())) {
                    return item.getLongName();
                }
            }
        }
        return fallback;
    }

    protected void memoButtonDisable(VdbButtonWidget memoButton) {
        memoButton.setButtonDisabled();
        memoButton.setClickable(false);
    }

    /**
     * Green when available, red when not, amber otherwise.
     */
    protected int availabilityDot(Item item) {
        return item.isAvailable() == 1 ? R.drawable.green_dot : item.isAvailable() == 0 ? R.drawable.red_dot : R.drawable.amber_dot;
    }

    /**
     * Lists the supplier's e-mail addresses (";"-separated) one a line; a tap writes to them with the item's
     * details in the body.
     */
    protected void setVendorEmail(InfoWidget vendorEmail, NewLocation location, String mailInfo) {
        vendorEmail.setMultiLine();
        vendorEmail.setKeyText(getLocalizedString("email"));
        String[] emails = location.getContactEmail() == null ? new String[0] : location.getContactEmail().split(";");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < emails.length; i++) {
            emails[i] = emails[i].trim();
            text.append(i == 0 ? "" : "\n").append(emails[i]);
        }
        vendorEmail.setValueText(text.toString());
        vendorEmail.setVisibility(mWhiteMode || CustomSettings.Companion.isCustomApplication(getContext()) ? View.VISIBLE : View.GONE);
        vendorEmail.setOnClickListener(() -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            if (emails.length > 0) intent.putExtra(Intent.EXTRA_EMAIL, emails);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, mailInfo);
            startActivity(Intent.createChooser(intent, "Send mail..."));
        });
    }
}
