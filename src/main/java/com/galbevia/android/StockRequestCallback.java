/*
 * Handles the server's answer to a stock request made from a VdbBaseActivity. The base VDBCallback
 * runs first in both callbacks, and the progress view is hidden whether the request succeeds or
 * fails. The two flags fixed at construction choose the outcome: finish the activity, show the
 * orange-mode dialog, or open DiamondRequestActivity and then finish.
 */
package com.galbevia.android;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartDataProvider;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer to a buy or hold request sent by BuyDiamondActivity or HoldDiamondActivity. A placed
 * request opens its request screen (a request of several items also resets the bulk list); a
 * modified one returns RESULT_OK to the request screen that started the activity.
 */
class StockRequestCallback extends VDBCallback<StockItemResponse> {
    private final VdbBaseActivity mActivity;
    private final View mProgress;
    private final boolean mIsModifyRequest;
    private final boolean mMultipleItems;

    StockRequestCallback(VdbBaseActivity activity, View progress, boolean isModifyRequest, boolean multipleItems) {
        super(activity);
        mActivity = activity;
        mProgress = progress;
        mIsModifyRequest = isModifyRequest;
        mMultipleItems = multipleItems;
    }

    @Override
    public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
        super.onResponse(call, response);
        // The spinner is hidden before the body is checked, so a rejected or empty answer still
        // removes it.
        mProgress.setVisibility(View.GONE);
        StockItemResponse stockItemResponse = response.body();
        // An unsuccessful code, an empty body or missing data ends the method here; this method
        // shows nothing of its own in those cases.
        if (!response.isSuccessful() || stockItemResponse == null || stockItemResponse.getData() == null) {
            return;
        }
        StockRequest.StockItem stockItem = stockItemResponse.getData().getStockItemRequest();
        if (mIsModifyRequest) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else if (!mMultipleItems && SignedUser.suppressNotificationForVdbInOrangeMode(mActivity)) {
            mActivity.showDialogForOrangeModeRequest();
        } else if (stockItem != null) {
            // A request of several items marks the bulk list as modified and sets the cart count
            // to zero.
            if (mMultipleItems) {
                BulkListActivity.isBulkListModified = true;
                CartDataProvider.cartCount = 0;
            } else if (stockItem.getSellerLocation() != null && stockItem.item != null) {
                stockItem.item.setNewLocation(stockItem.getSellerLocation());
            }
            mActivity.startActivity(DiamondRequestActivity.createIntent(mActivity, stockItem, mActivity.mProductTypeString, mActivity.mPriceMode));
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onFailure(Call<StockItemResponse> call, Throwable t) {
        super.onFailure(call, t);
        // The toast is skipped while the activity is finishing; the progress view is hidden either
        // way.
        if (!mActivity.isFinishing()) {
            Toast.makeText(mActivity, mActivity.getLocalizedString("error_request_buy"), Toast.LENGTH_LONG).show();
        }
        mProgress.setVisibility(View.GONE);
    }
}
