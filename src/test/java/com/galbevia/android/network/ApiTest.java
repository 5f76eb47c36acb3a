package com.galbevia.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylelia.android.data.CanRequest;
import com.sylelia.android.data.SignedUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import retrofit2.Response;

/**
 * The app's REST client against the stand-in backend, reached through the app's own "Custom"
 * environment setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTest extends CustomEnvironmentTest {
    @Test
    public void signInGivesATokenThatLaterCallsCarry() throws IOException {
        assertEquals(backend.baseUrl(), Api.getBaseUrl());
        SignedUser signed = signIn("dealer", "dealer123");
        assertFalse(signed.user.getToken().isEmpty());

        // Not stored yet: the call goes without a token and is refused.
        assertEquals(401, Api.getService().getCanRequestMessage().execute().code());

        signed.saveUser();
        Response<CanRequest> canRequest = Api.getService().getCanRequestMessage().execute();
        assertEquals(200, canRequest.code());
        assertTrue(canRequest.body().data.can_request);
        assertEquals(signed.user.getUserId(), Api.getService().getUserInfo(signed.user.getUserId(), "diamond").execute().body().user.getUserId());
    }
}
