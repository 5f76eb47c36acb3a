// Stand-in for com.twilio.video.Video (Twilio Video SDK, native code): connects to the room named in the
// options with their access token; the Room reports the outcome to the listener on the main thread.
package com.twilio.video;

import android.content.Context;

public final class Video {

    private Video() {
    }

    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(connectOptions.roomName, roomListener);
        room.connect(connectOptions.accessToken);
        return room;
    }
}
