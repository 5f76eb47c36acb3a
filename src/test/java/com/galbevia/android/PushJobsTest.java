/*
 * Drives push handling end to end under Robolectric against a backend started before each test and
 * stopped after it. Most tests first sign in through the launcher and login screen with signedIn
 * or signIn, which other test classes also call. They then call the Firebase messaging service,
 * the notification receiver or the OneSignal open handler directly, and read back what was posted
 * or started. message() builds each push: its collapse key is the text that should appear as the
 * notification's content, and its varargs become data pairs. posted() finds a notification by id,
 * so a test can check its text and the intent saved inside its PendingIntent.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.receivers.NotificationReceiver;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;

import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

/** Push: the token sent to the backend, messages turned into notifications, taps routed to the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
  /**
   * Set anew in setUp and stopped in tearDown. Tests read and change its store directly: tokens,
   * requests and messages.
   */
  private StubBackend backend;
  /**
   * Robolectric's application. Posted notifications, activities started outside a screen and the
   * search preferences are all reached through it.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws IOException {
    // Started before every test so that sign-in, token upload and request lookups have a server to
    // answer them.
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** Signs the user in from the launcher and returns the main screen. */
  static MainActivity signIn(StubBackend backend, String username, String password) {
    return (MainActivity) StartPath.launch(signedIn(username, password));
  }

  /** Signs the user in from the launcher; returns the main screen's intent, not yet started. */
  static Intent signedIn(String username, String password) {
    // The launch intent the home screen would fire. This makes sign-in start from the app's first
    // screen instead of opening LoginActivity directly.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The cast expects the launcher to go on to the login screen. Any other next screen makes it
    // throw ClassCastException.
    LoginActivity login = (LoginActivity) StartPath.next(StartPath.launch(launcher));
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue(username);
    ((VdbDataInput) login.findViewById(R.id.password_edit_text)).setValue(password);
    login.findViewById(R.id.login_button).performClick();
    // The login screen finishing marks the end of the sign-in round trip. Reading started
    // activities before that could miss the main screen.
    StartPath.idleUntil(login::isFinishing);
    // Drains every start the login screen queued and keeps the last one. If none was queued, main
    // stays null and the assertion below throws NullPointerException.
    Intent main = null;
    while (shadowOf(login).peekNextStartedActivity() != null) main = shadowOf(login).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // Returned without being started. Callers can launch it, build it through an
    // ActivityController, or only keep the signed-in state it leaves behind.
    return main;
  }

  private VdbFirebaseMessagingService service() {
    // A new service for each call, created but never bound. Tests call its callbacks themselves,
    // the way Firebase would.
    return Robolectric.buildService(VdbFirebaseMessagingService.class).create().get();
  }

  private static RemoteMessage message(String text, String... keyValues) {
    // The assertions expect the posted notification's content text to equal this collapse key.
    RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey(text);
    // Pairs are read two at a time: message("t", "id", "601") adds the data entry id=601. An odd
    // count throws ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < keyValues.length; i += 2) builder.addData(keyValues[i], keyValues[i + 1]);
    return builder.build();
  }

  private Notification posted(int id) {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Null when nothing is posted under that id; messagesAreDroppedInSearchModeZero relies on
    // this.
    return shadowOf(manager).getNotification(id);
  }

  @Test
  public void newTokenIsSentToTheBackendAndDroppedOnSignOut() {
    MainActivity main = signIn(backend, "dealer", "dealer123");
    service().onNewToken("device-token-1");
    // The upload happens off the call's thread, so the test runs the loopers until the store
    // records the token.
    StartPath.idleUntil(() -> !backend.store().deviceTokens.isEmpty());
    assertEquals("device-token-1", backend.store().deviceTokens.get(0).get("token").getAsString());

    while (shadowOf(main).getNextStartedActivity() != null) ; // the screens the sign-in started
    // The queue was drained just above, so the next screen started from main is the one that
    // sign-out opens.
    SettingsJobsTest.fromDrawer(main, "Sign out");
    assertTrue(StartPath.next(main) instanceof LoginActivity);
    // Sign-out removes the device token at the backend and also the session tokens.
    assertTrue(backend.store().deviceTokens.isEmpty());
    assertTrue(backend.store().tokens.isEmpty());
  }

  @Test
  public void aRequestMessageOpensTheRequestItNames() {
    signedIn("dealer", "dealer123");
    // A request push: the id 601 becomes both the notification id looked up below and the request
    // id carried by the tap.
    service().onMessageReceived(message("Your hold request was accepted", "id", "601", "request_type", "hold_diamond",
        "view_type", "buyer_view", "stock_item_type", "Diamond"));
    StartPath.idleUntil(() -> posted(601) != null);

    Notification notification = posted(601);
    assertEquals("Your hold request was accepted", shadowOf(notification).getContentText().toString());
    // getSavedIntent unwraps the PendingIntent, so its target and extras can be checked without
    // sending it.
    Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(DiamondRequestActivity.class.getName(), opened.getComponent().getClassName());
    // The request travels as a parcelable StockItem under this key, and its id must match the
    // message's id.
    StockRequest.StockItem request = opened.getParcelableExtra("com.galbevia.android.REQUEST_STOCK_ITEM");
    assertEquals(601, request.id);
  }

  @Test
  public void aChatMessageOpensTheRequestsMessages() {
    signedIn("dealer", "dealer123");
    // A chat push: the notification is posted under the message id 9, while the tap carries the
    // request id 601.
    service().onMessageReceived(message("Held until tomorrow noon.", "type", "message",
        "stock_item_request_id", "601", "stock_item_request_message_id", "9", "stock_item_type", "Diamond"));
    // A fixed 200 ms idle rather than a wait on a condition. If nothing is posted by then,
    // posted(9) returns null and the next line throws NullPointerException.
    StartPath.idle(() -> false, 200);

    Intent opened = shadowOf(posted(9).contentIntent).getSavedIntent();
    assertEquals(MessagesActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(601, opened.getIntExtra("com.galbevia.android.REQUEST_ID", 0));
  }

  @Test
  public void aPushRefreshesTheMainScreensRequestCount() {
    // The seed's first request is marked read before sign-in, so the badge starts with nothing
    // unread.
    JsonObject request = backend.store().requests.get(0);
    request.addProperty("read", true);
    MainActivity main = signIn(backend, "dealer", "dealer123");
    TextView badge = (TextView) main.mDrawerItemNotifications.getChildAt(2);
    StartPath.idle(() -> false, 300);
    // A hidden badge and a badge showing "0" both count as empty.
    assertTrue(badge.getVisibility() != android.view.View.VISIBLE || "0".contentEquals(badge.getText()));

    // Adds an unread message to that request in the store. The push that follows must make the
    // main screen count it again, giving "1".
    backend.store().addMessage(request, 0, "Held until Friday.", false);
    service().onMessageReceived(message("New message", "id", "601", "request_type", "hold_diamond",
        "view_type", "buyer_view", "stock_item_type", "Diamond"));
    StartPath.idleUntil(() -> "1".contentEquals(badge.getText()) && badge.getVisibility() == android.view.View.VISIBLE);
  }

  @Test
  public void messagesAreDroppedInSearchModeZero() {
    signedIn("dealer", "dealer123");
    // Search mode 0 is stored before the message arrives, and with it the message must be dropped.
    new com.sylelia.android.data.SearchPreferences().setSearchMode(app, 0);
    service().onMessageReceived(message("Your hold request was accepted", "id", "601", "request_type", "hold_diamond",
        "view_type", "buyer_view", "stock_item_type", "Diamond"));
    StartPath.idle(() -> false, 500);
    assertNull(posted(601));
  }

  @Test
  public void notificationTapBroadcastOpensTheScreenItNames() {
    // onReceive is called directly rather than through a broadcast. Its starts go through the
    // application, so the application's shadow records them.
    NotificationReceiver receiver = new NotificationReceiver();
    Intent message = new Intent().putExtra(NotificationReceiver.NOTIFICATION_TYPE, "message")
        .putExtra("com.galbevia.android.REQUEST_ID", 601);
    receiver.onReceive(app, message);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MessagesActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(601, started.getIntExtra("com.galbevia.android.REQUEST_ID", 0));

    // Auction results open MainActivity carrying the auction id as auction_id: 7 goes in and 7
    // must come out.
    Intent results = new Intent().putExtra(NotificationReceiver.AUCTION_ID, 7)
        .putExtra(NotificationReceiver.SCREEN_TYPE, NotificationReceiver.AUCTION_RESULT);
    receiver.onReceive(app, results);
    started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(7, started.getIntExtra("auction_id", 0));

    // An auction id without a screen type opens nothing.
    receiver.onReceive(app, new Intent().putExtra(NotificationReceiver.AUCTION_ID, 7));
    // Earlier starts were already taken off the queue, so null here means this intent started
    // nothing.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void openedOneSignalNotificationOpensTheItemItLinks() throws Exception {
    signedIn("dealer", "dealer123");
    // Clears the starts left by sign-in, so the first start seen below comes from the handler.
    shadowOf(app).clearNextStartedActivities();
    // The item's app link is URI-encoded into the link parameter of a dynamic link, the same shape
    // LinkAdUpdateJobsTest opens from the launcher.
    JSONObject data = new JSONObject().put("deeplink_url",
        "https://links.example/?link=" + android.net.Uri.encode("https://app.example/app/link/diamond/1/item_detail/1004"));
    new OneSignalNotificationOpenedHandler(app).notificationOpened(new OSNotificationOpenedResult(new OSNotification(data)));
    // peek waits without taking the intent off the queue; the next line takes it.
    StartPath.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started.getComponent());
    assertTrue(started.getBooleanExtra("is_deep_link", false));
  }
}
