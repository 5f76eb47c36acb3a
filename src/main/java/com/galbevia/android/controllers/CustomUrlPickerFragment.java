/*
 * Dialog that lets the user type a custom base URL, prefilled with the stored one. On the done
 * action it validates the URL, saves it, clears stored signed-in users and the preferred theme,
 * notifies the listener and closes. Cancel just closes without saving.
 */
package com.galbevia.android.controllers;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.R;
import com.galbevia.android.fragments.VdbBaseDialogFragment;
import com.galbevia.android.utils.ThemePreferences;

public class CustomUrlPickerFragment extends VdbBaseDialogFragment {

  @BindView(R.id.edit_text)
  VdbEditTextWidget editTextWidget;

  CustomUrlListener customUrlListener;

  /**
   * With this constructor no listener is set, so saving still works but nobody is told the new
   * URL.
   */
  public CustomUrlPickerFragment() {
  }

  public CustomUrlPickerFragment(CustomUrlListener listener) {
    customUrlListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_custom_url_picker, container);

    ButterKnife.bind(this, view);

    view.setBackgroundColor(mColors.main_bg_highlight);

    // The second argument is what shows when no custom URL has been stored yet.
    editTextWidget.setText(UserPreferences.getCustomBaseUrl(getContext(), "https://backend.example//"));

    return view;
  }

  @OnClick(R.id.cancel_action)
  void dismissDialog() {
    dismiss();
  }

  @OnClick(R.id.done_action)
  void saveCustomUrl() {
    String url = editTextWidget.getText().toString();
    if (!TextUtils.isEmpty(url)) {

      // All three checks must pass. For example, a well-formed address without a trailing slash is
      // rejected with the same toast as empty input.
      boolean isWebUrl = Patterns.WEB_URL.matcher(url).matches();
      boolean isValidUrl = URLUtil.isValidUrl(url);
      boolean endsWithSlash = url.endsWith("/");

      if (isWebUrl && isValidUrl && endsWithSlash) {

        userPreferences.setCustomBaseUrl(getContext(), url);

        // These are cleared only after the new URL is stored, so later sign-in and theme lookups
        // start from nothing under it.
        SignedUser.deleteUsers();
        ThemePreferences.clearPreferredTheme(getContext());

        if (customUrlListener != null) {
          customUrlListener.onCustomUrlSelected(url);
        }

        dismiss();

      } else {
        Toast.makeText(requireContext(), "Please input a valid URL", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(requireContext(), "Please input a valid URL", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public interface CustomUrlListener  {
    void onCustomUrlSelected(String url);
  }
}
