/*
 * Holds typed references to the views of the fragment_login_landing layout: a FrameLayout root
 * with an email button, a Google SignInButton, a scroll view and a register layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id. It either returns a binding holding all of them or throws an exception naming the first id
 * it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.galbevia.android.R;

public final class FragmentLoginLandingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final ScrollView loginScrollview;

  @NonNull
  public final LinearLayout registerLayout;

  private FragmentLoginLandingBinding(@NonNull FrameLayout rootView,
      @NonNull Button emailSignInButton, @NonNull SignInButton googleSignInButton,
      @NonNull ScrollView loginScrollview, @NonNull LinearLayout registerLayout) {
    this.rootView = rootView;
    this.emailSignInButton = emailSignInButton;
    this.googleSignInButton = googleSignInButton;
    this.loginScrollview = loginScrollview;
    this.registerLayout = registerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not yet added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the layout's own root, which bind needs for its cast. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id, which the code after the block turns into the error message. Lookups run in this
    // order and stop at the first null.
    missingId: {
      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.login_scrollview;
      ScrollView loginScrollview = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollview == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentLoginLandingBinding((FrameLayout) rootView, emailSignInButton,
          googleSignInButton, loginScrollview, registerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
