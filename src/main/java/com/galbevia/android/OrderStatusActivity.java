/*
 * Shows the result of an order after a transaction. createIntent serialises the order to JSON with
 * Gson and stores it with the success flag, the currency and the online-order flag. onCreate
 * parses them back and puts either a success or a failure fragment into the container, with a
 * matching toolbar title. Back and goToCart simply finish, while goToMainActivity brings the main
 * screen forward with extras for a new search.
 */
package com.galbevia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.OrderResponse;
import com.galbevia.android.fragments.TransactionFailureFragment;
import com.galbevia.android.fragments.TransactionSuccessFragment;

public class OrderStatusActivity extends VdbBaseActivity {

    @BindView(R.id.progress) public View mProgress;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    boolean isTransactionSuccessful;
    String orderCurrency;
    /**
     * Defaults to true, the same default used when the extra is read in onCreate.
     */
    boolean isOnlineOrder = true;

    public Fragment mFragment;

    public static final String ORDER_RESPONSE = "ORDER_RESPONSE";
    public static final String ORDER = "ORDER";
    public static final String ORDER_CURRENCY = "ORDER_CURRENCY";
    public static final String IS_ORDER_ONLINE = "IS_ORDER_ONLINE";

    /**
     * The success flag uses a literal key rather than a constant, so it must be spelled the same
     * way in onCreate.
     */
    public static Intent createIntent(Context context, boolean isTransactionSuccessful,  OrderResponse.Order order, String orderCurrency, boolean isOnlineOrder) {
        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra("com.galbevia.android.TRANSACTION_SUCCESSFUL", isTransactionSuccessful);
        intent.putExtra(ORDER, new Gson().toJson(order));
        intent.putExtra(ORDER_CURRENCY, orderCurrency);
        intent.putExtra(IS_ORDER_ONLINE, isOnlineOrder);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);
        setCustomSetting();

        OrderResponse.Order order = null;
        if(getIntent().getExtras() != null){
            isTransactionSuccessful = getIntent().getExtras().getBoolean("com.galbevia.android.TRANSACTION_SUCCESSFUL");
            try {
                // The TypeToken gives the exact target type; parsing uses the Gson from
                // ClassUtils, while createIntent wrote the JSON with a plain Gson.
                order = ClassUtils.getGsonWithoutExpose().fromJson(getIntent().getExtras().getString(ORDER), new TypeToken<OrderResponse.Order>() {}.getType());
                orderCurrency = getIntent().getExtras().getString(ORDER_CURRENCY);
                isOnlineOrder = getIntent().getExtras().getBoolean(IS_ORDER_ONLINE, true);
            }catch (JsonSyntaxException e){
                FirebaseCrashlytics.getInstance().log("OrderStatusActivity");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Json response for Order is not correct"));
                finish();
            }
        }

        // With no extras or an order that could not be parsed, nothing is shown.
        if(order != null) {
            // Example: a successful online order yields TransactionSuccessFragment with the
            // currency and online flag and the title order_confirmed; a failed one yields
            // TransactionFailureFragment and the title transaction_failed.
            mFragment = isTransactionSuccessful ? new TransactionSuccessFragment(order, orderCurrency, isOnlineOrder) : new TransactionFailureFragment(order, orderCurrency);
            setToolbarTitle(getString(isTransactionSuccessful ? R.string.order_confirmed : R.string.transaction_failed));
            hideHomeIcon();
            hideLabgrownIcon();
            // commitNow runs the transaction at once, so the fragment is attached before onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commitNow();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen and does not call the base class behaviour.
        finish();
    }

    public void setCustomSetting() {
        setGlobalCustomToolbarTheme();
    }

    public void goToMainActivity() {
        Intent myIntent = new Intent(OrderStatusActivity.this, MainActivity.class);
        // CLEAR_TOP removes any screens above an existing MainActivity in the task; the extras
        // carry a pending view action named new_search and a flag to skip the default menu
        // selection.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        myIntent.putExtra("skip_default_menu_selection", true);
        myIntent.putExtra("pending_action_type", "action_view");
        myIntent.putExtra("pending_action_name", "new_search");
        startActivity(myIntent);
        finish();
    }

    public void goToCart() {
        finish();
    }
    public void hideHomeIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }
}
