package com.galbevia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.StubBackend;

/**
 * The start path as the tests and the start command drive it: the stand-in backend on loopback, the app pointed at
 * it through its own setting, and the walk from one started screen to the next.
 */
final class StartPath {
  static {
    // As on a device, each activity gets its own display-bound context (VdbBaseActivity asks it for the display).
    System.setProperty("robolectric.createActivityContexts", "true");
  }

  private static final List<Activity> OPEN = new ArrayList<>();

  private StartPath() {
  }

  /** Starts the stand-in backend on a free loopback port and points the app at it (environment "Custom"). */
  static StubBackend startBackend() throws IOException {
    // The last test's screens still listen on the app's static EventBus (a sign-in would recreate them).
    for (Activity open : OPEN) if (EventBus.getDefault().isRegistered(open)) EventBus.getDefault().unregister(open);
    OPEN.clear();
    StubBackend backend = StubBackend.start(0);
    Application app = RuntimeEnvironment.getApplication();
    // Each test has a new application but the statics of the last one: open this test's database and drop
    // what the app keeps of the last session, as its own sign-out does.
    if (DataModule.appDatabase != null) DataModule.appDatabase.close();
    DataModule.appDatabase = null;
    DataModule.init(app);
    NetworkUtils.silentLogout(app, null, null, 0);
    LanguageTranslationManager.getInstance().clearInstance();
    UserPreferences preferences = new UserPreferences();
    preferences.setEnvironment(app, "Custom");
    preferences.setCustomBaseUrl(app, backend.baseUrl());
    Api.clearInstance();
    return backend;
  }

  /**
   * Stops the backend, then waits for the app's calls still out to it to end. A call that ended later would post its
   * answer (a failure's error dialog) to the main looper while Robolectric sets up the next test, which runs that
   * looper before the next test has its application.
   */
  static void stopBackend(StubBackend backend) {
    backend.stop();
    Dispatcher calls = ((OkHttpClient) Api.getRetrofit().callFactory()).dispatcher();
    long end = System.currentTimeMillis() + 15_000;
    while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Runs the main looper until the condition holds: Retrofit posts its callbacks there from OkHttp's threads. */
  static void idleUntil(BooleanSupplier condition) {
    if (!idle(condition, 15_000)) throw new AssertionError("timed out waiting on the main looper");
  }

  /** Runs the main looper, its clock going on (animations, delays), until the condition holds or the time is up. A
   * condition that reaches for what is not there yet (null) does not hold yet. */
  static boolean idle(BooleanSupplier condition, long millis) {
    long end = System.currentTimeMillis() + millis;
    while (true) {
      // A device destroys a finished screen, and its onDestroy leaves the EventBus; here it stays alive and a
      // sign-in's UserChangeEvent would recreate it (a finished splash screen then routes to the main screen again).
      for (Activity open : OPEN) {
        if (open.isFinishing() && EventBus.getDefault().isRegistered(open)) EventBus.getDefault().unregister(open);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      try {
        if (condition.getAsBoolean()) return true;
      } catch (NullPointerException notYet) {
        // the screen or answer it reads is not there yet
      }
      if (System.currentTimeMillis() > end) return false;
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits until the activity has started another, then creates and shows that one. */
  static Activity next(Activity from) {
    idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    return launch(shadowOf(from).getNextStartedActivity());
  }

  /**
   * The activity started one of a kind that is open below it, with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP:
   * as on a device, it finishes and the open one gets the intent (onNewIntent) instead of a new screen.
   */
  static void newIntent(Activity from, Activity below) {
    idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    if ((intent.getFlags() & flags) != flags || !intent.getComponent().getClassName().equals(below.getClass().getName())) {
      throw new AssertionError("not a return to " + below + ": " + intent);
    }
    from.finish();
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(below, intent);
  }

  static Activity launch(Intent intent) {
    try {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      OPEN.add(controller.get());
      return controller.setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The activity's name, its fragments and the texts it shows (a field's hint in brackets while it is empty). */
  static String describe(Activity activity) {
    StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        if (f.isVisible()) out.append(" > ").append(f.getClass().getSimpleName());
      }
    }
    for (String text : texts(activity.getWindow().getDecorView())) out.append("\n  | ").append(text);
    return out.toString();
  }

  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      if (text.getText().length() > 0) texts.add(text.getText().toString());
      else if (view instanceof EditText && text.getHint() != null) texts.add("[" + text.getHint() + "]");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }

  /** Draws the activity's window into a PNG file; needs Robolectric's native graphics. */
  static void screenshot(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
