// Stand-in for com.twilio.video.Room (Twilio Video SDK, native code): a named room that connects when
// given an access token and reports connect, failure and disconnect to its listener on the main thread.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Room {

    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final Listener listener;
    private State state = State.CONNECTING;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    void connect(String accessToken) {
        handler.post(() -> {
            // A disconnect() before this runs has already ended the attempt.
            if (state != State.CONNECTING) {
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new TwilioException("Invalid Access Token"));
            } else {
                state = State.CONNECTED;
                listener.onConnected(this);
            }
        });
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        handler.post(() -> listener.onDisconnected(this, null));
    }
}
