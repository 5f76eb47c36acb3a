package com.galbevia.android.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galbevia.android.LoginActivity;
import com.galbevia.android.repositories.LocalRepository;
import com.sylelia.android.data.DeviceToken;
import com.sylelia.android.data.DeviceTokenResult;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sign-out and the company's menus through NetworkUtils and VDBCallback, against the stand-in
 * backend reached through the app's own "Custom" environment setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest extends CustomEnvironmentTest {
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the stand-in backend", done.get());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheUserOut() throws Exception {
        signIn("dealer", "dealer123").saveUser();
        // The session ends on the server (e.g. signed out elsewhere); the device still holds the token.
        assertEquals(200, Api.getService().signOut().execute().code());
        assertTrue(SignedUser.isLoggedIn());

        AtomicInteger code = new AtomicInteger();
        AtomicBoolean done = new AtomicBoolean();
        Api.getService().getUserInfo(SignedUser.getUserId(), "diamond").enqueue(new VDBCallback<SignedUser>(app) {
            @Override
            public void onResponse(Call<SignedUser> call, Response<SignedUser> response) {
                super.onResponse(call, response);
                code.set(response.code());
                done.set(true);
            }
        });
        waitFor(done);

        assertEquals(401, code.get());
        assertFalse(SignedUser.isLoggedIn());
        assertNull(SignedUser.getUser());
    }

    @Test
    public void signOutEndsTheSessionOnTheServerAndOpensTheLoginScreen() throws Exception {
        SignedUser signed = signIn("dealer", "dealer123");
        signed.saveUser();
        DeviceToken deviceToken = new DeviceToken();
        deviceToken.token = "push-token-1";
        deviceToken.device_type = "android";
        Response<DeviceTokenResult> registered = Api.getService().createDeviceToken(signed.user.getUserId(), deviceToken).execute();
        UserPreferences.setFcmTokenId(app, registered.body().data.device_token.id);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NetworkUtils.logout(activity, null, null, 0);
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SignedUser.getUser());
        assertTrue(backend.store().deviceTokens.isEmpty());
        // The old token no longer opens a session.
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.baseUrl() + "users/can_request")
                .header("Authorization", "Token " + signed.user.getToken()).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(401, answer.code());
        }
    }

    @Test
    public void theCompanysSearchMenuIsLoadedAndStored() throws Exception {
        signIn("dealer", "dealer123").saveUser();
        AtomicBoolean done = new AtomicBoolean();

        NetworkUtils.loadCustomSearchMenu(app, () -> done.set(true));
        waitFor(done);

        ArrayList<JewelryType> types = new LocalRepository().getJewelryTypes();
        ArrayList<String> keys = new ArrayList<>();
        for (JewelryType type : types) keys.add(type.searchKey);
        assertTrue(keys.toString(), keys.contains("engagement_ring") && keys.contains("wedding_band"));
    }
}
