/*
 * Loads the company's search menu through NetworkUtils with a signed-in dealer, pumping the main
 * looper until the completion callback runs. The test then reads the jewelry types back from
 * LocalRepository, which shows that they were stored and not only fetched.
 */
package com.galbevia.android.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.galbevia.android.repositories.LocalRepository;
import com.sylelia.android.data.JewelryType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The company's menus through NetworkUtils, against the stand-in backend reached through the app's
 * own "Custom" environment setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest extends CustomEnvironmentTest {
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        // At most 500 rounds of 10 ms, so about 5 s before the assertion fails.
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the stand-in backend", done.get());
    }

    @Test
    public void theCompanysSearchMenuIsLoadedAndStored() throws Exception {
        // Saved so the call carries the token; ApiTest shows an unsaved user's call is refused
        // with 401.
        signIn("dealer", "dealer123").saveUser();
        AtomicBoolean done = new AtomicBoolean();

        NetworkUtils.loadCustomSearchMenu(app, () -> done.set(true));
        waitFor(done);

        // Read from local storage, which proves the menu was stored.
        ArrayList<JewelryType> types = new LocalRepository().getJewelryTypes();
        ArrayList<String> keys = new ArrayList<>();
        for (JewelryType type : types) keys.add(type.searchKey);
        assertTrue(keys.toString(), keys.contains("engagement_ring") && keys.contains("wedding_band"));
    }
}
