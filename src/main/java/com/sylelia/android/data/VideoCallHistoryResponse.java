/*
 * Gson model for call history: the "video_chat_history" array becomes VideoCallLog entries. Each
 * entry holds a name, company, status, a raw timestamp string and an availability flag, and may
 * hold callback details with user and reference ids.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoCallHistoryResponse {

    @SerializedName("video_chat_history")
    public ArrayList<VideoCallLog> calls;

    public static class VideoCallLog {
        public int id;
        public String type;
        public String name;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("callback_details")
        public CallBackDetails callBackDetails;

        public String status;
        @SerializedName("timestamp")
        public String timestamp;

        @SerializedName("video_call_availability_status")
        public boolean videoCallAvailabilityStatus;
    }

    public static class CallBackDetails {
        public int user_id;
        public int reference_id;
    }
}
