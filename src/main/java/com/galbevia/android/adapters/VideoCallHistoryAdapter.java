/*
 * Shows a list of video call log entries, one row per entry. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands the log at that index to ViewHolder.setData. setData fills in
 * the name, company and time, then picks a call-direction icon and an availability icon. Some icon
 * colours are fixed values in the adapter and others come from the VdbColors passed in. Clicks
 * report the row position and the log's availability flag through OnItemClicked.
 */
package com.galbevia.android.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.sylelia.android.data.VideoCallHistoryResponse.VideoCallLog;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.DateUtils;

import java.util.ArrayList;

public class VideoCallHistoryAdapter extends RecyclerView.Adapter<VideoCallHistoryAdapter.ViewHolder> {

    private OnItemClicked mListener;
    private VdbColors vdbColors;
    /**
     * Stored by reference and read for counts, binds and clicks, so edits to this list reach the
     * screen only after the matching RecyclerView notify call.
     */
    private ArrayList<VideoCallLog> callLogs;
    /**
     * Tint for incoming calls whose status is missed or rejected.
     */
    private int missedCallColor = Color.parseColor("#FF2D55");
    /**
     * Tint for every outgoing call, whatever its status.
     */
    private int outgoingCallColor = Color.parseColor("#5AC8FA");
    private int incomingCallColor = Color.parseColor("#50C016");
    private int videoUnavailableColor = Color.parseColor("#00FF00");

    public VideoCallHistoryAdapter(ArrayList<VideoCallLog> callLogs, OnItemClicked mListener, VdbColors vdbColors) {
        this.callLogs = callLogs;
        this.mListener = mListener;
        this.vdbColors = vdbColors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_call_history_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(callLogs.get(i));
    }

    @Override
    public int getItemCount() {
        return callLogs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.supplier_name)
        VdbTextWidget mSupplierName;

        @BindView(R.id.company_name)
        VdbTextWidget mCompanyName;

        @BindView(R.id.time)
        VdbTextWidget mTime;

        @BindView(R.id.call_status)
        ImageView callStatus;

        @BindView(R.id.separator)
        View separator;

        @BindView(R.id.video_image_view)
        ImageView videoImageView;

        /**
         * Field initialisers like this one run once for each holder as it is built, reading the
         * adapter's vdbColors; each call passes the same colour for both colour arguments.
         */
        Drawable supplierOnlineDrawable = CustomSettings.getDrawable(IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_video_available).mutate(), vdbColors.video_chat_available_bg_color, vdbColors.video_chat_available_bg_color, PorterDuff.Mode.MULTIPLY);
        Drawable supplierOfflineDrawable = CustomSettings.getDrawable(IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_video_unavailable).mutate(), vdbColors.option_button_disable_color, vdbColors.option_button_disable_color, PorterDuff.Mode.MULTIPLY);

        /**
         * getAdapterPosition returns -1 while a row is being removed or is not yet laid out, so
         * the range check skips such clicks as well as indices past the end of the list.
         */
        private View.OnClickListener ItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && getAdapterPosition() >= 0 && getAdapterPosition() < callLogs.size()) {
                    VideoCallLog log = callLogs.get(getAdapterPosition());
                    if (log != null) {
                        // Passes the log's availability flag along, so the listener can act
                        // without looking the entry up again.
                        mListener.itemClicked(getAdapterPosition(), log.videoCallAvailabilityStatus);
                    }
                }
            }
        };

        /**
         * mutate gives this holder its own copy of each drawable's state, so the tints applied in
         * setCustomSettings stay with this holder.
         */
        private Drawable missedCallDrawable = IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_missed_call).mutate();
        private Drawable outgoingCallDrawable = IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_outgoing_call).mutate();
        private Drawable incomingCallDrawable = IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_incoming_call).mutate();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setData(VideoCallLog log) {

            // A null log skips all text and icons and leaves whatever an earlier bind showed, but
            // the click listener is still attached.
            if (log != null) {
                // Empty fields are skipped rather than cleared, so a recycled row keeps the
                // previous entry's text in that view.
                if (!TextUtils.isEmpty(log.name)) {
                    mSupplierName.setText(log.name);
                }
                if (!TextUtils.isEmpty(log.companyName)) {
                    mCompanyName.setText(log.companyName);
                }
                if (!TextUtils.isEmpty(log.timestamp)) {
                    setTimeStamp(log.timestamp);
                }
                setCustomSettings(log);
            }
            itemView.setOnClickListener(ItemClickListener);
        }

        private void setTimeStamp(String timeStamp) {
            mTime.setText(DateUtils.getInstance().getVideoCallHistoryTimeStamp(timeStamp));
        }


        private void setCustomSettings(VideoCallLog log) {
            // Only the "incoming" and "outgoing" types set the status icon; any other type,
            // including null, leaves the icon from the previous bind.
            if (TextUtils.equals(log.type, "incoming")) {
                Drawable imageDrawable = null;
                // A null status is mapped to "" because a switch on a null String throws; "" falls
                // through to default and sets no icon.
                switch (log.status != null ? log.status : "") {
                    case "accepted":
                        imageDrawable = incomingCallDrawable;
                        imageDrawable = CustomSettings.getDrawable(imageDrawable, incomingCallColor, incomingCallColor, PorterDuff.Mode.MULTIPLY);
                        break;
                    case "missed":
                    // Missed and rejected calls share the missed-call icon and its tint.
                    case "rejected":
                        imageDrawable = missedCallDrawable;
                        imageDrawable = CustomSettings.getDrawable(imageDrawable, missedCallColor, missedCallColor, PorterDuff.Mode.MULTIPLY);
                        break;
                    default:
                        break;
                }

                if (imageDrawable != null) {
                    callStatus.setImageDrawable(imageDrawable);
                }
            } else if (TextUtils.equals(log.type, "outgoing")) {
                Drawable imageDrawable;
                imageDrawable = outgoingCallDrawable;
                // Outgoing calls get this icon whatever their status.
                imageDrawable = CustomSettings.getDrawable(imageDrawable, outgoingCallColor, outgoingCallColor, PorterDuff.Mode.MULTIPLY);
                if (imageDrawable != null) {
                    callStatus.setImageDrawable(imageDrawable);
                }
            }
            separator.setBackgroundColor(vdbColors.main_bg_font_label_color);
            // A status of true shows the available icon and false shows the unavailable one; this
            // line runs for every non-null log, whatever its type.
            videoImageView.setImageDrawable(log.videoCallAvailabilityStatus ? supplierOnlineDrawable : supplierOfflineDrawable);
        }

    }

    public interface OnItemClicked {
        /**
         * pos is the adapter position at click time, and available is that entry's
         * videoCallAvailabilityStatus.
         */
        void itemClicked(int pos, boolean available);
    }
}
