/*
 * Base class for dialog fragments. When attached, it fills its injected preferences and disposable
 * container from the application's component. It then copies the theme, price, product-type and
 * menu settings from the host activity into fields that subclasses read. The host must be a
 * VdbBaseActivity whose application is a VDBApplication, or the casts in onAttach throw. These
 * fields are a snapshot taken at attach time, so later changes on the activity are not seen here.
 */
package com.galbevia.android.fragments;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UserPreferences;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class VdbBaseDialogFragment extends DialogFragment {

    @Inject
    protected SearchPreferences searchPreferences;
    @Inject
    protected UserPreferences userPreferences;
    @Inject
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Filled only in onAttach from the host activity, so these values are unset before the
     * fragment is attached.
     */
    protected VdbColors mColors;
    protected String budgetCurrency;
    protected int mProductTypeInt;
    protected String mProductTypeString;
    protected boolean mIsGem;
    protected boolean mIsJew;
    protected boolean mIsLabGrown;
    protected boolean mIsDiamond;
    protected boolean mWhiteMode;
    protected boolean mGreenMode;
    protected boolean mOrangeMode;
    protected CustomMenu.Menu mCustomMenu;

    protected int mPrefTheme;

    protected int mPriceMode;

    @Override
    public void onAttach(Context context) {
        ((VDBApplication) getActivity().getApplication()).getAppComponent().inject(this);
        super.onAttach(context);
        mColors = ((VdbBaseActivity) getActivity()).mColors;
        mCustomMenu = ((VdbBaseActivity) getActivity()).mCustomMenu;
        mPriceMode = ((VdbBaseActivity)getActivity()).mPriceMode;
        // Derived from mPriceMode, so that field must be copied first.
        budgetCurrency = SignedUser.getCurrencySymbol(mPriceMode);
        mProductTypeInt = ((VdbBaseActivity) getActivity()).mProductTypeInt;
        mProductTypeString = ((VdbBaseActivity) getActivity()).mProductTypeString;
        mIsGem = ((VdbBaseActivity) getActivity()).mIsGem;
        mIsJew = ((VdbBaseActivity) getActivity()).mIsJew;
        mIsLabGrown = ((VdbBaseActivity) getActivity()).mIsLabGrown;
        mIsDiamond = ((VdbBaseActivity) getActivity()).mIsDiamond;
        mWhiteMode = ((VdbBaseActivity) getActivity()).mWhiteMode;
        mGreenMode = ((VdbBaseActivity) getActivity()).mGreenMode;
        mOrangeMode = ((VdbBaseActivity) getActivity()).mOrangeMode;
    }

    public String getLocalizedString(String key) {
        // Throws NullPointerException when the translation manager instance is null, instead of
        // returning a null string.
        return Objects.requireNonNull(LanguageTranslationManager.getInstance()).getTranslatedValue(key);
    }
    public List<Integer> getPreferredGroupdsID() {
        // The flags are checked in the order diamond, gem, jewelry. If several are true, the first
        // one wins. When none is true, the lab-grown list is returned, so the last branch is also
        // the default.
        if (mIsDiamond) {
            return SearchPreferences.getPreferredGroupsIds(getContext());
        } else if (mIsGem) {
            return SearchPreferences.getPreferredGroupsIdsGemstone(getContext());
        } else if (mIsJew) {
            return SearchPreferences.getPreferredGroupsIdsJewelry(getContext());
        } else {
            return SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(getContext());
        }
    }
}
