/*
 * Turns a tapped notification's broadcast into the start of a screen. onReceive reads the intent
 * extras: a positive auction id sends control through a switch on the screen type to one of the
 * auction helpers. Otherwise the stock-request extras choose between the messages screen and the
 * request screen. Each helper builds its own Intent and starts it from the receiver's Context, so
 * no state is shared between calls.
 */
package com.galbevia.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sylelia.android.data.Item;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.AuctionListActivity;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.MessagesActivity;
import com.galbevia.android.MyBidsActivity;
import com.galbevia.android.utils.ViewUtils;

public class NotificationReceiver extends BroadcastReceiver {
    public static final String AUCTION_ID             = "com.galbevia.android.AUCTION_ID";
    public static final String AUCTION_ITEM_ID        = "com.galbevia.android.AUCTION_ITEM_ID";
    public static final String MESSAGE                = "com.galbevia.android.MESSAGE";
    /**
     * SCREEN_TYPE is the key of the extra; the six constants after it are the values that
     * onReceive's switch matches.
     */
    public static final String SCREEN_TYPE            = "screen_type";
    public static final String AUCTION_RESULT         = "auction_result";
    public static final String AUCTION_RESULT_MY_BIDS = "auction_result_my_bids";
    public static final String AUCTION_ITEM_DETAIL    = "auction_item_detail";
    public static final String AUCTION_ENDED_NO_BIDS  = "auction_ended_no_bids";
    public static final String SEND_BEFORE_END        = "send_before_end";
    public static final String SEND_BEFORE_START      = "send_before_start";
    /**
     * These three keys are read only in the stock-request branch, which runs when no positive
     * auction id arrives.
     */
    public static final String STOCK_ITEM             = "com.galbevia.android.STOCK_ITEM";
    public static final String NOTIFICATION_TYPE      = "com.galbevia.android.NOTIFICATION_TYPE";
    public static final String STOCK_ITEM_TYPE        = "com.galbevia.android.STOCK_ITEM_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing auction id defaults to 0, which routes the broadcast to the stock-request
        // branch below.
        int auctionId = intent.getIntExtra(AUCTION_ID, 0);
        String auctionItemIdStr = intent.getStringExtra(AUCTION_ITEM_ID);
        String message = intent.getStringExtra(MESSAGE);
        String screenType = intent.getStringExtra(SCREEN_TYPE);
        int auctionItemId = 0;
        // The item id comes as a String. A null or empty value gives 0, and a value such as "12a"
        // prints a stack trace and leaves 0, so routing still goes on.
        try {
            auctionItemId = TextUtils.isEmpty(auctionItemIdStr) ? 0 : Integer.parseInt(auctionItemIdStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (auctionId > 0) {
            // A switch on a null String throws NullPointerException, so this check is needed. A
            // screen type that matches no case starts nothing.
            if( !TextUtils.isEmpty(screenType) ){
                switch (screenType) {
                    case AUCTION_ENDED_NO_BIDS:
                        goToAuctionListActivity(context, false);
                        break;
                    // AUCTION_RESULT and SEND_BEFORE_END fall through to the same result screen.
                    case AUCTION_RESULT:
                    case SEND_BEFORE_END:
                        goToAuctionResultScreen(context, auctionId);
                        break;
                    case AUCTION_RESULT_MY_BIDS:
                        goToMyBidsScreen(context, auctionId);
                        break;
                    case AUCTION_ITEM_DETAIL:
                        // The type "diamond", the item id -1 and an empty stock number are fixed
                        // here. Only the two auction ids come from the intent.
                        goToAuctionDetailActivity(context, "diamond", -1, auctionId, auctionItemId, "");
                        break;
                    case SEND_BEFORE_START:
                        goToAuctionListActivity(context, true);
                        break;
                }
            }
        }
        else {
            StockRequest.StockItem item = intent.getParcelableExtra(STOCK_ITEM);
            String notificationType = intent.getStringExtra(NOTIFICATION_TYPE);
            // requestId defaults to 0 when the extra is absent and is used only for the messages
            // screen.
            int requestId = intent.getIntExtra("com.galbevia.android.REQUEST_ID", 0);
            String type_of_item = intent.getStringExtra(STOCK_ITEM_TYPE);

            // Only the exact type "message" opens the messages screen; any other value opens the
            // request screen.
            if( notificationType.equals("message") ){
                goToMessagesScreen(requestId, context);
            }else{
                goToRequestScreen(type_of_item, item, context); 
            }
        }
    }

    /**
     * Does nothing when the parcel held no stock item. setLocationData runs before createIntent,
     * so the location is already set when the item is handed over.
     */
    private void goToRequestScreen(String type, StockRequest.StockItem item, Context context) {
        if( item != null ){
            setLocationData(item);
            String product_type = getProductType(type);
            Intent intent = DiamondRequestActivity.createIntent(context, item, product_type, -1);
            // A receiver's Context is not an Activity, and Android refuses startActivity from such
            // a Context without FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void goToAuctionDetailActivity(Context context, String type, int item_id, int auctionId, int auctionItemId, String stock_number) {
            // Passes the arguments on to ViewUtils in a different order: item id of the auction,
            // type, item_id, then auction id.
            ViewUtils.intentForAuctionDetail(context, auctionItemId, type, item_id, auctionId);

    }

    /**
     * The auction result opens MainActivity with the id under "auction_id". setFlags replaces any
     * earlier flags.
     */
    private void goToAuctionResultScreen(Context context, int auctionId) {
        Intent startDetail = new Intent (context, MainActivity.class);
        startDetail.putExtra("auction_id", auctionId );
        startDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startDetail);
    }

    private void goToMyBidsScreen(Context context, int auctionId) {
        Intent startDetail = new Intent (context, MyBidsActivity.class);
        startDetail.putExtra("auction_id", auctionId );
        startDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startDetail);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK clears the existing task before the list
     * starts. isStarting is true only for SEND_BEFORE_START, where it sets
     * "launch_upcoming_section".
     */
    public void goToAuctionListActivity(Context context, boolean isStarting) {
        Intent intent = new Intent (context, AuctionListActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String result = "reset_recycler_view";
        intent.putExtra("result", result);
        intent.putExtra("launch_upcoming_section", isStarting);
        context.startActivity(intent);
    }

    /**
     * A view_type of "buyer_view" gets the seller's location, and any other view_type gets the
     * buyer's. Nothing changes when the item holds no cart Item.
     */
    private void setLocationData(StockRequest.StockItem item) {
        String view_type = item.view_type;
        Item itemCart = item.getItem();
        if (itemCart != null) {
            if (view_type.equals("buyer_view")) {
                itemCart.setNewLocation(item.getSellerLocation());
            } else {
                itemCart.setNewLocation(item.getBuyerLocation());
            }
        }
    }

    /**
     * Maps display names to lowercase keys. For example, "LabGrownDiamond" becomes
     * "lab_grown_diamond", and any unlisted name returns "".
     */
    private String getProductType( String type ) {
        String prodType = "";
        switch (type) {
            case "Gemstone":
                prodType = "gemstone";
                break;
            case "Jewelry":
                prodType = "jewelry";
                break;
            case "Diamond":
                prodType = "diamond";
                break;
            case "LabGrownDiamond":
                prodType = "lab_grown_diamond";
                break;
        }

        return prodType;
    }

    /**
     * The request id goes out under the same key it arrived under in onReceive.
     */
    public void goToMessagesScreen(int requestId, Context context){
        Intent detailIntent = new Intent(context, MessagesActivity.class);
        detailIntent.putExtra("com.galbevia.android.REQUEST_ID", requestId);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(detailIntent);
    }
}
