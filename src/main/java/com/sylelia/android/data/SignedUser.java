/*
 * Keeps the signed-in user, persisted as a record through the app database's signedUserDao, and
 * answers feature and setting questions about that user. The static getUser loads the record's
 * user into a shared static cache on first use. Nearly every static accessor calls getUser,
 * returns a fixed default (mostly false, empty or null) when no user is stored, and otherwise
 * delegates to User. The update methods clear the cache, edit a freshly read record and save it,
 * so the next read reloads it from the database. saveUser puts its user straight into the cache,
 * and deleteUsers clears both the cache and the stored record.
 */
package com.sylelia.android.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods act on the one signed-in user. Instances are the database records, each holding a
 * user, an id and a message.
 */
public class SignedUser {

    /**
     * Last User read from or saved to the database. Null means not yet loaded, cleared, or no
     * signed user. getUser fills it, saveUser replaces it, and deleteUsers and resetUserCache
     * clear it.
     */
    private static User userCache;

    /**
     * Returns the cached user and loads it from the signed-user record on first use. When no
     * record exists the cache stays null, so each call made while signed out queries the database
     * again.
     */
    public static User getUser() {
        if (userCache == null) {
            // Only the record's user is cached; its id and message are not kept.
            SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
            if (signedUser != null) {
                userCache = signedUser.user;
            }
        }

        return userCache;
    }

    /**
     * The cache is cleared before the DAO delete so that a later getUser reads the database
     * instead of returning the removed user.
     */
    public static void deleteUsers() {
        userCache = null;
        DataModule.getAppDatabase().signedUserDao().delete();
    }

    /**
     * Reads the record fresh from the database instead of from the cache, changes it and writes it
     * back. The cache is left null, so the next getUser reloads the saved value. Does nothing when
     * no record or no user is stored.
     */
    public static void updateUserProfileVisibility(boolean show) {
        resetUserCache();
        SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
        User mUser = null;
        if (signedUser != null) {
            mUser = signedUser.user;
        }
        if (mUser != null) {
            mUser.setPriceProfileVisibility(show);
            // The DAO's saveUser receives the whole record with the changed user inside it.
            DataModule.getAppDatabase().signedUserDao().saveUser(signedUser);
        }
    }

    public static boolean hasForceGreenAttrChanged(final boolean newvalue) {
        return newvalue != getUser().forceGreenPriceProfile();
    }

    /**
     * With no user the halo is shown, unlike most flags here, which default to false.
     */
    public static boolean showHalo(String productType) {
        if (getUser() == null) {
            return true;
        } else {
            return getUser().showHalo(productType);
        }
    }

    /**
     * The private-login check comes first and returns false even when a user exists. Otherwise a
     * missing user means the icon is shown.
     */
    public static boolean showLabGrownIcon(String productType) {
        if (DataUtils.privateLoginWithPublicHomePageAndNoToken()) {
            return false;
        } else if (getUser() == null) {
            return true;
        } else {
            return getUser().getLabGrownIconVisibility(productType);
        }
    }

    /**
     * A stored user is not enough: its token must also be non-null and non-empty, so a user with
     * an empty token counts as logged out.
     */
    public static boolean isLoggedIn() {
        User user = getUser();
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    public static boolean showBulkRequestFeature(String productType, int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showBulkRequestFeature(productType, priceMode);
        }
    }
    
    public static boolean showShoppingCartFeature(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showShoppingCartFeature(priceMode);
        }
    }

    /**
     * Falls back to the app's currency_sign string resource when no user is stored.
     */
    public static String getCurrencySymbol(int priceMode) {
        if (SignedUser.getUser() == null) {
            return DataModule.application.getResources().getString(R.string.currency_sign);
        } else {
            return SignedUser.getUser().getCurrencySymbol(priceMode);
        }
    }

    /**
     * Reads the symbol from the translation manager under a fixed key and does not depend on the
     * signed user.
     */
    public static String getAuctionCurrencySymbol() {
        return LanguageTranslationManager.getInstance().getTranslatedValue("auction_currency_symbol");
    }

    /**
     * Searches availableCurrencies in order for the first entry whose value equals currency_code;
     * TextUtils.equals also treats two nulls as equal. Without a user the list is empty, so the
     * currency_sign resource is returned at once.
     */
    public static String getCurrencySymbol(String currency_code) {
        for (CurrencyInfo info : availableCurrencies()) {
            if (TextUtils.equals(info.getValue(), currency_code)) {
                return info.getCurrency_symbol();
            }
        }
        return DataModule.application.getResources().getString(R.string.currency_sign);
    }

    /**
     * Returns null, not an empty list, when no user is stored, so callers must check for null.
     */
    public static List<String> getMaxHoldHoursList() {
        if (SignedUser.getUser() == null) {
            return null;
        } else {
            return SignedUser.getUser().getMaxHoldHoursList();
        }
    }

    public static boolean hasCustomSorting(String productType) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hasCustomSorting(productType);
        }
    }

    /**
     * Without a user the view type is "grid", the same default that getSearchView uses.
     */
    public static String getSearchResultViewType(String productTypeString) {
        if (getUser() == null) {
            return "grid";
        } else {
            return getUser().getSearchResultViewType(productTypeString);
        }
    }

    public static String getOwnerInfoLabel() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getOwnerInfoLabel();
        }
    }

    public static boolean isCustomSearchMenu() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().isCustomSearchMenu();
        }
    }

    public static boolean getOwnerInfoButtonVisibility(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().getOwnerInfoButtonVisibility(priceMode);
        }
    }

    /**
     * True only when the user's flag is on and the given mode equals PriceMode.ORANGE. For
     * example, the flag on with any other mode gives false.
     */
    public static boolean enableBMHFunctionalityInOrangeMode(int priceMode) {
        boolean enableBmhInOrangeMode = false;
        if (getUser() == null) {
            enableBmhInOrangeMode = false;
        } else {
            // price mode 2 is the orange mode
            enableBmhInOrangeMode = getUser().enableBMHInOrangeMode() && priceMode == PriceMode.ORANGE;
        }
        return enableBmhInOrangeMode;
    }

    public static boolean showFeatureResultsCoachOverlay() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showFeatureResultsCoachOverlay();
        }
    }

    public static boolean isPublicUser() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().isPublicUser();
        }
    }
    /**
     * CENTER_CROP is the scale type used when no user is stored.
     */
    public static ImageView.ScaleType getImageScaleType() {
        if (getUser() == null) {
            return ImageView.ScaleType.CENTER_CROP;
        } else {
            return getUser().getImageScaleType();
        }
    }

    /**
     * Uses the default_hyphen_value string resource when no user exists.
     */
    public static String getStoneStatus(String onHandStatus) {
        if (getUser() == null) {
            return DataModule.application.getString(R.string.default_hyphen_value);
        } else {
            return getUser().getStoneStatus(onHandStatus);
        }
    }

    public static boolean customNavigationEnabled() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().customNavigationEnabled();
        }
    }

    public static boolean hideMidSizeWatch() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hideMidSizeWatch();
        }
    }

    /**
     * Tests only that a user is stored and ignores the token, unlike isLoggedIn.
     */
    public static boolean userAvailable() {
        return getUser() != null;
    }

    public static boolean allowCollectionShare() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().allowCollectionShare();
        }
    }

    /**
     * True when either the user's own auction flag or the custom-app auction flag is set. Without
     * a user the result is false.
     */
    public static boolean isAuctionEnabled() {
        return getUser() == null ? false : getUser().isAuctionEnabled() || enableAuctionInCustomApp();
    }

    public static boolean enableAuctionInCustomApp() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().enableAuctionInCustomApp();
        }
    }

    /**
     * True only when auction is on through the user's own flag while the custom-app flag is off.
     * Own flag on with custom flag off gives true; custom flag on gives false whatever the own
     * flag is.
     */
    public static boolean isExclusiveAuctionApp() {
        return isAuctionEnabled() && !enableAuctionInCustomApp();
    }

    public static boolean enableProductLevelMarkup() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().enableProductLevelMarkup();
        }
    }

    public static boolean enableSharedBuyRequest() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().enableShareBuyRequest();
        }
    }
    /**
     * Returns the cached user's own paymentTypeList field, so changes a caller makes to the list
     * act on the cached user. Returns null without a user.
     */
    public static ArrayList<PaymentType> paymentList() {
        if (getUser() == null) {
            return null;
        } else {
            return getUser().paymentTypeList;
        }
    }

    public static boolean showLabgrownPopUp() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showLabgrownPopUp();
        }
    }

    /**
     * Needs both the caller's white mode and the user's banner flag to be true.
     */
    public static boolean showCompanyBannerAd(boolean isWhiteMode) {
        if (getUser() == null) {
            return false;
        } else {
            return isWhiteMode && getUser().showCompanyBannerAd();
        }
    }

    public static String getLabgrownPopUpText() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getLabgrownPopUpText();
        }
    }

    public static boolean showMarkUpEditor() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showMarkUpEditor();
        }
    }

    /**
     * "diamond" is the stock item type used when no user is stored.
     */
    public static String getDefaultStockItemType() {
        if (getUser() == null) {
            return "diamond";
        } else {
            return getUser().getDefaultStockItemType();
        }
    }

    public static boolean showRoundOffPrices() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showRoundOffPrices();
        }
    }

    public static boolean hideHoldRequestButton() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hideHoldRequestButton();
        }
    }

    public static boolean showImageOnlySwitchOnSearchResults() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showImageOnlySwitchOnSearchResults();
        }
    }

    public static boolean showCustomMenu() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showCustomMenu();
        }
    }

    /**
     * Returns the raw search_view_switch field, so a null there is passed on. Only a missing user
     * gives "grid".
     */
    public static String getSearchView() {
        if (getUser() == null) {
            return "grid";
        } else {
            return getUser().search_view_switch;
        }
    }

    public static boolean hidePriceText() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hidePriceText();
        }
    }

    public static boolean enableQuoteFeature() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().enableQuoteFeature();
        }
    }

    public static boolean showPairSectionOnTypeScreen() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showPairSectionOnTypeScreen();
        }
    }

    /**
     * Returns 0 when no user exists, as getAdvertisementInterval and getCompanyId also do.
     */
    public static int getAdTimingCount() {
        if (getUser() == null) {
            return 0;
        } else {
            return getUser().getAdTimingCount();
        }
    }

    /**
     * -1 is the id returned when no user is stored, so callers can test for it.
     */
    public static int getUserId() {
        if (getUser() == null) {
            return -1;
        } else {
            return getUser().getUserId();
        }
    }

    public static boolean isOrderCardEnabled(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().isOrderCartEnabled(priceMode);
        }
    }

    public static boolean showOrderCartIconInToolbar(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showOrderCartIconInHeader(priceMode);
        }
    }

    public static boolean allowJewelryItemConfiguration() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().allowJewelryItemConfiguration();
        }
    }

    /**
     * Returns null without a user, so callers must handle a missing cart URL.
     */
    public static String getCartUrl(String productType) {
        if (getUser() == null) {
            return null;
        } else {
            return getUser().getCartUrl(productType);
        }
    }

    public static boolean isRetailBuyRequestAndOrangeMode(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().isRetailBuyRequestAndOrangeMode(priceMode);
        }
    }

    public static boolean isPurchaseAgentAndOrangeMode(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().isPurchaseAgentAndOrangeMode(priceMode);
        }
    }

    public static int getAdvertisementInterval() {
        if (getUser() == null) {
            return 0;
        } else {
            return getUser().getAdvertisementInterval();
        }
    }

    public static String getHideGuestPriceText() {
        if (getUser() == null) {
            return null;
        } else {
            return getUser().getHideGuestPriceText();
        }
    }

    /**
     * Needs all three conditions: a public user, price text hidden, and a non-empty guest price
     * text. Each check calls getUser again, which returns the cache once it is loaded.
     */
    public static boolean isCustomTextForPublicUserConfigured() {
        if (getUser() == null) {
            return false;
        } else {
            return isPublicUser() && hidePriceText() && !TextUtils.isEmpty(SignedUser.getHideGuestPriceText());
        }
    }

    public static boolean showMemoInOrangeMode(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showMemoInOrangeMode(priceMode);
        }
    }

    public static boolean showPriceModeCoachOverlay() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showPriceModeCoachOverlay();
        }
    }

    public static boolean showUnifiedFavorite() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showUnifiedFavorite();
        }
    }

    public static boolean hideNotificationInOrangeMode() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hideNotificationInOrangeMode();
        }
    }

    public static boolean userLockedInOrangeMode() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().userLockedInOrangeMode();
        }
    }

    /**
     * Both orange-mode user flags must be set and the context must not be a custom application.
     * With no user both flags are false, so the result is false.
     */
    public static boolean suppressNotificationForVdbInOrangeMode(Context context) {
        return SignedUser.hideNotificationInOrangeMode() &&  SignedUser.userLockedInOrangeMode()
                && !CustomSettings.isCustomApplication(context);
    }

    public static boolean allowVideoChat(int priceMode) {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().allowVideoChat(priceMode);
        }
    }

    public static int getCompanyId() {
        if (getUser() == null) {
            return 0;
        } else {
            return getUser().getCompanyId();
        }
    }

    public static boolean jewelryConfigurationWithoutPrices() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().jewelryConfigurationWithoutPrices();
        }
    }

    public static boolean showCompanyProfilePage() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showCompanyProfilePage();
        }
    }

    public static String getMail() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMail();
        }
    }

    public static String getName() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getName();
        }
    }

    /**
     * Reads the first_search field directly instead of going through a User method.
     */
    public static boolean isFirstSearch() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().first_search;
        }
    }

    /**
     * Dimension bounds, here and in the similar getters below, come back as strings and are empty
     * when no user exists.
     */
    public static String getMaximumRatioValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumRatioValue();
        }
    }

    public static String getMaximumWidthValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumWidthValue();
        }
    }
    public static String getMaximumHeightValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumHeightValue();
        }
    }

    public static String getMaximumLengthValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumLengthValue();
        }
    }

    public static boolean showAdvancedListView() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showAdvancedListView();
        }
    }

    public static String getMaximumDepthPercentValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumDepthPercentValue();
        }
    }

    public static String getMaximumTablePercentValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMaximumTablePercentValue();
        }
    }

    public static String getMinimumDepthPercentValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumDepthPercentValue();
        }
    }

    public static String getMinimumTablePercentValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumTablePercentValue();
        }
    }

    public static String getMinimumRatioValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumRatioValue();
        }
    }

    public static String getMinimumLengthValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumLengthValue();
        }
    }

    public static String getMinimumWidthValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumWidthValue();
        }
    }

    public static String getMinimumHeightValue() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getMinimumHeightValue();
        }
    }

    public static boolean companyHasSalesperson() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().companyHasSalesperson();
        }
    }

    public static boolean showUserSetting() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showUserSetting();
        }
    }

    /**
     * Defaults to true without a user, so currency counts as locked until a stored user supplies
     * its own setting.
     */
    public static boolean hasLockCurrency() {
        if (getUser() == null) {
            return true;
        } else {
            return getUser().hasLockCurrency();
        }
    }

    /**
     * Builds a new empty list on each call when no user exists, so the currency lookups fall
     * through to their defaults.
     */
    public static ArrayList<CurrencyInfo> availableCurrencies() {
        if (getUser() == null) {
            return new ArrayList<CurrencyInfo>();
        } else {
            return getUser().availableCurrencies();
        }
    }

    public static JbtDetail getJbtDetail() {
        if (getUser() == null) {
            return null;
        } else {
            return getUser().getJbtDetail();
        }
    }

    public static String getCurrency() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getCurrency();
        }
    }

    /**
     * Uses the same first-match search as getCurrencySymbol(String) but returns the label. Returns
     * an empty string when nothing matches or no user exists.
     */
    public static String getSelectedCurrencyLabel(String currency) {
        for(CurrencyInfo info : availableCurrencies()) {
            if(TextUtils.equals(info.getValue(), currency)) {
                return info.getLabel();
            }
        }
        return "";
    }

    /**
     * Follows the same pattern as updateUserProfileVisibility: it clears the cache, sets the
     * currency and its symbol together on the stored record, then saves it. The next getUser
     * reloads the record.
     */
    public static void updateUserCurrency(String currency, String currency_symbol) {
        resetUserCache();
        SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
        User mUser = null;
        if (signedUser != null) {
            mUser = signedUser.user;
        }
        if (mUser != null) {
            mUser.setCurrency(currency);
            mUser.setCurrencySymbol(currency_symbol);
            signedUser.user = mUser;
            DataModule.getAppDatabase().signedUserDao().saveUser(signedUser);
        }
    }

    /**
     * Uses the same reload, edit and save steps for the locale and does nothing when no record is
     * stored.
     */
    public static void updateUserLocale(String localeLanguage) {
        resetUserCache();
        SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
        User mUser = null;
        if (signedUser != null) {
            mUser = signedUser.user;
        }
        if (mUser != null) {
            mUser.setLocale(localeLanguage);
            signedUser.user = mUser;
            DataModule.getAppDatabase().signedUserDao().saveUser(signedUser);
        }
    }

    /**
     * Stores the markup string without parsing it; isMarkupApplied parses it later.
     */
    public static void updateMarkUp(String markUpValue) {
        resetUserCache();
        SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
        User mUser = null;
        if (signedUser != null) {
            mUser = signedUser.user;
        }
        if (mUser != null) {
            mUser.setMarkupAmount(markUpValue);
            signedUser.user = mUser;
            DataModule.getAppDatabase().signedUserDao().saveUser(signedUser);
        }
    }

    /**
     * Drops only the in-memory copy. The stored record is untouched and is read again on the next
     * getUser.
     */
    public static void resetUserCache() {
        userCache = null;
    }

    /**
     * Without a user returns the currency_sign resource; otherwise returns the user's symbol
     * without any price mode.
     */
    public static String getCurrencySymbol() {
        if (SignedUser.getUser() == null) {
            return DataModule.application.getString(R.string.currency_sign);
        } else {
            return SignedUser.getUser().getCurrencySymbol();
        }
    }

    public static boolean allowMediaShare() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().allowMediaShare();
        }
    }

    public static boolean allowWithoutPriceShare() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().allowWithoutPriceShare();
        }
    }

    public static String getUserLocale() {
        if (getUser() == null) {
            return "";
        } else {
            return getUser().getUserLocale();
        }
    }

    /**
     * The User persisted with this record; the static accessors reach it through userCache.
     */
    public User user;

    public int id;
    /**
     * The text that GetErrorMessage returns.
     */
    public String message;

    /**
     * Persists this instance as the signed user and does nothing when user is null.
     */
    public void saveUser() {
        if (user != null) {
            // The previously stored record is read only to recover its token.
            SignedUser signedUser = DataModule.getAppDatabase().signedUserDao().getSignedUser();
            User loggedInUser = null;
            if (signedUser != null) {
                loggedInUser =  signedUser.user;
            }
            // keep the stored token when the new user data has none
            if (TextUtils.isEmpty(user.token) && loggedInUser != null) {
                user.token = loggedInUser.token;
            }
            //set user as cache, so we don't have to hit the db next time, when user is logged in.
            userCache = user;
            // The token merge above runs before caching and saving, so both the cache and the
            // stored record carry the kept token. The DAO delete runs before this instance is
            // saved.
            DataModule.getAppDatabase().signedUserDao().delete();
            DataModule.getAppDatabase().signedUserDao().saveUser(this);
        }
    }

    public String GetErrorMessage() {
        return message;
    }

    public static boolean showSubtitleInGridView() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showSubtitleInGridView();
        }
    }

    public static boolean showUnifiedStockItemRequests() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showUnifiedStockItemRequests();
        }
    }

    /**
     * Returns null without a user, so callers must check before comparing.
     */
    public static String getOwnerInfoAuthenticationPin() {
        User user = getUser();
        return user == null ? null : user.getOwnerInfoAuthenticationPin();
    }

    public static boolean askQuestionEnabled() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().askQuestionEnabled();
        }
    }

    /**
     * True only for a non-empty markup_amount whose parsed float is above zero. For example, "2.5"
     * gives true, "0" or "-1" give false, and null or empty values are not parsed.
     */
    public static boolean isMarkupApplied() {
        User user = getUser();
        if (user != null) {
            String markupApplied = user.markup_amount;
            if (!TextUtils.isEmpty(markupApplied) && FloatUtils.getFloatValue(markupApplied) > 0F) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a user the mode comes from a new SearchPreferences instead of a fixed constant.
     */
    public static int getLoginPriceMode() {
        User user = getUser();
        return user == null ? new SearchPreferences().getSearchMode() : user.getLoginPriceMode();
    }

    public static boolean getOwnerInfoVisibility() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().getOwnerInfoVisibility();
        }
    }

    public static boolean showCompanyLevelInternalLandingPage() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().getDisableCompanyLevelLandingPage();
        }
    }

    public static boolean showPrivateHomePage() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showPrivateHomePage();
        }
    }

    public static boolean enableProductUIV2() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().enableProductUIV2();
        }
    }

    public static boolean removeUserLevelMarkupBox() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().removeUserLevelMarkupBox();
        }
    }

    public static boolean removeGreenModeForCompany() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().removeGreenModeForCompany();
        }
    }

    public static boolean moveVdbGroupToLast() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().moveVdbGroupToLast();
        }
    }

    public static boolean showSearchGroups() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().showSearchGroups();
        }
    }

    public static boolean checkAvailabilityStatusWithSupplier() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().checkAvailabilityStatusWithSupplier();
        }
    }

    public static boolean hideLabGrownDiscountPercentage() {
        if (getUser() == null) {
            return false;
        } else {
            return getUser().hideLabGrownDiscountPercentage();
        }
    }
}
