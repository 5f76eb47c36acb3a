/*
 * Shows stock-request notifications as cards in a RecyclerView, using one card layout for every
 * row. getItemViewType sorts each item into a buyer or seller view, and onBindViewHolder passes
 * that type and the position to ViewHolder.setData. Each ViewHolder builds its own tinted
 * drawables and color state lists when it is created. These are built from the adapter's VdbColors
 * and status colors, and setData picks among them by the item's read flag, status and request
 * type. Status labels come from LanguageTranslationManager, and a tap on the card or on its arrow
 * reports the bound position to OnItemClicked.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    /**
     * Both view types use the same layout. The type only decides which of name and subject goes in
     * the title and which in the description, and which label a retail buy request gets.
     */
    private static final int BUYER_VIEW = 0;
    private static final int SELLER_VIEW = 1;

    public List<StockRequest.StockItem> mStockItems;
    private OnItemClicked mListener;
    private VdbColors vdbColors;
    private Context mContext;
    /**
     * Resolved once per adapter from the application context. They are adapter fields so that
     * every ViewHolder's status drawables can read them.
     */
    private int statusColorOrange = IlluminexApplication.getContext().getResources().getColor(R.color.status_orange);
    private int statusColorGreen = IlluminexApplication.getContext().getResources().getColor(R.color.status_green);
    private int statusColorRed = IlluminexApplication.getContext().getResources().getColor(R.color.status_red);
    private int statusColorWhite = IlluminexApplication.getContext().getResources().getColor(R.color.default_white_color);

    public NotificationsAdapter(List<StockRequest.StockItem> stockItems, OnItemClicked listener, VdbColors vdbColors) {
        mStockItems = stockItems;
        mListener = listener;
        this.vdbColors = vdbColors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mItemView;

        // One layout serves both view types, so viewType is ignored here.
        mItemView = inflater.inflate(R.layout.notification_card_layout, parent, false);
        return new ViewHolder(mItemView);
    }

    @Override
    public int getItemViewType(int position) {
        StockRequest.StockItem stock = mStockItems.get(position);
        String type = stock.view_type;
        // A null view_type, or any value other than "buyer_view", is treated as the seller view.
        if(type != null && type.equals("buyer_view")){
            return BUYER_VIEW;
        }
        else return SELLER_VIEW;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StockRequest.StockItem item = mStockItems.get(position);
        // holder.getItemViewType() returns the value getItemViewType gave for this row, so setData
        // gets the same buyer/seller decision.
        holder.setData(item, holder.getItemViewType(), position);

    }

    @Override
    public int getItemCount() {
        return mStockItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mDescription;
        private TextView mTitle;
        private ImageView mIcon;
        private RelativeLayout mStatus;
        private VdbTextWidget mStatusText;
        private View mWhiteDot;
        private ImageView mArrowView;

        /**
         * Each holder loads and mutates its own copies, so the tints below do not change the
         * shared resource. These base drawables must be declared above the derived fields, because
         * Java runs field initializers in textual order and the fields below read them.
         */
        private Drawable rectangularBg =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.white_rect_background).mutate();
        private Drawable arrowIcon =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.icon_arrow_down_jew).mutate();
        private Drawable buyIcon =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_buy_status).mutate();
        private Drawable memoIcon =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_memo_status).mutate();
        private Drawable holdIcon =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_hold_status).mutate();
        private Drawable quoteIcon =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_place_your_request).mutate();
        private Drawable roundStatusBg =  IlluminexApplication.getContext().getResources().getDrawable(R.drawable.round_bg_button_selected).mutate();


        /**
         * Each derived drawable or color list takes a state-specific color as the first color
         * argument and a not_btn_active color as the second. Read and unread variants are both
         * built up front, so binding only has to choose one.
         */
        private Drawable notificationCellUnreadBg = CustomSettings.getDrawable(rectangularBg, vdbColors.not_btn_unread, vdbColors.not_btn_active, PorterDuff.Mode.SRC_OVER);
        private Drawable notificationCellReadBg = CustomSettings.getDrawable(rectangularBg, vdbColors.not_btn_read, vdbColors.not_btn_active, PorterDuff.Mode.SRC_OVER);
        private Drawable arrowIconUnreadDrawable = CustomSettings.getDrawable(arrowIcon, vdbColors.not_btn_unread_fontIcon, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable arrowIconReadDrawable = CustomSettings.getDrawable(arrowIcon, vdbColors.not_btn_read_fontIcon, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private ColorStateList textColorsReadNotification = CustomSettings.getColorStates(vdbColors.not_btn_read_fontIcon, vdbColors.not_btn_active_fontIcon);
        private ColorStateList textColorsUnReadNotification = CustomSettings.getColorStates(vdbColors.not_btn_unread_fontIcon, vdbColors.not_btn_active_fontIcon);

        // Request type icons for read and unread notifications
        private Drawable buyRequestReadDrawable = CustomSettings.getDrawable(buyIcon, vdbColors.option_button_disable_icon_color, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable buyRequestUnreadDrawable = CustomSettings.getDrawable(buyIcon, vdbColors.not_btn_unread_fontIcon , vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable quoteRequestReadDrawable = CustomSettings.getDrawable(quoteIcon, vdbColors.option_button_disable_icon_color , vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable quoteRequestUnreadDrawable = CustomSettings.getDrawable(quoteIcon , vdbColors.not_btn_unread_fontIcon,  vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);

        private Drawable memoRequestReadDrawable = CustomSettings.getDrawable(memoIcon, vdbColors.option_button_disable_icon_color, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable memoRequestUnreadDrawable = CustomSettings.getDrawable(memoIcon, vdbColors.not_btn_unread_fontIcon, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);

        private Drawable holdRequestReadDrawable = CustomSettings.getDrawable(holdIcon, vdbColors.option_button_disable_icon_color, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);
        private Drawable holdRequestUnreadDrawable = CustomSettings.getDrawable(holdIcon, vdbColors.not_btn_unread_fontIcon, vdbColors.not_btn_active_fontIcon, PorterDuff.Mode.MULTIPLY);

        /**
         * Unread status backgrounds pass the status color for both color arguments. Read ones pass
         * option_button_disable_color first and keep the status color as the second.
         */
        private Drawable pendingStatusUnreadDrawable = CustomSettings.getDrawable(roundStatusBg, statusColorOrange, statusColorOrange, PorterDuff.Mode.SRC_OVER);
        private Drawable pendingStatusReadDrawable = CustomSettings.getDrawable(roundStatusBg, vdbColors.option_button_disable_color, statusColorOrange, PorterDuff.Mode.SRC_OVER);

        private Drawable acceptedStatusUnreadDrawable = CustomSettings.getDrawable(roundStatusBg, statusColorGreen, statusColorGreen, PorterDuff.Mode.SRC_OVER);
        private Drawable acceptedStatusReadDrawable = CustomSettings.getDrawable(roundStatusBg, vdbColors.option_button_disable_color, statusColorGreen, PorterDuff.Mode.SRC_OVER);

        private Drawable withdrawnStatusUnreadDrawable = CustomSettings.getDrawable(roundStatusBg, statusColorRed, statusColorRed, PorterDuff.Mode.SRC_OVER);
        private Drawable withdrawnStatusReadDrawable = CustomSettings.getDrawable(roundStatusBg, vdbColors.option_button_disable_color, statusColorRed, PorterDuff.Mode.SRC_OVER);

        /**
         * Awaiting confirmation has a single drawable, used whether or not the item is read.
         */
        private Drawable awaitingConfirmationStatusDrawable = CustomSettings.getDrawable(roundStatusBg, statusColorWhite, statusColorWhite, PorterDuff.Mode.SRC_OVER);

        public ViewHolder(View itemView) {

            super(itemView);
            mDescription = (TextView)itemView.findViewById(R.id.notification_description);
            mTitle = (TextView)itemView.findViewById(R.id.notification_title);
            mIcon = (ImageView)itemView.findViewById(R.id.notification_type_image);

            mStatus = (RelativeLayout)itemView.findViewById(R.id.icon_status);
            mStatusText = (VdbTextWidget) itemView.findViewById(R.id.status_text);
            mWhiteDot = itemView.findViewById(R.id.white_dot);
            mArrowView = (ImageView) itemView.findViewById(R.id.notification_arrow);
        }

        /**
         * Picks the request-type icon shown in mIcon, not the status badge. A null or empty
         * request type, or an unlisted one, returns null and clears the icon. Memo types show the
         * buy icon when the item is a retail buy request; for example, an unread "diamond_memo"
         * retail buy gets buyRequestUnreadDrawable. Only the memo cases read item.
         */
        private Drawable getStatusDrawable(String requestType, boolean unread, StockRequest.StockItem item) {
            if (TextUtils.isEmpty(requestType)){
                return null;
            }

            switch (requestType) {
                case "bulk_quote_lab_grown_diamond":
                case "bulk_quote_gemstone":
                case "bulk_quote_diamond":
                case "bulk_quote_jewelry":
                    return unread ? quoteRequestUnreadDrawable : quoteRequestReadDrawable;

                case "buy_diamond":
                case "bulk_buy_gemstone":
                case "buy_lab_grown_diamond":
                case "buy_jewelry":
                case "buy_gemstone":
                case "bulk_buy_diamond":
                case "bulk_buy_lab_grown_diamond":
                case "bulk_buy_jewelry":
                    return unread ? buyRequestUnreadDrawable : buyRequestReadDrawable;

                case "hold_diamond":
                case "bulk_hold_jewelry":
                case "hold_jewelry":
                case "bulk_hold_gemstone":
                case "hold_gemstone":
                case "hold_lab_grown_diamond":
                case "bulk_hold_diamond":
                case "bulk_hold_lab_grown_diamond":
                    return unread ? holdRequestUnreadDrawable : holdRequestReadDrawable;

                case "lab_grown_diamond_memo":
                case "bulk_jewelry_memo":
                case "bulk_diamond_memo":
                case "jewelry_memo":
                case "bulk_gemstone_memo":
                case "diamond_memo":
                case "bulk_lab_grown_diamond_memo" :
                case "gemstone_memo" :
                    if(item.isRetailBuyRequest())
                        return unread ? buyRequestUnreadDrawable : buyRequestReadDrawable;
                    else
                        return unread ? memoRequestUnreadDrawable : memoRequestReadDrawable;
                default:
                    return null;
            }
        }

        public void setData(final StockRequest.StockItem item, int viewType, final int position) {

            // The card is reset to not activated on every bind, so a recycled holder starts from a
            // known state.
            itemView.setActivated(false);

            // For the buyer view, accepted, partially accepted and declined items show the name as
            // title and the subject as description, and every other status shows them the other
            // way round. The seller view reverses this. A null status is matched as "" and falls
            // to default; for example, a seller-view item with status "pending" gets title = name
            // and description = subject.
            if(viewType == BUYER_VIEW){
                switch (item.status != null ? item.status : "") {
                    case "accepted":
                    case "partially accepted":
                    case "decline":
                        mTitle.setText(item.name);
                        mDescription.setText(item.subject);
                        break;
                    default:
                        mTitle.setText(item.subject);
                        mDescription.setText(item.name);
                        break;
                }
            }
            else{
                switch (item.status != null ? item.status : "") {
                    case "accepted":
                    case "partially accepted":
                    case "decline":
                        mTitle.setText(item.subject);
                        mDescription.setText(item.name);
                        break;
                    default:
                        mTitle.setText(item.name);
                        mDescription.setText(item.subject);
                        break;
                }
            }

            // Purchase-agent and retail buy items replace the description with notification_detail
            // (empty if null) and hide the title. The else branch must show the title again,
            // because holders are reused.
            if(item.isPurchaseAgent() || item.isRetailBuyRequest()){
                mDescription.setText(item.notification_detail == null ? "" : item.notification_detail);
                mTitle.setVisibility(View.GONE);
            }
            else{
                mTitle.setVisibility(View.VISIBLE);
            }

            // These defaults stay when status is null or matches no branch below. The label then
            // reads the translated "pending" with the pending badge for the read state.
            String status = LanguageTranslationManager.getInstance().getTranslatedValue("pending");
            Drawable statusDrawable = item.read ? pendingStatusReadDrawable : pendingStatusUnreadDrawable;

            if(item.status != null){
                // The two retail-buy checks come first, so their statuses never reach the general
                // branches below. For example, a retail buy with status "accepted" shows
                // "received" in the seller view or "sent" in the buyer view, on an accepted badge.
                // A retail buy with "decline" shows "cancelled" on a withdrawn badge.
                if((item.status.equals("pending") || item.status.equals("received") || item.status.equals("accepted")) && item.isRetailBuyRequest()){
                    status =  viewType == SELLER_VIEW ? LanguageTranslationManager.getInstance().getTranslatedValue("received") : LanguageTranslationManager.getInstance().getTranslatedValue("sent");
                    statusDrawable = item.read ? acceptedStatusReadDrawable : acceptedStatusUnreadDrawable;
                } else if((item.status.equals("withdraw") || item.status.equals("cancelled") || item.status.equals("decline") || item.status.equals("expired")) && item.isRetailBuyRequest() ){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("cancelled");
                    statusDrawable = item.read ? withdrawnStatusReadDrawable : withdrawnStatusUnreadDrawable;
                } else if(item.status.equals("awaiting_confirmation")){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("awaiting");
                    statusDrawable = awaitingConfirmationStatusDrawable;
                }else if(item.status.equals("withdraw")) {
                    String withdrawnValue = LanguageTranslationManager.getInstance().getTranslatedValue("withdrawn");
                    status = item.isRetailBuyRequest() ? LanguageTranslationManager.getInstance().getTranslatedValue("cancelled") : withdrawnValue;
                    statusDrawable = item.read ? withdrawnStatusReadDrawable : withdrawnStatusUnreadDrawable;
                }
                else if(item.status.equals("cancelled")){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("cancelled");
                    statusDrawable = item.read ? withdrawnStatusReadDrawable : withdrawnStatusUnreadDrawable;
                }
                else if(item.status.equals("decline")){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("declined");
                    statusDrawable = item.read ? withdrawnStatusReadDrawable : withdrawnStatusUnreadDrawable;
                }
                else if(item.status.equals("expired")){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("expired");
                    statusDrawable = item.read ? withdrawnStatusReadDrawable : withdrawnStatusUnreadDrawable;
                }
                else if(item.status.equals("accepted")) {
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("accepted");
                    statusDrawable = item.read ? acceptedStatusReadDrawable : acceptedStatusUnreadDrawable;
                }
                else if(item.status.equals("partially accepted")){
                    status = LanguageTranslationManager.getInstance().getTranslatedValue("partial");
                    statusDrawable = item.read ? acceptedStatusReadDrawable : acceptedStatusUnreadDrawable;
                }
            }


            // The click handlers capture the position passed at bind time, so the row must be
            // rebound whenever items move for the reported index to stay right.
            itemView.setOnClickListener(view -> {
                if(position != RecyclerView.NO_POSITION ){
                    mListener.itemClicked(position);
                }
            });
            mArrowView.setOnClickListener(view -> {
                if(position != RecyclerView.NO_POSITION ){
                    mListener.itemClicked(position);
                }
            });

            // Applied only after the chain above has settled on a label and badge.
            mStatus.setBackground(statusDrawable);
            mStatusText.setText(status);

            // Both branches set the dot, background, arrow, icon and every text color, so nothing
            // carries over from a recycled row. Read items pass false to getStatusDrawable and
            // unread ones pass true, which selects the muted or the unread icon.
            if(item.read){
                mWhiteDot.setVisibility(View.GONE);
                itemView.setBackground(notificationCellReadBg);
                mArrowView.setImageDrawable(arrowIconReadDrawable);

                mStatusText.setTextColor(textColorsReadNotification);
                mTitle.setTextColor(textColorsReadNotification);
                mDescription.setTextColor(textColorsReadNotification);
                mIcon.setImageDrawable(getStatusDrawable(item.request_type, false,item));

            }
            else{
                mWhiteDot.setVisibility(View.VISIBLE);
                itemView.setBackground(notificationCellUnreadBg);
                mArrowView.setImageDrawable(arrowIconUnreadDrawable);
                mIcon.setImageDrawable(getStatusDrawable(item.request_type, true,item));

                mStatusText.setTextColor(textColorsUnReadNotification);
                mTitle.setTextColor(textColorsUnReadNotification);
                mDescription.setTextColor(textColorsUnReadNotification);

            }
        }
    }

    public interface OnItemClicked {
        void itemClicked(int position);
    }
}
