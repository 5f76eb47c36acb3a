/*
 * Drives the app in Robolectric from its launcher intent through the login, sign-up, main and web
 * sign-up screens, with a StubBackend that StartPath starts before each test and stops after it.
 * The helpers build on each other: loginScreen launches the app and expects LoginActivity, signIn
 * fills and submits its form, and signedInMain combines the two and expects MainActivity.
 * StartPath.next turns an activity into the one it started, and StartPath.idleUntil waits for
 * results that come back asynchronously. The tests share static state through SignedUser and
 * DataModule.APPLICATION_ID. They check the backend's side through backend.store(), which holds
 * its tokens, users and sent mails.
 */
package com.galbevia.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbevia.android.controllers.VdbDataInput;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.SignedUser;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StubBackend;

/** Splash, login, sign-up, main screen and sign-out against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
  /**
   * One backend per test, created in setUp, so users added by a sign-up or mails recorded by a
   * reset do not reach the next test.
   */
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    // StartPath.startBackend returns the backend whose store the tests inspect.
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    // JUnit runs this after a failing test too, so the backend is always stopped.
    StartPath.stopBackend(backend);
  }

  private LoginActivity loginScreen() {
    // The launcher intent of the app's own package, so the start runs as it would from the home
    // screen.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The cast fails if the start lands elsewhere, as it does on a white-label id, where it opens
    // MainActivity.
    return (LoginActivity) StartPath.next(StartPath.launch(launcher));
  }

  /**
   * Sets both fields and taps login without waiting for the answer; callers idle or call
   * StartPath.next for the outcome.
   */
  private static void signIn(LoginActivity login, String username, String password) {
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue(username);
    ((VdbDataInput) login.findViewById(R.id.password_edit_text)).setValue(password);
    login.findViewById(R.id.login_button).performClick();
  }

  private static TextView loginError(LoginActivity login) {
    return login.findViewById(R.id.login_pass_error);
  }

  private MainActivity signedInMain() {
    LoginActivity login = loginScreen();
    signIn(login, "auctioneer", "auction123"); // custom navigation: the stand-in's drawer menu
    // The cast asserts that this sign-in leads on to the main screen.
    return (MainActivity) StartPath.next(login);
  }

  @Test
  public void startWithoutStoredUserReachesLogin() {
    // Precondition: no stored user, so the launcher path must stop at login.
    assertNull(SignedUser.getUser());
    LoginActivity login = loginScreen();
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
  }

  @Test
  public void signInReachesMainScreenAndItsDrawerMenu() {
    MainActivity main = signedInMain();
    // The id the backend's seed holds for auctioneer, which proves the signed-in user came from
    // that account.
    assertEquals(5, SignedUser.getUser().getUserId());
    // The drawer menu fills in later, so this waits for more than one text before the checks below
    // read it.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).size() > 1);
    // The menu's texts are the failure message, so a failing run shows what the drawer held.
    assertTrue(StartPath.texts(main.mHamburgerCustomizedView).toString(),
        StartPath.texts(main.mHamburgerCustomizedView).contains("Sign out"));
    assertFalse(StartPath.texts(main.mHamburgerCustomizedView).contains("Home")); // no home page
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() {
    LoginActivity login = loginScreen();
    signIn(login, "dealer", "wrong");
    // The refusal comes back asynchronously, so this waits for the error view to show.
    StartPath.idleUntil(() -> loginError(login).getVisibility() == View.VISIBLE);
    // Compares the start only, so text the screen adds after the server's message still passes.
    assertTrue(loginError(login).getText().toString().startsWith("Invalid username or password."));
    assertNull(SignedUser.getUser());
  }

  @Test
  public void emptyPasswordIsRefusedBeforeAnyCall() {
    LoginActivity login = loginScreen();
    signIn(login, "dealer", "");
    // A condition that never holds makes this run the looper for the full 300 ms, giving any
    // server call time to happen.
    StartPath.idle(() -> false, 300);
    assertEquals(login.getLocalizedString("login_password_required"), loginError(login).getText().toString());
    // The store only gains a token on a sign-in, so an empty token map proves no sign-in reached
    // the server.
    assertTrue(backend.store().tokens.isEmpty());
  }

  private SignUpActivity signUpForm(LoginActivity login) {
    login.findViewById(R.id.sign_up).performClick();
    // Tapping sign-up on the login screen must open SignUpActivity.
    return (SignUpActivity) StartPath.next(login);
  }

  /** Taps a list field of the sign-up form, once it shows as one, and the option in the list it opens. */
  private static void pick(SignUpActivity form, int field, String option) {
    // The list fields only show their label once the form has set them up, so the tap waits for
    // that.
    StartPath.idleUntil(() -> form.findViewById(field).findViewById(R.id.input_label).isShown());
    ((ViewGroup) form.findViewById(field)).getChildAt(0).performClick();
    // The options come from the backend, so this waits until the dialog's texts hold the one
    // wanted.
    StartPath.idleUntil(() -> StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(option));
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
  }

  @Test
  public void signUpRefusesAnIncompleteForm() {
    SignUpActivity signUp = signUpForm(loginScreen());
    // The user count before submitting, so the check below can show that nothing was added.
    int users = backend.store().users.size();
    signUp.findViewById(R.id.sign_up).performClick();
    StartPath.idle(() -> false, 300);
    // The form stays open after a refusal.
    assertFalse(signUp.isFinishing());
    assertEquals(users, backend.store().users.size());
    assertEquals("This field is required", ((TextView) signUp.findViewById(R.id.status_error_bar)).getText().toString());
  }

  /** A complete sign-up with a registered e-mail is refused with what is taken; with a new one its user signs in. */
  @Test
  public void aCompleteSignUpCreatesAUserWhoSignsIn() {
    LoginActivity login = loginScreen();
    SignUpActivity form = signUpForm(login);
    // Parallel arrays of 13 entries each; fields[i] gets values[i], so both must keep the same
    // length and order.
    int[] fields = {R.id.form_first_name, R.id.form_last_name, R.id.form_company, R.id.form_from_company, R.id.form_email,
        R.id.form_retype_email, R.id.form_phone_1, R.id.form_street, R.id.form_how_did, R.id.form_username,
        R.id.form_retype_username, R.id.form_password, R.id.form_retype_password};
    // The e-mail is the dealer's, which the backend already has, so the first submission is
    // refused as taken.
    String[] values = {"Ada", "Lovelace", "Analytical Gems", "Analytical Gems", "dana@dealer.test", "dana@dealer.test", "5550100",
        "1 Main St", "A friend", "ada", "ada", "secret123", "secret123"};
    for (int i = 0; i < fields.length; i++) ((VdbDataInput) form.findViewById(fields[i])).setValue(values[i]);
    // Country comes before state and state before city, because the state and city lists are asked
    // for by country and state name.
    pick(form, R.id.form_phone_type_1, "Office");
    pick(form, R.id.form_phone_type_2, "Mobile");
    pick(form, R.id.form_business_type, "Retail jeweler");
    // Closes the business-type list before the country field opens its own dialog.
    ShadowDialog.getLatestDialog().dismiss();
    pick(form, R.id.form_country, "United States");
    pick(form, R.id.form_state, "New York");
    pick(form, R.id.form_city, "Buffalo");
    form.findViewById(R.id.sign_up).performClick(); // the dealer's e-mail: refused, saying so
    StartPath.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> StartPath.texts(d.getWindow().getDecorView())
        .contains("The account was not created: email has already been taken."))); // the form may show a dialog of its own after it
    // Dismisses every shown dialog so that the second submission starts with none open.
    ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
    ((VdbDataInput) form.findViewById(R.id.form_email)).setValue("ada@example.com");
    ((VdbDataInput) form.findViewById(R.id.form_retype_email)).setValue("ada@example.com");
    form.findViewById(R.id.sign_up).performClick();
    // The form finishing is the sign of a successful sign-up.
    StartPath.idleUntil(form::isFinishing);
    // Robolectric does not hand the form's result back to the login screen, so this delivers it by
    // hand.
    shadowOf(login).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    signIn(login, "ada", "secret123");
    assertTrue(StartPath.next(login) instanceof MainActivity);
    // First and last name joined with a space: "Ada" and "Lovelace" give "Ada Lovelace".
    assertEquals("Ada Lovelace", SignedUser.getUser().getName());
  }

  /** A white-label build (its Application sets this id from its package) starts on its organization's branding. */
  @Test
  public void guestBrowsesWithTheOrganizationsPublicKey() {
    // Static, and set before the launch so that the start takes the white-label path.
    DataModule.APPLICATION_ID = "com.galbevia.android.custom";
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // On this id the start goes straight to the main screen as the public user.
    MainActivity main = (MainActivity) StartPath.next(StartPath.launch(launcher));
    assertTrue(SignedUser.isPublicUser());
    while (shadowOf(main).getNextStartedActivity() != null) ;
    SettingsJobsTest.fromDrawer(main, "Login / Sign up");
    LoginActivity login = (LoginActivity) StartPath.next(main);
    Screens.clickText(login.getWindow().getDecorView(), "Proceed without login");
    // Going on without login closes the login screen rather than starting another one.
    assertTrue(login.isFinishing());
    assertEquals(3, SignedUser.getUser().getUserId()); // the seed's guest, whose token is the organization's key
  }

  /** Forgot password with the username field: a known user gets the reset mail, an unknown name the server's refusal. */
  @Test
  public void forgotPasswordMailsAKnownUserAndRefusesAnUnknownName() {
    // The window focus event, which Robolectric does not send here, goes to the login window
    // before the forgot-password tap.
    LoginActivity login = loginScreen();
    ((ShadowViewRootImpl) Shadow.extract(login.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue("dealer");
    login.findViewById(R.id.forgot_pwd_button).performClick();
    StartPath.idleUntil(() -> StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Password reset"));
    // The first recorded mail went to the dealer's address; its "to" is a JSON array, hence the
    // bracketed form.
    assertEquals("[\"dana@dealer.test\"]", backend.store().sentMails.get(0).get("to").toString());
    ShadowDialog.getLatestDialog().dismiss();
    ((VdbDataInput) login.findViewById(R.id.username_edit_text)).setValue("nobody");
    login.findViewById(R.id.forgot_pwd_button).performClick();
    // An unknown name brings the server's refusal in a dialog.
    StartPath.idleUntil(() -> StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains("No account has the username or e-mail nobody."));
    // Still one mail: the refused request recorded none.
    assertEquals(1, backend.store().sentMails.size());
  }

  @Test
  public void signOutReturnsToLogin() {
    MainActivity main = signedInMain();
    // Waits until the drawer has its Sign out item.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Sign out"));
    // The sign-in queues a second start of the main screen; only what the sign-out starts counts.
    while (shadowOf(main).getNextStartedActivity() != null) ;
    // Opens and later closes the drawer without animation, so no animation frames are needed.
    main.mDrawerLayout.openDrawer(main.mDrawerLayoutContent, false);
    Screens.clickText(main.mHamburgerCustomizedView, "Sign out");
    main.mDrawerLayout.closeDrawer(main.mDrawerLayoutContent, false); // where its closing animation ends
    // What the sign-out started must be the login screen; the activity is the failure message.
    Activity next = StartPath.next(main);
    assertTrue(next.toString(), next instanceof LoginActivity);
    // Signing out clears the stored user.
    assertNull(SignedUser.getUser());
  }

  /**
   * A white-label build whose organization signs up on its web page: the page's file field offers the camera, whose
   * picture goes out through the app's FileProvider (Android refuses a file:// URI to an app targeting 24+, as the
   * StrictMode policy it sets for such apps does here) and comes back to the page.
   */
  @Test
  public void webSignUpCameraPictureReachesThePage() {
    // Turns on web registration in the seed before the launch, so the organization settings the
    // app fetches include it.
    backend.store().seed.getAsJsonObject("organization").getAsJsonObject("settings").addProperty("use_web_page_for_registration", true);
    DataModule.APPLICATION_ID = "com.galbevia.android.custom";
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity main = (MainActivity) StartPath.next(StartPath.launch(launcher));
    while (shadowOf(main).getNextStartedActivity() != null) ;
    SettingsJobsTest.fromDrawer(main, "Login / Sign up");
    LoginActivity login = (LoginActivity) StartPath.next(main);
    login.findViewById(R.id.sign_up).performClick();
    // With that setting, sign-up shows the web page inside the login screen instead of opening
    // SignUpActivity.
    assertEquals(View.VISIBLE, login.findViewById(R.id.web_parent_layout).getVisibility());
    // With the camera permission granted, the chooser offers the camera.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    WebView page = login.findViewById(R.id.web_view);
    // A one-slot array, so the callback lambda can store the URIs the page receives.
    Uri[][] chosen = new Uri[1][];
    // Calls the page's file chooser directly, as a file field would.
    shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
    Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
    // The camera intent is the chooser's first initial intent.
    Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
    ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
    try {
      login.startActivity(camera); // as the chooser starts the camera the user picks
    } finally {
      // Turned off again in finally, so a failure here does not leave the policy on for later
      // tests.
      ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
    }
    // No result data: the camera writes to its EXTRA_OUTPUT URI, which is what the page must get.
    shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, null); // the camera's picture taken
    assertArrayEquals(new Uri[] {camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen[0]);
  }
}
