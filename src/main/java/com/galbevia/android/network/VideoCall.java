package com.galbevia.android.network;

import com.google.gson.annotations.SerializedName;

/**
 * A video call room the server created or joined: the room to enter and the access token for it.
 */
public class VideoCall {
    @SerializedName("call_id")
    public int callID;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("outgoing_call_text")
    public String outGoingCallText;
    @SerializedName("invite_link")
    public String inviteLink;
}
