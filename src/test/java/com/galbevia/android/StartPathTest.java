package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbevia.android.controllers.VdbDataInput;
import com.google.gson.JsonParser;
import com.sylelia.android.data.CustomApp;
import com.sylelia.android.data.SignedUser;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

/** Splash, login, sign-up, main screen and sign-out against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private LoginActivity loginScreen() {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    return (LoginActivity) StartPath.next(StartPath.launch(launcher));
  }

  private static void signIn(LoginActivity login, String username, String password) {
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue(username);
    ((VdbDataInput) login.findViewById(R.id.password_edit_text)).setValue(password);
    login.findViewById(R.id.login_button).performClick();
  }

  private static TextView loginError(LoginActivity login) {
    return login.findViewById(R.id.login_pass_error);
  }

  private MainActivity signedInMain() {
    backend.store().users.get(1).getAsJsonObject("feature_settings").addProperty("enable_custom_navigation", true);
    LoginActivity login = loginScreen();
    signIn(login, "dealer", "dealer123");
    return (MainActivity) StartPath.next(login);
  }

  @Test
  public void startWithoutStoredUserReachesLogin() {
    assertNull(SignedUser.getUser());
    LoginActivity login = loginScreen();
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
  }

  @Test
  public void signInReachesMainScreenAndItsDrawerMenu() {
    MainActivity main = signedInMain();
    assertEquals(1, SignedUser.getUser().getUserId());
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).size() > 1);
    assertTrue(StartPath.texts(main.mHamburgerCustomizedView).toString(),
        StartPath.texts(main.mHamburgerCustomizedView).contains("Sign out"));
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() {
    LoginActivity login = loginScreen();
    signIn(login, "dealer", "wrong");
    StartPath.idleUntil(() -> loginError(login).getVisibility() == View.VISIBLE);
    assertTrue(loginError(login).getText().toString().startsWith("Invalid username or password."));
    assertNull(SignedUser.getUser());
  }

  @Test
  public void emptyPasswordIsRefusedBeforeAnyCall() {
    LoginActivity login = loginScreen();
    signIn(login, "dealer", "");
    StartPath.idle(() -> false, 300);
    assertEquals(login.getLocalizedString("login_password_required"), loginError(login).getText().toString());
    assertTrue(backend.store().tokens.isEmpty());
  }

  @Test
  public void signUpRefusesAnIncompleteForm() {
    LoginActivity login = loginScreen();
    login.findViewById(R.id.sign_up).performClick();
    // Resumed but not made visible: laying out this form's 26 fields never settles under Robolectric (see the report).
    Activity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivityForResult().intent)
        .create().start().resume().get();
    int users = backend.store().users.size();
    signUp.findViewById(R.id.sign_up).performClick();
    StartPath.idle(() -> false, 300);
    assertFalse(signUp.isFinishing());
    assertEquals(users, backend.store().users.size());
  }

  @Test
  public void guestSignsInWithThePublicToken() {
    CustomApp.getInstance().organization = JsonParser.parseString(
        "{\"settings\":{\"allow_public_login\":true,\"public_key\":\"guest-public-token\"}}").getAsJsonObject();
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity next = StartPath.next(StartPath.launch(launcher));
    assertTrue(next instanceof MainActivity);
    assertTrue(SignedUser.isPublicUser());
  }

  @Test
  public void signOutReturnsToLogin() {
    MainActivity main = signedInMain();
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Sign out"));
    // The sign-in queues a second start of the main screen (see the report); only what the sign-out starts counts.
    while (shadowOf(main).getNextStartedActivity() != null) ;
    main.mDrawerLayout.openDrawer(main.mDrawerLayoutContent, false);
    Screens.clickText(main.mHamburgerCustomizedView, "Sign out");
    main.mDrawerLayout.closeDrawer(main.mDrawerLayoutContent, false); // where its closing animation ends
    Activity next = StartPath.next(main);
    assertTrue(next.toString(), next instanceof LoginActivity);
    assertNull(SignedUser.getUser());
  }
}
