/*
 * Lets the user email a share of either a whole saved collection or a list of stock items.
 * onCreate reads the collection id, size, name, share type, stock type, item id list and price
 * flag from the launching Intent, and the send handler later turns these fields into a JSON
 * request. Tapping send splits the recipient field into tokens and validates them with
 * isMailValid. It then shows the progress view and calls shareCollection when the collection id is
 * positive, or shareMultipleItems otherwise. Each request goes through
 * Api.getService().getShareLink, and its callback hides the progress view and finishes the
 * activity once a response body arrives.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.StringUtils;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class ShareCollectionActivity extends VdbBaseActivity {

    /**
     * A positive value selects the whole-collection request on send; it is 0 when the Intent
     * carries no collection_id, which routes send to the item-list request instead.
     */
    private int mCollectionId;
    private int mCollectionSize;
    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;
    VdbTextWidget mCollectionDescription;
    VdbInputField mRecipient, mCommentsInputField;
    VdbButtonWidget mSend;
    VdbTextWidget mInputEmailInstruction;
    View progressBar;
    private String mShareType;
    private String mStockType;
    /**
     * Item ids from the diamond_list extra; their count titles the toolbar and they become the
     * stock_item_id array in shareMultipleItems.
     */
    private ArrayList<Integer> diamondsArray;
    private String mCollectionName;
    /**
     * Sent as extra_attributes.price in both requests; defaults to true when the extra is absent.
     */
    private boolean showPriceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);
        setContentView(R.layout.activity_share_collection);
        // Views must be bound before setLabels and the listener and text calls below, which all
        // read these fields.
        bindViews();
        setLabels();
        Intent intent = getIntent();
        mCollectionId = intent.getIntExtra("collection_id", 0);
        mCollectionSize = intent.getIntExtra("collection_size", 0);
        mCollectionName = intent.getStringExtra("collection_name");
        mShareType = intent.getStringExtra("share_type");
        mStockType = intent.getStringExtra("stock_type");
        diamondsArray = intent.getIntegerArrayListExtra("diamond_list");
        showPriceInfo = intent.getBooleanExtra("show_price_info", true);
        // A non-empty item list titles the toolbar with its count, e.g. 3 ids fill the share_items
        // format with 3; a null or empty list falls back to the generic collection title.
        if(diamondsArray != null && diamondsArray.size() > 0){
            setupToolbar(String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("share_items"), diamondsArray.size()));
        }else{
            setupToolbar(getLocalizedString("share_collection"));
        }
        mSend.setOnClickListener(sendMailListener);
        mInputEmailInstruction.setText(getLocalizedString("email_instruction"));
        // The description line appears only when a name was passed, formatted with the name and
        // mCollectionSize, which is 0 if the size extra was missing.
        if (!TextUtils.isEmpty(mCollectionName)) {
            mCollectionDescription.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    getLocalizedString("collection_name_with_item_count"),
                    mCollectionName, mCollectionSize));
            mCollectionDescription.setVisibility(View.VISIBLE);
        } else {
            mCollectionDescription.setVisibility(View.GONE);
        }

        mRecipient.setInputFieldTextSize(13);
        mCommentsInputField.setInputFieldTextSize(13);
        mCommentsInputField.setSecondaryTextWidgetTextSize(13);
        mCommentsInputField.setHeaderTextSize(14);
    }

    /**
     * Each field is null-checked because findViewById returns null when the layout has no view
     * with that id.
     */
    private void setLabels() {
        if (mRecipient != null) {
            mRecipient.setHint(getLocalizedString("recipient_mail_hint"));
        }

        if (mSend != null) {
            mSend.setBtnText(getLocalizedString("send"));
        }
        if (mCommentsInputField != null) {
            mCommentsInputField.setInputFieldHeaderText(getLocalizedString("comments"));
            mCommentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"));
        }
    }

    private void bindViews() {
        mCollectionDescription = (VdbTextWidget) findViewById(R.id.collection_description);
        mRecipient = (VdbInputField) findViewById(R.id.email_input_field);
        mCommentsInputField = findViewById(R.id.input_field_comments);
        mInputEmailInstruction = (VdbTextWidget) findViewById(R.id.input_email_instruction);
        mSend = (VdbButtonWidget) findViewById(R.id.send_button);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private final View.OnClickListener sendMailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String recipientMail = mRecipient.getText().toString();
            String[] newRecipientMail = recipientMail.split("\\s+|, *|; *");

            if (isMailValid(newRecipientMail)) {
                showProgressBar(true);
                // Collection mode wins whenever an id above 0 was passed, even if an item list was
                // passed too.
                if (mCollectionId > 0) {
                    shareCollection(newRecipientMail);
                }else{
                    shareMultipleItems(newRecipientMail);
                }
            } else {
                mRecipient.setError(getLocalizedString("email_invalid"));
            }

        }
    };

    /**
     * Returns true when the tokens are acceptable and shows a toast for the first problem found;
     * on false the caller also marks the recipient field with an error.
     */
    public boolean isMailValid(String[] emailId) {
        // Input made only of separators splits into zero tokens, because String.split drops
        // trailing empty strings.
        if (emailId.length == 0) {
            Toast.makeText(this, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // A single token must match the whole platform email pattern, ignoring case; an empty
            // field splits into one empty token and gets the empty-email message rather than the
            // invalid-address one.
            if (emailId.length == 1) {
                String email = emailId[0];
                Pattern p = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(email);
                boolean result = m.matches();

                if (!result) {
                    if (TextUtils.isEmpty(email)) {
                        Toast.makeText(this, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        Toast.makeText(this, String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("email_not_valid"), email), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            } else {
                // With several tokens, empty ones left by adjacent separators are skipped, and
                // only the first non-empty token that fails the pattern is reported.
                for (String email : emailId) {
                    Pattern p = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(email);
                    boolean result = m.matches();
                    if (!result && !TextUtils.isEmpty(email)) {
                        Toast.makeText(this, email + " is not a valid email", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }

        // Reached only after the checks above passed with at least one token, so this evaluates to
        // true.
        return emailId.length != 0;
    }

    public void showProgressBar(boolean toShow) {
        if (toShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the collection request from the id, share and stock types, the base activity's price
     * mode, the recipients joined by StringUtils.getEmail, the comment text and the price flag
     * nested under extra_attributes.
     */
    private void shareCollection(String[] newRecipientMail) {
        JsonObject params = new JsonObject();
        params.addProperty("share_type", mShareType);
        params.addProperty("id", mCollectionId);
        params.addProperty("priceMode", mPriceMode);
        params.addProperty("share_via", "email");
        params.addProperty("stock_item_type", mStockType);
        params.addProperty("email_address", StringUtils.getEmail(newRecipientMail));
        params.addProperty("comment", mCommentsInputField.getText().toString());
        JsonObject extraAttributesParams = new JsonObject();
        extraAttributesParams.addProperty("price", showPriceInfo);
        params.add("extra_attributes", extraAttributesParams);

        Call<ShareData> shareCall = Api.getService().getShareLink(params);
        shareCall.enqueue(new VDBCallback<ShareData>(this) {
            @Override
            public void onResponse(Call<ShareData> call, final Response<ShareData> response) {
                super.onResponse(call, response);
                // With a body present the progress view is hidden and the screen closes even when
                // data.success is false; only a true flag shows the confirmation toast.
                if (response.isSuccessful() && response.body() != null) {
                    ShareData data = response.body();
                    if (data.success) {
                        Toast.makeText(ShareCollectionActivity.this, getLocalizedString("collection_shared"), Toast.LENGTH_LONG).show();
                    }
                    showProgressBar(false);
                    finish();

                } else {
                    // An HTTP error or a missing body is routed to onFailure, so the progress view
                    // is hidden and the screen stays open for another try.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<ShareData> call, final Throwable t) {
                super.onFailure(call, t);
                showProgressBar(false);
            }
        });
    }

    /**
     * Builds the same fields as shareCollection, minus the collection id, plus every id from
     * diamondsArray as a JSON array under stock_item_id.
     */
    private void shareMultipleItems(String[] newRecipientMail) {
        JsonObject params = new JsonObject();
        params.addProperty("stock_item_type", mStockType);
        params.addProperty("share_type", mShareType);
        params.addProperty("priceMode", mPriceMode);
        params.addProperty("email_address", StringUtils.getEmail(newRecipientMail));
        params.addProperty("share_via", "email");
        params.addProperty("comment", mCommentsInputField.getText().toString());
        JsonObject extraAttributesParams = new JsonObject();
        extraAttributesParams.addProperty("price", showPriceInfo);
        params.add("extra_attributes", extraAttributesParams);
        JsonArray diamondId = new JsonArray();
        for(int diamondId1: diamondsArray){
            diamondId.add(diamondId1);
        }
        params.add("stock_item_id", diamondId);

        Call<ShareData> call = Api.getService().getShareLink(params);
        call.enqueue(new VDBCallback<ShareData>(this) {
            @Override
            public void onResponse(Call<ShareData> call, Response<ShareData> response) {
                super.onResponse(call, response);
                if(response.isSuccessful() && response.body() != null) {
                    ShareData shareData = response.body();
                    if(shareData != null){
                        if (shareData.success) {
                            // The confirmation text is formatted with the number of items shared.
                            Toast.makeText(ShareCollectionActivity.this,String.format(LocaleUtils.getInstance().getCurrentLocale(),
                                    getLocalizedString("item_shared"), diamondsArray.size()), Toast.LENGTH_LONG).show();
                        }
                        showProgressBar(false);
                        finish();
                    }
                } else if (response.isSuccessful()) {
                    onFailure(call, new Throwable());
                } else {
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ShareData> call, Throwable t) {
                super.onFailure(call, t);
                showProgressBar(false);
            }
        });

    }
}
