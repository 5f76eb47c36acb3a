package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.HomeFragment;
import com.galbevia.android.fragments.ShareExcelPdfFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.JsonObject;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.SignedUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** E-mailing results as Excel/PDF from the results screen, and the company home page. */
@RunWith(RobolectricTestRunner.class)
public class ResultsMailHomeTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    StartPath.stopBackend(backend);
  }

  /** Search from main, select all results, bulk actions, "Email Excel/PDF": the form sends the selection. */
  @Test
  public void selectedResultsAreMailedAsExcelPdf() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    // Only custom (white-label) builds offer the Excel/PDF e-mail; their Application sets this id from the package.
    DataModule.APPLICATION_ID = "com.galbevia.android.custom";
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    RecyclerView list = results.findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    int shown = list.getAdapter().getItemCount();
    results.findViewById(R.id.selection_checkbox).performClick();
    results.findViewById(R.id.bulk_action_button).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    Screens.clickText(sheet.getWindow().getDecorView(), "Email Excel/PDF");
    VDBFragmentActivity form = (VDBFragmentActivity) StartPath.next(results);
    ((VdbInputField) form.findViewById(R.id.input_field_email_address)).setText("ops@buyer.test");
    ((VdbInputField) form.findViewById(R.id.input_field_email_subject)).setText("Round diamonds");
    form.findViewById(R.id.send_button).performClick();
    StartPath.idleUntil(form::isFinishing);
    JsonObject mail = backend.store().sentMails.get(0);
    assertEquals("[\"ops@buyer.test\"]", mail.get("to").toString());
    assertEquals(shown, mail.getAsJsonArray("stock_item_ids").size());
    assertEquals(shown + " items sent to ops@buyer.test as Excel and PDF.", ShadowToast.getTextOfLatestToast());
  }

  /** The other bulk actions: none without a selection; a selection goes to the request list, to the favorites, and is
   * shared through another app. */
  @Test
  public void selectedResultsGoToRequestListFavoritesAndShare() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    RecyclerView list = results.findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    int shown = list.getAdapter().getItemCount();
    // a row's Options, "Add to bulk request": that item goes to the request list, and the message names the list
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.options_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to bulk request");
    StartPath.idleUntil(() -> "Item added to your request list.".equals(ShadowToast.getTextOfLatestToast()));
    results.findViewById(R.id.bulk_action_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to request list");
    assertEquals("Select items for bulk actions", ShadowToast.getTextOfLatestToast());
    results.findViewById(R.id.selection_checkbox).performClick();
    String[][] actions = {{"Add to request list", (shown - 1) + " items added to your request list."}, {"Add to favorites", shown + " items added to your favorites."}};
    for (String[] action : actions) {
      results.findViewById(R.id.bulk_action_button).performClick();
      Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action[0]);
      StartPath.idleUntil(() -> action[1].equals(ShadowToast.getTextOfLatestToast()));
    }
    assertEquals(shown, backend.store().cart.stream().filter(l -> "request".equals(l.get("cart_type").getAsString())).count());
    assertEquals(shown, backend.store().favorites.size());

    results.findViewById(R.id.bulk_action_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share");
    ShadowDialog.getLatestDialog().findViewById(R.id.share_via_native_text).performClick();
    StartPath.idleUntil(() -> !backend.store().sharedLinks.isEmpty());
    JsonObject link = backend.store().sharedLinks.get(0);
    assertEquals(shown, link.getAsJsonArray("stock_item_ids").size());
    StartPath.idleUntil(() -> Intent.ACTION_CHOOSER.equals(shadowOf(results).peekNextStartedActivity().getAction()));
    Intent share = shadowOf(results).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link.get("link").getAsString()));
  }

  /** The form as ResultFragment opens it for a selection, after a sign-in: empty and invalid addresses are refused
   * on the device, an item gone from stock by the server (nothing recorded, the form left open). */
  @Test
  public void mailFormRefusesBadAddressesAndServerRefusalKeepsItOpen() throws Exception {
    SignedUser user = Api.getService().signIn(new Session("dealer", "dealer123", "test-install")).execute().body();
    SignedUser.deleteUsers();
    user.saveUser();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VDBFragmentActivity.class);
    intent.putExtra("FRAGMENT_NAME", ShareExcelPdfFragment.class.getName());
    intent.putExtra("search_param_json", "{}");
    intent.putIntegerArrayListExtra("diamonds", new ArrayList<>(List.of(1001, 1002)));
    VDBFragmentActivity form = (VDBFragmentActivity) StartPath.launch(intent);
    VdbInputField to = form.findViewById(R.id.input_field_email_address);
    ((VdbInputField) form.findViewById(R.id.input_field_email_subject)).setText("Two stones");
    View send = form.findViewById(R.id.send_button);
    // ButterKnife's click listener takes the next click once the main looper has run.
    send.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Please enter an e-mail address.", ShadowToast.getTextOfLatestToast());
    to.setText("ops@buyer");
    send.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("ops@buyer is not a valid email", ShadowToast.getTextOfLatestToast());
    to.setText("ops@buyer.test");
    backend.store().stock.remove(1002);
    send.performClick();
    // The form's callback has no activity to show the server's message in: the request ends, the form stays open.
    View progress = form.findViewById(R.id.progress_bar);
    assertEquals(View.VISIBLE, progress.getVisibility());
    StartPath.idleUntil(() -> progress.getVisibility() == View.GONE);
    assertTrue(backend.store().sentMails.isEmpty());
    assertFalse(form.isFinishing());
  }

  /** A company with its own home page shows it on start; the page's contact link opens an e-mail to the company. */
  @Test
  public void homePageLoadsOnStartAndItsMailLinkOpensAnEmail() throws Exception {
    MainActivity main = Screens.signedInMain("collector", "collector123"); // the seed gives the collector's company a home page
    String url = backend.baseUrl() + "pages/home?company_id=14";
    StartPath.idleUntil(() -> Screens.fragment(main.getSupportFragmentManager(), HomeFragment.class) != null);
    WebView web = main.findViewById(R.id.web_view);
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    // The page as the WebView gets it; a tap on its contact link goes to the page's WebViewClient.
    String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    Matcher link = Pattern.compile("href=\"(mailto:[^\"]+)\"").matcher(page);
    assertTrue(page, link.find());
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(Uri.parse(link.group(1)))));
    Intent mail = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("cy@vaultrow.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("Vault Row Gems", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  private static WebResourceRequest tap(Uri url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return url; }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }
}
