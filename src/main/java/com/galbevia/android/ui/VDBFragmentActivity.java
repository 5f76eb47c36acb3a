/*
 * Hosts one fragment in R.id.fragment_container, chosen by the fully qualified class name in the
 * FRAGMENT_NAME extra, and passes activity-level callbacks to it according to its type. Creation
 * builds the fragment by reflection and gives it every intent extra. Login changes, activity
 * results, back presses and stone-switch events then look up the current fragment and call the
 * method that fits its type. The cartItemsList field is shared state: activity results and
 * cartListUpdate calls fill it, and it is returned to the caller as CART_ITEM_LIST when back is
 * pressed on a product detail screen.
 */
package com.galbevia.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.events.MatchPairSwitchStoneEvent;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.bulkRequests.UnifiedBulkRequestFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.MatchingPairFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VDBFragmentActivity extends VdbBaseActivity {

    /**
     * Cart item ids kept across the product detail screens. It stays null until a result or
     * cartListUpdate fills it, and it is sent back unchanged on back press.
     */
    ArrayList<Integer> cartItemsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vdb_fragment_activity);
        setToolbarTitle("", false);
        String fragmentName;
        try {
            // The name must be a fully qualified VdbBaseFragment subclass with a public
            // no-argument constructor, because newInstance is used below. A missing extra makes
            // requireNonNull throw a NullPointerException, which the catch prints, leaving the
            // container empty.
            fragmentName = getIntent().getStringExtra("FRAGMENT_NAME");
            Class<?> clazz = Class.forName(Objects.requireNonNull(fragmentName));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // After recreation the fragment manager has already restored the fragment. A restored
            // fragment of the same class is kept rather than added twice. A restored ResultFragment
            // is also given the new extras.
            List<Fragment> fragments = fm.getFragments();
            if (fragments.size() > 0) {
                Fragment f = fragments.get(0);

                if (savedInstanceState != null && TextUtils.equals(f.getClass().getName(), fragmentName)) {
                    if (f instanceof ResultFragment) {
                        f.setArguments(getIntent().getExtras());
                    }
                    // Returning here also skips the soft-input setting that is applied to new
                    // ResultFragments below.
                    return;
                }
            }

            VdbBaseFragment fragment = (VdbBaseFragment) clazz.newInstance();
            // The whole extras bundle becomes the fragment's arguments, so callers pass fragment
            // parameters as intent extras next to FRAGMENT_NAME.
            fragment.setArguments(getIntent().getExtras());
            ft.add(R.id.fragment_container, fragment);
            ft.commit();

            if (fragment instanceof ResultFragment) {
                // Result screens open with the soft keyboard hidden.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(UserChangeEvent userChangeEvent) {
        // The new price mode is read and applied first, and is stored in the view model as
        // pending_price_mode_on_recreate, before any screen below is restarted or reset.
        mPriceMode = SignedUser.getLoginPriceMode();
        updatePriceMode();
        vdbBaseViewModel.pending_price_mode_on_recreate = mPriceMode;

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Applies only when the jewelry builder is off and the user is not public. Product detail
        // screens are rebuilt by starting a new instance of this activity with the same fragment
        // class and that fragment's bundle, then finishing this one. The configurator and result
        // screens refresh in place instead. A null event or a public user leaves the screen as it
        // is.
        if (!CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            if (userChangeEvent != null && !userChangeEvent.isPublicUser()) {
                if (fragment instanceof DiamondProductDetailsFragmentV1) {
                    Bundle bundle = ((DiamondProductDetailsFragmentV1) fragment).getBundleData();
                    Intent intent = new Intent(this, VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", DiamondProductDetailsFragmentV1.class.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (fragment instanceof GemstoneProductDetailsFragmentV1) {
                    Bundle bundle = ((GemstoneProductDetailsFragmentV1) fragment).getBundleData();
                    Intent intent = new Intent(this, VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", GemstoneProductDetailsFragmentV1.class.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (fragment instanceof JewelryProductDetailsFragmentV1) {
                    Bundle bundle = ((JewelryProductDetailsFragmentV1) fragment).getBundleData();
                    Intent intent = new Intent(this, VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", JewelryProductDetailsFragmentV1.class.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (fragment instanceof JewelryConfiguratorPDPFragment) {
                    ((JewelryConfiguratorPDPFragment) fragment).refreshAfterLogin();
                } else if (fragment instanceof ResultFragment) {
                    ((ResultFragment) fragment).resetResults(mPriceMode);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar Up arrow takes the same path as the system back button, including the result
        // codes set in onBackPressed.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            switch (requestCode) {
                case Constants.REQUEST_CODE_HANDLE_DATA_ON_RESULT_SCREEN:
                    // The returned list replaces cartItemsList outright, so later back presses
                    // return it. The current detail screen refreshes its add-to-cart button from
                    // it.
                    cartItemsList = data.getIntegerArrayListExtra("CART_ITEM_LIST");
                    if (fragment instanceof DiamondProductDetailsFragmentV1) {
                        ((DiamondProductDetailsFragmentV1) fragment).updateAddToCartButtonState(cartItemsList);
                    } else if (fragment instanceof JewelryProductDetailsFragmentV1) {
                        ((JewelryProductDetailsFragmentV1) fragment).updateAddToCartButtonState(cartItemsList);
                    } else if (fragment instanceof GemstoneProductDetailsFragmentV1) {
                        ((GemstoneProductDetailsFragmentV1) fragment).updateAddToCartButtonState(cartItemsList);
                    }

                    break;
            }

            // This is checked for every request code: a result flagged unified_bulk_screen passes
            // its whole intent to a ResultFragment.
            if (data.getBooleanExtra("unified_bulk_screen", false)) {
                if (fragment instanceof ResultFragment) {
                    ((ResultFragment) fragment).updateBulkResponse(data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The bulk request and matching pair screens handle back themselves and set no result
        // here. super.onBackPressed still runs afterwards in every branch.
        if (fragment instanceof UnifiedBulkRequestFragment) {
            ((UnifiedBulkRequestFragment) fragment).onBackPressed();
        } else if (fragment instanceof DiamondProductDetailsFragmentV1
                || fragment instanceof GemstoneProductDetailsFragmentV1
                || fragment instanceof JewelryProductDetailsFragmentV1) {
            Intent returnIntent = new Intent();
            // Detail screens hand the collected cart ids to the caller with RESULT_OK.
            returnIntent.putIntegerArrayListExtra("CART_ITEM_LIST", cartItemsList);
            setResult(Activity.RESULT_OK, returnIntent);
        }  else if (fragment instanceof MatchingPairFragment) {
            ((MatchingPairFragment) fragment).onBackPressed();
        } else if (fragment instanceof ResultFragment) {
            CustomMenu.SearchItem homeBackButtonAction = mCustomMenu.getHomeBackButtonAction();
            if (homeBackButtonAction != null) {

                // The home page opens only when the jewelry builder is off and the action's
                // description contains "http". For example, a description without that text, or an
                // empty one, just returns BACK_PRESSED_ACTION_PERFORMED. Even after starting the
                // home page, the activity still finishes through super.onBackPressed.
                if (CustomSettings.getCustomApp().isJewelryBuilderEnabled() || TextUtils.isEmpty(homeBackButtonAction.getDescription())
                        || !homeBackButtonAction.getDescription().contains("http")) {
                    setResult(Constants.BACK_PRESSED_ACTION_PERFORMED);
                } else {
                    startActivity(((ResultFragment) fragment).getHomePageIntent(homeBackButtonAction, this));
                }
            } else {
                setResult(Constants.BACK_PRESSED_ACTION_PERFORMED);
            }
        } else {
            setResult(Constants.BACK_PRESSED_ACTION_PERFORMED);
        }
        super.onBackPressed();
    }

    /**
     * --------------------------------------------
     * Cart List Update
     * ---------------------------------------------
     */

    public void cartListUpdate(ArrayList<Integer> updatedItemsList, boolean isAdded) {

        // Created on first use, so an update works before any result has filled the list.
        if (cartItemsList == null) {
            cartItemsList = new ArrayList<>();
        }

        if (cartItemsList != null) {
            if (isAdded) {
                // When every id is already present, nothing is added. When any id is missing, the
                // whole update list is appended, including ids already held: for example, [1,2]
                // with update [2,3] becomes [1,2,2,3]. Removal drops every occurrence of each
                // given id.
                if (!cartItemsList.containsAll(updatedItemsList)) {
                    cartItemsList.addAll(updatedItemsList);
                }
            } else {
                cartItemsList.removeAll(updatedItemsList);
            }
        }
    }

    @Override
    public void onEvent(MatchPairSwitchStoneEvent event) {
        // super runs first. The detail screen then reloads for the switched diamond id, but only
        // when the event reports a switch.
        super.onEvent(event);
        if (event != null) {
            if (event.isStoneSwitched()) {
                int diamondId = event.getDiamondId();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

                if (fragment instanceof DiamondProductDetailsFragmentV1) {
                    ((DiamondProductDetailsFragmentV1) fragment).refreshPage(diamondId);
                }
            }
        }
    }
}
