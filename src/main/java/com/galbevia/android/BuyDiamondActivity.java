/*
 * Reads from the intent whether the offer is bulk, quote or modify, and closes early if a
 * single-item offer has no item. It then sets the toolbar, loads the custom-menu rules and adds
 * BuyOfferInitiationFragment. The forms query hideView, hideQuoteView and the two label getters,
 * whose data readCustomMenu fills once in onCreate. Submitting runs through placeRequest or
 * placeParcelRequest to a confirm dialog, then sendRequest picks one of four API calls and gives
 * the reply to StockRequestCallback. Item edits open dialogs under EDIT_ITEM_TAG, and
 * showPriceChangeAlert finds the waiting one under that tag.
 */
package com.galbevia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.StockItemRequestStatus;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.Utils;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.controllers.RequestQuoteItemDialog;
import com.galbevia.android.fragments.bmh.BulkItemDetailsBuyOfferInitiationFragment;
import com.galbevia.android.fragments.bmh.BuyOfferInitiationFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity for placing or modifying a buy offer: a single item, a loose parcel, the items selected
 * in BulkRequestManager ("bulk_item_request"), or a quote (REQUEST_VIEW_TYPE "Quote"). It hosts
 * BuyOfferInitiationFragment, which picks the form, and sends the request that form builds. The
 * intent extras are handed to the fragment as its arguments.
 */
public class BuyDiamondActivity extends VdbBaseActivity implements RequestQuoteItemDialog.OnRequestPlacedListener {
    /**
     * moveToItemDetails shows dialogs under this tag and showPriceChangeAlert looks them up by it,
     * so both must use the same string.
     */
    private static final String EDIT_ITEM_TAG = "Edit Bulk Request Item";
    /** The request being modified, read by the fragments for modify requests. */
    public int requestId;
    public String mRequestType;
    /**
     * Raw REQUEST_VIEW_TYPE extra; the value "Quote" switches on the quote flow.
     */
    public String viewType;
    /** Label of the place-request button from the "ButtonLabel" BuyInit menu item, or null. */
    public String buttonLabel;
    /**
     * Set in onCreate before any other method uses it; request bodies are read from it and edit
     * results are forwarded to it.
     */
    private BuyOfferInitiationFragment mFragment;
    private Item mItem;
    private View mProgress;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private boolean mIsBulkTypeRequest;
    private boolean mIsQuoteRequest;
    private boolean mIsModifyRequest;
    /**
     * Holds the BuyInit names that remain after price-mode filtering; any name listed here hides
     * that field, and that includes the ButtonLabel entry.
     */
    private final List<String> buyInitMenuItems = new ArrayList<>();
    private final List<String> quoteInitMenuItems = new ArrayList<>();
    /**
     * Maps field names to replacement labels from the product type's BuyInitiation item; read
     * through getLabelValue.
     */
    private final HashMap<String, String> buyLabels = new HashMap<>();
    private final HashMap<String, String> quoteLabels = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmh);

        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        Intent intent = getIntent();
        mItem = intent.getParcelableExtra("diamond");
        mIsBulkTypeRequest = intent.getBooleanExtra("bulk_item_request", false);
        mIsModifyRequest = intent.getBooleanExtra("com.galbevia.android.REQUEST_MODIFY", false);
        // Defaults to 0 when absent; only the modify calls use it.
        requestId = intent.getIntExtra("com.galbevia.android.REQUEST_ID", 0);
        mRequestType = intent.getStringExtra("com.galbevia.android.REQUEST_TYPE");
        viewType = intent.getStringExtra("com.galbevia.android.REQUEST_VIEW_TYPE");
        // TextUtils.equals accepts null, so a missing view type just means the offer is not a
        // quote.
        mIsQuoteRequest = TextUtils.equals(viewType, "Quote");

        // A single-item offer needs its item; bulk and quote offers take theirs from
        // BulkRequestManager.
        if (mItem == null && !mIsBulkTypeRequest && !mIsQuoteRequest) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String title = intent.getStringExtra("com.galbevia.android.REQUEST_TITLE");
        // A missing or empty title falls back to the localized "quote" or "buy" string.
        setupToolbar(TextUtils.isEmpty(title) ? getLocalizedString(mIsQuoteRequest ? "quote" : "buy") : title);

        mProgress = findViewById(R.id.progress);
        // Runs before the fragment is created, so the hide lists and label maps are filled when
        // the forms query them.
        readCustomMenu();
        mFragment = BuyOfferInitiationFragment.newInstance();
        // The fragment gets a copy of every extra, not the intent's own Bundle; with no extras it
        // gets an empty Bundle.
        Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        mFragment.setArguments(bundle);
        // replace swaps out any fragment already in R.id.ui_fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.ui_fragment, mFragment).commit();
    }

    /**
     * BuyInit names the form fields to hide (and carries the button label); BuyInitiation and
     * QuoteInitiation rename the field labels. QuoteInit names the quote fields to hide.
     */
    private void readCustomMenu() {
        if (mCustomMenu.buyInit != null) {
            // Only the items that DataUtils.filteredMenuItemsOnPriceMode keeps for mPriceMode are
            // counted.
            for (CustomMenu.MenuItem menuItem : DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.buyInit.getMenuItems(), mPriceMode)) {
                buyInitMenuItems.add(menuItem.getName());
                // If several ButtonLabel items exist, the last one's long name wins.
                if (TextUtils.equals(menuItem.getName(), "ButtonLabel")) {
                    buttonLabel = menuItem.getLongName();
                }
            }
        }
        if (mCustomMenu.quoteInit != null) {
            for (CustomMenu.MenuItem menuItem : DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.quoteInit.getMenuItems(), mPriceMode)) {
                quoteInitMenuItems.add(menuItem.getName());
            }
        }
        // Buy labels come from the search item that matches the product type; quote labels are
        // read straight from quoteInitiationLabels.
        putLabels(mCustomMenu.getSearchItem(mCustomMenu.buyInitiationLabels, "BuyInitiation", mProductTypeString), buyLabels);
        putLabels(mCustomMenu.quoteInitiationLabels, quoteLabels);
    }

    /**
     * A null search item leaves the map unchanged; a later item with the same name overwrites an
     * earlier one.
     */
    private void putLabels(CustomMenu.SearchItem searchItem, HashMap<String, String> labels) {
        if (searchItem != null) {
            for (CustomMenu.MenuItem menuItem : DataUtils.filteredMenuItemsOnPriceMode(searchItem.getMenuItems(), mPriceMode)) {
                labels.put(menuItem.getName(), menuItem.getLongName());
            }
        }
    }

    /**
     * True when BuyInit listed the field name, which tells the form to hide that field.
     */
    public boolean hideView(String menuItem) {
        return buyInitMenuItems.contains(menuItem);
    }

    public boolean hideQuoteView(String menuItem) {
        return quoteInitMenuItems.contains(menuItem);
    }

    /** A missing or empty label falls back to the given default. */
    public String getLabelValue(String key, String defaultLabelValue) {
        String labelValue = buyLabels.get(key);
        // An empty mapped label is treated the same as a missing key, so both return the default.
        return TextUtils.isEmpty(labelValue) ? defaultLabelValue : labelValue;
    }

    public String getQuoteLabelValue(String key, String defaultLabelValue) {
        String labelValue = quoteLabels.get(key);
        return TextUtils.isEmpty(labelValue) ? defaultLabelValue : labelValue;
    }

    public boolean isDiscountFieldVisible() {
        // Only the bulk item form can show the discount field; any other top fragment, or a null
        // one, gives false.
        Fragment topFragment = mFragment.topFragment;
        return topFragment instanceof BulkItemDetailsBuyOfferInitiationFragment
                && ((BulkItemDetailsBuyOfferInitiationFragment) topFragment).isDiscountFieldVisible();
    }

    /**
     * Checks the offered prices, then confirms and sends the request. A per-carat price of -1
     * means the offer has none (jewelry, bulk and quote offers).
     */
    public void placeRequest(float offerPricePerCarat, float offerTotalPrice, String message,
                             String positiveButtonLabel, String negativeButtonLabel) {
        // Analytics are logged only when an item exists, so bulk and quote offers are not logged.
        if (mItem != null) {
            fireBaseAnalyticsUtil.setAction("request_buy", String.valueOf(mItem.getId()), "place_request");
        }
        // A per-carat price of -1 skips its check; any other value must be positive. Example: (-1,
        // 500) passes, while (0, 500) and (120, 0) both show the invalid-values dialog and send
        // nothing.
        boolean invalidCarat = offerPricePerCarat != -1f && offerPricePerCarat <= 0f;
        if (invalidCarat || offerTotalPrice <= 0f) {
            new MaterialDialog.Builder(this)
                    .content(getLocalizedString("ask_for_valid_values"))
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(mIsJew ? R.color.dialog_text_color_jewelry : R.color.default_purple_color)
                    .show();
            return;
        }
        placeParcelRequest(message, positiveButtonLabel, negativeButtonLabel);
    }

    /** Confirms, then sends the request; loose parcel offers come here without a price check. */
    public void placeParcelRequest(String message, String positiveButtonLabel, String negativeButtonLabel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(message)
                .positiveText(positiveButtonLabel)
                .negativeText(negativeButtonLabel)
                .onPositive((dialog, which) -> {
                    sendRequest();
                    dialog.dismiss();
                });
        // In jewelry mode the message text is tinted too; otherwise only the buttons are colored.
        if (mIsJew) {
            builder.contentColorRes(R.color.dialog_text_color_jewelry);
            builder.positiveColorRes(R.color.dialog_text_color_jewelry);
            builder.negativeColorRes(R.color.dialog_text_color_jewelry);
        } else {
            builder.positiveColorRes(R.color.default_purple_color);
            builder.negativeColorRes(R.color.default_purple_color);
        }
        builder.show();
    }

    private void sendRequest() {
        mProgress.setVisibility(View.VISIBLE);
        // Bulk and quote offers both go to the multi-item endpoints.
        boolean multipleItems = mIsBulkTypeRequest || mIsQuoteRequest;
        Call<StockItemResponse> call;
        // Four outcomes: bulk modify, single modify (which also takes requestId and the price
        // mode), bulk check-out, or a new single request.
        if (mIsModifyRequest) {
            call = multipleItems
                    ? Api.getService().modifyBulkItemRequest(mFragment.getBulkStockModifyItemRequest())
                    : Api.getService().modifyStockItemRequest(mFragment.getStockItemRequest(), requestId, mPriceMode);
        } else {
            call = multipleItems
                    ? Api.getService().checkOut(mFragment.getBulkStockItemRequest())
                    : Api.getService().stockItemRequest(mFragment.getStockItemRequest());
        }
        // The progress view and both flags go to StockRequestCallback, which deals with the reply.
        call.enqueue(new StockRequestCallback(this, mProgress, mIsModifyRequest, multipleItems));
    }

    /** Confirms, then withdraws the request being modified. */
    public void withdrawOrder() {
        new MaterialDialog.Builder(this)
                .content(getLocalizedString("confirm_withdraw_request"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Only requestId is withdrawn; it is sent as the single entry of the id list
                    // and again as the separate argument.
                    StockItemRequestStatus status = new StockItemRequestStatus();
                    status.stock_item_request_ids = new ArrayList<>();
                    status.stock_item_request_ids.add(requestId);
                    status.status = "withdraw";
                    mProgress.setVisibility(View.VISIBLE);
                    Api.getService().modifyStockItemStatus(status, requestId, mPriceMode).enqueue(new VDBCallback<StockItemResponse>(this) {
                        @Override
                        public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                            // super runs first, so VDBCallback's shared response handling comes
                            // before this screen's own.
                            super.onResponse(call, response);
                            mProgress.setVisibility(View.GONE);
                            // Only a successful withdrawal closes the screen with RESULT_OK;
                            // otherwise the screen stays open with the progress hidden.
                            if (response.isSuccessful()) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<StockItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            mProgress.setVisibility(View.GONE);
                        }
                    });
                })
                .show();
    }

    /**
     * Opens the offer of one listed item for editing: the quote dialog for quotes, the edit dialog
     * otherwise. Both report back to the form.
     */
    public void moveToItemDetails(Item item, int position, boolean totalOfferPriceChanged) {
        DialogFragment dialog;
        if (mIsQuoteRequest) {
            // The activity is passed twice; in its OnRequestPlacedListener role it receives
            // onDoneQuoteClicked.
            dialog = new RequestQuoteItemDialog(mColors, item, this, this, position, totalOfferPriceChanged, true);
        } else {
            EditStockItemDialog editStockItemDialog = EditStockItemDialog.getInstance(item, position, true, totalOfferPriceChanged);
            // The edit dialog reports straight to the form fragment, not through this activity.
            editStockItemDialog.setDoneButtonClickListener(mFragment);
            dialog = editStockItemDialog;
        }
        dialog.show(getSupportFragmentManager(), EDIT_ITEM_TAG);
        // With cancel off, back and outside taps do not close the dialog, so the edit ends only
        // through the dialog's own buttons.
        dialog.setCancelable(false);
    }

    @Override
    public void onDoneQuoteClicked(Item item, int position) {
        // Quote item edits reach the form through the same onDoneClicked path that edit-dialog
        // results take.
        mFragment.onDoneClicked(item, position);
    }

    /**
     * Asked when a total offer is edited after item offers changed, or an item offer after the
     * total changed (the item dialog is then hidden and waits). Going on with a total edit lets
     * the form take the total again; going on with an item edit applies it. Going back re-shows
     * the waiting item dialog. The form tracks which of its fields was focused itself.
     */
    public void showPriceChangeAlert(boolean isModifyingTotalOfferPrice, boolean isTotalPriceFocused,
                                     boolean isDiscountFocused, boolean isDiscountFieldVisible) {
        // The message depends on whether the total or an item price is being changed, and is
        // customized by product type and price mode.
        String message = Utils.getBulkRequestCustomizedValue(mProductTypeString, isModifyingTotalOfferPrice
                ? "Total Offer Price Alert Message BR" : "Individual Offer Price Alert Message BR", mPriceMode);
        // Looked up before the alert opens; null when no item dialog is waiting, as in a
        // total-price edit.
        Fragment waitingDialog = getSupportFragmentManager().findFragmentByTag(EDIT_ITEM_TAG);
        // String.valueOf turns a null message into the text "null" rather than failing.
        new MaterialDialog.Builder(this)
                .content(String.valueOf(message))
                .positiveText(getLocalizedString("ok"))
                .negativeText(getLocalizedString("go_back"))
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // For item edits, the dialog is dismissed before sendModifiedDiamondData, so
                    // it is closed by the time its data reaches the form.
                    if (isModifyingTotalOfferPrice) {
                        mFragment.modifyTotalOfferPrice();
                    } else if (waitingDialog instanceof EditStockItemDialog) {
                        ((EditStockItemDialog) waitingDialog).dismiss();
                        ((EditStockItemDialog) waitingDialog).sendModifiedDiamondData();
                    } else if (waitingDialog instanceof RequestQuoteItemDialog) {
                        ((RequestQuoteItemDialog) waitingDialog).dismiss();
                        ((RequestQuoteItemDialog) waitingDialog).sendModifiedDiamondData();
                    }
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    // Only item edits restore their dialog, and only while its Dialog object still
                    // exists.
                    if (!isModifyingTotalOfferPrice && waitingDialog instanceof DialogFragment
                            && ((DialogFragment) waitingDialog).getDialog() != null) {
                        ((DialogFragment) waitingDialog).getDialog().show();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
