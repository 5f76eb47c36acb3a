/*
 * Lets the signed-in user pick a stock mode; each choice stores a theme number with
 * ThemePreferences, then opens the main activity and finishes. onCreate picks a layout from the
 * count of allowed stock item types and binds the fixed buttons. When the user has allowed types,
 * it then relabels the buttons tagged "button_0" onward in the order of that list and hides the
 * tagged buttons left over, up to "button_3". The four listeners are shared between the fixed
 * bindings and the relabeled buttons, so a tagged button's action follows its assigned type rather
 * than its layout id.
 */
package com.galbevia.android;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.controllers.VdbModeButton;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.ThemePreferences;
import com.galbevia.android.utils.ViewUtils;

public class ModeSelectionActivity extends VdbBaseActivity {

    @BindView(R.id.diamond_button)
    VdbModeButton diamondButton;
    @BindView(R.id.gemstones_button)
    VdbModeButton gemStonesButton;
    @BindView(R.id.jewelry_button)
    VdbModeButton jewelryButton;
    /**
     * Not bound by ButterKnife because it may be absent from the chosen layout; findViewById then
     * returns null, which onCreate checks for.
     */
    private VdbModeButton labGrownButton;
    @BindView(R.id.welcome_text_widget)
    VdbTextWidget welcomeTextWidget;

    /**
     * Theme numbers: 0 diamond, 1 gemstone, 2 jewelry, 3 lab-grown; each listener saves its number
     * before leaving the screen.
     */
    private View.OnClickListener diamondClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemePreferences.setPreferredTheme(ModeSelectionActivity.this, 0);
            goToMainActivity();
        }
    };
    private View.OnClickListener gemStoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemePreferences.setPreferredTheme(ModeSelectionActivity.this, 1);
            goToMainActivity();
        }
    };
    private View.OnClickListener jewelryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemePreferences.setPreferredTheme(ModeSelectionActivity.this, 2);
            goToMainActivity();
        }
    };

    private View.OnClickListener labGrownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemePreferences.setPreferredTheme(ModeSelectionActivity.this, 3);
            goToMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any count other than 3, including 0, selects the lab-grown layout; with no signed-in
        // user the standard layout is used.
        if (SignedUser.getUser() != null && SignedUser.getUser().getAllowedStockItemsTypes().size() != 3) {
            setContentView(R.layout.activity_mode_selection_with_lab_grown);
        } else {
            setContentView(R.layout.activity_mode_selection);
        }

        // Must follow setContentView, since binding looks the ids up in whichever layout was
        // chosen; both layouts need the three bound ids.
        ButterKnife.bind(this);

        if (CustomSettings.isCustomApplication(this)) {
            welcomeTextWidget.setText(getResources().getString(R.string.welcome));
        } else {
            welcomeTextWidget.setText(getResources().getString(R.string.welcome_to_vdb, "VDB"));
        }

        diamondButton.setOnClickListener(diamondClickListener);
        gemStonesButton.setOnClickListener(gemStoneClickListener);
        jewelryButton.setOnClickListener(jewelryClickListener);
        labGrownButton = findViewById(R.id.lab_grown_button);
        if (labGrownButton != null) {
            labGrownButton.setOnClickListener(labGrownClickListener);
        }

        // Skipped when there is no user or no allowed types, leaving each layout button with its
        // fixed text and listener.
        if (SignedUser.getUser() != null && !(SignedUser.getUser().getAllowedStockItemsTypes().size() == 0)) {
            JsonArray allowedTypes = SignedUser.getUser().getAllowedStockItemsTypes();
            int i;
            for (i = 0; i < allowedTypes.size(); i++) {
                // The i-th allowed type configures the button tagged button_i. For example,
                // ["diamond","jewelry"] makes button_0 Diamonds and button_1 Jewelry, and the loop
                // below hides button_2 and button_3.
                VdbModeButton modeButton = findViewById(android.R.id.content).findViewWithTag("button_" + i);
                if (modeButton != null) {
                    // A type string matching no case leaves that tagged button exactly as laid
                    // out.
                    String type = allowedTypes.get(i).getAsString();
                    switch (type) {
                        case "lab_grown_diamond":
                            modeButton.setText("Lab-Grown\nDiamonds");
                            modeButton.setImageBackground(R.drawable.round_button);
                            modeButton.setImageResource(R.drawable.labgrown_image);
                            modeButton.setButtonColorStates(Color.parseColor("#F17863"), Color.parseColor("#ed492c"));
                            modeButton.setOnClickListener(labGrownClickListener);
                            break;
                        case "diamond":
                            modeButton.setText("Diamonds");
                            modeButton.setImageBackground(R.drawable.round_button);
                            modeButton.setImageResource(R.drawable.ic_diamond_mode);
                            modeButton.setButtonColorStates(Color.parseColor("#804294"), Color.parseColor("#5a3068"));
                            modeButton.setOnClickListener(diamondClickListener);
                            break;
                        case "gemstone":
                            modeButton.setText("Colored\nGemstones");
                            modeButton.setImageBackground(R.drawable.round_button);
                            modeButton.setImageResource(R.drawable.ic_gemstone_mode);
                            modeButton.setButtonColorStates(Color.parseColor("#4670b6"), Color.parseColor("#355386"));
                            modeButton.setOnClickListener(gemStoneClickListener);
                            break;
                        case "jewelry":
                            modeButton.setText("Jewelry");
                            modeButton.setImageBackground(R.drawable.round_button);
                            modeButton.setImageResource(R.drawable.ic_jewelry_mode);
                            modeButton.setButtonColorStates(Color.parseColor("#5cb8a6"), Color.parseColor("#3e7a6f"));
                            modeButton.setOnClickListener(jewelryClickListener);
                            break;
                    }
                }
            }
            // hide the remaining buttons beyond the allowed types
            for (; i < 4; i++) {
                VdbModeButton modeButton = findViewById(android.R.id.content).findViewWithTag("button_" + i);
                if (modeButton != null)
                    modeButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void goToMainActivity() {
        ViewUtils.goToMainActivity(this, "", mPriceMode);
        // Finishing removes the picker, so back from the main activity does not return here.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so the value is already in place while the base class's
        // onResume runs.
        skipAdForThisActivity = TextUtils.equals(AdBannerUtils.ACTIVITY_TYPE, "login") && AdBannerUtils.pending_ad_display;
        super.onResume();
    }
}
