/*
 * Binds a list of chat messages to a RecyclerView, giving each row one of two bubble layouts
 * depending on whether the message came from the other side. getItemViewType turns the isOther
 * flag into a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the message to ViewHolder.setData. setData also reads the neighbouring entries of the
 * shared mMessages list to decide whether to show the timestamp and the bubble tip. Colors come
 * from the VdbColors given at construction, and a tap on the send-error view reports the row to
 * the OnItemClicked listener.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.DisplayableMessage;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.DateUtils;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    /**
     * Read directly by ViewHolder to look at the previous and next messages, so its contents must
     * match what the adapter has been told about.
     */
    public List<DisplayableMessage> mMessages;
    private OnItemClicked mListener;
    private VdbColors vdbColors;


    public MessagesAdapter(List<DisplayableMessage> messages, OnItemClicked listener, VdbColors vdbColors) {
        mMessages = messages;
        mListener = listener;
        this.vdbColors = vdbColors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mItemView;
        // View type 0 is a message from the other side; any other value gets the own-message
        // layout.
        if(viewType == 0){
            mItemView = inflater.inflate(R.layout.messages_other_layout, parent, false);
        }
        else{
            mItemView = inflater.inflate(R.layout.messages_me_layout, parent, false);
        }
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DisplayableMessage notification = mMessages.get(position);
        holder.setData(notification);

    }
    @Override
    public int getItemViewType(int position) {
        DisplayableMessage message = mMessages.get(position);
        // 0 for the other side and 1 for own messages; these values must agree with the branch in
        // onCreateViewHolder.
        return !message.isOther ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private VdbTextWidget mMessageText;
        private VdbTextWidget mTimestamp;
        private VdbTextWidget mSender;
        private ImageView mMessageTip;
        private View mMessageError, mMessageContainer, mMessageBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            mMessageText = (VdbTextWidget) itemView.findViewById(R.id.message_text);
            mTimestamp = (VdbTextWidget) itemView.findViewById(R.id.message_timestamp);
            mSender = (VdbTextWidget) itemView.findViewById(R.id.message_sender);
            mMessageTip = itemView.findViewById(R.id.message_tip);
            mMessageError = itemView.findViewById(R.id.error_send_message);
            mMessageContainer = itemView.findViewById(R.id.message_container);
            mMessageBackground = itemView.findViewById(R.id.message_background);
            try {
                ViewGroup mLayout = (ViewGroup) itemView.findViewById(R.id.parent_linear);
                // With this off, size changes inside the row are not animated up through the
                // parent views.
                mLayout.getLayoutTransition().setAnimateParentHierarchy(false);
            } catch (Exception e){
                // the layout may have no parent_linear view or no layout transition
            }

        }

        public void setData(final DisplayableMessage message) {
            // Taken from the holder, not from onBindViewHolder, and used below to index the
            // neighbours in mMessages.
            final int position = getAdapterPosition();
            boolean hasTimestamp = false;

            if(message.createdAt != null){
                mSender.setVisibility( message.isOther && message.name != null ? View.VISIBLE : View.GONE);
                mSender.setText(message.name != null ? message.name : "");

                String currentTimestamp = DateUtils.getInstance().getFormattedDateAndTime(message.createdAt);
                // A timestamp is hidden when the next message formats to the same string, so a run
                // of messages in the same formatted time shows it only on its last message. The
                // last item in the list always shows it.
                if(position < mMessages.size()-1){
                    DisplayableMessage nextMessage = mMessages.get(position+1);
                    String nextMessageTimestamp = DateUtils.getInstance().getFormattedDateAndTime(nextMessage.createdAt);
                    mTimestamp.setVisibility(nextMessageTimestamp.equals(currentTimestamp)? View.GONE : View.VISIBLE);
                }
                else{
                    mTimestamp.setVisibility(View.VISIBLE);
                }
                // An empty formatted string hides the timestamp even if the neighbour check showed
                // it; hasTimestamp records the outcome for the first-row case below.
                if(!currentTimestamp.isEmpty()){
                    mTimestamp.setText(currentTimestamp);
                    hasTimestamp = true;
                }
                else{
                    mTimestamp.setVisibility(View.GONE);
                }

            }
            else{
                // Recycled holders keep their old text, so both fields are cleared as well as
                // hidden.
                mSender.setVisibility(View.GONE);
                mSender.setText("");
                mTimestamp.setVisibility(View.GONE);
                mTimestamp.setText("");
            }
            if(message.message != null){
                mMessageText.setText(message.message.trim());
            }
            else{
                mMessageText.setText("");
            }
            // Unsent messages are drawn at 60% opacity. Both branches set alpha so a recycled row
            // does not keep an earlier value.
            if(!message.sent){
                mMessageContainer.setAlpha(.6f) ;
            }
            else{
                mMessageContainer.setAlpha(1.0f) ;
            }

            // The tip marks the first message of a run from one side, so it shows only when the
            // previous message came from the other side. The first item always shows the tip, and
            // the timestamp whenever it has one.
            if(position > 0){
                DisplayableMessage previousMessage = mMessages.get(position-1);
                mMessageTip.setVisibility(previousMessage.isOther != message.isOther ? View.VISIBLE : View.GONE);

            }
            else{
                mTimestamp.setVisibility(hasTimestamp ? View.VISIBLE : View.GONE);
                mMessageTip.setVisibility(View.VISIBLE);

            }
            // The error view is not in every inflated layout, so it is null-checked.
            if(mMessageError != null){
                if(message.hasFailedToSend){
                    mMessageError.setVisibility(View.VISIBLE);
                    mMessageError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so the listener gets the row's
                            // current place even if items moved after binding.
                            mListener.itemClicked(getAdapterPosition());
                        }
                    });
                }
                else{
                    mMessageError.setVisibility(View.GONE);
                }
            }
            setCustomSettings(message);

        }

        /**
         * mutate() gives these drawables their own state, so the tint does not spread to other
         * views that use the same resource. The tip is tinted with MULTIPLY and the bubble
         * background with SRC_ATOP.
         */
        private void setCustomSettings(DisplayableMessage message) {

            if (message.isOther){
                mMessageText.setTextColor(vdbColors.chat_received_font);
                mMessageTip.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(vdbColors.chat_received_bg, PorterDuff.Mode.MULTIPLY));
                mMessageBackground.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(vdbColors.chat_received_bg, PorterDuff.Mode.SRC_ATOP));
            }else{
                mMessageText.setTextColor(vdbColors.chat_sent_font);
                mMessageTip.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(vdbColors.chat_sent_bg, PorterDuff.Mode.MULTIPLY));
                mMessageBackground.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(vdbColors.chat_sent_bg, PorterDuff.Mode.SRC_ATOP));
            }
            // Sender and timestamp use the chat background font color on both sides.
            mTimestamp.setTextColor(vdbColors.chat_bg_font);
            mSender.setTextColor(vdbColors.chat_bg_font);
        }
    }

    public interface OnItemClicked {
        void itemClicked(int position);
    }
}
