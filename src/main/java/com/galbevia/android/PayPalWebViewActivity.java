/*
 * Hosts a PayPal checkout page inside a fragment and hands the approved order back to the screen
 * that launched it. onCreate reads the client ID and amount extras, builds PayPalWebViewFragment
 * with this activity as its payment listener, and swaps it into main_container. When the fragment
 * calls onApprove, the order ID goes back as a RESULT_OK extra under ORDER_ID and the activity
 * finishes. Leaving through the home arrow goes through onBackPressed without setting a result, so
 * the caller sees RESULT_CANCELED.
 */
package com.galbevia.android;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.PayPalWebViewFragment;

public class PayPalWebViewActivity extends VdbBaseActivity implements PayPalWebViewFragment.PayPalPaymentListener {
    public static final String URL = "https://payment.shop.example/";
    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String AMOUNT = "AMOUNT";
    public static final String ORDER_ID = "ORDER_ID";

    String clientID;
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(getString(R.string.checkout));
        hideLabgrownIcon();

        // Missing extras come back as null and are passed to the fragment unchanged.
        clientID = getIntent().getStringExtra(CLIENT_ID);
        amount = getIntent().getStringExtra(AMOUNT);
        PayPalWebViewFragment fragment = PayPalWebViewFragment.getInstance(URL, this, clientID, amount);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();

        setCustomSetting();
    }

    private void setCustomSetting() {
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom);

        if (mToolbar != null) {
            // mutate() gives this icon its own drawable state, so the colour filter does not tint
            // other uses of the same resource.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_navigation_home).mutate();
            upArrow.setColorFilter(mColors.global_main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
            mToolbar.setNavigationIcon(upArrow);

            VdbTextWidget mToolbarTitle = (VdbTextWidget)mToolbar.findViewById(R.id.toolbar_title);
            if (mToolbarTitle != null) {
                mToolbarTitle.setTextColor(mColors.global_main_bg_font_color);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onApprove(String orderID) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ORDER_ID, orderID);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
