/*
 * Shows a star-rating screen for one stock item and sends the chosen rating, with optional
 * comments, to the Api service. The static getIntent factory packs the item id, company name and
 * view type into extras, and onCreate reads them back, builds the prompt text and wires the star,
 * close and submit views. Tapping a star selects that star and all before it, records the count
 * and enables submit. Submitting or closing each enqueues a network call, and the screen finishes
 * only when that call succeeds; failed submits re-enable the button.
 */
package com.galbevia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.StockItemResponse;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Response;

public class RatingActivity extends VdbBaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by getIntent when writing and onCreate when reading; changing one side
     * alone breaks the hand-off.
     */
    private static final String STOCK_ITEM_ID = "STOCK_ITEM_ID";
    private static final String COMPANY_NAME = "COMPANY_NAME";
    private static final String VIEW_TYPE = "VIEW_TYPE";

    /**
     * Zero means no star chosen yet; submitFeedback refuses to send while it stays zero.
     */
    private int mNumberOfStars = 0;
    private EditText mComments;
    private View mSubmitButton;
    private int mStockItemId;
    private String mCompanyName;
    private String viewType;


    /**
     * Static factory, distinct from the instance getIntent() that onCreate calls to read these
     * same extras back.
     */
    public static Intent getIntent(Context context, int stockItemId, String companyName, String viewType, String productName, int priceMode) {
        Intent i = new Intent(context, RatingActivity.class);
        ViewUtils.setProductValues(i, productName, priceMode);
        i.putExtra(STOCK_ITEM_ID, stockItemId);
        i.putExtra(COMPANY_NAME, companyName);
        i.putExtra(VIEW_TYPE, viewType);

        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rating_dialog);

        Bundle bundle = getIntent().getExtras();
        // Assumes the activity was started with extras from the factory, since getExtras is used
        // directly; a missing id reads as 0.
        mStockItemId = bundle.getInt(STOCK_ITEM_ID);
        mCompanyName = bundle.getString(COMPANY_NAME);
        viewType = bundle.getString(VIEW_TYPE);

        TextView ratingMessage = findViewById(R.id.rate_message);
        String rateTemplate = getString(R.string.rate_your_experience);
        // With no company name, the same template is filled with a generic phrase instead.
        if (mCompanyName != null)
            ratingMessage.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), rateTemplate, mCompanyName));
        else {
            ratingMessage.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), rateTemplate, "this company"));
        }

        LinearLayout stars = findViewById(R.id.stars_container);
        setOnClickStars(stars);

        mComments = findViewById(R.id.feedback_comments);

        findViewById(R.id.close_dialog).setOnClickListener(this);
        mSubmitButton = findViewById(R.id.submit_button);
        mSubmitButton.setOnClickListener(this);

        // Submit starts disabled, and the first star tap enables it through selectStars.
        enableButton(mSubmitButton, false);
    }

    /***
     * Enable or disable de mSubmitButton
     * @param button    Send button
     * @param enable    To enable or not enable
     */
    private void enableButton(View button, boolean enable){
        button.setEnabled(enable);
        if(enable)
            button.setAlpha(1);
        else
            button.setAlpha(0.6f);
    }

    /***
     * Mark the selected stars
     * @param stars     Viewgroup that contains the stars
     * @param number    Number of stars that the user has just clicked
     */
    private void selectStars(LinearLayout stars, int number) {

        //Enable button
        enableButton(mSubmitButton, true);

        //Fill selected stars
        for (int i = 0; i <= number; ++i) {
            // Example: tapping the third star (number 2) selects children 0, 1 and 2, sets
            // mNumberOfStars to 3, and the second loop deselects children 3 and up, so the
            // selected count always matches mNumberOfStars.
            stars.getChildAt(i).setSelected(true);
        }
        //Number or stars as an instance variable
        mNumberOfStars = number + 1;

        //Disable the remaining stars
        for (int n = number + 1; n < stars.getChildCount(); ++n) {
            stars.getChildAt(n).setSelected(false);
        }
    }

    /***
     * Set up the onClickListeners of the stars
     * @param stars     Viewgroup that contains the stars
     */
    private void setOnClickStars(LinearLayout stars) {
        for (int i = 0; i < stars.getChildCount(); ++i) {
            // Each listener captures its own copy of the index, so each star reports its own
            // position.
            final int finalI = i;
            stars.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View star) {
                    selectStars(stars, finalI);
                }
            });
        }
    }

    /***
     * Submit the rating
     * @param button    The mSubmitButton
     */
    private void submitFeedback(final View button) {
        //Nothing to submit until a star has been selected
        if (mNumberOfStars == 0) return;

        //Disable sending button
        enableButton(button, false);
        // String.valueOf turns the field's text into a plain String before the empty check.
        String comments = String.valueOf(mComments.getText());

        if (comments.isEmpty()) {
            // Empty comments are sent as null, so the rating call carries no comment text.
            comments = null;
        }
        Api.getService().submitRating(mStockItemId, mNumberOfStars, comments).enqueue(new VDBCallback<StockItemResponse>(RatingActivity.this) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                // The base VDBCallback handling runs before the result is checked here.
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    //Close dialog
                    finish();
                } else {
                    //Enable mSubmitButton button and show error
                    enableButton(button, true);
                    Toast.makeText(RatingActivity.this, R.string.error_rating, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                // After a network failure the button is enabled again so the user can retry with
                // the same stars and text.
                enableButton(button, true);
            }
        });
    }

    /***
     * Let API know that user does not want to rate us
     */
    private void closeRating() {
        // Tells the server this rating prompt was dismissed, passing the view type and price mode.
        Api.getService().updateShowRating(mStockItemId, viewType, mPriceMode).enqueue(new VDBCallback<StockItemResponse>(RatingActivity.this) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                // The screen stays open if this call fails or returns an error, so the close tap
                // has no visible effect then.
                if (response.isSuccessful()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the close and submit views are routed here; stars use their own listeners from
        // setOnClickStars.
        switch (v.getId()) {
            case R.id.close_dialog:
                closeRating();
                break;
            case R.id.submit_button:
                submitFeedback(v);
                break;
        }
    }
}
