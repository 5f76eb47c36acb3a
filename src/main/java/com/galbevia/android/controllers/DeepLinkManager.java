/*
 * Turns an incoming link into an Intent and hands it to a DeepLinkListener instead of starting it.
 * get() resolves a Firebase dynamic link from a launch intent, and executeDeepLink() parses a link
 * string, unwrapping a nested link query parameter. Both feed processDeepLink, which reads the
 * product type, price mode and link type from fixed path segments. It then dispatches to a builder
 * for item requests, product details, searches, product switches, menu actions, video calls or
 * exhibitor profiles. Item requests and details fetch data first and put their subscriptions into
 * the caller's CompositeDisposable, while group calls and exhibitor profiles answer through
 * VideoCallManager callbacks. When no activity is given, most builders use the application context
 * with FLAG_ACTIVITY_NEW_TASK.
 */
package com.galbevia.android.controllers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.ExhibitorProfileFragment;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.twilio.ui.room.IncomingCallNotificationService;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps no per-link state; each call brings its own activity, listener and disposable container,
 * so one instance can handle several links.
 */
public class DeepLinkManager {

    private static final String TAG = "DeepLinkManager";

    /**
     * Link types are compared with path segment 4 in processDeepLink; item_request and item_detail
     * also need the item id in segment 5.
     */
    private static final String LINK_TYPE_ITEM_REQUEST = "item_request";
    private static final String LINK_TYPE_ITEM_DETAILS = "item_detail";

    /**
     * Completes with true and an empty Intent, naming no target screen.
     */
    private static final String LINK_TYPE_BACK_PREVIOUS = "back_to_previous_page";

    /**
     * Public link-type values, also compared with segment 4; action_only and action_view read an
     * action name from segment 5, while action_redirect reads the action_link query parameter.
     */
    public static final String LINK_TYPE_PRODUCT_SEARCH = "search";
    public static final String LINK_TYPE_ACTION_ONLY = "action_only";
    public static final String LINK_TYPE_ACTION_REDIRECT = "action_redirect";
    public static final String LINK_TYPE_ACTION_VIEW = "action_view";

    /**
     * Stores a referral id and completes with false.
     */
    public static final String LINK_TYPE_ACTION_SAVE = "action_save";

    /**
     * Produces a MainActivity intent with the switch extra and no item.
     */
    private static final String LINK_TYPE_PRODUCT_SWITCH = "switch";

    private SavedSearchManager savedSearchManager;
    /**
     * Supplies the item for item_request links.
     */
    private StockItemRequestManager stockItemRequestManager;
    /**
     * Set through the app component in the constructor; its search mode is the fallback price
     * mode.
     */
    @Inject
    SearchPreferences searchPreferences;

    /**
     * Boolean extra marking intents built from a link; it is put on the search, switch,
     * menu-action, video-call, item-request and detail intents.
     */
    public static final String IS_DEEPLINK = "is_deep_link";
    /**
     * Action names compared with segment 5 of action_view links; each one reads its own data from
     * segment 6 onward.
     */
    public static final String ACTION_VIDEO_CALL_INVITE = "video_chat_invite";
    public static final String ACTION_VIDEO_CALL = "video_call";
    public static final String ACTION_EXHIBITOR_PROFILE = "exhibitor_profile";

    /**
     * Injection runs first so searchPreferences is set before any link is processed; the
     * application context must be a VDBApplication or the cast throws.
     */
    public DeepLinkManager() {
        ((VDBApplication) IlluminexApplication.getContext()).getAppComponent().inject(this);
        savedSearchManager = new SavedSearchManager();
        stockItemRequestManager = new StockItemRequestManager();
    }

    /**
     * The first argument says whether the link was handled and the Intent should be used; on false
     * the Intent is empty. On the product-details path it is called from a background thread.
     */
    public interface DeepLinkListener {
        void onComplete(Boolean isDeepLinkingUrl, Intent intent);
    }

    /**
     * Both listeners are registered against the activity, so Firebase drops them when the activity
     * stops. A missing link and a failed lookup both end in onComplete(false) with an empty
     * Intent.
     */
    public void get(VdbBaseActivity activity, Intent intent, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Log.w(TAG, "getDynamicLink:onSuccess");

                        // pendingDynamicLinkData is null when the intent carries no dynamic link;
                        // a null deepLink then reaches the default branch and completes with
                        // false.
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        // Catches exceptions thrown synchronously by processDeepLink, such as a
                        // missing segment 5 or a non-numeric id, and reports false. Errors raised
                        // later inside asynchronous callbacks do not pass through here.
                        try {
                            processDeepLink(deepLink, activity, deepLinkListener, compositeDisposable);
                        } catch (Exception e) {
                            deepLinkListener.onComplete(false, new Intent());
                        }

                    }
                })
                .addOnFailureListener(activity, e -> {
                    Log.d(TAG, "getDynamicLink:onFailure", e);
                    deepLinkListener.onComplete(false, new Intent());
                });
    }

    /**
     * Uses no calledUponUri and sets showExitDialogIfAppAlreadyOpen to true, which sends searches
     * to MainActivity.
     */
    public void processDeepLink(Uri deepLink, VdbBaseActivity activity, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable) {
        processDeepLink(deepLink, activity, deepLinkListener, compositeDisposable, null, true);
    }

    /**
     * Path layout: segment 2 is the product type, 3 the price mode, 4 the link type, and 5 onward
     * depend on the type. For /a/b/diamond/M/item_detail/123, productType is diamond, M is kept
     * only if it parses to one of the three PriceMode constants, linkType is item_detail and 123
     * is the item id.
     */
    public void processDeepLink(Uri deepLink, VdbBaseActivity activity, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable, Uri calledUponUri, boolean showExitDialogIfAppAlreadyOpen) {
        Boolean getDynamicLinkSuccess = false;
        // Empty strings rather than null, because switching on a null String throws while ""
        // matches no case and reaches default.
        String linkType = "", additionalAttributes = "", priceMode = "";
        List<String> pathSegments = null;
        String productType = "";
        if (deepLink != null) {
            try {
                pathSegments = deepLink.getPathSegments();
                productType = pathSegments.get(2);
                String tPriceMode = pathSegments.get(3);
                // An unparsable or unknown price mode falls back to the stored search mode. As a
                // result, priceMode always holds an integer string once linkType has been read,
                // and the later Integer.parseInt calls rely on this.
                try {
                    int mPriceMode = Integer.parseInt(tPriceMode);
                    if (mPriceMode == PriceMode.GREEN
                            || mPriceMode == PriceMode.WHITE
                            || mPriceMode == PriceMode.ORANGE) {
                        priceMode = tPriceMode;
                    } else {
                        priceMode = String.valueOf(searchPreferences.getSearchMode());
                    }
                } catch (NullPointerException | ParseException | NumberFormatException e) {
                    priceMode = String.valueOf(searchPreferences.getSearchMode());
                }
                // Read last, so a path with fewer than five segments leaves linkType empty even
                // when the product type and price mode were already set.
                linkType = pathSegments.get(4);
                Timber.tag(TAG).d(deepLink.toString());
            } catch (IndexOutOfBoundsException ie) {
                ie.printStackTrace();
            }
        }
        // Cases that read segment 5 or later throw IndexOutOfBoundsException out of this method
        // when the path is too short; get() turns that into a false result.
        switch (linkType) {
            case LINK_TYPE_ITEM_REQUEST: {
                // The id in segment 5 must parse as an int inside gotoItemRequest; view_type is an
                // optional query parameter passed on to the item fetch.
                String itemId = pathSegments.get(5);
                String viewType = deepLink.getQueryParameter("view_type");
                String requestType = deepLink.getQueryParameter("request_type");
                gotoItemRequest(activity, itemId, viewType, requestType, priceMode, deepLinkListener, compositeDisposable, productType);
                break;
            }
            case LINK_TYPE_ITEM_DETAILS: {
                String itemId = pathSegments.get(5);
                // The raw additional_attributes query value, possibly null, is both sent with the
                // lookup and copied into the detail intent.
                additionalAttributes = deepLink.getQueryParameter("additional_attributes");
                gotoProductDetails(activity, productType, itemId, priceMode, additionalAttributes, deepLinkListener, compositeDisposable, showExitDialogIfAppAlreadyOpen);
                break;
            }
            case LINK_TYPE_PRODUCT_SEARCH: {
                String savedSearch = deepLink.getQueryParameter("saved_search");
                // savedSearch is null when the query parameter is absent; the string returned by
                // getSavedSearchDeepLink is what the search intent carries.
                goToProductSearch(null, null, activity, DataUtils.INSTANCE.getSavedSearchDeepLink(deepLink, calledUponUri, savedSearch),
                        productType, priceMode, deepLinkListener, showExitDialogIfAppAlreadyOpen);
                break;
            }
            case LINK_TYPE_PRODUCT_SWITCH:
                goToProductSwitch(activity, productType, priceMode, deepLinkListener);
                break;
            case LINK_TYPE_ACTION_VIEW: {
                // Segment 5 names the action. Search, video call, call invite and exhibitor
                // profile each have their own handler, and any other name becomes a MainActivity
                // menu action that carries the full link.
                String actionName = pathSegments.get(5);
                if (TextUtils.equals(actionName, "search")) {
                    String result = deepLink.getQueryParameter("saved_search");
                    goToProductSearch("action_view", actionName, activity, DataUtils.INSTANCE.getSavedSearchDeepLink(deepLink, calledUponUri, result),
                            productType, priceMode, deepLinkListener, showExitDialogIfAppAlreadyOpen);
                } else if (TextUtils.equals(actionName, ACTION_VIDEO_CALL)) {
                    // Video call links carry the room name, call type and access token in segments
                    // 6 to 8.
                    String roomName = pathSegments.get(6);
                    String videoCallType = pathSegments.get(7);
                    String accessToken = pathSegments.get(8);
                    handleVideoCall("action_view", actionName, roomName, videoCallType, accessToken, deepLinkListener);
                } else if (TextUtils.equals(actionName, ACTION_VIDEO_CALL_INVITE)) {
                    // A non-numeric id throws NumberFormatException out of this method.
                    int callId = Integer.parseInt(pathSegments.get(6));
                    handleGroupVideoCall(callId, activity, deepLinkListener);
                } else if (TextUtils.equals(actionName, ACTION_EXHIBITOR_PROFILE)) {
                    int userId = Integer.parseInt(pathSegments.get(6));
                    goToExhibitorProfile(userId, activity, deepLinkListener, compositeDisposable);
                } else {
                    openScreenOnClickOfHamburgerItem(activity, productType, priceMode, "action_view", actionName, deepLinkListener, deepLink.toString());
                }
                break;
            }
            // Completes with true and an empty Intent, leaving navigation to the caller.
            case LINK_TYPE_BACK_PREVIOUS:
                deepLinkListener.onComplete(true, new Intent());
                break;
            case LINK_TYPE_ACTION_ONLY:
                String actionName = pathSegments.get(5);
                openScreenOnClickOfHamburgerItem(activity, productType, priceMode, "action_only", actionName, deepLinkListener, deepLink.toString());
                break;
            case LINK_TYPE_ACTION_REDIRECT:
                // The redirect target comes from the action_link query parameter and travels as
                // the action name; it may be null.
                String actionLink = deepLink.getQueryParameter("action_link");
                openScreenOnClickOfHamburgerItem(activity, productType, priceMode, "action_redirect", actionLink, deepLinkListener, deepLink.toString());
                break;
            case LINK_TYPE_ACTION_SAVE:
                // The referral id is stored only when there is no user or the user is public; the
                // link completes with false either way.
                String referralId = deepLink.getQueryParameter("referral_id");
                if (!TextUtils.isEmpty(referralId)) {
                    if (SignedUser.getUser() == null || SignedUser.isPublicUser()) {
                        SearchPreferences.setReferralID(referralId);
                    }

                }
                deepLinkListener.onComplete(getDynamicLinkSuccess, new Intent());
                break;
            // Covers an empty linkType, from a null link or a short path, as well as unknown
            // types.
            default:
                deepLinkListener.onComplete(getDynamicLinkSuccess, new Intent());
                break;
        }
    }

    /**
     * Does nothing, not even a listener call, when the activity is null, finishing or destroyed. A
     * non-null exhibitor from VideoCallManager yields a VDBFragmentActivity intent for
     * ExhibitorProfileFragment; null yields false.
     */
    private void goToExhibitorProfile(int userId, VdbBaseActivity activity, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        VideoCallManager videoCallManager = VideoCallManager.getInstance();
        videoCallManager.goToExhibitorProfilePage(userId, compositeDisposable, new VideoCallHistoryViewModel(), activity, new VideoCallManager.exihibitorProfileCallback() {
            @Override
            public void getExhibitorData(final VdbExhibitorResponse.VdbExhibitor vdbExhibitorResponse) {
                if (vdbExhibitorResponse != null) {
                    Intent intent = new Intent(activity, VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", ExhibitorProfileFragment.class.getName());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("vdb_exhibitor_info", vdbExhibitorResponse);
                    // Location Id is fixed at 0 for profiles opened from a link.
                    bundle.putInt("Location Id", 0);
                    intent.putExtras(bundle);
                    deepLinkListener.onComplete(true, intent);
                } else {
                    deepLinkListener.onComplete(false, new Intent());
                }
            }
        });
    }

    /**
     * Only tells MainActivity to switch product type and price mode; no item or action is
     * attached.
     */
    private void goToProductSwitch(VdbBaseActivity activity, String productType, String priceMode, DeepLinkListener deepLinkListener) {
        Context context = activity == null ? IlluminexApplication.getContext() : activity;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(IS_DEEPLINK, true);
        // A non-activity context can start an activity only in a new task, hence the flag whenever
        // the application context is used.
        if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product_type", productType);
        intent.putExtra("price_mode", Integer.parseInt(priceMode));
        intent.putExtra("switch", true);
        deepLinkListener.onComplete(true, intent);
    }

    /**
     * Hands the action to MainActivity. action_type and action_name carry the action,
     * pending_action holds the whole link string, and skip_default_menu_selection, switch and
     * switch home are all set to true.
     */
    private void openScreenOnClickOfHamburgerItem(VdbBaseActivity activity, String productType, String priceMode, String actionType, String actionName, DeepLinkListener deepLinkListener, String deepLink) {
        Context context = activity == null ? IlluminexApplication.getContext() : activity;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(IS_DEEPLINK, true);
        if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product_type", productType);
        intent.putExtra("price_mode", Integer.parseInt(priceMode));
        intent.putExtra("pending_action", deepLink);
        intent.putExtra("skip_default_menu_selection", true);
        intent.putExtra("switch", true);
        intent.putExtra("action_type", actionType);
        intent.putExtra("action_name", actionName);
        intent.putExtra("switch home", true);
        deepLinkListener.onComplete(true, intent);
    }

    /**
     * Public entry for callers outside link parsing; it passes no action and always takes the
     * MainActivity branch.
     */
    public void goToProductSearch(VdbBaseActivity activity, String savedSearchString, String productType, String priceMode, DeepLinkListener deepLinkListener) {
        goToProductSearch(null, null, activity, savedSearchString, productType, priceMode, deepLinkListener, true);
    }

    /**
     * showExitDialogIfAppAlreadyOpen picks the target: false opens ResultFragment directly in
     * VDBFragmentActivity, and true sends the search to MainActivity. The two branches store the
     * search string under different keys, search_param and savedSearchString.
     */
    private void goToProductSearch(String actionType, String actionName, VdbBaseActivity activity, String savedSearchString, String productType, String priceMode, DeepLinkListener deepLinkListener, boolean showExitDialogIfAppAlreadyOpen) {
        Context context = activity == null ? IlluminexApplication.getContext() : activity;
        if (!showExitDialogIfAppAlreadyOpen) {
            Intent intent = new Intent(context, VDBFragmentActivity.class);
            intent.putExtra(IS_DEEPLINK, true);
            intent.putExtra("FRAGMENT_NAME", ResultFragment.class.getName());
            if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("product_type", productType);
            bundle.putInt("price_mode", Integer.parseInt(priceMode));
            bundle.putBoolean("search", true);
            // Always false here, since this branch runs only when the flag is false.
            bundle.putBoolean("show_exit_dialog", showExitDialogIfAppAlreadyOpen);
            bundle.putString("search_param", savedSearchString);
            intent.putExtras(bundle);
            deepLinkListener.onComplete(true, intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(IS_DEEPLINK, true);
            if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("product_type", productType);
            intent.putExtra("price_mode", Integer.parseInt(priceMode));
            intent.putExtra("search", true);
            intent.putExtra("show_exit_dialog", showExitDialogIfAppAlreadyOpen);
            intent.putExtra("savedSearchString", savedSearchString);

            // action_type is added only when given, which lets executeDeepLink tell plain search
            // intents apart from action_view ones.
            if (!TextUtils.isEmpty(actionType)) {
                intent.putExtra("action_type", actionType);
            }

            if (!TextUtils.isEmpty("action_name")) {
                intent.putExtra("action_name", actionName);
            }
            deepLinkListener.onComplete(true, intent);
        }
    }

    /**
     * Joining is left to VideoCallManager; its success callback supplies the intent to launch, and
     * failure completes with false.
     */
    private void handleGroupVideoCall(int callId, final VdbBaseActivity activity, final DeepLinkListener deepLinkListener) {
        VideoCallManager videoCallManager = VideoCallManager.getInstance();
        videoCallManager.joinVideoCall(callId, new VideoCallManager.VideoCallback() {
            @Override
            public void successfullyStartCall(Intent intent) {
                deepLinkListener.onComplete(true, intent);
            }

            @Override
            public void operationGotFailed() {
                deepLinkListener.onComplete(false, new Intent());
            }
        }, activity);
    }

    /**
     * Builds, but does not start, an ACTION_INCOMING_CALL intent for
     * IncomingCallNotificationService that carries the room name, access token and call type. It
     * always uses the application context, and because it targets a service it has to be started
     * as one.
     */
    private void handleVideoCall(String actionType, String actionName, String roomName, String videoCallType, String accessToken, DeepLinkListener deepLinkListener) {
        Intent startIntent = new Intent(IlluminexApplication.getContext(), IncomingCallNotificationService.class);
        startIntent.setAction("ACTION_INCOMING_CALL");
        startIntent.putExtra(IS_DEEPLINK, true);
        startIntent.putExtra("action_type", actionType);
        startIntent.putExtra("action_name", actionName);
        startIntent.putExtra("TWILIO_ROOM_NAME", roomName);
        startIntent.putExtra("TWILIO_ACCESS_TOKEN", accessToken);
        startIntent.putExtra("VIDEO_CALL_TYPE", videoCallType);
        deepLinkListener.onComplete(true, startIntent);
    }

    /**
     * Public; itemId and priceMode must be integer strings or the parse throws before subscribing.
     * A fetched item becomes a DiamondRequestActivity intent; a null item or an error, which is
     * recorded to Crashlytics, reports false, and the completion callback also reports false.
     */
    public void gotoItemRequest(VdbBaseActivity activity, String itemId, String viewType, String requestType, String priceMode, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable, String productType) {
        Context context = activity == null ? IlluminexApplication.getContext() : activity;
        compositeDisposable.add(stockItemRequestManager.getItemRequest(Integer.parseInt(itemId), viewType, Integer.parseInt(priceMode))
                .subscribe(item -> {
                    if (item != null) {
                        Intent intent = DiamondRequestActivity.createIntent(context, item, productType, Integer.parseInt(priceMode));
                        intent.putExtra(IS_DEEPLINK, true);
                        if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        deepLinkListener.onComplete(true, intent);
                    } else
                        deepLinkListener.onComplete(false, new Intent());
                }, throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    deepLinkListener.onComplete(false, new Intent());
                }, () -> deepLinkListener.onComplete(false, new Intent())));
    }

    /**
     * The lookup runs blocking Retrofit calls on the io scheduler; no observeOn follows, so the
     * listener is called on that background thread. Only the first returned item is used.
     */
    private void gotoProductDetails(VdbBaseActivity activity, String productType, String itemId, String priceMode, String additionalAttributes, DeepLinkListener deepLinkListener, CompositeDisposable compositeDisposable, boolean showExitDialogIfAppAlreadyOpen) {
        compositeDisposable.add(
                Observable.fromCallable(() -> {
                    List<String> itemIds = new ArrayList<>();
                    itemIds.add(itemId);
                    List<Item> items;
                    Map<String, Object> additionalValues = new HashMap<>();
                    // Query values start from the parsed additional_attributes, and each product
                    // branch then adds its price mode and group settings.
                    additionalValues.putAll(DataUtils.setUpAdditionalAttributes(additionalAttributes));
                    // Each product type uses its own endpoint and key names; diamond and any
                    // unrecognised type share the plain diamond search.
                    switch (productType) {
                        case "gemstone":
                            // If group 0 is among the preferred gemstone groups,
                            // gemstone[vdb_setting]=true is added to the query.
                            List<Integer> group = SearchPreferences.getPreferredGroupsIdsGemstone(IlluminexApplication.getContext(), true);
                            if (group.contains(0)) {
                                additionalValues.put("gemstone[vdb_setting]", true);
                            }
                            additionalValues.put("price_mode", priceMode);
                            Response<VdbSearchResult> vdbSearchResultResponse = Api.getService()
                                    .searchGemById(additionalValues, itemIds, group).execute();
                            if (vdbSearchResultResponse.isSuccessful()) {
                                // A successful response with a null body throws here, and the
                                // exception reaches the error handler below.
                                items = vdbSearchResultResponse.body().response.body.items;
                            } else
                                items = null;
                            break;
                        case "jewelry":
                            List<Integer> groupIds = SearchPreferences.getPreferredGroupsIdsJewelry(IlluminexApplication.getContext(), true);
                            if (groupIds.contains(0)) {
                                additionalValues.put("jewelry[vdb_setting]", true);
                            }
                            // Jewelry sends the price mode under jewelry[price_mode] rather than
                            // price_mode.
                            additionalValues.put("jewelry[price_mode]", priceMode);
                            Response<VdbSearchResult> response = Api.getService()
                                    .searchJewById(additionalValues, itemIds, groupIds).execute();
                            if (response.isSuccessful()) {
                                items = response.body().response.body.items;
                            } else
                                items = null;
                            break;
                        case "lab_grown_diamond": {
                            additionalValues.put("price_mode", priceMode);
                            // Lab-grown items use the diamond endpoint with lab_grown=true added.
                            additionalValues.put("lab_grown", true);
                            Response<VdbSearchResult> labGrownResponse = Api.getService()
                                    .searchDiamondsById(itemIds, additionalValues).execute();
                            if (labGrownResponse.isSuccessful()) {
                                items = labGrownResponse.body().response.body.items;
                            } else
                                items = null;
                            break;
                        }
                        case "diamond":
                        default:
                            additionalValues.put("price_mode", priceMode);
                            Response<VdbSearchResult> diamondResponse = Api.getService()
                                    .searchDiamondsById(itemIds, additionalValues).execute();
                            if (diamondResponse.isSuccessful()) {
                                items = diamondResponse.body().response.body.items;
                            } else
                                items = null;
                            break;
                    }

                    // An empty or failed search yields no item, which ends in executeDefaultIntent
                    // with the item_not_available message.
                    if (items != null && !items.isEmpty())
                        return items.get(0);
                    return null;
                }).subscribeOn(Schedulers.io())
                        .subscribe(item -> {
                            Context context = activity == null ? IlluminexApplication.getContext() : activity;
                            if (item != null) {
                                // ProductDetailsViewUtils decides per product type whether it
                                // builds the detail intent; otherwise DiamondDetailsActivity
                                // receives the id and extras directly.
                                if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(productType)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("price_mode", Integer.parseInt(priceMode));
                                    bundle.putString("additional_attributes", additionalAttributes);
                                    Intent detailIntent = ProductDetailsViewUtils.getInstance().getDetailPageIntent(productType, bundle, item, context);
                                    detailIntent.putExtra(IS_DEEPLINK, true);
                                    if (activity == null) detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    deepLinkListener.onComplete(true, detailIntent);
                                } else {
                                    Intent intent = new Intent(context, com.galbevia.android.DiamondDetailsActivity.class);
                                    intent.putExtra(IS_DEEPLINK, true);
                                    intent.putExtra("product_type", productType);
                                    intent.putExtra("price_mode", Integer.parseInt(priceMode));
                                    intent.putExtra("diamond_id", item.getId());
                                    intent.putExtra("additional_attributes", additionalAttributes);
                                    if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    deepLinkListener.onComplete(true, intent);
                                }
                            } else {
                                executeDefaultIntent(activity, IlluminexApplication.getContext().getString(R.string.item_not_available), deepLinkListener, productType, priceMode, showExitDialogIfAppAlreadyOpen);
                            }
                        }, throwable -> {
                            // Network and parsing errors are recorded and then handled the same
                            // way as a missing item.
                            FirebaseCrashlytics.getInstance().recordException(throwable);
                            executeDefaultIntent(activity, IlluminexApplication.getContext().getString(R.string.item_not_available), deepLinkListener, productType, priceMode, showExitDialogIfAppAlreadyOpen);
                        })
        );
    }

    /**
     * Fallback after a failed detail lookup: it reports true so the caller still opens
     * MainActivity, carrying the message under pending_error_message. The listener check lets
     * callers pass null.
     */
    private void executeDefaultIntent(VdbBaseActivity activity, String pendingErrorMessage, DeepLinkListener deepLinkListener, String productType, String priceMode, boolean showExitDialogIfAppAlreadyOpen) {
        Context context = activity == null ? IlluminexApplication.getContext() : activity;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("product_type", productType);
        intent.putExtra("pending_error_message", pendingErrorMessage);
        intent.putExtra("show_exit_dialog", showExitDialogIfAppAlreadyOpen);
        intent.putExtra("price_mode", Integer.parseInt(priceMode));
        if (activity == null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (deepLinkListener != null)
            deepLinkListener.onComplete(true, intent);
    }

    /**
     * A hierarchical URI with a non-empty link query parameter is replaced by the URI in that
     * parameter; any other string is processed as given.
     */
    public void executeDeepLink(VdbBaseActivity activity, String deepLinkValue, CompositeDisposable compositeDisposable) {
        Uri deepLink = Uri.parse(deepLinkValue);
        if (deepLink != null && deepLink.isHierarchical()) {
            String uriString = deepLink.getQueryParameter("link");
            if (!TextUtils.isEmpty(uriString)) {
                deepLink = Uri.parse(uriString);
            }
        } else {
            deepLink = Uri.parse(deepLinkValue);
        }
        if (deepLink != null) {
            Uri finalDeepLink = deepLink;
            // Handled results without action_type are started as activities, while those with one
            // go to executeActions and are never started here. Unhandled links are offered to the
            // system with ACTION_VIEW, and a missing handler is ignored. With a null activity,
            // only executeActions can run.
            processDeepLink(deepLink, activity, (isDeepLinkingUrl, intent) -> {
                if (isDeepLinkingUrl) {
                    String actionType = intent.getStringExtra("action_type");
                    String actionName = intent.getStringExtra("action_name");
                    if (TextUtils.isEmpty(actionType))  {
                        if (activity != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        executeActions(activity, actionType, actionName);
                    }
                } else if (activity != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, finalDeepLink));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            },compositeDisposable);
        }
    }

    /**
     * Only sign_in and login under action_only or action_view do anything, calling
     * goToLoginActivity(true); every other action is dropped.
     */
    private void executeActions(VdbBaseActivity activity, String actionType, String actionName) {
        switch (actionType) {
            case "action_only":
            case "action_view":
                if ((TextUtils.equals(actionName, "sign_in") || TextUtils.equals(actionName, "login")) && activity != null) {
                    activity.goToLoginActivity(true);
                }
                break;
        }
    }
}
