package com.galbevia.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galbevia.android.controllers.VdbDataInput;

import org.robolectric.RuntimeEnvironment;

/** The feature tests' way in: sign in from the launcher (StartPath's walk), and find a screen's fragments. */
final class Screens {
  private Screens() {
  }

  static MainActivity signedInMain(String username, String password) {
    return (MainActivity) signedIn(username, password);
  }

  /** The screen the sign-in opens: the main screen, or the welcome screen of a user who has one. */
  static Activity signedIn(String username, String password) {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    LoginActivity login = (LoginActivity) StartPath.next(StartPath.launch(launcher));
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue(username);
    ((VdbDataInput) login.findViewById(R.id.password_edit_text)).setValue(password);
    login.findViewById(R.id.login_button).performClick();
    return StartPath.next(login);
  }

  /** The seed's newcomer signs in to the welcome screen and picks a kind of stock there, which opens the main screen. */
  static MainActivity welcomed(String kind) {
    ModeSelectionActivity welcome = (ModeSelectionActivity) signedIn("newcomer", "welcome123");
    clickText(welcome.getWindow().getDecorView(), kind);
    return (MainActivity) StartPath.next(welcome);
  }

  /** Clicks the view that handles clicks on the text (the text's view or the nearest parent with a listener). */
  static void clickText(View root, String text) {
    View view = withText(root, text);
    if (view == null) throw new AssertionError("no view shows " + text);
    while (!view.hasOnClickListeners()) {
      ViewParent parent = view.getParent();
      if (!(parent instanceof View)) throw new AssertionError("nothing handles a click on " + text);
      view = (View) parent;
    }
    view.performClick();
  }

  private static View withText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first added fragment of that type, searching child fragments too (null while there is none). */
  static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    return null;
  }
}
