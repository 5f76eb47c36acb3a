/*
 * Drives the exhibitor directory, the calls made from it and from the history, and incoming and
 * missed calls under Robolectric. Each test runs against its own StubBackend, whose videoCalls
 * list is seeded with ringingCall and read back to see what the app sent. Calls in go through
 * IncomingCallNotificationService: ring starts it with a call's room, token, message and id, and
 * tap presses one of its notification buttons, then feeds the service start that the button caused
 * back into the same controller. Room starts are found with nextRoomIntent, which drains started
 * activities until a RoomActivity start with the wanted action appears.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.StubBackend.obj;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.fragments.ExhibitorProfileFragment;
import com.galbevia.android.twilio.ui.room.IncomingCallNotificationService;
import com.galbevia.android.twilio.ui.room.RoomActivity;
import com.google.gson.JsonObject;
import com.twilio.video.LocalVideoTrack;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;
import stubs.backend.StubBackend;

/** Exhibitors and video calls against the stand-in backend: directory, profile, calls out, history, calls in. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorVideoCallTest {
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** A call from the buyer (user 2) to the auctioneer (user 5, video calls on) that nobody answered yet. */
  private JsonObject ringingCall() {
    // Status "ringing" and read false make this an unanswered call from the buyer, stamped with
    // the current time. Its room_name and access_token are the values a room started for it must
    // carry.
    JsonObject call = obj("id", 9100, "user_id", 2, "callee_user_id", 5, "vendor_id", 0, "reference_id", "1001",
        "reference_type", "StockItem", "status", "ringing", "read", false, "created_at", Store.iso(System.currentTimeMillis()),
        "room_name", "call-9100", "access_token", "token-9100");
    // Kept in the store, where the history, answer and decline requests act on it; tests then read
    // its status and read fields back.
    backend.store().videoCalls.add(call);
    return call;
  }

  private static Activity room() {
    // Waits for the outgoing-call start of RoomActivity and launches that intent.
    return StartPath.launch(nextRoomIntent("ACTION_OUTGOING_CALL"));
  }

  @Test
  public void exhibitorProfileStartsAVideoCallInTheRoomTheBackendOpened() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Exhibitors"));
    Screens.clickText(main.mHamburgerCustomizedView, "Exhibitors");
    StartPath.idleUntil(() -> StartPath.texts(main.getWindow().getDecorView()).contains("Harbor Gem Co."));
    Screens.clickText(main.getWindow().getDecorView(), "Harbor Gem Co.");
    FragmentActivity profile = (FragmentActivity) StartPath.next(main);
    // The profile screen must host ExhibitorProfileFragment before its call button is used.
    assertNotNull(Screens.fragment(profile.getSupportFragmentManager(), ExhibitorProfileFragment.class));

    profile.findViewById(R.id.start_video_call).performClick();

    Activity room = room();
    // The store started empty, so the first call is the one the button created.
    JsonObject call = backend.store().videoCalls.get(0);
    // The created call's vendor_id must be 101. The room must open with the room name and token
    // the backend put on that call.
    assertEquals(101, call.get("vendor_id").getAsInt());
    assertEquals(call.get("room_name").getAsString(), room.getIntent().getStringExtra("TWILIO_ROOM_NAME"));
    assertEquals(call.get("access_token").getAsString(), room.getIntent().getStringExtra("TWILIO_ACCESS_TOKEN"));
    // The joining status is hidden once the room screen has finished joining.
    StartPath.idleUntil(() -> room.findViewById(R.id.join_status_layout).getVisibility() == View.GONE);
  }

  @Test
  public void aSupplierWithoutVideoCallsIsRefusedWithTheServersMessage() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    // An array, so the anonymous callback can set the flag.
    boolean[] failed = {false};
    // The success path would start whatever intent the manager hands back; this test expects the
    // refusal instead.
    VideoCallManager.getInstance().startVideoCall("103", "103", new VideoCallManager.VideoCallback() {
      @Override
      public void successfullyStartCall(Intent intent) {
        main.startActivity(intent);
      }

      @Override
      public void operationGotFailed() {
        failed[0] = true;
      }
    }, main, "Company");

    // The main screen may show a dialog of its own first; wait for the refusal's.
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != null && String.join("\n",
        StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("Mumbai Brilliance is not available for video calls now."));
    // A refused request records no call.
    assertTrue(backend.store().videoCalls.isEmpty());
    // Drains every activity main started; none may be the call room.
    for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
      assertNotEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void historyListsTheMissedCallMarksItSeenAndCallsBack() {
    // An unanswered ringing call, which the drawer counts as missed.
    JsonObject missed = ringingCall();
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    // The drawer's entry carries the missed-call count.
    StartPath.idleUntil(() -> {
      // Climbs from the entry's text to the nearest ancestor that has a count view, then checks
      // that the count shows "1".
      View row = SettingsJobsTest.find(main.mHamburgerCustomizedView, "Video chat history");
      while (row != null && row.findViewById(R.id.notification_count) == null) row = (View) row.getParent();
      return row != null && SettingsJobsTest.find(row.findViewById(R.id.notification_count), "1") != null;
    });
    Screens.clickText(main.mHamburgerCustomizedView, "Video chat history");

    StartPath.idleUntil(() -> StartPath.texts(main.getWindow().getDecorView()).contains("Noah Newbuyer"));
    // Opening the history must mark the missed call as read in the store.
    StartPath.idleUntil(() -> missed.get("read").getAsBoolean());

    Screens.clickText(main.getWindow().getDecorView(), "Noah Newbuyer");
    Activity room = room();
    // Index 0 is the missed call, so the callback is the second call, placed to user 2, who made
    // the first.
    JsonObject callBack = backend.store().videoCalls.get(1);
    assertEquals(2, callBack.get("callee_user_id").getAsInt());
    assertEquals(callBack.get("room_name").getAsString(), room.getIntent().getStringExtra("TWILIO_ROOM_NAME"));
  }

  private ServiceController<IncomingCallNotificationService> ring(JsonObject call) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomingCallNotificationService.class)
        .setAction("ACTION_INCOMING_CALL")
        .putExtra("TWILIO_ROOM_NAME", call.get("room_name").getAsString())
        .putExtra("TWILIO_ACCESS_TOKEN", call.get("access_token").getAsString())
        .putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", "Noah Newbuyer is calling")
        .putExtra("call_notification_id", call.get("id").getAsString());
    // Creates the service and delivers the ringing intent as start id 1.
    return Robolectric.buildService(IncomingCallNotificationService.class, intent).create().startCommand(0, 1);
  }

  /** Taps the button of the service's notification and runs the service with what the tap starts. */
  private static void tap(ServiceController<IncomingCallNotificationService> service, int word) throws PendingIntent.CanceledException {
    Application app = RuntimeEnvironment.getApplication();
    // Buttons are matched on their titles against the string resource word, and a match's
    // PendingIntent is sent.
    for (Notification.Action action : shadowOf(service.get()).getLastForegroundNotification().actions) {
      if (app.getString(word).contentEquals(action.title)) action.actionIntent.send();
    }
    Intent started;
    // Skips other started services until the one for this service.
    do started = shadowOf(app).getNextStartedService(); while (!IncomingCallNotificationService.class.getName().equals(started.getComponent().getClassName()));
    // Delivers the button's intent to the running service as start id 2.
    service.withIntent(started).startCommand(0, 2);
  }

  /** The next start of the call screen for that action, skipping other screens started before it (signing in, ringing). */
  private static Intent nextRoomIntent(String action) {
    Application app = RuntimeEnvironment.getApplication();
    Intent[] found = {null};
    StartPath.idleUntil(() -> {
      // Each non-matching start is taken off the queue and dropped while searching.
      for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
        if (RoomActivity.class.getName().equals(next.getComponent().getClassName()) && action.equals(next.getAction())) {
          found[0] = next;
          return true;
        }
      }
      return false;
    });
    return found[0];
  }

  @Test
  public void answeringAnIncomingCallAcknowledgesItAndOpensTheRoom() throws Exception {
    Screens.signedInMain("auctioneer", "auction123");
    JsonObject call = ringingCall();
    ServiceController<IncomingCallNotificationService> service = ring(call);

    tap(service, R.string.answer);

    // Answering must make the backend mark the call accepted.
    StartPath.idleUntil(() -> "accepted".equals(call.get("status").getAsString()));
    Intent room = nextRoomIntent("ACTION_ACCEPT");
    // The accepted room start carries the ringing call's room name and token.
    assertEquals("call-9100", room.getStringExtra("TWILIO_ROOM_NAME"));
    assertEquals("token-9100", room.getStringExtra("TWILIO_ACCESS_TOKEN"));
  }

  @Test
  public void aDeclinedCallCannotBeJoinedAnyMore() throws Exception {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    JsonObject call = ringingCall();
    ServiceController<IncomingCallNotificationService> service = ring(call);
    tap(service, R.string.decline);
    StartPath.idleUntil(() -> "rejected".equals(call.get("status").getAsString()));
    // Declining also starts the room with ACTION_REJECT; that start is taken off the queue here.
    nextRoomIntent("ACTION_REJECT");

    Intent[] started = {null};
    // Tries to join call 9100 after the decline.
    VideoCallManager.getInstance().joinVideoCall(9100, new VideoCallManager.VideoCallback() {
      @Override
      public void successfullyStartCall(Intent intent) {
        started[0] = intent;
      }

      @Override
      public void operationGotFailed() {
      }
    }, main);

    StartPath.idleUntil(() -> started[0] != null);
    // Instead of a room, the manager hands back a MainActivity start that carries the ended-call
    // message.
    assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    assertEquals("Video chat has ended.", started[0].getStringExtra("pending_error_message"));
  }

  @Test
  public void aMissedCallIsCalledBackFromItsNotification() throws Exception {
    Screens.signedInMain("auctioneer", "auction123");
    Intent missed = new Intent(RuntimeEnvironment.getApplication(), IncomingCallNotificationService.class)
        .setAction("ACTION_MISSED_CALL").putExtra("call_notification_id", "9100").putExtra("user_id", "2").putExtra("reference_id", "1001")
        .putExtra("VIDEO_CALL_NOTIFICATION_MESSAGE", "Missed call from Noah Newbuyer");
    ServiceController<IncomingCallNotificationService> service = Robolectric.buildService(IncomingCallNotificationService.class, missed).create().startCommand(0, 1);
    // The notification's body opens MainActivity on the video chat history.
    Intent body = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), body.getComponent().getClassName());
    assertEquals("video_chat_history", body.getStringExtra("pending_action_name"));
    tap(service, R.string.callback);
    Activity room = room();
    // The store had no calls before, so this is the callback, placed to user 2.
    JsonObject callBack = backend.store().videoCalls.get(0);
    assertEquals(2, callBack.get("callee_user_id").getAsInt());
    assertEquals(callBack.get("room_name").getAsString(), room.getIntent().getStringExtra("TWILIO_ROOM_NAME"));
  }

  @Test
  public void theCallScreenShowsTheCameraInItsVideoTile() throws Exception {
    Screens.signedInMain("auctioneer", "auction123");
    tap(ring(ringingCall()), R.string.answer);
    Activity room = StartPath.launch(nextRoomIntent("ACTION_ACCEPT"));
    // Read by reflection from the room's localVideoTrack field.
    LocalVideoTrack camera = ReflectionHelpers.getField(room, "localVideoTrack");
    assertTrue(camera.isEnabled());
    // The camera's only sink must be the participant video view inside the primary video tile.
    assertEquals(List.of(room.findViewById(R.id.primary_video).findViewById(R.id.participant_video)), camera.getSinks());
  }
}
