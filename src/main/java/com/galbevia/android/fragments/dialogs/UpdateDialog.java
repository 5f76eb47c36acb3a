/*
 * Shows the message passed to getInstance and opens the store address passed with it. Both strings
 * travel in the fragment arguments, so they survive the fragment being recreated. onCreateView
 * reads the message, and onGooglePlayButtonClicked reads the address whenever it is called.
 */
package com.galbevia.android.fragments.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galbevia.android.R;
import com.galbevia.android.fragments.VdbBaseDialogFragment;

/**
 * Tells that a newer version of the app is out (UpdateManager's message); its button opens the store page.
 */
public class UpdateDialog extends VdbBaseDialogFragment {

    /**
     * Argument keys: getInstance writes under these names, and both readers below read under the
     * same names.
     */
    private static final String MESSAGE = "message";
    private static final String STORE_URL = "store_url";

    TextView update_message_text_widget;

    public static UpdateDialog getInstance(String message, String storeUrl) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putString(STORE_URL, storeUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_dialog, container, false);
        ButterKnife.bind(this, view);
        update_message_text_widget.setText(requireArguments().getString(MESSAGE));
        return view;
    }

    void onGooglePlayButtonClicked() {
        // ACTION_VIEW with the parsed address lets the system choose an app that handles it, such
        // as a store app or a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requireArguments().getString(STORE_URL))));
    }
}
