package com.galbevia.android.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import retrofit2.Response;
import stubs.backend.StubBackend;

/**
 * The stand-in backend for ApiTest and NetworkUtilsTest, reached through the app's own "Custom"
 * environment setting, with no signed-in user at the start.
 */
public abstract class CustomEnvironmentTest {
    protected StubBackend backend;
    protected Application app;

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

    protected SignedUser signIn(String username, String password) throws IOException {
        Response<SignedUser> response = Api.getService().signIn(new Session(username, password, "install-1")).execute();
        assertEquals(200, response.code());
        return response.body();
    }
}
