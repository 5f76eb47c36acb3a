/*
 * Holds direct references to the views of the login and sign-up layout so callers skip repeated id
 * lookups. Instances come only from inflate or bind. inflate builds the tree from
 * R.layout.activity_login_signup and hands its root to bind. bind looks up each required id
 * beneath that root and passes the results to the private constructor. If an id is absent, bind
 * stops at the first one in its lookup order and throws with that id's resource name, so it never
 * returns a partly filled instance.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every public field is non-null and final, set once at construction; the binding keeps no link to
 * later changes in the hierarchy, so a view removed or replaced at runtime leaves a stale
 * reference here.
 */
public final class ActivityLoginSignupBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it, and parentLayout points at
   * this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget alreadyMember;

  @NonNull
  public final VdbTextWidget buildNameLabel;

  @NonNull
  public final VdbTextWidget buildTypeLabel;

  @NonNull
  public final VdbTextWidget forgotPwdButton;

  @NonNull
  public final ImageButton formClose;

  @NonNull
  public final LinearLayout greetingNoteLayout;

  @NonNull
  public final VdbTextWidget greetingNoteWidget;

  @NonNull
  public final VdbButtonWidget loginButton;

  @NonNull
  public final VdbTextWidget loginPassError;

  @NonNull
  public final ImageView loginRegisterSeparator;

  @NonNull
  public final ImageView logoSignup;

  @NonNull
  public final ImageView logoThanks;

  @NonNull
  public final VdbTextWidget notAMember;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final VdbDataInput passwordEditText;

  @NonNull
  public final VdbTextWidget proceedWithoutLogin;

  @NonNull
  public final VdbProgressBar progressWheel;

  @NonNull
  public final VdbTextWidget publicLoginText;

  @NonNull
  public final VdbTextWidget publicThankyouText;

  @NonNull
  public final VdbButtonWidget saveCheckbox;

  @NonNull
  public final VdbTextWidget savePasswordWidget;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VdbButtonWidget signUp;

  @NonNull
  public final LinearLayout signUpContainer;

  @NonNull
  public final VdbTextWidget thankYou;

  @NonNull
  public final VdbDataInput usernameEditText;

  @NonNull
  public final RelativeLayout webParentLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageButton webViewClose;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null; it only stores the references, in the same order as the fields.
   */
  private ActivityLoginSignupBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget alreadyMember, @NonNull VdbTextWidget buildNameLabel,
      @NonNull VdbTextWidget buildTypeLabel,
      @NonNull VdbTextWidget forgotPwdButton, @NonNull ImageButton formClose,
      @NonNull LinearLayout greetingNoteLayout, @NonNull VdbTextWidget greetingNoteWidget,
      @NonNull VdbButtonWidget loginButton, @NonNull VdbTextWidget loginPassError,
      @NonNull ImageView loginRegisterSeparator, @NonNull ImageView logoSignup,
      @NonNull ImageView logoThanks, @NonNull VdbTextWidget notAMember,
      @NonNull FrameLayout parentLayout, @NonNull VdbDataInput passwordEditText,
      @NonNull VdbTextWidget proceedWithoutLogin, @NonNull VdbProgressBar progressWheel,
      @NonNull VdbTextWidget publicLoginText, @NonNull VdbTextWidget publicThankyouText,
      @NonNull VdbButtonWidget saveCheckbox, @NonNull VdbTextWidget savePasswordWidget,
      @NonNull ScrollView scrollView, @NonNull VdbButtonWidget signUp,
      @NonNull LinearLayout signUpContainer, @NonNull VdbTextWidget thankYou,
      @NonNull VdbDataInput usernameEditText, @NonNull RelativeLayout webParentLayout,
      @NonNull WebView webView, @NonNull ImageButton webViewClose) {
    this.rootView = rootView;
    this.alreadyMember = alreadyMember;
    this.buildNameLabel = buildNameLabel;
    this.buildTypeLabel = buildTypeLabel;
    this.forgotPwdButton = forgotPwdButton;
    this.formClose = formClose;
    this.greetingNoteLayout = greetingNoteLayout;
    this.greetingNoteWidget = greetingNoteWidget;
    this.loginButton = loginButton;
    this.loginPassError = loginPassError;
    this.loginRegisterSeparator = loginRegisterSeparator;
    this.logoSignup = logoSignup;
    this.logoThanks = logoThanks;
    this.notAMember = notAMember;
    this.parentLayout = parentLayout;
    this.passwordEditText = passwordEditText;
    this.proceedWithoutLogin = proceedWithoutLogin;
    this.progressWheel = progressWheel;
    this.publicLoginText = publicLoginText;
    this.publicThankyouText = publicThankyouText;
    this.saveCheckbox = saveCheckbox;
    this.savePasswordWidget = savePasswordWidget;
    this.scrollView = scrollView;
    this.signUp = signUp;
    this.signUpContainer = signUpContainer;
    this.thankYou = thankYou;
    this.usernameEditText = usernameEditText;
    this.webParentLayout = webParentLayout;
    this.webView = webView;
    this.webViewClose = webViewClose;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's own layout_ attributes are not resolved against any
   * container; the caller places the root itself.
   */
  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent is used only to build the
    // root's layout params, and inflate returns the layout's root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child, keeping the layout params inflate created from this
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated tree onto a binding, checking each required view in a fixed order;
   * the first one missing decides which id the exception names.
   */
  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing one; the labeled block lets the single error path after it serve every lookup.
    missingId: {
      id = R.id.already_member;
      // ViewBindings.findChildViewById searches the root's descendants but skips the root itself,
      // and returns null when no match exists.
      VdbTextWidget alreadyMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMember == null) {
        break missingId;
      }

      id = R.id.build_name_label;
      VdbTextWidget buildNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildNameLabel == null) {
        break missingId;
      }

      id = R.id.build_type_label;
      VdbTextWidget buildTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeLabel == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_button;
      VdbTextWidget forgotPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdButton == null) {
        break missingId;
      }

      id = R.id.form_close;
      ImageButton formClose = ViewBindings.findChildViewById(rootView, id);
      if (formClose == null) {
        break missingId;
      }

      id = R.id.greeting_note_layout;
      LinearLayout greetingNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetingNoteLayout == null) {
        break missingId;
      }

      id = R.id.greeting_note_widget;
      VdbTextWidget greetingNoteWidget = ViewBindings.findChildViewById(rootView, id);
      if (greetingNoteWidget == null) {
        break missingId;
      }

      id = R.id.login_button;
      VdbButtonWidget loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_pass_error;
      VdbTextWidget loginPassError = ViewBindings.findChildViewById(rootView, id);
      if (loginPassError == null) {
        break missingId;
      }

      id = R.id.login_register_separator;
      ImageView loginRegisterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSeparator == null) {
        break missingId;
      }

      id = R.id.logo_signup;
      ImageView logoSignup = ViewBindings.findChildViewById(rootView, id);
      if (logoSignup == null) {
        break missingId;
      }

      id = R.id.logo_thanks;
      ImageView logoThanks = ViewBindings.findChildViewById(rootView, id);
      if (logoThanks == null) {
        break missingId;
      }

      id = R.id.not_a_member;
      VdbTextWidget notAMember = ViewBindings.findChildViewById(rootView, id);
      if (notAMember == null) {
        break missingId;
      }

      // parentLayout is the root, not a descendant, so it is cast instead of searched; a root that
      // is not a FrameLayout fails here with ClassCastException instead of the missing-id error,
      // and only after the lookups above succeeded.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.password_edit_text;
      VdbDataInput passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.proceed_without_login;
      VdbTextWidget proceedWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithoutLogin == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      VdbProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.public_login_text;
      VdbTextWidget publicLoginText = ViewBindings.findChildViewById(rootView, id);
      if (publicLoginText == null) {
        break missingId;
      }

      id = R.id.public_thankyou_text;
      VdbTextWidget publicThankyouText = ViewBindings.findChildViewById(rootView, id);
      if (publicThankyouText == null) {
        break missingId;
      }

      id = R.id.save_checkbox;
      VdbButtonWidget saveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckbox == null) {
        break missingId;
      }

      id = R.id.save_password_widget;
      VdbTextWidget savePasswordWidget = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordWidget == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up;
      VdbButtonWidget signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.sign_up_container;
      LinearLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.id.thank_you;
      VdbTextWidget thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      VdbDataInput usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.web_parent_layout;
      RelativeLayout webParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (webParentLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_close;
      ImageButton webViewClose = ViewBindings.findChildViewById(rootView, id);
      if (webViewClose == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and parentLayout hold the same object.
      return new ActivityLoginSignupBinding((FrameLayout) rootView, alreadyMember, buildNameLabel,
              buildTypeLabel, forgotPwdButton, formClose, greetingNoteLayout,
          greetingNoteWidget, loginButton, loginPassError, loginRegisterSeparator, logoSignup,
          logoThanks, notAMember, parentLayout, passwordEditText, proceedWithoutLogin,
          progressWheel, publicLoginText, publicThankyouText, saveCheckbox, savePasswordWidget,
          scrollView, signUp, signUpContainer, thankYou, usernameEditText, webParentLayout, webView,
          webViewClose);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so a layout without the login button yields a message ending in
    // id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; it marks a layout that lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
