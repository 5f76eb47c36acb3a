/*
 * Runs the incoming-call flow for video calls, driven by intents whose action string picks a
 * branch in onStartCommand. An incoming call makes the service foreground with an answer/decline
 * notification (API 26+), opens RoomActivity, starts ringing and arms a one-minute timer. Answer
 * and decline report the choice to the server through acknowledgeCall, then drop the notification
 * and reopen RoomActivity with the same call extras. Missed, cancelled and timed-out calls
 * rebroadcast their intent locally, and a missed call leaves a notification whose call-back action
 * returns here. The fields are overwritten by each start command and read later by builders and
 * callbacks.
 */
package com.galbevia.android.twilio.ui.room;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylelia.android.data.VideoCallAcknowledge;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.network.VdbResponse;

import retrofit2.Call;
import retrofit2.Response;

public class IncomingCallNotificationService extends Service {

    private static final String TAG = IncomingCallNotificationService.class.getSimpleName();

    /**
     * The one pending dismiss timer. startCallDismissTimer replaces it, and the missed, cancel,
     * reject and accept branches cancel it so a stale timeout is not broadcast after the call is
     * already settled.
     */
    private CountDownTimer countDownTimer;

    /**
     * Text shown in every notification and forwarded to RoomActivity. It is reassigned on each
     * command that has an action, so a later intent without this extra sets it to null.
     */
    private String notificationMessage;

    /**
     * Taken from the latest command and read by handleMissedCall to fill the missed-call extras;
     * callBack reads its own copies from the intent instead of these fields.
     */
    private String userId;
    private String referenceId;


    /**
     * Returning null means the service cannot be bound; it is driven only by start intents,
     * including those fired from its own notification actions.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without an action skips all handling and only returns START_NOT_STICKY.
        String action = intent.getAction();
        if (action != null) {
            String room = intent.getStringExtra("TWILIO_ROOM_NAME");
            String token = intent.getStringExtra("TWILIO_ACCESS_TOKEN");
            String link = intent.getStringExtra("video_call_invite_link");

            notificationMessage = intent.getStringExtra("VIDEO_CALL_NOTIFICATION_MESSAGE");

            userId = intent.getStringExtra("user_id");
            referenceId = intent.getStringExtra("reference_id");
            // The id travels as a string extra because the service's own notification actions put
            // it with String.valueOf. A missing or empty value gives 0, and "42" parses to 42; any
            // other text must be a decimal integer for parseInt.
            String cid = intent.getStringExtra("call_notification_id");
            int id;
            if(!TextUtils.isEmpty(cid)) {
                id = Integer.parseInt(cid);
            } else {
                id = 0;
            }

            // The same parsed id serves as the foreground notification id and, in accept and
            // reject, as the server call id passed to acknowledgeCall.
            switch (action) {
                // The notification and activity come first, then ringing, then the timer, which
                // after 60 seconds turns the same intent into a timeout broadcast.
                case "ACTION_INCOMING_CALL":
                    handleIncomingCall(room, token, link, id);
                    SoundPoolManager.getInstance(this).playRinging();
                    startCallDismissTimer(intent);
                    break;
                // Ringing stops before the missed-call notification is posted, and the timer is
                // cancelled so no timeout broadcast follows the missed-call one.
                case "ACTION_MISSED_CALL":
                    SoundPoolManager.getInstance(this).stopRinging();
                    handleMissedCall(intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    break;
                // Comes from the missed-call notification's action button; ringing and the timer
                // are left untouched because no call is ringing at that point.
                case "action_call_back":
                    callBack(intent);
                    break;
                case "ACTION_CANCEL_CALL":
                    SoundPoolManager.getInstance(this).stopRinging();
                    handleCancelledCall(intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    break;
                case "ACTION_REJECT":
                    SoundPoolManager.getInstance(this).stopRinging();
                    // The id fills both the call id and the notification id parameters.
                    reject(room, token, link, id, id);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    break;
                // acceptance is only enqueued here, so ringing stops straight away without waiting
                // for the server response.
                case "ACTION_ACCEPT":
                    accept(room, token, link, id, id);
                    SoundPoolManager.getInstance(this).stopRinging();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    break;
                default:
                    break;
            }
        }
        // Once killed, the system does not recreate the service on its own; only new start intents
        // bring it back.
        return START_NOT_STICKY;
    }

    /**
     * Handles the missed-call action. All three values come from the extras that
     * buildMissedCallNotification copied into the action intent. The missed-call notification is
     * dismissed first. A new call starts only when both ids are non-empty, and either outcome of
     * the manager callback ends the foreground state.
     */
    private void callBack(Intent intent) {
        Bundle extras = intent.getExtras();
        String userId = extras.getString("user_id");
        String referenceId = extras.getString("reference_id");
        NotificationManager notificationManager = (NotificationManager) IlluminexApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
        // The id was stored as a string by createMissedCallNotification, hence the parse back to
        // int.
        notificationManager.cancel(Integer.parseInt(intent.getStringExtra("call_notification_id")));
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(referenceId)) {
            VideoCallManager.getInstance().startVideoCallOnUserId(userId, referenceId, new VideoCallManager.VideoCallback() {
                @Override
                public void successfullyStartCall(Intent intent) {
                    // Opens whatever activity intent VideoCallManager prepared for the started
                    // call.
                    startActivity(intent);
                    endForeground();
                }

                @Override
                public void operationGotFailed() {
                    endForeground();
                }
            }, IlluminexApplication.getContext(), "StockItem");
        }
    }

    /**
     * Cancelling any earlier timer first keeps back-to-back incoming calls from leaving two timers
     * that would each fire a timeout.
     */
    public void startCallDismissTimer(Intent intent) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The tick interval equals the total duration and onTick is empty, so only onFinish
        // matters, firing 60,000 ms after start().
        countDownTimer = new CountDownTimer(60000, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The captured incoming-call intent is reused with its action rewritten, so local
                // receivers get ACTION_CALL_TIMEOUT along with all the original call extras.
                intent.setAction("ACTION_CALL_TIMEOUT");
                handleCallTimeOut(intent);
                SoundPoolManager.getInstance(IncomingCallNotificationService.this).stopRinging();
            }
        }.start();
    }


    /**
     * Builds the incoming-call notification. The content PendingIntent uses the current time cast
     * to int as its request code, so each notification gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT only replaces extras when an identical one already exists.
     */
    private Notification createNotification(String room, String token, String link, int id, int channelImportance) {
        int notificationId = (int) System.currentTimeMillis();
        /*
         * Pass the notification id and call sid to use as an identifier to open the notification
         */
        Intent notificationIntent = new Intent(this, RoomActivity.class);
        notificationIntent.setAction("ACTION_INCOMING_CALL_NOTIFICATION");
        // Put as an int here, while the service's own action intents carry it as a string;
        // RoomActivity receives the int form.
        notificationIntent.putExtra("call_notification_id", id);
        notificationIntent.putExtra("INCOMING_CALL_INVITE", room);
        notificationIntent.putExtra("video_call_invite_link", link);

        notificationIntent.putExtra("TWILIO_ACCESS_TOKEN", token);
        notificationIntent.putExtra("TWILIO_ROOM_NAME", room);
        notificationIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);


        // If RoomActivity is already in the task, the activities above it are cleared and that
        // instance receives the intent.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is added only from API 23, the level where the constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, notificationId,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notificationId,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Bundle extras = new Bundle();
        // The room name is stored under CALL_SID in the notification extras.
        extras.putString("CALL_SID", room);


        String text = notificationMessage;


        // From API 26 a channel is required, and buildNotification adds answer and decline actions
        // plus a full-screen intent; older versions get a plain notification with only the content
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createChannel(channelImportance);
            return buildNotification(text,
                    pendingIntent, extras, room, token, id,
                    channelId);
        } else {

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(text)
                            .setAutoCancel(true)
                            .setExtras(extras)
                            .setContentIntent(pendingIntent)
                            .setGroup("test_app_notification")
                            .setColor(Color.rgb(214, 10, 37));

            return notificationBuilder.build();
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private Notification buildNotification(String text, PendingIntent pendingIntent, Bundle extras, String room, String token, int id, String channelId) {
        // Both buttons target this service, so a tap comes back through onStartCommand as
        // ACTION_REJECT or ACTION_ACCEPT with the id as a string, matching the parse there.
        Intent rejectIntent = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        rejectIntent.setAction("ACTION_REJECT");
        rejectIntent.putExtra("INCOMING_CALL_INVITE", room);
        rejectIntent.putExtra("call_notification_id", String.valueOf(id));

        rejectIntent.putExtra("TWILIO_ACCESS_TOKEN", token);
        rejectIntent.putExtra("TWILIO_ROOM_NAME", room);
        rejectIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);


        PendingIntent piRejectIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piRejectIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(), rejectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            piRejectIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(), rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Intent acceptIntent = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        acceptIntent.setAction("ACTION_ACCEPT");
        acceptIntent.putExtra("INCOMING_CALL_INVITE", room);
        acceptIntent.putExtra("call_notification_id", String.valueOf(id));
        acceptIntent.putExtra("TWILIO_ACCESS_TOKEN", token);
        acceptIntent.putExtra("TWILIO_ROOM_NAME", room);
        acceptIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);

        PendingIntent piAcceptIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piAcceptIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(), acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            piAcceptIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(), acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The full-screen intent with high priority asks the system to show RoomActivity directly
        // when it allows it, while the content intent opens the same activity on a normal tap.
        return new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setCategory(Notification.CATEGORY_CALL)
                .setExtras(extras)
                .setAutoCancel(true)
                .addAction(android.R.drawable.ic_menu_delete, getString(R.string.decline), piRejectIntent)
                .addAction(android.R.drawable.ic_menu_call, getString(R.string.answer), piAcceptIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent)
                .build();
    }

    /**
     * Returns one of two fixed channel ids: a low-importance one when the caller passes
     * IMPORTANCE_LOW, and a high-importance one for any other value. Creating an existing channel
     * again leaves its importance as it is, so calling this for every notification is harmless.
     * Missed-call notifications share the high-importance channel.
     */
    private String createChannel(int channelImportance) {
        NotificationChannel callInviteChannel;
        String channelId = "notification-channel-high-importance";
        /*
         * Create the notification channel for incoming call notifications. To change the importance
         * of the channel you will need to provide a new channel ID since the Android OS will not allow
         * changes to an existing channel ID.
         */

        NotificationManager notificationManager;
        if (channelImportance == NotificationManager.IMPORTANCE_LOW) {
            channelId = "notification-channel-low-importance";
            callInviteChannel = new NotificationChannel(channelId, "Primary Voice Channel", NotificationManager.IMPORTANCE_LOW);
        } else {
            callInviteChannel = new NotificationChannel(channelId, "Primary Voice Channel", NotificationManager.IMPORTANCE_HIGH);
        }

        callInviteChannel.setLightColor(Color.GREEN);
        // On a secure lock screen the notification shows but its content is hidden.
        callInviteChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(callInviteChannel);

        return channelId;
    }

    /*
     * Accept an incoming Call
     */
    private void accept(final String room, final String token, final String link, final int id, final int notificationId) {

        // Reports "accepted" for the given id. Both the response and failure paths run
        // startIntent, so the user enters the room whether or not the acknowledgement reaches the
        // server.
        Api.getService().acknowledgeCall(id, new VideoCallAcknowledge("accepted")).enqueue(new VDBCallback<VdbResponse<VideoCallAcknowledge>>(this) {
            @Override
            public void onResponse(Call<VdbResponse<VideoCallAcknowledge>> call, Response<VdbResponse<VideoCallAcknowledge>> response) {
                super.onResponse(call, response);
                startIntent();
            }

            // Removes the incoming-call notification, then opens RoomActivity with ACTION_ACCEPT.
            // NEW_TASK is needed to start an activity from a Service context, and SINGLE_TOP
            // delivers to an existing top instance instead of stacking a new one.
            void startIntent() {
                endForeground();
                Intent activeCallIntent = new Intent(IncomingCallNotificationService.this, RoomActivity.class);
                activeCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activeCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activeCallIntent.putExtra("video_call_invite_link", link);
                activeCallIntent.putExtra("INCOMING_CALL_INVITE", room);

                activeCallIntent.putExtra("TWILIO_ACCESS_TOKEN", token);
                activeCallIntent.putExtra("TWILIO_ROOM_NAME", room);
                activeCallIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);
                activeCallIntent.putExtra("call_notification_id", notificationId);
                activeCallIntent.setAction("ACTION_ACCEPT");

                startActivity(activeCallIntent);
            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCallAcknowledge>> call, Throwable t) {
                super.onFailure(call, t);
                startIntent();
            }
        });
    }

    /*
     * Reject an incoming Call
     */
    private void reject(final String room, final String token, final String link, final int id, final int notificationId) {
        // Mirrors accept with "rejected". RoomActivity is still opened, with ACTION_REJECT, on
        // both success and failure, leaving the activity to close the declined call.
        Api.getService().acknowledgeCall(id, new VideoCallAcknowledge("rejected")).enqueue(new VDBCallback<VdbResponse<VideoCallAcknowledge>>(this) {
            @Override
            public void onResponse(Call<VdbResponse<VideoCallAcknowledge>> call, Response<VdbResponse<VideoCallAcknowledge>> response) {
                super.onResponse(call, response);
                startIntent();
            }

            void startIntent() {
                endForeground();
                Intent activeCallIntent = new Intent(IncomingCallNotificationService.this, RoomActivity.class);
                activeCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activeCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activeCallIntent.putExtra("INCOMING_CALL_INVITE", room);
                activeCallIntent.putExtra("TWILIO_ACCESS_TOKEN", token);
                activeCallIntent.putExtra("video_call_invite_link", link);

                activeCallIntent.putExtra("TWILIO_ROOM_NAME", room);
                activeCallIntent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);
                activeCallIntent.putExtra("call_notification_id", notificationId);
                activeCallIntent.setAction("ACTION_REJECT");

                startActivity(activeCallIntent);
            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCallAcknowledge>> call, Throwable t) {
                super.onFailure(call, t);
                startIntent();
            }
        });
    }

    /**
     * Tapping the notification opens MainActivity with extras that request the video chat history
     * view. The extras bundle stores all three ids as strings so the call-back action can hand
     * them to callBack unchanged.
     */
    public Notification createMissedCallNotification(String text,
                                                     int notificationId,
                                                     int channelImportance,
                                                     String userId,
                                                     String referenceId) {
        Context context = IlluminexApplication.getContext();
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("skip_default_menu_selection", true);
        notificationIntent.putExtra("pending_action_type", "action_view");
        notificationIntent.putExtra("pending_action_name", "video_chat_history");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Bundle extras = new Bundle();
        extras.putString("user_id", userId);
        extras.putString("reference_id", referenceId);
        // Stored as a string because callBack and handleMissedCall read it with Integer.parseInt.
        extras.putString("call_notification_id", String.valueOf(notificationId));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createChannel(channelImportance);
            return buildMissedCallNotification(text,
                    pendingIntent,
                    extras,
                    channelId);
        } else {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText(text)
                            .setAutoCancel(true)
                            .setExtras(extras)
                            .setContentIntent(pendingIntent)
                            .setGroup("test_app_notification")
                            .setColor(Color.rgb(214, 10, 37));

            return notificationBuilder.build();
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private Notification buildMissedCallNotification(String text,
                                                     PendingIntent pendingIntent,
                                                     Bundle extras,
                                                     String channelId) {
        Context context = IlluminexApplication.getContext();

        // putExtras copies the user, reference and notification ids into the call-back intent,
        // which is all callBack reads.
        Intent callBackIntent = new Intent(context, IncomingCallNotificationService.class);
        callBackIntent.setAction("action_call_back");
        callBackIntent.putExtras(extras);


        PendingIntent piCallBackIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piCallBackIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(),
                    callBackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            piCallBackIntent = PendingIntent.getService(this, (int) System.currentTimeMillis(),
                    callBackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The only action is call-back; both the full-screen and content intents lead to the chat
        // history in MainActivity.
        return new Notification.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent)
                .setExtras(extras)
                .setAutoCancel(true)
                .addAction(android.R.drawable.ic_menu_call, context.getString(R.string.callback), piCallBackIntent)
                .build();
    }

    /**
     * The missed-call notification is posted through startForeground under the call's id, so if
     * the incoming intent carried the same id it replaces the incoming-call notification.
     * stopForeground(false) then leaves the service's foreground state but keeps the notification
     * visible, unlike endForeground.
     */
    private void handleMissedCall(Intent intent) {
        int id = Integer.parseInt(intent.getStringExtra("call_notification_id"));
        startForeground(id, createMissedCallNotification(notificationMessage, id, NotificationManager.IMPORTANCE_HIGH, userId, referenceId));
        // Forwards the unchanged intent to in-process receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(IncomingCallNotificationService.this).sendBroadcast(intent);
        stopForeground(false);
    }

    /**
     * Removes the ongoing notification before forwarding the cancel intent to local receivers.
     */
    private void handleCancelledCall(Intent intent) {
        endForeground();
        LocalBroadcastManager.getInstance(IncomingCallNotificationService.this).sendBroadcast(intent);
    }

    /**
     * Same as a cancel, except the forwarded intent carries ACTION_CALL_TIMEOUT set by the dismiss
     * timer.
     */
    private void handleCallTimeOut(Intent intent) {
        endForeground();
        LocalBroadcastManager.getInstance(IncomingCallNotificationService.this).sendBroadcast(intent);
    }

    /**
     * Foreground promotion happens only from API 26, while RoomActivity is opened on every
     * version, whether or not the notification was posted.
     */
    private void handleIncomingCall(String room, String token, String link, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setCallInProgressNotification(room, token, link, notificationId);
        }
        sendCallInviteToActivity(room, token, link, notificationId);
    }

    /**
     * stopForeground(true) also removes the notification posted by startForeground. This class
     * calls stopSelf nowhere, so the service stays started.
     */
    private void endForeground() {
        stopForeground(true);
    }

    /**
     * A visible app gets the low-importance channel so the call does not pop up over the open
     * screen. A backgrounded app gets high importance so the call can alert the user.
     */
    private void setCallInProgressNotification(String room, String token, String link, int id) {
        if (isAppVisible()) {
            Log.i(TAG, "setCallInProgressNotification - app is visible.");
            startForeground(id, createNotification(room, token, link, id, NotificationManager.IMPORTANCE_LOW));
        } else {
            Log.i(TAG, "setCallInProgressNotification - app is NOT visible.");
            startForeground(id, createNotification(room, token, link, id, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Opens RoomActivity right away with ACTION_INCOMING_CALL. NEW_TASK is required from a
     * Service, and SINGLE_TOP hands the invite to an instance already on top.
     */
    private void sendCallInviteToActivity(String room, String token, String link, int notificationId) {
        Intent intent = new Intent(this, RoomActivity.class);
        intent.setAction("ACTION_INCOMING_CALL");
        intent.putExtra("call_notification_id", notificationId);

        intent.putExtra("TWILIO_ROOM_NAME", room);
        intent.putExtra("TWILIO_ACCESS_TOKEN", token);
        intent.putExtra("video_call_invite_link", link);
        intent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", notificationMessage);

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Reads the lifecycle of the whole process rather than one activity, so STARTED or RESUMED
     * means at least one activity of the app is started.
     */
    private boolean isAppVisible() {
        return ProcessLifecycleOwner.get()
                .getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }
}
