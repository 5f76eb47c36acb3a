/*
 * Dialog that shows a web meeting-booking page for one exhibitor and reports the page's result
 * back to the caller. getInstance stores the exhibitor in the arguments, and onCreateView reads it
 * back, builds the page address with the exhibitor and user ids, and loads it in a
 * JavaScript-enabled WebView. The page calls back through an object registered under the name
 * Android, which forwards a success or error message to the onRequestPlaced listener. The progress
 * bar shows until the page finishes loading, and then the toolbar appears.
 */
package com.galbevia.android.controllers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.R;
import com.galbevia.android.fragments.VdbBaseDialogFragment;

public class BookMeetingDialog extends VdbBaseDialogFragment {

    @BindView(R.id.progress_bar)
    VdbProgressBar mProgress;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.close)
    ImageView closeIcon;

    @BindView(R.id.web_view)
    WebView webView;

    VdbExhibitorResponse.VdbExhibitor vdbExhibitor;

    String bookMeetingUrl = "https://meetings.example/book/index.html";


    /**
     * The exhibitor travels as a Parcelable argument under vdb_exhibitor_info, which lets the
     * fragment restore it when recreated; onCreateView reads that same key.
     */
    public static BookMeetingDialog getInstance(VdbExhibitorResponse.VdbExhibitor vdbExhibitor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("vdb_exhibitor_info", vdbExhibitor);

        BookMeetingDialog dialog = new BookMeetingDialog();
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    public void onStart() {

        super.onStart();

        // Leaves the window size unchanged when the activity is gone or going away. Otherwise the
        // dialog spans the full width and wraps its height.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With ADJUST_NOTHING, the window is neither resized nor panned when the keyboard opens
        // over the web page.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        return dialog;
    }

    onRequestPlaced requestPlacedListener;

    public void setRequestPlacedListener(onRequestPlaced requestListener) {
        this.requestPlacedListener = requestListener;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_book_meeting, container);
        ButterKnife.bind(this, view);

        view.setBackgroundColor(mColors.main_bg_color_bottom);

        Bundle bundle = getArguments();

        if (bundle != null) {
            vdbExhibitor = (VdbExhibitorResponse.VdbExhibitor) bundle.getParcelable("vdb_exhibitor_info");
        }

        mProgress.setVisibility(View.VISIBLE);

        closeIcon.setOnClickListener(view1 -> dismiss());

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");


        // Query parameters: c is the exhibitor id, u is the signed-in user id, and p is the
        // platform tag android. The built string is passed through Uri.decode before loading,
        // which undoes any percent-escaping that appendQueryParameter added.
        Uri url = Uri.parse(bookMeetingUrl).buildUpon()
                .appendQueryParameter("c", String.valueOf(vdbExhibitor.id))
                .appendQueryParameter("u", String.valueOf(SignedUser.getUserId()))
                .appendQueryParameter("p", "android")
                .build();

        String s = url.toString();
        webView.loadUrl(Uri.decode(s));

        // The client is set after loadUrl, and its onPageFinished hides the progress bar and shows
        // the toolbar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
        });

        setCustomSettings();
        return view;

    }

    private void setCustomSettings() {
        closeIcon.setColorFilter(Color.BLACK);
    }


    /**
     * Its methods are called from page script as Android.onSubmit and Android.onError. WebView
     * runs such calls off the UI thread, so the listener is reached from that thread too.
     */
    class WebAppInterface {
        Context mContext;


        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * The message from the page is not read. Success text is built from the exhibitor's name
         * and sent with the flag true.
         */
        @JavascriptInterface
        public void onSubmit(String message) {

            if (requestPlacedListener != null) {
                requestPlacedListener.onSendRequest(getString(R.string.meeting_request, vdbExhibitor.name), true);
            }
        }

        @JavascriptInterface
        public void onError(String errorMessage){
            if (requestPlacedListener != null) {
                // The error text includes the support email address from the custom app settings
                // and is sent with the flag false; the page's errorMessage is not read.
                requestPlacedListener.onSendRequest(getString(R.string.systems_error, CustomSettings.getCustomApp().getEmail("support", getContext())), false);
            }
        }
    }

    public interface onRequestPlaced {
        void onSendRequest(String result, boolean isSuccess);
    }

}
