/*
 * Shows a modal dialog with a title, a description and one okay button that closes it. Callers
 * pass the text through setMessage before the view is created, because onCreateView copies title
 * and description into the text views only once. A later setMessage call does not update a dialog
 * that is already on screen. The ButterKnife binding routes okay taps to dismissDialog.
 */
package com.galbevia.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VDBMessageDialog extends VdbBaseDialogFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.okay_button)
    Button okayButton;

    private String title , description;

    /**
     * Stores the strings for onCreateView to read, so this must run before the dialog's view is
     * built to have any effect.
     */
    public void setMessage(String title , String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window setup runs before inflation because requestFeature must be called before content
        // is added to the window. The catch lets the view still be built when there is no dialog
        // or window to configure.
        try {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.vdb_dialog_white_rect_rounded_background);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {

        }

        View v = inflater.inflate(R.layout.vdb_message_dialog_default_layout, container);
        ButterKnife.bind(this , v);

        titleTextView = (TextView) v.findViewById(R.id.title_text_view);
        descriptionTextView = (TextView) v.findViewById(R.id.description_text_view);

        // Shows the values from setMessage, or null if it was never called.
        titleTextView.setText(title);
        descriptionTextView.setText(description);
        okayButton = (Button) v.findViewById(R.id.okay_button);
        // The button's text colour comes from ViewUtils for the current context rather than from
        // the layout.
        okayButton.setTextColor(ViewUtils.getButtonForegroundColor(getContext()));

        return v;
    }

    /**
     * Reached through the binding's debounced click listener on the okay button.
     */
    @OnClick(R.id.okay_button)
    void dismissDialog() {
        getDialog().dismiss();
    }
}
