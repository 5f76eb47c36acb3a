package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.network.Api;
import com.galbevia.android.utils.ViewUtils;
import com.google.gson.Gson;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.Session;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Requests, cart and checkout, notifications and messages against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    // Activities get a display-bound context, as on a device (VdbBaseActivity asks its context for the display).
    System.setProperty("robolectric.createActivityContexts", "true");
    // Retrofit (and OkHttp) take the Android platform, so callbacks arrive on the main looper as on a device.
    System.setProperty("java.vm.name", "Dalvik");
    backend = StartPath.startBackend();
    Api.getService().signIn(new Session("dealer", "dealer123", "install-1")).execute().body().saveUser();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** The intent an item page builds for a buy / hold / memo request of the item. */
  private Intent request(Class<? extends Activity> screen, int id) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    ViewUtils.setProductValues(intent, "diamond", 1);
    Item item = new Gson().fromJson(backend.store().itemFor(backend.store().stockItem(id), 1, backend.baseUrl()), Item.class);
    intent.putExtra("diamond", item);
    return intent;
  }

  private static void confirm() {
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
  }

  @Test
  public void holdFromItemPageOpensTheRequest() {
    Activity hold = StartPath.launch(request(HoldDiamondActivity.class, 1001));
    System.out.println(StartPath.describe(hold));
    hold.findViewById(R.id.place_request).performClick();
    confirm();
    Activity detail = StartPath.next(hold);
    StartPath.idle(() -> false, 1000);
    System.out.println(StartPath.describe(detail));
  }
}
