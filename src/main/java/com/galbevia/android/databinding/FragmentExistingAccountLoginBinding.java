/*
 * Inflates the fragment_existing_account_login layout and returns an object holding its
 * RelativeLayout root and six child views: two EditText fields, a Button, two LinearLayouts and a
 * ScrollView. Both inflate overloads delegate to bind. bind resolves each child by ID and only
 * then calls the private constructor, so a returned binding always has every field set.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentExistingAccountLoginBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLinearlayout;

  @NonNull
  public final ScrollView loginScrollview;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final LinearLayout registerLayout;

  private FragmentExistingAccountLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText emailEdittext, @NonNull Button loginButton,
      @NonNull LinearLayout loginLinearlayout, @NonNull ScrollView loginScrollview,
      @NonNull EditText passwordEdittext, @NonNull LinearLayout registerLayout) {
    this.rootView = rootView;
    this.emailEdittext = emailEdittext;
    this.loginButton = loginButton;
    this.loginLinearlayout = loginLinearlayout;
    this.loginScrollview = loginScrollview;
    this.passwordEdittext = passwordEdittext;
    this.registerLayout = registerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistingAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout's own root; the parent is passed
    // only so that root's LayoutParams come from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_existing_account_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistingAccountLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With both email_edittext and password_edittext missing, id is R.id.email_edittext at the
      // break, because the checks stop at the first failure.
      id = R.id.email_edittext;
      EditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_linearlayout;
      LinearLayout loginLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLinearlayout == null) {
        break missingId;
      }

      id = R.id.login_scrollview;
      ScrollView loginScrollview = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollview == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was handed a view whose class is not
      // RelativeLayout, even when all children exist.
      return new FragmentExistingAccountLoginBinding((RelativeLayout) rootView, emailEdittext,
          loginButton, loginLinearlayout, loginScrollview, passwordEdittext, registerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
