/*
 * Shows an exhibitor's company profile as HTML in a WebView. newInstance stores the exhibitor as a
 * Parcelable argument. onCreate pulls out its company_profile text, and onCreateView loads that
 * text into a transparent WebView only when it is non-empty.
 */
package com.galbevia.android.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class ExhibitorCompanyProfileFragment extends VdbBaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.company_profile_content)
    VdbTextWidget companyProfileTextWidget;
    String companyProfileContent;
    VdbExhibitorResponse.VdbExhibitor vdbExhibitor;

    /**
     * The "vdb_exhibitor_info" key must match the one onCreate reads.
     */
    public static ExhibitorCompanyProfileFragment newInstance(VdbExhibitorResponse.VdbExhibitor vdbExhibitor) {
        ExhibitorCompanyProfileFragment exhibitorCompanyProfileFragment = new ExhibitorCompanyProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("vdb_exhibitor_info", vdbExhibitor);
        exhibitorCompanyProfileFragment.setArguments(bundle);
        return exhibitorCompanyProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate, so the content is ready before onCreateView inflates the layout.
        if(getArguments() != null) {
            vdbExhibitor = getArguments().getParcelable("vdb_exhibitor_info");
            companyProfileContent = vdbExhibitor.company_profile;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exhibitor_company_profile, container, false);

        // The bound views stay null until this call, so it must come before any webView use.
        ButterKnife.bind(this, rootView);

        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true); // Used to activate JavaScript
        webView.getSettings().setGeolocationEnabled(true); // Used to get your location.
        webView.setSoundEffectsEnabled(true); // Will produce a sound when webview is interacted with.
        // An ARGB value with alpha 0 is fully transparent, so the fragment's background shows
        // through the page.
        webView.setBackgroundColor(Color.parseColor("#00000000"));

        // Null or empty content leaves the WebView blank.
        if(!TextUtils.isEmpty(companyProfileContent)) {
            webView.loadData(companyProfileContent, "text/html", "UTF-8");
        }

        return rootView;
    }
}
