/*
 * Receives Firebase Cloud Messaging pushes and token changes, registers the device token with the
 * backend for the signed-in user, and turns each data payload into at most one action: starting
 * the call notification service, dispatching a deep link, posting an auction notification,
 * broadcasting or posting a chat message, or fetching a stock request and then notifying.
 * onMessageReceived checks the payload in a fixed order: missed call, then deep link, then
 * auction, then request data, and it stops at the first branch that matches. The injected
 * SearchPreferences gates all of this, because search mode 0 drops every push, and its mode is
 * also sent with the stock-item fetch. onCreate asks the application component to fill both
 * injected fields before any message is handled.
 */
package com.galbevia.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sylelia.android.data.DeviceToken;
import com.sylelia.android.data.DeviceTokenResult;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.User;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.twilio.ui.room.IncomingCallNotificationService;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VdbFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Group key shared by both notification builders; every notification posted here is also
     * flagged as its group's summary.
     */
    private static final String GROUP_MESSAGES = "com.galbevia.android.GROUP_MESSAGES";
    /**
     * Type tags for showRequestNotification, which compares only against "message", so any other
     * value takes the stock-request path.
     */
    private static final String NOTIFICATION_TYPE_MESSAGE = "message";
    private static final String NOTIFICATION_TYPE_REQUEST = "request";

    /**
     * Its search mode decides everything: 0 makes onMessageReceived ignore every push, and any
     * other value is passed on to getStockItem.
     */
    @Inject
    SearchPreferences searchPreferences;

    /**
     * Only handed to DeepLinkManager.processDeepLink, so the work started by a deep-link push is
     * held in this shared container.
     */
    @Inject
    CompositeDisposable mCompositeDisposable;


    /**
     * Resends the token cached by onNewToken; when none has been stored yet (null or empty) no
     * request is made.
     */
    public static void sendTokenToServer(Context context) {
        if (!TextUtils.isEmpty(SearchPreferences.getFcmToken(context))) {
            sendTokenToServer(context, SearchPreferences.getFcmToken(context));
        }
    }
    /**
     * Registers the token as an "android" device token for the signed-in user. With no signed-in
     * user it returns before any request, and the one-argument overload can later resend the
     * cached token.
     */
    public static void sendTokenToServer(Context context, String token) {
        User user = SignedUser.getUser();
        if (user == null) {
            return;
        }
        DeviceToken deviceToken = new DeviceToken();
        deviceToken.token = token;
        deviceToken.device_type = "android";
        Api.getService().createDeviceToken(user.getUserId(), deviceToken).enqueue(new Callback<DeviceTokenResult>() {
            @Override
            public void onResponse(Call<DeviceTokenResult> call, Response<DeviceTokenResult> response) {
                // Only a successful response stores the server's token id in UserPreferences; an
                // error response or a network failure leaves the stored id unchanged, with no
                // retry.
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body, rather than
                    // storing some default id.
                    int deviceTokenId = Objects.requireNonNull(response.body()).data.device_token.id;
                    UserPreferences.setFcmTokenId(context, deviceTokenId);
                }
            }

            @Override
            public void onFailure(Call<DeviceTokenResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate() {
        ((VDBApplication)getApplication()).getAppComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is cached before sending, so a send skipped for lack of a signed-in user can
        // be repeated later from this stored value.
        SearchPreferences.setFcmToken(getApplicationContext(), token);
        sendTokenToServer(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Mode 0 suppresses all handling, including missed calls and deep links.
        if (searchPreferences.getSearchMode() == 0) {
            return;
        }

        // Absent keys give null. The displayed text comes from the collapse key, not from a
        // notification body, and every branch below uses it as notification text.
        String auctionID = remoteMessage.getData().get("auction_id");
        String auctionItemID = remoteMessage.getData().get("auction_item_id");
        String message = remoteMessage.getCollapseKey();
        String notificationType = remoteMessage.getData().get("type");
        String deepLink = remoteMessage.getData().get("deep_link");
        String twilioCallStatus = remoteMessage.getData().get("call_status");
        String twilioActionUserID = remoteMessage.getData().get("user_id");
        String twilioActionUserName = remoteMessage.getData().get("reference_id");
        String twilioNotificationSID = remoteMessage.getData().get("call_id");
        String twilioVideoCallInviteLink = remoteMessage.getData().get("invite_link");

        // Missed-call branch: it forwards the call id, the collapse-key text and the caller fields
        // to IncomingCallNotificationService as ACTION_MISSED_CALL, then stops. From Android O
        // (API 26) the service must be started with startForegroundService, which obliges it to
        // call startForeground shortly after.
        if(TextUtils.equals(twilioCallStatus, "missed")) {
            Intent missedCallIntent = new Intent(this, IncomingCallNotificationService.class);
            missedCallIntent.putExtra("call_notification_id", twilioNotificationSID);
            missedCallIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", remoteMessage.getCollapseKey());
            missedCallIntent.putExtra("user_id", twilioActionUserID);
            missedCallIntent.putExtra("reference_id", twilioActionUserName);
            missedCallIntent.setAction("ACTION_MISSED_CALL");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(missedCallIntent);
            } else {
                startService(missedCallIntent);
            }
            return;
        } else if(!TextUtils.isEmpty(deepLink)) {
            DeepLinkManager manager = new DeepLinkManager();
            Uri url = Uri.parse(deepLink);
            String deepLinkUrl = url.getQueryParameter("link");
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                // processDeepLink answers through a callback. The incoming-call service starts
                // only when the link is handled and the resolved intent's action_name is
                // "video_call", and it receives the resolved extras plus the call id, invite link
                // and collapse-key text. Other handled links do nothing here.
                manager.processDeepLink(Uri.parse(deepLinkUrl) , null, ((isHandled, intent) -> {
                    if (isHandled) {
                        if(TextUtils.equals(intent.getStringExtra("action_name"), "video_call")) {
                            Intent incomingCallIntent = new Intent(this, IncomingCallNotificationService.class);
                            incomingCallIntent.putExtras(intent);
                            incomingCallIntent.putExtra("call_notification_id", twilioNotificationSID);
                            incomingCallIntent.putExtra("video_call_invite_link", twilioVideoCallInviteLink);
                            incomingCallIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", remoteMessage.getCollapseKey());
                            incomingCallIntent.setAction("ACTION_INCOMING_CALL");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(incomingCallIntent);
                            } else {
                                startService(incomingCallIntent);
                            }
                        }
                    }
                }), mCompositeDisposable);
            }
            return;
        }

        // Auction pushes need auctions enabled and a non-empty auction_id. If either check fails,
        // the push falls to request handling instead. Ids of 0, negative or non-numeric produce no
        // notification, and a parse error is only printed.
        if(SignedUser.isAuctionEnabled() && !TextUtils.isEmpty(auctionID) ) {
            try {
                int nAuctionId = Integer.parseInt(auctionID);
                if( nAuctionId > 0 ) {
                    jfcNotification(message, nAuctionId, auctionItemID, notificationType);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            String type = remoteMessage.getData().get("type");
            String requestID = remoteMessage.getData().get("stock_item_request_id");
            String requestMessageID = remoteMessage.getData().get("stock_item_request_message_id");
            String requestType = remoteMessage.getData().get("request_type");
            String productType = remoteMessage.getData().get("stock_item_type");
            String message2 = remoteMessage.getCollapseKey();

            // Both ids stay 0 unless both keys are present, so a push carrying only
            // stock_item_request_id yields request id 0.
            int nRequestID = 0;
            int nRequestMessageID = 0;

            if(requestID != null && requestMessageID != null) {
                nRequestID = Integer.parseInt(requestID);
                nRequestMessageID = Integer.parseInt(requestMessageID);
            }

            // Chat message: when the open message screen equals requestID or is
            // "RECEIVE_ALL_NOTIFICATIONS", it is broadcast in-app rather than shown. Otherwise a
            // notification is posted if the collapse-key text is non-null. Example: with screen
            // "42" open, request "42" is broadcast, while request "7" is posted under notification
            // id nRequestMessageID.
            if (type != null && type.equals("message")) {
                String sCurrentOpenMessageScreenId = IlluminexApplication.sCurrentOpenMessageScreenId;
                if (requestID != null && sCurrentOpenMessageScreenId != null &&
                        (requestID.equals(sCurrentOpenMessageScreenId) ||
                                sCurrentOpenMessageScreenId.equals("RECEIVE_ALL_NOTIFICATIONS")
                                )) {
                    sendMessageBroadcast(nRequestID, nRequestMessageID);
                } else if (message2 != null) {
                    showRequestNotification(nRequestID, nRequestMessageID, null, message2, NOTIFICATION_TYPE_MESSAGE, null, productType);
                }
            } else if (remoteMessage.getData().containsKey("id")) {
                String notificationId = remoteMessage.getData().get("id");
                String viewType = remoteMessage.getData().get("view_type");
                fetchNotificationData(Integer.parseInt(Objects.requireNonNull(notificationId)), viewType, message2, requestType, productType);

                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.galbevia.android.NEW_NOTIFICATION"));
            }
        }
    }

    /**
     * The first parameter carries the request id, not a notification id, and is put under
     * REQUEST_ID for an open messages screen.
     */
    private void sendMessageBroadcast(int nNotificationId, int nRequestMessageID ) {
        Intent newIntent = new Intent("com.galbevia.android.NEW_MESSAGE_ACTION");
        newIntent.putExtra("com.galbevia.android.REQUEST_ID", nNotificationId);
        newIntent.putExtra("com.galbevia.android.NEW_MESSAGE_REQUEST_ID", nRequestMessageID);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(newIntent);
    }

    private void fetchNotificationData(int notificationId, String viewType, String message,
                                       String requestType, String productType) {
        // request_type is only checked for presence; its value is not used further.
        if (requestType == null) {
            return;
        }
        singleItemRequestNotificationData(notificationId, viewType, message, productType);
    }

    /**
     * On success, posts a request notification whose id is the pushed notification id, so a later
     * push with the same id replaces it. Error responses and failures show nothing.
     */
    private void singleItemRequestNotificationData(final int notificationId, String viewType, String message, String productType) {
        Call<StockItemResponse> singleItemRequestCall = Api.getService().getStockItem(notificationId, false, viewType, searchPreferences.getSearchMode());
        singleItemRequestCall.enqueue(new VDBCallback<StockItemResponse>(this) {
            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                if (response.isSuccessful()) {
                    StockRequest.StockItem stockItemRequest = Objects.requireNonNull(response.body()).getData().getStockItemRequest();
                    showRequestNotification(0, notificationId, null, message, NOTIFICATION_TYPE_REQUEST, stockItemRequest, productType);
                }
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Maps an auction push type to a target screen and posts a max-priority notification showing
     * the message as both text and expanded text. An empty or unknown type leaves the intent null.
     * For "auction_item_detail" nothing is posted when that item is the one open in
     * IlluminexApplication.sCurrentOpenAuctionItemId.
     */
    private void jfcNotification(String message, int auctionId, String auctionItemId, String type) {
        Intent intent;
        int nAuctionItemId = 0;

        // A missing or non-numeric auction_item_id leaves the item id at 0.
        try {
            if(!TextUtils.isEmpty(auctionItemId)) {
                nAuctionItemId = Integer.parseInt(auctionItemId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(auctionId > 0 && !TextUtils.isEmpty(type)) {
            switch (type) {
                case "auction_item_detail":
                    // The detail screen is always opened as "diamond", with -1 stored as its
                    // price_mode.
                    intent = goToAuctionDetailActivity("diamond", -1,
                            auctionId, nAuctionItemId, "");
                    break;
                case "auction_result_my_bids":
                    intent = goToMyBidsScreen(auctionId);
                    break;
                // Both "auction_result" and "send_before_end" open the result screen.
                case "auction_result":
                case "send_before_end":
                    intent = goToAuctionResultScreen(auctionId);
                    break;
                // Before the start, the list opens on its upcoming section; ended with no bids, it
                // opens without it.
                case "send_before_start":
                    intent = goToAuctionListActivity(true);
                    break;
                case "auction_ended_no_bids":
                    intent = goToAuctionListActivity(false);
                    break;
                default:
                    intent = null;
            }
        } else {
            intent = null;
        }

        PendingIntent pi;

        // FLAG_IMMUTABLE exists only from API 23 (M), hence the version split; Android 12 and
        // later reject PendingIntents that carry no mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // The request code is the current millis cut to an int, so successive auction
            // notifications normally differ and FLAG_UPDATE_CURRENT does not overwrite an earlier
            // one's extras.
            pi = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, flag);
        } else {
            pi = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "default");
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setGroup(GROUP_MESSAGES);

        notificationBuilder.setContentIntent(pi);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.default_purple_color));
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(message);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Both notification paths use channel "default". Once the channel exists, a later
        // createNotificationChannel cannot change its importance, so whichever path runs first on
        // API 26+ fixes it: HIGH here, DEFAULT in showRequestNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    "Virtual Diamond Boutique",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("default");
        }
        // This check runs after the channel is created, so the channel exists even when the
        // notification is skipped.
        if(TextUtils.equals(type, "auction_item_detail")) {
            if(auctionItemId != null && TextUtils.equals(IlluminexApplication.sCurrentOpenAuctionItemId, auctionItemId)) {
                // no need to show this notification if already in this page
                return;
            }
        }

        notificationManager.notify(createUniqueID(), notification);

    }

    /**
     * Builds an id from day, hour, minute and second. Example: the 5th at 14:03:09 gives
     * "05140309", which is 5140309, and the maximum "31235959" still fits in an int. Two auction
     * notifications in the same second share an id, so the later replaces the earlier.
     */
    public int createUniqueID(){
        Date date = new Date();
        String text = new SimpleDateFormat("ddHHmmss", LocaleUtils.getInstance().getCurrentLocale()).format(date);
        return Integer.parseInt(text);
    }

    /**
     * A "message" type opens MessagesActivity for nRequestID; any other type opens
     * DiamondRequestActivity for stockRequest. The id serves as both the PendingIntent request
     * code and the notification id. Every caller here passes a null title.
     */
    private void showRequestNotification(int nRequestID, int id, String title, String message,
                                         String type, StockRequest.StockItem stockRequest, String productType) {
        Intent intent;

        if (type.equals(NOTIFICATION_TYPE_MESSAGE)) {
            intent = new Intent(getApplicationContext(), MessagesActivity.class);
            intent.putExtra("com.galbevia.android.REQUEST_ID", nRequestID);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The item's location is adjusted before the intent is built, so the request screen
            // receives the adjusted item.
            setLocationData(stockRequest);
            intent = DiamondRequestActivity.createIntent(getApplicationContext(), stockRequest, getProductType(productType), -1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent pi;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "default");
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setGroup(GROUP_MESSAGES);

        notificationBuilder.setContentIntent(pi);
        notificationBuilder.setContentTitle(title);

        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.default_purple_color));
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(message);
        inboxStyle.setSummaryText(title);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        // Expanded view: the message is the big title and the title is the summary.
        notificationBuilder.setStyle(inboxStyle);
        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    "Virtual Diamond Boutique",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("default");
        }

        notificationManager.notify(id, notification);
    }

    /**
     * In "buyer_view" the item shows the seller's location; any other view type shows the buyer's.
     * Nothing changes when the item is null.
     */
    private void setLocationData(StockRequest.StockItem stockRequest) {
        String viewType = stockRequest.view_type;
        Item item = stockRequest.getItem();
        if(item != null) {
            if(viewType.equals("buyer_view")) {
                item.setNewLocation(stockRequest.getSellerLocation());
            } else {
                item.setNewLocation(stockRequest.getBuyerLocation());
            }
        }
    }

    /**
     * Maps the server's stock_item_type to a lowercase key, e.g. "LabGrownDiamond" becomes
     * "lab_grown_diamond"; unknown types give "".
     */
    private String getProductType(String stockItemType) {
        String productType = "";
        switch (stockItemType) {
            case "Diamond":
                productType = "diamond";
                break;
            case "Gemstone":
                productType = "gemstone";
                break;
            case "LabGrownDiamond":
                productType = "lab_grown_diamond";
                break;
            case "Jewelry":
                productType = "jewelry";
                break;
        }
        return productType;
    }

    private Intent goToMyBidsScreen(int auctionId) {
        Intent myBidsIntent = new Intent(getApplicationContext(), MyBidsActivity.class);
        myBidsIntent.putExtra("auction_id", auctionId);
        myBidsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return myBidsIntent;
    }

    private Intent goToAuctionResultScreen(int auctionId) {
        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.putExtra("auction_id", auctionId);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return resultIntent;
    }

    /**
     * nRequestId is stored under "price_mode"; jfcNotification passes -1.
     */
    private Intent goToAuctionDetailActivity(String productType, int nRequestId, int auctionId, int auctionItemId, String stockNumber) {
        Intent resultIntent = new Intent(getApplicationContext(), AuctionItemDetailsActivity.class);
        resultIntent.putExtra("auction_id", auctionId);
        resultIntent.putExtra("auction_item_id", auctionItemId);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.putExtra("product_type", productType);
        resultIntent.putExtra("price_mode", nRequestId);

        return resultIntent;
    }

    public Intent goToAuctionListActivity( boolean launchUpcomingSection ) {
        Intent resultIntent = new Intent(getApplicationContext(), AuctionListActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // CLEAR_TASK takes effect only together with NEW_TASK and clears the task before the list
        // activity starts. The extras pass "reset_recycler_view" under "result" and the
        // upcoming-section choice.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.putExtra("result", "reset_recycler_view");
        resultIntent.putExtra("launch_upcoming_section", launchUpcomingSection);
        return resultIntent;
    }

}
