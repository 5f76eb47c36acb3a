/*
 * Drives the settings screen, the terms-of-use page and a revoked session through Robolectric,
 * each test against a backend that setUp starts and tearDown stops through StartPath. A test signs
 * in a seeded user and opens a screen from the main screen's navigation drawer with fromDrawer. It
 * then clicks views located by their visible text with find and click, and waits on the main
 * looper with StartPath.idleUntil until the backend's store or the shown texts reflect the result.
 * shown looks up a fragment by type in an activity's fragment manager; settingsRows reads the
 * settings fragment's root view, so Settings must already be open.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevia.android.controllers.DeleteAccountDialog;
import com.galbevia.android.controllers.JbtDialog;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.fragments.DeleteAccountFragment;
import com.galbevia.android.fragments.SettingsFragmentV1;
import com.galbevia.android.fragments.TermsOfUseFragment;
import com.sylelia.android.data.SignedUser;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Settings (currency, JBT, delete account), terms of use and forced sign-out, reached from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
  /**
   * Created anew for every test, so the store the assertions read starts from its seed each time.
   */
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    // Starting the backend also resets the app's statics and points its API at the new base URL,
    // so it has to run before any screen is built.
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    // Stopping also waits for the app's calls still out to end, so no late answer reaches the next
    // test's main looper.
    StartPath.stopBackend(backend);
  }

  /** Clicks the shown text's nearest clickable ancestor (a drawer entry, a settings row, a list item). */
  static void click(View root, String text) {
    // find returns the first visible TextView whose text equals the given one; null means the text
    // is absent or hidden, and the error then lists every text that is shown.
    View view = find(root, text);
    if (view == null) throw new AssertionError(text + " not in " + StartPath.texts(root));
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
  }

  /** Opens the drawer, taps the item and closes the drawer (its closing runs the item's action). */
  static void fromDrawer(MainActivity main, String item) {
    // Opening without animation lays the drawer's entries out at once, and idleUntil then waits
    // until the item's text is visible.
    main.mDrawerLayout.openDrawer(main.mDrawerLayoutContent, false);
    StartPath.idleUntil(() -> find(main.mDrawerLayoutContent, item) != null);
    click(main.mDrawerLayoutContent, item);
    main.mDrawerLayout.closeDrawer(main.mDrawerLayoutContent, false);
  }

  static View find(View view, String text) {
    // A view that is INVISIBLE or GONE hides its whole subtree, so texts in a closed panel or a
    // hidden row are never matched.
    if (view.getVisibility() != View.VISIBLE) return null;
    // contentEquals compares the characters of the CharSequence, so a styled label still matches;
    // the match is exact, so "Currency" does not match "Currency: USD".
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Depth-first search in child order: with duplicate texts, the earlier child wins.
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
    // Returns the first fragment of the type or a subtype that the manager holds, visible or not,
    // or null; inside idleUntil, null reads as not there yet.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f;
    }
    return null;
  }

  private MainActivity settingsScreen(MainActivity main) {
    fromDrawer(main, "Settings");
    // Waits until SettingsFragmentV1 is attached, then returns the same activity so a test can
    // chain the call.
    StartPath.idleUntil(() -> shown(main, SettingsFragmentV1.class) != null);
    return main;
  }

  private static View settingsRows(MainActivity main) {
    // requireView throws while the fragment has no view, and shown's null gives a
    // NullPointerException; inside idleUntil both read as not yet.
    return shown(main, SettingsFragmentV1.class).requireView();
  }

  @Test
  public void currencyChosenInSettingsIsSavedOnTheAccount() {
    MainActivity main = settingsScreen(Screens.welcomed("Diamonds")); // the seed's newcomer has currency conversion
    // Before any choice, the row shows the seeded currency.
    assertTrue(StartPath.texts(settingsRows(main)).contains("US Dollar (USD)"));
    click(settingsRows(main), "Currency");
    StartPath.idleUntil(() -> shown(main, com.galbevia.android.fragments.MultipleCurrencySelectorDialog.class) != null);
    DialogFragment picker = (DialogFragment) shown(main, com.galbevia.android.fragments.MultipleCurrencySelectorDialog.class);
    // The picker's list is drawn in its dialog's own window, not in the activity's view tree, so
    // the search starts at the dialog's decor view.
    click(picker.requireDialog().getWindow().getDecorView(), "Euro (EUR)");

    StartPath.idleUntil(() -> StartPath.texts(settingsRows(main)).contains("Euro (EUR)"));
    // The choice must reach both the server's record for user 7 and the app's signed-in user,
    // whose symbol changes from the dollar's to the euro's.
    assertEquals("EUR", backend.store().users.get(7).get("currency").getAsString());
    assertEquals("€", SignedUser.getCurrencySymbol());
  }

  /** The languages come with the company's branding, which the app loads for users with a custom theme (jeweler, whose
   * main screen holds Settings in the jewelry builder's frame). Choosing one ends the spinner. */
  @Test
  public void languageChosenInSettingsIsSavedOnTheAccount() {
    MainActivity main = PushJobsTest.signIn(backend, "jeweler", "jeweler123");
    fromDrawer(main, "Settings");
    // The whole window is searched because, for this user, the Settings rows sit inside another
    // frame.
    View screen = main.getWindow().getDecorView();
    StartPath.idleUntil(() -> StartPath.texts(screen).contains("English"));
    click(screen, "Language");
    // The language list is a plain Dialog, not a fragment, so it is read through ShadowDialog's
    // latest dialog.
    StartPath.idleUntil(() -> StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Français"));
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Français");
    // First the server's record for user 4 is awaited, then the app's own copy of the locale.
    StartPath.idleUntil(() -> "fr".equals(backend.store().users.get(4).get("locale").getAsString()));
    StartPath.idleUntil(() -> "fr".equals(SignedUser.getUserLocale())); // the row's label follows once the screen is built again
    View rows = Screens.fragment(main.getSupportFragmentManager(), SettingsFragmentV1.class).requireView();
    // The progress bar shown while the choice is saved must be hidden again.
    assertEquals(View.GONE, rows.findViewById(R.id.progress_bar).getVisibility());
    // Opening Settings again rebuilds the rows, and only then does the language row show the new
    // name.
    fromDrawer(main, "Settings");
    StartPath.idleUntil(() -> StartPath.texts(screen).contains("Français"));
    // Delete account finds no French disclaimer (the seed has English only) and does not crash.
    View again = Screens.fragment(main.getSupportFragmentManager(), SettingsFragmentV1.class).requireView();
    click(again, "Delete account");
    // A hidden progress bar means the disclaimer lookup has ended without taking the screen down.
    StartPath.idleUntil(() -> again.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
  }

  @Test
  public void deleteAccountShowsTheDisclaimerThenDeletesWithThePassword() {
    MainActivity main = settingsScreen(PushJobsTest.signIn(backend, "dealer", "dealer123"));
    while (shadowOf(main).getNextStartedActivity() != null) ; // the screens the sign-in started
    click(settingsRows(main), "Delete account");
    // next waits for the intent that the row started and builds that activity.
    Activity page = StartPath.next(main);
    DeleteAccountFragment disclaimer = (DeleteAccountFragment) shown((FragmentActivity) page, DeleteAccountFragment.class);
    assertTrue(disclaimer.getHtmlContent().contains("cannot be undone"));

    page.findViewById(R.id.delete_account_button).performClick();
    StartPath.idleUntil(() -> shown((FragmentActivity) page, DeleteAccountDialog.class) != null);
    DeleteAccountDialog dialog = (DeleteAccountDialog) shown((FragmentActivity) page, DeleteAccountDialog.class);

    // An empty password is refused before any call.
    dialog.deleteAccountButton.performClick();
    // The refusal comes before any request, so it is already visible without waiting on the
    // looper.
    assertEquals(View.VISIBLE, dialog.errorMessageTextWidget.getVisibility());
    assertEquals("Password required", dialog.errorMessageTextWidget.getText().toString());

    // A wrong password shows the server's message and keeps the account.
    dialog.passwordDataInput.setValue("wrong");
    dialog.deleteAccountButton.performClick();
    StartPath.idleUntil(() -> "The password is not correct.".contentEquals(dialog.errorMessageTextWidget.getText()));
    // User 1 is the dealer; the record must survive a refused password.
    assertTrue(backend.store().users.containsKey(1));

    dialog.passwordDataInput.setValue("dealer123");
    dialog.deleteAccountButton.performClick();
    // On success the app routes to the login screen, the store loses the user and the app clears
    // its signed-in user.
    assertTrue(StartPath.next(page) instanceof LoginActivity);
    assertFalse(backend.store().users.containsKey(1));
    assertNull(SignedUser.getUser());
  }

  @Test
  public void jbtRowOpensTheConnectPageAndShowsTheNumberItReturns() {
    MainActivity main = settingsScreen(PushJobsTest.signIn(backend, "dealer", "dealer123"));
    click(settingsRows(main), "Connect JBT account");
    StartPath.idleUntil(() -> shown(main, JbtDialog.class) != null);
    JbtDialog dialog = (JbtDialog) shown(main, JbtDialog.class);
    WebView web = dialog.getWebView();
    String url = shadowOf(web).getLastLoadedUrl();
    // startsWith lets further query parameters follow the token; the URL message names the actual
    // address on failure.
    assertTrue(url, url.startsWith(backend.baseUrl() + "webapp/jbt/connect?user_token=" + SignedUser.getUser().getToken()));

    ((JbtDialog.WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).onJbtSuccess("778812");
    // The number passed to the callback must show up in the settings rows.
    StartPath.idleUntil(() -> StartPath.texts(settingsRows(main)).contains("778812"));
  }

  @Test
  public void termsOfUseFromTheDrawerShowTheServersTerms() {
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    fromDrawer(main, "Terms of use");
    StartPath.idleUntil(() -> shown(main, TermsOfUseFragment.class) != null);
    TextView terms = main.findViewById(R.id.terms_of_use_content);
    // The text arrives from the server after the fragment is shown, hence a second wait.
    StartPath.idleUntil(() -> terms.getText().toString().startsWith("By using this app you agree"));
  }

  @Test
  public void aRevokedSessionSignsOutToLogin() {
    MainActivity main = PushJobsTest.signIn(backend, "dealer", "dealer123");
    // With every token gone, the backend refuses the session the app still holds.
    backend.store().tokens.clear();
    // Called directly with a null view instead of through the drawer.
    main.onSettingsClick(null);
    Intent restart = new Intent(main, MainActivity.class);
    // A fresh main screen is built through setup; afterwards no user may remain signed in.
    StartPath.launch(restart);
    assertNull(SignedUser.getUser());
  }

  /** The phone turns while the currency or the language picker is shown (a dealer with currency conversion and his
   * company's branding): the main screen comes back (the picker, rebuilt without its colours, list and callback,
   * closes) and the row opens the picker again. */
  @Test
  public void settingsPickersSurviveATurnOfThePhone() {
    // The flags are set in the store before the sign-in below, so the app loads the dealer with
    // both pickers enabled.
    com.google.gson.JsonObject dealer = backend.store().users.get(1);
    dealer.addProperty("custom_theme", true);
    dealer.getAsJsonObject("feature_settings").addProperty("currency_conversion", true);
    dealer.getAsJsonObject("feature_settings").addProperty("enable_currency_conversion_in_white_mode", true);
    org.robolectric.android.controller.ActivityController<MainActivity> main =
        org.robolectric.Robolectric.buildActivity(MainActivity.class, PushJobsTest.signedIn("dealer", "dealer123")).setup();
    for (Class<? extends DialogFragment> picker : java.util.List.of(com.galbevia.android.fragments.MultipleCurrencySelectorDialog.class,
        com.galbevia.android.fragments.MultipleLanguageSelectorDialog.class)) {
      // The row label is chosen from the class name, for example MultipleLanguageSelectorDialog
      // gives "Language".
      String row = picker.getSimpleName().startsWith("MultipleCurrency") ? "Currency" : "Language";
      fromDrawer(main.get(), "Settings");
      StartPath.idleUntil(() -> find(main.get().getWindow().getDecorView(), row) != null);
      click(main.get().getWindow().getDecorView(), row);
      // A view on the picker shows the dialog fragment is up before the turn.
      StartPath.idleUntil(() -> Screens.fragment(main.get().getSupportFragmentManager(), picker).getView() != null);
      // recreate destroys and rebuilds the activity as a configuration change does; main.get()
      // then returns the new instance, so every later lookup calls it again.
      main.recreate();
      // The picker comes back without its colours, list and callback and closes, so the wait is
      // for the manager to stop holding it.
      StartPath.idleUntil(() -> Screens.fragment(main.get().getSupportFragmentManager(), picker) == null);
    }
    main.pause().stop().destroy(); // leaves the app-wide events to the next test's screens
  }
}
