package com.galbevia.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonElement;
import com.galbevia.android.utils.ErrorUtils;
import com.sylelia.android.data.CanRequest;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import retrofit2.Response;
import stubs.backend.StubBackend;

/**
 * The app's REST client against the stand-in backend, reached through the app's own "Custom"
 * environment setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTest {
    private StubBackend backend;
    private Application app;

    @Before
    public void setUp() throws IOException {
        backend = StubBackend.start(0);
        app = RuntimeEnvironment.getApplication();
        DataModule.init(app);
        SignedUser.deleteUsers();
        UserPreferences userPreferences = new UserPreferences();
        userPreferences.setEnvironment(app, "Custom");
        userPreferences.setCustomBaseUrl(app, backend.baseUrl());
        Api.clearInstance();
    }

    @After
    public void tearDown() {
        Api.clearInstance();
        backend.stop();
        // The next test gets a new application, so its own database.
        DataModule.appDatabase.close();
        DataModule.appDatabase = null;
    }

    private SignedUser signIn(String username, String password) throws IOException {
        Response<SignedUser> response = Api.getService().signIn(new Session(username, password, "install-1")).execute();
        assertEquals(200, response.code());
        return response.body();
    }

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

    @Test
    public void aRefusalCarriesTheServersMessage() throws IOException {
        SignedUser signed = signIn("dealer", "dealer123");
        signed.saveUser();

        Response<JsonElement> response = Api.getService().setMarkup(signed.user.getUserId(), "ten", "percent", "diamond").execute();

        assertEquals(422, response.code());
        ErrorUtils errorUtils = new ErrorUtils();
        errorUtils.parseMessageError(response);
        assertEquals("Markup must be a number.", errorUtils.getMessageError());
    }
}
