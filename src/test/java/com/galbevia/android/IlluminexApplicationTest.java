package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.LanguageTranslationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's application starts: it is the object both application names are cast to, it injects itself from
 * its Dagger graph, and the data layer it sets up answers from the database and the bundled assets.
 */
@RunWith(RobolectricTestRunner.class)
public class IlluminexApplicationTest {

  @Test
  public void startsAndBuildsItsGraph() {
    IlluminexApplication app = (IlluminexApplication) RuntimeEnvironment.getApplication();

    assertSame(app, IlluminexApplication.getContext());
    assertSame(app, DataModule.application);
    assertEquals(app.getPackageName(), DataModule.APPLICATION_ID);
    assertNotNull(((VDBApplication) app).getAppComponent());
    // Filled by the graph's inject(IlluminexApplication); RoomActivity and VideoService are injected through it.
    assertNotNull(app.androidInjector());

    // No one is signed in: the text comes from the pre-login table of the bundled assets, through the stored
    // company settings in the app's Room database.
    assertEquals("Login", LanguageTranslationManager.getInstance().getTranslatedValue("login_button"));
  }
}
