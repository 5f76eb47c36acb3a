package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galbevia.android.databinding.FragmentExistingAccountLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Build check: the aapt-made resources, the R classes and the AAR class path work together under Robolectric.
 * An AppCompat activity on the app theme inflates a real layout through its real view-binding class.
 * A plain Application keeps this check apart from the app's start-up (tested on its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {

  public static class LoginLayoutActivity extends AppCompatActivity {
    FragmentExistingAccountLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
      binding = FragmentExistingAccountLoginBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
    }
  }

  @Test
  public void inflatesAppLayoutThroughItsBinding() {
    LoginLayoutActivity activity = Robolectric.buildActivity(LoginLayoutActivity.class).setup().get();
    FragmentExistingAccountLoginBinding binding = activity.binding;

    ViewGroup content = activity.findViewById(android.R.id.content);
    assertSame(binding.getRoot(), content.getChildAt(0));
    assertTrue(binding.getRoot() instanceof RelativeLayout);
    assertSame(binding.emailEdittext, activity.findViewById(R.id.email_edittext));
    assertSame(binding.passwordEdittext, activity.findViewById(R.id.password_edittext));
    assertSame(binding.loginButton, activity.findViewById(R.id.login_button));

    // The app theme reaches the material/appcompat attributes of the linked libraries.
    TypedValue primary = new TypedValue();
    assertTrue(activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true));
    assertEquals(0xFF, primary.data >>> 24);
  }
}
