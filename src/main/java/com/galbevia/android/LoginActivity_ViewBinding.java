/*
 * Binds LoginActivity's input fields, buttons, labels, scroll view and web view to its fields by
 * resource id, and wires one click handler: the save checkbox calls the activity's
 * onCheckBoxClickListener(). Lookups use ButterKnife's Utils, which throw an IllegalStateException
 * naming the field when an id is absent or of the wrong class. The checkbox view is kept in this
 * binding so that unbind() can detach the listener as well as null every bound field. unbind()
 * works once per binding.
 */
package com.galbevia.android;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbTextWidget;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept apart from target.mSaveCheckBox so that unbind() can still reach the view to remove its
     * listener after the activity field is nulled.
     */
    private View saveCheckBoxView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'mUsernameET'", VdbDataInput.class);
        target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordET'", VdbDataInput.class);
        target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressBar.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", VdbButtonWidget.class);
        target.mSignUp = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'mSignUp'", VdbButtonWidget.class);
        target.logoSignup = Utils.findRequiredViewAsType(source, R.id.logo_signup, "field 'logoSignup'", ImageView.class);
        target.logoThanks = Utils.findRequiredViewAsType(source, R.id.logo_thanks, "field 'logoThanks'", ImageView.class);
        target.thankYouTextWidget = Utils.findRequiredViewAsType(source, R.id.thank_you, "field 'thankYouTextWidget'", VdbTextWidget.class);
        target.loginRegisterSeparator = Utils.findRequiredView(source, R.id.login_register_separator, "field 'loginRegisterSeparator'");
        target.notAMemberTextWidget = Utils.findRequiredViewAsType(source, R.id.not_a_member, "field 'notAMemberTextWidget'", VdbTextWidget.class);
        target.alreadyAMemberTextWidget = Utils.findRequiredViewAsType(source, R.id.already_member, "field 'alreadyAMemberTextWidget'", VdbTextWidget.class);
        // The message names both the field and the handler method, so a missing save_checkbox is
        // reported as breaking both.
        View view = Utils.findRequiredView(source, R.id.save_checkbox, "field 'mSaveCheckBox' and method 'onCheckBoxClickListener'");
        // castView turns the untyped view into a VdbButtonWidget and throws if the layout uses a
        // different class.
        target.mSaveCheckBox = Utils.castView(view, R.id.save_checkbox, "field 'mSaveCheckBox'", VdbButtonWidget.class);
        saveCheckBoxView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
        // rapid double tap calls onCheckBoxClickListener() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds the activity through target, so the activity stays reachable
                // from the view until unbind() clears the listener.
                target.onCheckBoxClickListener();
            }
        });
        target.mForgotPwdTV = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_button, "field 'mForgotPwdTV'", VdbTextWidget.class);
        target.mBuildTypeLabel = Utils.findRequiredViewAsType(source, R.id.build_type_label, "field 'mBuildTypeLabel'", TextView.class);
        target.mBuildNameLabel = Utils.findRequiredViewAsType(source, R.id.build_name_label, "field 'mBuildNameLabel'", TextView.class);
        target.mPublicLoginText = Utils.findRequiredViewAsType(source, R.id.public_login_text, "field 'mPublicLoginText'", VdbTextWidget.class);
        target.mProceedWithoutLogin = Utils.findRequiredViewAsType(source, R.id.proceed_without_login, "field 'mProceedWithoutLogin'", VdbTextWidget.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.form_close, "field 'mClose'", ImageButton.class);
        target.mPublicThankYouText = Utils.findRequiredViewAsType(source, R.id.public_thankyou_text, "field 'mPublicThankYouText'", VdbTextWidget.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // On a second call this throws before the listener code at the end, so saveCheckBoxView is
        // never dereferenced while null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsernameET = null;
        target.mPasswordET = null;
        target.mProgressWheel = null;
        target.mLoginButton = null;
        target.mSignUp = null;
        target.logoSignup = null;
        target.logoThanks = null;
        target.thankYouTextWidget = null;
        target.loginRegisterSeparator = null;
        target.notAMemberTextWidget = null;
        target.alreadyAMemberTextWidget = null;
        target.mSaveCheckBox = null;
        target.mForgotPwdTV = null;
        target.mBuildTypeLabel = null;
        target.mBuildNameLabel = null;
        target.mPublicLoginText = null;
        target.mProceedWithoutLogin = null;
        target.mClose = null;
        target.mPublicThankYouText = null;
        target.mScrollView = null;
        target.mWebView = null;

        // Removing the listener releases its hold on the activity. This uses the saved view rather
        // than target.mSaveCheckBox, which is already null after the field nulling above.
        saveCheckBoxView.setOnClickListener(null);
        saveCheckBoxView = null;
    }
}
