/*
 * Shows a fixed-size dialog with the auction-ended message. Its background is tinted with the
 * popup color from the given VdbColors, and its one button passes clicks on to a listener supplied
 * by the caller. The colors and the listener come only from the two-argument constructor and are
 * never written to the saved state. show uses its own commit, which allows state loss and logs an
 * IllegalStateException instead of throwing it.
 */
package com.galbevia.android.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

/*
 * The AuctionEndedDialogFragment class
 *
 * A DialogFragment class which shows the auction ended dialog layout.
 *
 */

public class AuctionEndedDialogFragment extends DialogFragment {

    VdbColors mColors;
    View.OnClickListener okayClickListener;

    /**
     * Leaves mColors and okayClickListener null; only the two-argument constructor fills them.
     */
    public AuctionEndedDialogFragment() {
    }

    public AuctionEndedDialogFragment(VdbColors colors, View.OnClickListener okayClickListener){
        mColors = colors;
        this.okayClickListener = okayClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore) without colors and listener, the
        // dialog closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auction_ended_layout, container, false);
        View containerView = view.findViewById(R.id.container);

        // The window is checked for null before its background is made transparent, so only the
        // container's own background shows. It is then sized to 280 by 240 through
        // ViewUtils.parseDpValues.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewUtils.parseDpValues(280), ViewUtils.parseDpValues(240));
        }

        // mutate gives this view its own copy of the drawable's state before the color filter is
        // applied, so other views that share the same background resource are not tinted.
        containerView.setBackground(CustomSettings.setDrawableColorFilter(containerView.getBackground().mutate(), mColors.popup_bg_color, PorterDuff.Mode.MULTIPLY));

        VdbTextWidget confirmationMessage = containerView.findViewById(R.id.confirmation_message);
        VdbButtonWidget okayButton = containerView.findViewById(R.id.okay_button);

        confirmationMessage.setText(getString(R.string.auction_ended_message));

        // The lambda reads okayClickListener when the button is clicked, not when the view is
        // built. Nothing here dismisses the dialog on click.
        okayButton.setOnClickListener(v -> okayClickListener.onClick(v));

        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The base show uses a plain commit; this one uses commitAllowingStateLoss, so it can run
        // after the host has saved its state. If the transaction throws an IllegalStateException,
        // the exception is logged at debug level and the dialog is simply not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
        catch(IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }
}
