/*
 * Shows an external product video in a WebView: onCreateView binds the progress and no-video
 * views, turns on JavaScript-capable settings and loads the "URL" argument. When a page finishes
 * loading, the client hides the progress bar, injects script that reports the page body's
 * child-node count through the "videoJs" bridge, and starts the first video element. The bridge
 * callback shows the no-video view when that count is zero. Without a URL, that view is shown at
 * once.
 */
package com.galbevia.android.fragments.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sylelia.android.data.Item;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;

public class VideoWebViewFragment extends VdbBaseFragment {

    /**
     * Read from the "URL" argument. It stays null when the host is not a VdbBaseActivity or no
     * arguments were given, which leads to the no-video state.
     */
    String url;
    private MediaShareListener mediaShareListener;
    private ProgressBar mProgressBar;
    RelativeLayout mParentLayout;
    private View mNoVideoAvailable;
    private LinearLayout mShareLayout;

    public void setMediaShareListener(MediaShareListener mediaShareListener) {
        this.mediaShareListener = mediaShareListener;
    }


    @Override
    @SuppressLint({"UseRequireInsteadOfGet", "SetJavaScriptEnabled"})
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_video, container, false);

        // Must come before the bridge and client setup, because their callbacks read
        // mNoVideoAvailable and mProgressBar.
        bindViews(view);
        WebView videoWebView = view.findViewById(R.id.external_video);
        videoWebView.setWebChromeClient(new WebChromeClient());
        videoWebView.setBackgroundColor(Color.TRANSPARENT);
        Item mDiamond;
        WebSettings logWebSettings = videoWebView.getSettings();
        logWebSettings.setJavaScriptEnabled(true);
        logWebSettings.setSupportMultipleWindows(true);
        logWebSettings.setDomStorageEnabled(true);
        logWebSettings.setDatabaseEnabled(true);
        logWebSettings.setLoadWithOverviewMode(true);
        logWebSettings.setUseWideViewPort(true);
        // Methods annotated with JavascriptInterface run on a WebView background thread. So the
        // callback first checks that the activity is still alive, then posts the visibility change
        // to the UI thread.
        videoWebView.addJavascriptInterface(new VideoJavascriptInterface(
                (videoLinkListCount) -> {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        if (videoLinkListCount == 0) {
                            activity.runOnUiThread(() -> mNoVideoAvailable.setVisibility(View.VISIBLE));
                        }
                    }
                }),
                "videoJs");

        videoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both injected scripts run inside the loaded page. If the page has no video
                // element, indexing [0] yields undefined and the play() call throws within the
                // page, never reaching Java.
                mProgressBar.setVisibility(View.GONE);
                // report the number of child nodes of the page body
                view.loadUrl("javascript: var count = document.body.childNodes; " +
                        "videoJs.childCount(count.length);");

                // play the video automatically
                view.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()");
                super.onPageFinished(view, url);
            }

        });

        if (getActivity() instanceof VdbBaseActivity) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mDiamond = bundle.getParcelable("diamond");
                url = bundle.getString("URL");
            }
        }

        if (this.url != null) {
            // Per-host overrides of the viewport defaults set above. One host keeps overview mode
            // and wide viewport on; the other turns both off so the page lays out at its own
            // width.
            if (this.url.contains("stuller")) {
                logWebSettings.setLoadWithOverviewMode(true);
                logWebSettings.setUseWideViewPort(true);


            } else if (this.url.contains("rdidiamonds.com")) {
                logWebSettings.setLoadWithOverviewMode(false);
                logWebSettings.setUseWideViewPort(false);


            }
            videoWebView.loadUrl(this.url);


        } else {
            // With nothing loaded, onPageFinished never fires to hide the progress bar, so both
            // views are updated here instead.
            mNoVideoAvailable.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
        return view;
    }

    public void bindViews(View view) {
        mProgressBar = view.findViewById(R.id.progress);
        mNoVideoAvailable = view.findViewById(R.id.no_video_available);
        mParentLayout = view.findViewById(R.id.relative_layout_video_web_view);
    }

    /**
     * Bridge object exposed to page script as videoJs. Only childCount can be called from
     * JavaScript, since it alone carries the annotation.
     */
    class VideoJavascriptInterface {
        private OnPageChildCountResult mChildCountListener;

        public VideoJavascriptInterface(OnPageChildCountResult listener) {
            mChildCountListener = listener;
        }

        @JavascriptInterface
        public void childCount(int videoCount) {
            mChildCountListener.childCountResult(videoCount);
        }
    }

    /**
     * Receives the count the page reports; the fragment's lambda treats zero as no video
     * available.
     */
    public interface OnPageChildCountResult {
        void childCountResult(int videoLinksListCount);
    }

}
