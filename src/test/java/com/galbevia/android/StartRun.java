package com.galbevia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galbevia.android.controllers.VdbDataInput;
import com.sylelia.android.data.DataModule;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.StubBackend;

/**
 * The start command (README, "Start"), not a test: runs the app from its launcher against the stand-in backend,
 * prints each screen it reaches and saves a picture of it under target/start/. With -Dstart.user and
 * -Dstart.password it signs in at the login screen, and on the main screen it opens the drawer; -Dstart.app_id runs it
 * as a white-label build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartRun {
  private int shown;

  @Test
  public void run() throws Exception {
    StubBackend backend = StartPath.startBackend();
    try {
      Application app = RuntimeEnvironment.getApplication();
      System.out.println("Application " + app.getClass().getSimpleName() + ", stand-in backend at " + backend.baseUrl());
      // -Dstart.app_id: run as the white-label build of that application id (its Application sets it from its package).
      DataModule.APPLICATION_ID = System.getProperty("start.app_id", DataModule.APPLICATION_ID);
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Activity screen = StartPath.launch(launcher);
      String user = System.getProperty("start.user");
      for (int step = 0; step < 8; step++) {
        Activity current = screen;
        StartPath.idle(() -> shadowOf(current).peekNextStartedActivity() != null, 3_000);
        show(current, "");
        if (current instanceof LoginActivity && user != null) {
          ((VdbDataInput) current.findViewById(R.id.username_edit_text)).setValue(user);
          ((VdbDataInput) current.findViewById(R.id.password_edit_text)).setValue(System.getProperty("start.password", ""));
          current.findViewById(R.id.login_button).performClick();
          user = null;
        }
        if (current instanceof MainActivity) {
          DrawerLayout drawer = current.findViewById(R.id.drawer);
          drawer.openDrawer(current.findViewById(R.id.drawer_content), false);
          StartPath.idle(() -> false, 500);
          show(current, " (drawer open)");
          break;
        }
        if (!StartPath.idle(() -> shadowOf(current).peekNextStartedActivity() != null, 15_000)) {
          show(current, "");
          break;
        }
        screen = StartPath.launch(shadowOf(current).getNextStartedActivity());
      }
    } finally {
      backend.stop();
    }
  }

  private void show(Activity activity, String note) throws Exception {
    File png = new File("target/start", String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
    StartPath.screenshot(activity, png);
    System.out.println("\n== " + StartPath.describe(activity).replaceFirst("\n|$", note + "  (" + png + ")\n"));
  }
}
