/*
 * Carries a reply status for a video call, set from one of the two constants or left null by the
 * empty constructor.
 */
package com.sylelia.android.data;

public class VideoCallAcknowledge {
    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_REJECTED = "rejected";

    public String status;

    public VideoCallAcknowledge() {
    }

    public VideoCallAcknowledge(String status) {
        this.status = status;
    }
}
