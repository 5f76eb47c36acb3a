/*
 * Wraps the login layout, rooted in a ScrollView, in an object with one final field per named
 * view: a Button, two TextInputEditText fields, a TextInputLayout, a ProgressBar, a LinearLayout,
 * plus the root itself. The inflate overloads create the tree from
 * R.layout.development_activity_login and hand it to bind, which resolves each id under the root
 * in a fixed order and throws on the first one absent. Callers then read and wire the widgets
 * through these fields; the class holds no other state.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galbevia.android.R;

public final class DevelopmentActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same ScrollView object as
   * communityLoginScreenLoginScrollview.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button communityLoginScreenLoginButton;

  /**
   * Filled from the root view rather than from an id lookup, so it is never a separate nested
   * ScrollView.
   */
  @NonNull
  public final ScrollView communityLoginScreenLoginScrollview;

  @NonNull
  public final TextInputEditText communityLoginScreenNameEdittext;

  @NonNull
  public final TextInputLayout communityLoginScreenPasscode;

  @NonNull
  public final TextInputEditText communityLoginScreenPasscodeEdittext;

  @NonNull
  public final ProgressBar communityLoginScreenProgressbar;

  @NonNull
  public final LinearLayout communityLoginScreenRegisterLayout;

  /**
   * Only bind calls this, after every required lookup succeeded, so none of the fields is null.
   */
  private DevelopmentActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull Button communityLoginScreenLoginButton,
      @NonNull ScrollView communityLoginScreenLoginScrollview,
      @NonNull TextInputEditText communityLoginScreenNameEdittext,
      @NonNull TextInputLayout communityLoginScreenPasscode,
      @NonNull TextInputEditText communityLoginScreenPasscodeEdittext,
      @NonNull ProgressBar communityLoginScreenProgressbar,
      @NonNull LinearLayout communityLoginScreenRegisterLayout) {
    this.rootView = rootView;
    this.communityLoginScreenLoginButton = communityLoginScreenLoginButton;
    this.communityLoginScreenLoginScrollview = communityLoginScreenLoginScrollview;
    this.communityLoginScreenNameEdittext = communityLoginScreenNameEdittext;
    this.communityLoginScreenPasscode = communityLoginScreenPasscode;
    this.communityLoginScreenPasscodeEdittext = communityLoginScreenPasscodeEdittext;
    this.communityLoginScreenProgressbar = communityLoginScreenProgressbar;
    this.communityLoginScreenRegisterLayout = communityLoginScreenRegisterLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's XML layout params are dropped and the view is left detached
   * for the caller to place.
   */
  @NonNull
  public static DevelopmentActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopmentActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is done by
    // addView, and bind then runs on the inflated root, not on parent.
    View root = inflater.inflate(R.layout.development_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the six looked-up ids; a root that is not a ScrollView
   * fails the cast with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static DevelopmentActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw below with id left on the failing lookup; the order here
    // decides which id is reported, e.g. with both the progress bar and the register layout
    // absent, only community_login_screen_progressbar is named.
    missingId: {
      id = R.id.community_login_screen_login_button;
      Button communityLoginScreenLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenLoginButton == null) {
        break missingId;
      }

      // Cast, not searched: this field is the root itself, so id keeps the button's value and no
      // null check is needed.
      ScrollView communityLoginScreenLoginScrollview = (ScrollView) rootView;

      // Lookups search all descendants of the root's children, not only direct children, so an
      // edit text nested inside another layout still resolves.
      id = R.id.community_login_screen_name_edittext;
      TextInputEditText communityLoginScreenNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenNameEdittext == null) {
        break missingId;
      }

      id = R.id.community_login_screen_passcode;
      TextInputLayout communityLoginScreenPasscode = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenPasscode == null) {
        break missingId;
      }

      id = R.id.community_login_screen_passcode_edittext;
      TextInputEditText communityLoginScreenPasscodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenPasscodeEdittext == null) {
        break missingId;
      }

      id = R.id.community_login_screen_progressbar;
      ProgressBar communityLoginScreenProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenProgressbar == null) {
        break missingId;
      }

      id = R.id.community_login_screen_register_layout;
      LinearLayout communityLoginScreenRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginScreenRegisterLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast a second time for the
      // private rootView.
      return new DevelopmentActivityLoginBinding((ScrollView) rootView,
          communityLoginScreenLoginButton, communityLoginScreenLoginScrollview,
          communityLoginScreenNameEdittext, communityLoginScreenPasscode,
          communityLoginScreenPasscodeEdittext, communityLoginScreenProgressbar,
          communityLoginScreenRegisterLayout);
    }
    // Converts the numeric id back to its resource name so the exception message says which view
    // is missing, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
