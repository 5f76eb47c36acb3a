package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    backend.stop();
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
    StartPath.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
    Intent page = shadowOf(splash).getNextStartedActivity();
    assertTrue(page.getBooleanExtra("is_deep_link", false));
    assertFalse(MainActivity.class.getName().equals(page.getComponent().getClassName()));
  }

  @Test
  public void aLinkTheAppDoesNotKnowOpensTheMainScreen() {
    PushJobsTest.signedIn("dealer", "dealer123");
    Activity splash = openLink("https://app.example/app/link/diamond/1/no_such_page");
    // Skips a late start left by an earlier test's link (its lookup runs on an io thread).
    Intent[] main = new Intent[1];
    StartPath.idleUntil(() -> {
      Intent next = shadowOf(splash).getNextStartedActivity();
      if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) main[0] = next;
      return main[0] != null;
    });
    assertFalse(main[0].getBooleanExtra("is_deep_link", false));
  }

  @Test
  @Ignore("waits for the main screen to start in Robolectric (START)")
  public void adServedAfterSignInIsShownAndClosed() {
    backend.store().users.get(1).getAsJsonObject("feature_settings").addProperty("enable_banner_ad", true);
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    StartPath.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
    Intent adIntent = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(AdBannerActivity.class.getName(), adIntent.getComponent().getClassName());

    AdBannerActivity ad = (AdBannerActivity) StartPath.launch(adIntent);
    ad.closeButton.performClick();
    assertTrue(ad.isFinishing());
  }

  @Test
  @Ignore("waits for the main screen to start in Robolectric (START)")
  public void noAdIsShownWhenTheServerHasNoneForTheProduct() {
    backend.store().users.get(1).getAsJsonObject("feature_settings").addProperty("enable_banner_ad", true);
    backend.store().seed.getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("product_type", "gemstone");
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    StartPath.idle(() -> false, 500);
    assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());
  }

  @Test
  @Ignore("waits for the main screen to start in Robolectric (START)")
  public void newerVersionOnTheServerPromptsAnUpdate() {
    JsonObject version = backend.store().seed.getAsJsonObject("app_version");
    version.addProperty("app_version", "2.6.0");
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    StartPath.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof UpdateDialog);
    UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
    assertEquals(version.get("message").getAsString(), ((TextView) dialog.requireView().findViewById(R.id.update_message_text_widget)).getText().toString());
    dialog.requireView().findViewById(R.id.get_it_on_gp_button).performClick();
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(version.get("app_store_url").getAsString(), store.getDataString());
  }

  @Test
  @Ignore("waits for the main screen to start in Robolectric (START)")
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
}
