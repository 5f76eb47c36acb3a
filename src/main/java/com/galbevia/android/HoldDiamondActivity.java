/*
 * Reads the bulk and modify flags from the intent, and closes early if a single-item hold has no
 * item. It then adds HoldFragment or BulkRequestHoldFragment. That fragment builds every request
 * body and also listens to the duration picker and the item edit dialog. Submitting goes through
 * showConfirmDialog to placeOrder, placeBulkOrder or the bulk modify call. Each of these shows
 * mProgress and gives the reply to StockRequestCallback along with the modify and bulk flags.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.StockItemRequest;
import com.sylelia.android.data.StockItemResponse;
import com.galbevia.android.controllers.DatePickerFragment;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.fragments.bmh.BMHBaseFragment;
import com.galbevia.android.fragments.bmh.BulkRequestHoldFragment;
import com.galbevia.android.fragments.bmh.HoldFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import retrofit2.Call;

/**
 * Activity for placing or modifying a hold request, for a single item (HoldFragment) or for the
 * items selected in BulkRequestManager (BulkRequestHoldFragment). The intent extras are handed to
 * the fragment as its arguments.
 */
public class HoldDiamondActivity extends VdbBaseActivity {
    /** The request being modified, read by the fragments for modify requests. */
    public int requestId;
    public String mRequestType;
    public String viewType;
    /**
     * Chosen once in onCreate by the bulk flag; every request body is read from it.
     */
    private BMHBaseFragment mFragment;
    private Item mItem;
    private View mProgress;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private boolean mIsBulkTypeRequest;
    private boolean mIsModifyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmh);

        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        Intent intent = getIntent();
        mItem = intent.getParcelableExtra("diamond");
        mIsBulkTypeRequest = intent.getBooleanExtra("bulk_item_request", false);
        mIsModifyRequest = intent.getBooleanExtra("com.galbevia.android.REQUEST_MODIFY", false);
        // Defaults to 0 when absent; only a single-item modify uses it.
        requestId = intent.getIntExtra("com.galbevia.android.REQUEST_ID", 0);
        mRequestType = intent.getStringExtra("com.galbevia.android.REQUEST_TYPE");
        viewType = intent.getStringExtra("com.galbevia.android.REQUEST_VIEW_TYPE");

        // A single-item request needs its item; a bulk request takes its items from
        // BulkRequestManager.
        if (mItem == null && !mIsBulkTypeRequest) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String title = intent.getStringExtra("com.galbevia.android.REQUEST_TITLE");
        setupToolbar(TextUtils.isEmpty(title) ? getLocalizedString("hold") : title);

        mProgress = findViewById(R.id.progress);
        // Both fragment kinds share BMHBaseFragment, which also serves as the listener for
        // durations and item edits.
        mFragment = mIsBulkTypeRequest ? new BulkRequestHoldFragment() : new HoldFragment();
        Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ui_fragment, mFragment).commit();
    }

    /** Confirms, then places a new single or bulk hold request. */
    public void placeRequest() {
        // mItem is non-null in this branch, because onCreate finishes when a single-item hold has
        // no item.
        if (!mIsBulkTypeRequest) {
            fireBaseAnalyticsUtil.setAction("request_hold", String.valueOf(mItem.getId()), "place_request");
        }
        showConfirmDialog(getLocalizedString("confirm_request"), getLocalizedString("yes"),
                getLocalizedString("cancel"), () -> {
                    // placeOrder also covers a single-item modify, sending the change for
                    // requestId.
                    if (mIsBulkTypeRequest) {
                        placeBulkOrder();
                    } else {
                        placeOrder();
                    }
                });
    }

    /** Confirms, then sends the modified bulk hold request. */
    public void modifyRequest() {
        showConfirmDialog(getLocalizedString("confirm_modify_request"), getLocalizedString("modify"),
                getLocalizedString("dismiss"), () -> {
                    mProgress.setVisibility(View.VISIBLE);
                    // Always calls the bulk modify endpoint, whatever mIsBulkTypeRequest is.
                    Api.getService().modifyBulkItemRequest(mFragment.getBulkStockModifyItemRequest())
                            .enqueue(new StockRequestCallback(this, mProgress, mIsModifyRequest, mIsBulkTypeRequest));
                });
    }

    /** Lists the hold durations; the chosen one goes to the fragment. */
    public void showDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // The chosen duration goes to the fragment, not to this activity.
        datePickerFragment.setDateListener(mFragment);
        datePickerFragment.show(getSupportFragmentManager(), "Hold Hours");
    }

    public void editBulkRequestItem(Item item, int positionOfItem) {
        EditStockItemDialog editStockItemDialog = EditStockItemDialog.getInstance(item, positionOfItem, false);
        editStockItemDialog.setDoneButtonClickListener(mFragment);
        editStockItemDialog.show(getSupportFragmentManager(), "Edit Bulk Request Item");
        // Set after show; with cancel off, the edit ends only through the dialog's own buttons.
        editStockItemDialog.setCancelable(false);
    }

    /** Sends the single-item request: a new one, or the modification of requestId. */
    public void placeOrder() {
        mProgress.setVisibility(View.VISIBLE);
        StockItemRequest stockItemRequest = mFragment.getStockItemRequest();
        // The modify flag picks between changing requestId under the price mode and creating a new
        // request.
        Call<StockItemResponse> call = mIsModifyRequest
                ? Api.getService().modifyStockItemRequest(stockItemRequest, requestId, mPriceMode)
                : Api.getService().stockItemRequest(stockItemRequest);
        call.enqueue(new StockRequestCallback(this, mProgress, mIsModifyRequest, mIsBulkTypeRequest));
    }

    private void placeBulkOrder() {
        mProgress.setVisibility(View.VISIBLE);
        Api.getService().checkOut(mFragment.getBulkStockItemRequest()).enqueue(new StockRequestCallback(this, mProgress, mIsModifyRequest, mIsBulkTypeRequest));
    }

    private void showConfirmDialog(String content, String positiveText, String negativeText, Runnable onConfirm) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive((dialog, which) -> {
                    // The action runs before the dialog is dismissed; the negative button has no
                    // handler of its own.
                    onConfirm.run();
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
