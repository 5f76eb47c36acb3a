/*
 * Wraps the server requests behind video calling: joining or starting a call, counting missed
 * calls, and reading a supplier's profile for availability or display. Each method enqueues an
 * asynchronous request from Api.getService() inside a VDBCallback subclass, lets the base class
 * handle the reply first, then reports to a caller-supplied listener. The three call methods turn
 * the server's reply into an Intent for RoomActivity carrying room name, access token, outgoing
 * text, invite link and call id; starting that Intent is left to the listener. A single lazily
 * created instance is shared, and it holds no other state.
 */
package com.galbevia.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sylelia.android.data.VdbExhibitorMissedCallNotification;
import com.sylelia.android.data.VdbExhibitorProfileResponse;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.MainActivity;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.network.VdbResponse;
import com.galbevia.android.network.VideoCall;
import com.galbevia.android.twilio.ui.room.RoomActivity;
import com.galbevia.android.viewModels.VideoCallHistoryViewModel;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;
import retrofit2.Response;

public class VideoCallManager {
    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    private static  VideoCallManager videoCallManager;

    /**
     * successfullyStartCall gets an Intent the caller is expected to start, and operationGotFailed
     * fires only from onFailure; a reply with a bad HTTP status or a body that is not successful
     * calls neither.
     */
    public interface VideoCallback {
        void successfullyStartCall(Intent intent);
        void operationGotFailed();
    }

    public interface missedCallNotificationCallback {
        void fetchCount(int count);
        void operationGotFailed();
    }

    /**
     * Receives false both when the request fails and when the profile lacks the availability
     * field, so "offline" and "unknown" look the same.
     */
    public interface supplierOnlineStatusCallback {
        void isOnline(boolean isOnline);
    }

    /**
     * The exhibitor passed here is null when the request fails or the profile body is missing.
     */
    public interface exihibitorProfileCallback {
        void getExhibitorData(VdbExhibitorResponse.VdbExhibitor exhibitor);
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static VideoCallManager getInstance() {
        if (videoCallManager  == null) {
            videoCallManager = new VideoCallManager();
        }

        return videoCallManager;
    }

    /**
     * Accepts an existing call by id and yields either a RoomActivity Intent with action
     * ACTION_ACCEPT or, when the server says the call has ended, an Intent back to MainActivity.
     */
    public  void joinVideoCall(int mVideoChatID, VideoCallback videoCallback, VdbBaseActivity activity) {
        Api.getService().joinVideoCall(mVideoChatID).enqueue(new VDBCallback<VdbResponse<VideoCall>>(activity) {
            @Override
            public void onResponse(Call<VdbResponse<VideoCall>> call, Response<VdbResponse<VideoCall>> response) {
                // The base callback runs first, before this method reads anything from the reply.
                super.onResponse(call, response);
                // Both the HTTP status and the body's own success flag must pass; otherwise no
                // listener method is called.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccessful()) {

                        // The header message is read before the room fields so an ended call can
                        // be caught before its body is used.
                        final String pendingError = response.body().response.header.message;

                        // The call is already over: hand back an intent to the main screen carrying the message
                        if ( pendingError.equals("Video chat has ended.") ) {
                            // The Intent needs a live activity as its context; when the activity
                            // is finishing or destroyed nothing is reported, but the method still
                            // returns below.
                            if ( activity != null && !activity.isFinishing() && !activity.isDestroyed() ) {
                                final Intent mIntent = new Intent(activity, MainActivity.class);
                                mIntent.putExtra("pending_error_message", pendingError);
                                videoCallback.successfullyStartCall(mIntent);
                            }
                            // Returning here keeps an ended call from also producing a
                            // RoomActivity Intent.
                            return;
                        }

                        final String roomName = response.body().response.body.roomName;
                        final String accessToken = response.body().response.body.accessToken;
                        final String message = response.body().response.body.outGoingCallText;
                        final String video_call_invite_link = response.body().response.body.inviteLink;
                        final int mVideoCallId = response.body().response.body.callID;
                        final Intent intent = new Intent(activity, RoomActivity.class);
                        // SINGLE_TOP reuses a RoomActivity already on top of the stack, and
                        // NEW_TASK lets the Intent be started from a context that is not an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("TWILIO_ROOM_NAME", roomName);
                        intent.putExtra("video_call_invite_link", video_call_invite_link);
                        intent.putExtra("TWILIO_ACCESS_TOKEN", accessToken);
                        intent.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", message);
                        intent.putExtra("call_notification_id", mVideoCallId);
                        // ACTION_ACCEPT marks a joined call, while the two start methods below use
                        // ACTION_OUTGOING_CALL, so RoomActivity can tell incoming from outgoing.
                        intent.setAction("ACTION_ACCEPT");
                        videoCallback.successfullyStartCall(intent);

                    }
                }
            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCall>> call, Throwable t) {
                super.onFailure(call, t);
                videoCallback.operationGotFailed();
            }
        });
    }

    /**
     * Asks the server to create a call between a supplier and an exhibitor, then builds the same
     * extras as joinVideoCall but with the outgoing action.
     */
    public void startVideoCall(String supplier, String exhibitor, VideoCallback videoCallback, final Activity activity, String groupChatterId) {
        Api.getService().createVideoCall(supplier, exhibitor, groupChatterId).enqueue(new VDBCallback<VdbResponse<VideoCall>>(activity) {

            @Override
            public void onResponse(Call<VdbResponse<VideoCall>> call, Response<VdbResponse<VideoCall>> response) {
                super.onResponse(call, response);

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccessful()) {
                        final String roomName = response.body().response.body.roomName;
                        final String accessToken = response.body().response.body.accessToken;
                        final String message = response.body().response.body.outGoingCallText;
                        final String video_call_invite_link = response.body().response.body.inviteLink;
                        final int mVideoCallId = response.body().response.body.callID;

                        final Intent i = new Intent(activity, RoomActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("TWILIO_ROOM_NAME", roomName);
                        i.putExtra("video_call_invite_link", video_call_invite_link);
                        i.putExtra("TWILIO_ACCESS_TOKEN", accessToken);
                        i.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", message);
                        i.putExtra("call_notification_id", mVideoCallId);
                        i.setAction("ACTION_OUTGOING_CALL");
                        videoCallback.successfullyStartCall(i);
                    }
                }

            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCall>> call, Throwable t) {
              super.onFailure(call, t);
                videoCallback.operationGotFailed();
            }
        });
    }

    /**
     * Works like startVideoCall but uses the user-id endpoint and takes any Context instead of an
     * Activity, which is where the NEW_TASK flag matters.
     */
    public void startVideoCallOnUserId(String supplier, String exhibitor, VideoCallback videoCallback, final Context context, String groupChatterId) {
        Api.getService().videoCallWithUserId(supplier, exhibitor, groupChatterId).enqueue(new VDBCallback<VdbResponse<VideoCall>>(context) {

            @Override
            public void onResponse(Call<VdbResponse<VideoCall>> call, Response<VdbResponse<VideoCall>> response) {
              super.onResponse(call, response);

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccessful()) {
                        final String roomName = response.body().response.body.roomName;
                        final String accessToken = response.body().response.body.accessToken;
                        final String message = response.body().response.body.outGoingCallText;
                        final int mVideoCallId = response.body().response.body.callID;
                        final String video_call_invite_link = response.body().response.body.inviteLink;

                        final Intent i = new Intent(context, RoomActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("TWILIO_ROOM_NAME", roomName);
                        i.putExtra("video_call_invite_link", video_call_invite_link);
                        i.putExtra("TWILIO_ACCESS_TOKEN", accessToken);
                        i.putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", message);
                        i.putExtra("call_notification_id", mVideoCallId);
                        i.setAction("ACTION_OUTGOING_CALL");

                        videoCallback.successfullyStartCall(i);
                    }
                }

            }

            @Override
            public void onFailure(Call<VdbResponse<VideoCall>> call, Throwable t) {
              super.onFailure(call, t);
                videoCallback.operationGotFailed();
            }
        });
    }

    /**
     * Fetches the number of missed calls and passes it to fetchCount.
     */
    public void missedCallNotificationCount(missedCallNotificationCallback missedCallNotificationCallback, Activity activity) {
        Api.getService().missedCallCount().enqueue(new VDBCallback<VdbResponse<VdbExhibitorMissedCallNotification>>(activity) {
            @Override
            public void onResponse(Call<VdbResponse<VdbExhibitorMissedCallNotification>> call, Response<VdbResponse<VdbExhibitorMissedCallNotification>> response) {
              super.onResponse(call, response);

                // Only the HTTP status is checked here; the body's own success flag is not
                // consulted before the count is read.
                if (response.isSuccessful()) {
                    int missedCall = response.body().response.body.count;
                    missedCallNotificationCallback.fetchCount(missedCall);
                }

            }

            @Override
            public void onFailure(Call<VdbResponse<VdbExhibitorMissedCallNotification>> call, Throwable t) {
              super.onFailure(call, t);
                missedCallNotificationCallback.operationGotFailed();
            }
        });
    }

    /**
     * Reads the supplier's profile and reports only its video call availability flag.
     */
    public void isSupplierOnline(int supplierId, CompositeDisposable mCompositeDisposable, VideoCallHistoryViewModel mVideoCallHistoryViewModel, Activity activity,
                                 supplierOnlineStatusCallback supplierOnlineStatusCallback) {

        Api.getService().getExhibitorProfileInfo(supplierId).enqueue(new VDBCallback<VdbResponse<VdbExhibitorProfileResponse>>(activity) {
            @Override
            public void onResponse(Call<VdbResponse<VdbExhibitorProfileResponse>> call, Response<VdbResponse<VdbExhibitorProfileResponse>> response) {
              super.onResponse(call, response);
                if(response.isSuccessful()) {

                  // A null at any step of the chain, from body to exhibitor, throws here and is
                  // caught below, mapping a missing profile to offline.
                  try {
                      boolean isAvailable = response.body().response.body.exhibitor.video_call_availability_status;
                      supplierOnlineStatusCallback.isOnline(isAvailable);
                  }catch (NullPointerException e) {
                      supplierOnlineStatusCallback.isOnline(false);
                  }
                }
            }

            @Override
            public void onFailure(Call<VdbResponse<VdbExhibitorProfileResponse>> call, Throwable t) {
              super.onFailure(call, t);
                supplierOnlineStatusCallback.isOnline(false);
            }
        });
    }

    /**
     * Fetches the same profile as isSupplierOnline but hands the whole exhibitor object to the
     * callback.
     */
    public void goToExhibitorProfilePage(int supplierId, CompositeDisposable mCompositeDisposable, VideoCallHistoryViewModel mVideoCallHistoryViewModel, Activity activity, exihibitorProfileCallback callback) {

        Api.getService().getExhibitorProfileInfo(supplierId).enqueue(new VDBCallback<VdbResponse<VdbExhibitorProfileResponse>>(activity) {
            @Override
            public void onResponse(Call<VdbResponse<VdbExhibitorProfileResponse>> call, Response<VdbResponse<VdbExhibitorProfileResponse>> response) {
              super.onResponse(call, response);
                if(response.isSuccessful()) {

                  try  {
                      VdbExhibitorResponse.VdbExhibitor exhibitor = response.body().response.body.exhibitor;
                      callback.getExhibitorData(exhibitor);
                  }catch (NullPointerException e) {
                      callback.getExhibitorData(null);
                  }

                }
            }

            @Override
            public void onFailure(Call<VdbResponse<VdbExhibitorProfileResponse>> call, Throwable t) {
              super.onFailure(call, t);
                callback.getExhibitorData(null);
            }
        });
    }
}
