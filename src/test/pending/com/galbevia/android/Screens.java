package com.galbevia.android;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galbevia.android.controllers.VdbDataInput;

import org.robolectric.RuntimeEnvironment;

/** The feature tests' way in: sign in from the launcher (StartPath's walk), and find a screen's fragments. */
final class Screens {
  private Screens() {
  }

  static MainActivity signedInMain(String username, String password) {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    LoginActivity login = (LoginActivity) StartPath.next(StartPath.launch(launcher));
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue(username);
    ((VdbDataInput) login.findViewById(R.id.password_edit_text)).setValue(password);
    login.findViewById(R.id.login_button).performClick();
    return (MainActivity) StartPath.next(login);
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
