/*
 * Runs one video call screen. onCreate injects the fields, creates the local audio and camera
 * tracks and wires the buttons, then handleCallIntent reads the starting intent and either closes
 * the screen or asks RoomManager to join. The room field, set from the join request until a
 * failure or disconnect, decides whether onNewIntent acts and whether hang-up disconnects or just
 * finishes. The Room.Listener callbacks turn audio routing and VideoService on and off with the
 * connection, and onDestroy releases the tracks.
 */
package com.galbevia.android.twilio.ui.room;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelia.android.data.Constants;
import com.galbevia.android.R;
import com.galbevia.android.databinding.ActivityRoomBinding;
import com.galbevia.android.databinding.ContentRoomBinding;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.sdk.RoomManager;
import com.twilio.audioswitch.selection.AudioDeviceSelector;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The video call with a supplier. VideoCallManager and IncomingCallNotificationService start it with
 * the room name and access token the app's backend issued: ACTION_OUTGOING_CALL and ACTION_ACCEPT join
 * the room, an incoming invite is shown until it is answered (ACTION_ACCEPT) or declined (ACTION_REJECT)
 * from its notification.
 */
public class RoomActivity extends AppCompatActivity implements Room.Listener {
    @Inject
    TokenService tokenService;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    RoomManager roomManager;

    @Inject
    AudioDeviceSelector audioDeviceSelector;

    private ActivityRoomBinding binding;
    private ContentRoomBinding contentRoom;
    private LocalAudioTrack localAudioTrack;
    private LocalVideoTrack localVideoTrack;
    /**
     * Set as soon as a join is requested, not when it succeeds, and cleared on failure or
     * disconnect; non-null means a call is connecting or live.
     */
    private Room room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so the @Inject fields are filled before anything restored
        // during creation can reach them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityRoomBinding.inflate(getLayoutInflater());
        contentRoom = ContentRoomBinding.inflate(getLayoutInflater());
        // The video is the drawer's main content, beneath the toolbar and the call buttons.
        binding.navigationDrawer.addView(contentRoom.getRoot(), 0);
        setContentView(binding.getRoot());

        localAudioTrack = LocalAudioTrack.create(this, true);
        localVideoTrack = LocalVideoTrack.create(this, true);
        localVideoTrack.addSink(contentRoom.primaryVideo.findViewById(R.id.participant_video));
        contentRoom.primaryVideo.setVideoEnabled(true);
        // The screen has no device menu: the selector routes to the first device it lists.
        audioDeviceSelector.start((audioDevices, selectedAudioDevice) -> { });

        binding.localAudioImageButton.setOnClickListener(v -> {
            localAudioTrack.enable(!localAudioTrack.isEnabled());
            // Selected marks the off state: after muting, isEnabled() is false, so the button
            // shows as selected.
            v.setSelected(!localAudioTrack.isEnabled());
        });
        binding.localVideoImageButton.setOnClickListener(v -> {
            localVideoTrack.enable(!localVideoTrack.isEnabled());
            v.setSelected(!localVideoTrack.isEnabled());
            contentRoom.primaryVideo.setVideoEnabled(localVideoTrack.isEnabled());
        });
        binding.inviteUserButton.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("video_call_invite_link"));
            startActivity(Intent.createChooser(share, null));
        });
        binding.disconnect.setOnClickListener(v -> endCall());

        handleCallIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Once in a call, later invites are left to their own notifications.
        if (room == null) {
            // Replacing the intent keeps getIntent(), which the invite button reads, in step with
            // the call now being handled.
            setIntent(intent);
            handleCallIntent(intent);
        }
    }

    private void handleCallIntent(Intent intent) {
        String roomName = intent.getStringExtra(Constants.TWILIO_ROOM_NAME);
        binding.toolbar.setTitle(roomName);
        binding.joinRoomName.setText(roomName);
        // The notification message stays shown until onConnected hides it or onConnectFailure
        // replaces it with the error.
        binding.joinStatus.setText(intent.getStringExtra(Constants.VIDEO_CALL_NOTIFICATION_MESSAGE));
        binding.joinStatusLayout.setVisibility(View.VISIBLE);

        String action = intent.getAction();
        if (Constants.ACTION_REJECT.equals(action)) {
            // An intent with any other action only fills the join status, and the screen stays
            // open.
            finish();
        } else if (Constants.ACTION_OUTGOING_CALL.equals(action) || Constants.ACTION_ACCEPT.equals(action)) {
            room = roomManager.connect(intent.getStringExtra(Constants.TWILIO_ACCESS_TOKEN), roomName, this);
        }
    }

    private void endCall() {
        // Ringing stops whether or not a call was joined.
        SoundPoolManager.getInstance(this).stopRinging();
        if (room != null) {
            // onDisconnected closes the screen.
            roomManager.disconnect();
        } else {
            finish();
        }
    }

    @Override
    public void onConnected(Room room) {
        binding.joinStatusLayout.setVisibility(View.GONE);
        // Audio routing turns on only once connected, and VideoService starts alongside it;
        // onDisconnected undoes both.
        audioDeviceSelector.activate();
        startService(new Intent(this, VideoService.class));
    }

    @Override
    public void onConnectFailure(Room room, TwilioException twilioException) {
        // After a failure the screen stays up and shows the error. With room null, the hang-up
        // button just closes the screen.
        this.room = null;
        binding.joinStatus.setText(twilioException.getMessage());
    }

    @Override
    public void onDisconnected(Room room, TwilioException twilioException) {
        this.room = null;
        audioDeviceSelector.deactivate();
        stopService(new Intent(this, VideoService.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Still set if the screen closes while connecting or in a call; disconnecting here keeps
        // the room from outliving the activity.
        if (room != null) {
            roomManager.disconnect();
        }
        audioDeviceSelector.stop();
        localAudioTrack.release();
        localVideoTrack.release();
        super.onDestroy();
    }
}
