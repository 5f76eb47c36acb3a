package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galbevia.android.fragments.dialogs.UpdateDialog;
import com.galbevia.android.utils.UpdateManager;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubs.backend.StubBackend;

/** App links and notification links, the full-screen ad and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class LinkAdUpdateJobsTest {
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** The launcher screen opened by a dynamic link whose deep link is the given app link. */
  private static Activity openLink(String appLink) {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + Uri.encode(appLink)))
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    return StartPath.launch(view);
  }

  @Test
  public void appLinkToAnItemOpensItsPage() {
    PushJobsTest.signedIn("dealer", "dealer123");
    Activity splash = openLink("https://app.example/app/link/diamond/1/item_detail/1004");
    Intent page = started(splash, next -> next.getBooleanExtra("is_deep_link", false));
    assertFalse(MainActivity.class.getName().equals(page.getComponent().getClassName()));
  }

  /** The first screen started that matches, past late starts left by an earlier test's screens. */
  private static Intent started(Activity from, Predicate<Intent> wanted) {
    Intent[] found = new Intent[1];
    StartPath.idleUntil(() -> {
      Intent next = shadowOf(from).getNextStartedActivity();
      if (next != null && wanted.test(next)) found[0] = next;
      return found[0] != null;
    });
    return found[0];
  }

  @Test
  public void aLinkTheAppDoesNotKnowOpensTheMainScreen() {
    PushJobsTest.signedIn("dealer", "dealer123");
    Activity splash = openLink("https://app.example/app/link/diamond/1/no_such_page");
    Intent main = started(splash, next -> MainActivity.class.getName().equals(next.getComponent().getClassName()));
    assertFalse(main.getBooleanExtra("is_deep_link", false));
  }

  @Test
  public void adServedAfterSignInIsShownAndClosed() {
    MainActivity main = Screens.welcomed("Diamonds"); // the seed's newcomer has banner ads
    Intent adIntent = adStarted(main, 15_000);
    assertNotNull(adIntent);

    AdBannerActivity ad = (AdBannerActivity) StartPath.launch(adIntent);
    ad.closeButton.performClick();
    assertTrue(ad.isFinishing());
  }

  @Test
  public void noAdIsShownWhenTheServerHasNoneForTheProduct() {
    MainActivity main = Screens.welcomed("Colored\nGemstones"); // the seed's ads are all for diamonds
    assertNull(adStarted(main, 500));
  }

  /** The ad screen the main screen starts within the time, or null (the other screens it starts are skipped). */
  private static Intent adStarted(MainActivity main, long millis) {
    Intent[] ad = new Intent[1];
    StartPath.idle(() -> {
      for (IntentForResult next; ad[0] == null && (next = shadowOf(main).getNextStartedActivityForResult()) != null; )
        if (AdBannerActivity.class.getName().equals(next.intent.getComponent().getClassName())) ad[0] = next.intent;
      return ad[0] != null;
    }, millis);
    return ad[0];
  }

  @Test
  public void newerVersionOnTheServerPromptsAnUpdate() {
    JsonObject version = backend.store().seed.getAsJsonObject("app_version");
    version.addProperty("app_version", "2.6.0");
    // The prompt needs the window's focus, which comes after the check that the screen's start runs: the user
    // returns to the screen (a check with focus).
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
        PushJobsTest.signedIn("dealer", "dealer123")).setup().windowFocusChanged(true).pause().resume();
    MainActivity main = screen.get();
    StartPath.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof UpdateDialog);
    UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
    assertEquals(version.get("message").getAsString(), ((TextView) dialog.requireView().findViewById(R.id.update_message_text_widget)).getText().toString());
    dialog.requireView().findViewById(R.id.get_it_on_gp_button).performClick();
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(version.get("app_store_url").getAsString(), store.getDataString());
    screen.pause().stop().destroy();
  }

  @Test
  public void sameOrOlderVersionOnTheServerPromptsNothing() {
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    StartPath.idle(() -> false, 500);
    assertFalse(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof UpdateDialog);
  }

  @Test
  public void versionsCompareByNumberPerSegment() {
    assertTrue(UpdateManager.isNewVersion("2.5.0", "2.6"));
    assertTrue(UpdateManager.isNewVersion("2.4", "2.10"));
    assertTrue(UpdateManager.isNewVersion("2.5", "2.5.1"));
    assertFalse(UpdateManager.isNewVersion("2.5.0", "2.5"));
    assertFalse(UpdateManager.isNewVersion("2.5.0", "1.9.9"));
  }

  /** The version check answers its screen once: no update (the seed's older version) dismisses the prompt, a newer
   * version prompts it, and neither is followed by a "no update" that would undo it. */
  @Test
  public void versionCheckGivesOneOutcome() {
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    assertEquals(java.util.List.of("dismiss"), versionCheck(main));
    backend.store().seed.getAsJsonObject("app_version").addProperty("app_version", "2.6.0");
    assertEquals(java.util.List.of("update true"), versionCheck(main));
  }

  /** What a version check tells its listener, in order. */
  private static java.util.List<String> versionCheck(Activity screen) {
    java.util.List<String> heard = new java.util.ArrayList<>();
    new UpdateManager(screen, new UpdateManager.OnNewVersionAvailableListener() {
      @Override
      public void dismissDialog() {
        heard.add("dismiss");
      }

      @Override
      public void onNewVersionAvailable(boolean googleApi, String message, String appStoreUrl) {
        heard.add("update " + googleApi);
      }
    }).getVersion();
    StartPath.idleUntil(() -> !heard.isEmpty());
    StartPath.idle(() -> false, 300);
    return heard;
  }
}
