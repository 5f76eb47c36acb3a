/*
 * Shows a memo request screen for a single item or a bulk list and submits the request to the
 * server once the user confirms. onCreate reads the item, the bulk flag and two string maps from
 * the launching intent. It sets the toolbar title from inherited product-type and price-mode
 * flags, then hosts one of three fragments that receives the same values as arguments.
 * placeRequest opens a confirmation dialog, and its Yes button sends a single or a bulk request
 * whose payload comes from that fragment. A successful response opens DiamondRequestActivity and
 * finishes this screen with RESULT_OK, with mProgress visible while a call is pending.
 */
package com.galbevia.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylelia.android.data.BulkStockItemRequest;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemRequest;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.StringUtils;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.fragments.bmh.BMHBaseFragment;
import com.galbevia.android.fragments.bmh.BulkRequestMemoFragment;
import com.galbevia.android.fragments.bmh.MemoFragment;
import com.galbevia.android.fragments.bmh.RetailBuyFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity for placing a memo request, either for a single item or for a bulk list.
 */
public class MemoDiamondActivity extends VdbBaseActivity {
    private ArrayList<Item> mItemArrayList;
    /**
     * The hosted fragment builds both request payloads and receives the result of the bulk edit
     * dialog, so the request methods depend on onCreate having set it.
     */
    private BMHBaseFragment mFragment;
    /**
     * Can be null in bulk mode, where no single item is passed in.
     */
    private Item mItem;
    private View mProgress;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * onCreate replaces this with the intent extra. When that extra is absent,
     * getSerializableExtra returns null, so the empty map created here does not survive.
     */
    HashMap<String, String> configMap = new HashMap<>();
    HashMap<String, String> personalizationMap = new HashMap<>();
    /**
     * Selects the bulk fragment and the checkout call, and skips the single-item analytics event.
     */
    private boolean mIsBulkTypeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmh);


        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        // The same keys are reused for the fragment arguments below, so the launcher and the
        // fragments must agree on them.
        mItem = getIntent().getParcelableExtra("diamond");
        mIsBulkTypeRequest = getIntent().getBooleanExtra("bulk_item_request", false);
        configMap = (HashMap<String, String>) getIntent().getSerializableExtra("config_data");
        personalizationMap = (HashMap<String, String>) getIntent().getSerializableExtra("personalization_data");

        // A single-item request cannot proceed without an item, so the case is logged to
        // Crashlytics and the screen closes. The return keeps the fragment setup from running on
        // an activity that is finishing.
        if (mItem == null && !mIsBulkTypeRequest) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log("MemoDiamondActivity");
            FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
            finish();
            return;
        }

        // Diamonds and lab-grown items share one memo title chosen by price mode, gems use the
        // purchasing-agent variant, and anything else gets the plain memo title.
        if (mIsDiamond || mIsLabGrown) {
            setupToolbar(getLocalizedString(StringUtils.getMemoString(mPriceMode)));
        } else if (mIsGem) {
            setupToolbar(getLocalizedString(StringUtils.getMemoStringForPurchasingAgent(mPriceMode)));
        } else {
            setupToolbar(getLocalizedString("memo"));
        }

        mProgress = findViewById(R.id.progress);
        // Bulk is checked first, so when the bulk flag and retail orange mode are both true,
        // BulkRequestMemoFragment is still the one chosen.
        boolean isRetailOrangeModeEnabled = SignedUser.isRetailBuyRequestAndOrangeMode(mPriceMode);
        if (mIsBulkTypeRequest) {
            mFragment = new BulkRequestMemoFragment();
        } else if (isRetailOrangeModeEnabled) {
            mFragment = new RetailBuyFragment();
        } else {
            mFragment = new MemoFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("diamond", mItem);
        bundle.putBoolean("bulk_item_request", mIsBulkTypeRequest);
        bundle.putSerializable("config_data", configMap);
        bundle.putSerializable("personalization_data", personalizationMap);
        // Arguments are attached before the transaction commits. In bulk mode the diamond entry
        // holds null.
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ui_fragment, mFragment).commit();
    }

    /**
     * Only single-item requests log the analytics event, because mItem can be null in bulk mode
     * and has no id to report.
     */
    public void placeRequest() {
        if (!mIsBulkTypeRequest) {
            fireBaseAnalyticsUtil.setAction("request_hold",
                    String.valueOf(mItem.getId()), "place_request");
        }
        showOfferDialog();
    }

    /**
     * Nothing is sent until the user taps Yes; Cancel only closes the dialog.
     */
    private void showOfferDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getLocalizedString("confirm_request"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This is the same flag that chose the fragment in onCreate, so the
                        // request type always matches the fragment that built the payload.
                        if(mIsBulkTypeRequest){
                            placeBulkOrder();
                        }else {
                            placeOrder();
                        }
                        dialog.dismiss();
                    }
                });
        // Jewelry tints the message text as well as both buttons, while other product types tint
        // only the buttons.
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
        // The toolbar's up arrow behaves like Back, and returning true marks the event as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows progress, takes the single-item payload from the fragment and sends it asynchronously.
     * The inherited callback handlers run first in both onResponse and onFailure.
     */
    private void placeOrder() {
        mProgress.setVisibility(View.VISIBLE);
        final StockItemRequest stockItemRequest = mFragment.getStockItemRequest();
        Api.getService().stockItemRequest(stockItemRequest).enqueue(new VDBCallback<StockItemResponse>(this) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    StockItemResponse stockItemResponse = response.body();
                    if (stockItemResponse != null) {
                        // In this mode a dialog takes the place of navigation, so the activity
                        // stays open.
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(MemoDiamondActivity.this)) {
                            showDialogForOrangeModeRequest();
                        } else {
                            StockRequest.StockItem stockItem = stockItemResponse.getData().getStockItemRequest();
                            // The seller location is copied onto the nested item only when both
                            // exist, so the next screen shows the updated location.
                            if(stockItem.getSellerLocation() != null) {
                                if (stockItem.item != null) {
                                    stockItem.item.setNewLocation(stockItem.getSellerLocation());
                                }
                            }
                            Intent intent = DiamondRequestActivity.createIntent(MemoDiamondActivity.this, stockItem, mProductTypeString, mPriceMode);
                            startActivity(intent);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }
                // Progress is hidden after every response, whether or not it succeeded, including
                // the branches that have already called finish.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                // The toast is skipped when the activity is already closing.
                if (MemoDiamondActivity.this != null && !MemoDiamondActivity.this.isFinishing()) {
                    Toast.makeText(MemoDiamondActivity.this, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show();
                }
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens an edit dialog for the item at positionOfItem that cannot be cancelled. Its done
     * button reports to mFragment, which holds the bulk list, so the fragment must exist before
     * this is called.
     */
    public void editBulkRequestItem(Item item, int positionOfItem) {
        EditStockItemDialog editStockItemDialog = EditStockItemDialog.getInstance(item, positionOfItem, false);
        editStockItemDialog.setDoneButtonClickListener(mFragment);
        editStockItemDialog.show(getSupportFragmentManager(), "Edit Bulk Request Item");
        editStockItemDialog.setCancelable(false);
    }

    /**
     * Returns early without a fragment because the payload comes from it. Unlike placeOrder, this
     * hides progress as soon as any response arrives.
     */
    private void placeBulkOrder() {
        if (mFragment == null) {
            return;
        }
        mProgress.setVisibility(View.VISIBLE);
        final HashMap<String, BulkStockItemRequest> stockItemRequest = mFragment.getBulkStockItemRequest();
        Api.getService().checkOut(stockItemRequest).enqueue(new VDBCallback<StockItemResponse>(this) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                mProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    StockItemResponse stockItemResponse = response.body();
                    if (stockItemResponse != null) {
                        StockItemResponse.Data data = stockItemResponse.getData();
                        if (data != null) {
                            StockRequest.StockItem stockItemRequestData = data.getStockItemRequest();
                            if (stockItemRequestData != null) {
                                // The shared static state changes only when the server returns the
                                // created request: the bulk list is marked as modified and the
                                // cart count is reset to zero before the result screen opens.
                                BulkListActivity.isBulkListModified = true;
                                CartDataProvider.cartCount = 0;
                                Intent intent = DiamondRequestActivity.createIntent(MemoDiamondActivity.this, stockItemRequestData,
                                        mProductTypeString, mPriceMode);
                                startActivity(intent);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isFinishing()) {
                    Toast.makeText(MemoDiamondActivity.this, getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show();
                }
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The memo action is added only when showLabGrownIcon returns false. Diamonds get a
        // price-mode icon and other types a fixed memo icon, tinted with SRC_ATOP in the main icon
        // colour.
        if (!SignedUser.showLabGrownIcon(mProductTypeString)) {
            getMenuInflater().inflate(R.menu.menu_request_buy, menu);
            Drawable drawable = mIsDiamond ? ViewUtils.getMemoDrawable(this, mPriceMode) : ContextCompat.getDrawable(this, R.drawable.ic_memo_icon);
            drawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_memo).setIcon(drawable);
            menu.findItem(R.id.action_memo).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
