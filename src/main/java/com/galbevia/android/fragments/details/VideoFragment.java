/*
 * Shows one product video in a details screen, using an ExoPlayerView for native streams, a tuned
 * WebView for external-optimized pages, and a checked hand-off to VideoWebViewFragment or
 * VideoWebViewActivity for external links. onCreateView reads the fragment arguments and
 * configures the WebView. onResume then calls initVideo, which takes the URL and type from the
 * parcelable item when there is one, otherwise from the arguments, and dispatches on the type. For
 * WebView playback a substring of the URL picks an initial zoom and, once the page has loaded, a
 * delayed scroll and blocker removal, all multiplied by the split-mode scale and scroll values.
 * Share clicks and taps go to a share listener, the hosting activity or a media click listener.
 */
package com.galbevia.android.fragments.details;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.VideoWebViewActivity;
import com.galbevia.android.controllers.ExoPlayerView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneMediaFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoFragment extends VdbBaseFragment implements View.OnClickListener, View.OnTouchListener
{

    private static final double KIRAN_SCALE_FACTOR = .17;
    /**
     * Fixed zoom percent, not derived from screen width: 500 on a full page, and 500 * 0.72 = 360
     * in split mode.
     */
    private static final int SARINE_SCALE_IN_PERCENT = 500;
    /**
     * Each *_SCALE_FACTOR here is multiplied by the screen width and by mCompareScale to give the
     * WebView's initial zoom percent. Each *_SCROLL_FACTOR is multiplied by the screen width and
     * by mCompareScroll to give the horizontal offset applied one second after the page finishes.
     */
    private static final float CLOUDFRONT_SCALE_FACTOR = 0.48f;
    private static final float CLOUDFRONT_SCROLL_FACTOR = 0.16f;
    private static final float HK_SCALE_FACTOR = .225f;
    private static final float HK_SCROLL_FACTOR = .56f;
    private static final float PKSTONE_SCALE_FACTOR = .23f;
    private static final float SOUTHEAST_SCALE_FACTOR = 0.62f;
    private static final float SOUTHEAST_SCROLL_FACTOR = 0.33f;
    /**
     * Scale and scroll multipliers chosen in onCreateView: the COMPARE pair when the "from_split"
     * argument is set, otherwise the pair of 1s, which leaves the per-host values unchanged.
     */
    public static final double COMPARE_SCALE = .72;
    private static final double COMPARE_SCROLL = .28;
    private static final double NO_COMPARE_SCROLL = 1;
    public static final double NO_COMPARE_SCALE = 1;

    
    /**
     * mFromCompare hides the share button and stops onResume from starting playback; mFromSplit
     * only selects the compare scale and scroll multipliers.
     */
    private boolean mFromCompare, mFromSplit;
    /**
     * Set by setupExternalOptimized from the URL and read by onPageFinished to decide the delayed
     * scroll and blocker handling; nothing in this class resets them.
     */
    private boolean mIsKiranVideo, mIsSarineVideo, mIsHkVideo, mIsPKstoneVideo, mIsSoutheastVideo, mIsCloudfront, mIsOrbit;
    /**
     * Multipliers applied to every per-host zoom and scroll value; they must be set before
     * initVideo runs, which holds because onCreateView assigns them and onResume calls initVideo
     * afterwards.
     */
    private double mCompareScale = NO_COMPARE_SCALE, mCompareScroll = NO_COMPARE_SCROLL;
    FragmentActivity activity;
    private ConstraintLayout mParentRelative;
    Fragment fragment = null;
    private Boolean mCompactMode;
    /**
     * Fallback source when no "diamond" item is in the arguments; an item's own URL and support
     * type take precedence in initVideo.
     */
    private String videoLink;
    private String videoType;
    boolean suppressShareButton = false;
    boolean playExternalOptimizedVideo = false;
    boolean enableTouchListener = false;
    boolean suppressMediaShareButton = false;
    /**
     * Index reported back through mediaClickListener when the media is tapped.
     */
    int position;
    private Item mItem;

    private MediaShareListener mediaShareListener;
    private VdbButtonWidget shareMediaButton;
    private boolean forceExternalOptimized;
    private GestureDetector mDetector;
    StoneMediaFragment.MediaClickListener mediaClickListener;

    View mBlocker;
    VdbTextWidget mClickToPlay;
    View mMediaShareLayout;
    VdbTextWidget mNoVideoAvailable;
    ProgressBar mProgressBar;
    ExoPlayerView mVideoView;
    WebView webView;

    public void setMediaShareListener(MediaShareListener mediaShareListener) {
        this.mediaShareListener = mediaShareListener;
    }

    public void setSuppressShareButton(boolean suppressShareButton) {
        this.suppressShareButton = suppressShareButton;
    }

    public void setEnableTouchListener(boolean enableTouchListener) {
        this.enableTouchListener = enableTouchListener;
    }

    /**
     * Stores both the callback and the index it reports, used by single taps on the WebView and by
     * the click-to-play label on new detail pages.
     */
    public void setWebViewTouchListener(StoneMediaFragment.MediaClickListener mediaClickListener,int position) {
        this.mediaClickListener = mediaClickListener;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be present, since every getArguments() call below dereferences the result
        // directly.
        View view = inflater.inflate(R.layout.fragment_diamond_video, container, false);
        bindViews(view);
        setLabels();
        activity = getActivity();
        mFromSplit = getArguments().getBoolean("from_split");
        mFromCompare = getArguments().getBoolean("from_compare");
        mFromSplit = getArguments().getBoolean("from_split", false);
        mFromCompare = getArguments().getBoolean("from_compare");
        videoLink = getArguments().getString("video_link");
        videoType = getArguments().getString("video_type");
        mCompactMode = getArguments().getBoolean("compact_mode");
        suppressMediaShareButton = getArguments().getBoolean("suppress_media_share_button");
        playExternalOptimizedVideo = getArguments().getBoolean("play_external_optimized");
        forceExternalOptimized = getArguments().getBoolean("force_external_optimized" , false);
        mMediaShareLayout = view.findViewById(R.id.media_share_layout_video);

        // In split mode a zoom of 100 becomes 72 and a 20 dp scroll becomes 20 * 0.28 = 5.6,
        // truncated to 5 dp.
        if (mFromSplit) {
            mCompareScale = COMPARE_SCALE;
            mCompareScroll = COMPARE_SCROLL;

        } else {
            mCompareScale = NO_COMPARE_SCALE;
            mCompareScroll = NO_COMPARE_SCROLL;

        }
        // JavaScript, DOM storage and database storage are enabled so embedded web players can
        // run, and the background is fully transparent so the layout shows through until the page
        // draws.
        webView.removeAllViews();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(0x00000000);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The button starts disabled and is enabled only once a source has loaded, validated or
        // become ready to play.
        shareMediaButton = view.findViewById(R.id.share_button_video);
        shareMediaButton.setOnClickListener(this);
        shareMediaButton.setEnabled(false);

        shareButtonVisibilityCheck(mMediaShareLayout, shareMediaButton, mFromSplit, mCompactMode, mFromCompare, suppressShareButton, suppressMediaShareButton);
        if (SignedUser.allowMediaShare())
            adjustShareButtonIcon(shareMediaButton);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This replaces the listener set on the same button in onCreateView. A public user is sent
        // to login; otherwise a registered share listener takes precedence over sharing the item's
        // own video URL through the activity.
        shareButtonCustomization();
        shareMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPublicUser() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    if (getActivity() instanceof VdbBaseActivity) {
                        ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                    }
                } else {
                    if (mediaShareListener != null) {
                        mediaShareListener.shareIndividualMedia("video", videoLink, "", null);
                    } else {
                        if (mItem != null) {
                            FragmentActivity activity = getActivity();
                            if(activity instanceof VdbBaseActivity) {
                                ((VdbBaseActivity)activity).shareLink(mItem.getVideo_url());
                            }
                        }
                    }
                }
            }
        });

        // The surrounding share layout forwards its click to the button, so both reach the same
        // login-or-share logic.
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMediaButton.performClick();
            }
        });

        if (mFromCompare) {
            shareMediaButton.setVisibility(View.GONE);
        }
    }

    private void setLabels() {
        mNoVideoAvailable.setText(getLocalizedString("no_video_available"));
        mClickToPlay.setText(getLocalizedString("click_to_play"));
    }

    private void bindViews(View view) {
        mVideoView = view.findViewById(R.id.diamond_video);
        webView = view.findViewById(R.id.external_video);
        mProgressBar = view.findViewById(R.id.progress);
        mNoVideoAvailable = view.findViewById(R.id.no_video_available);
        mClickToPlay = view.findViewById(R.id.click_to_play);
        mBlocker = view.findViewById(R.id.blocker_frame);
        mParentRelative = view.findViewById(R.id.parentRelative);

        // The detector is consulted only in onTouch, and only when enableTouchListener is true.
        mDetector = new GestureDetector(getContext(), new MyGestureListener());

        // Clicks on the parent layout go to this fragment's onClick, which logs in public users or
        // shares the item's video URL.
        webView.setOnTouchListener(this);
        mParentRelative.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    public interface OnPageChildCountResult {
        void childCountResult(int childCount);
    }

    private void setupWebClient() {
        // Must be installed before loadUrl, which setupExternalOptimized ensures by calling this
        // first, or the post-load scroll and blocker steps never run.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback can arrive after the fragment was removed or the activity closed,
                // so UI work is skipped in that case.
                if (VideoFragment.this.activity != null && !VideoFragment.this.activity.isDestroyed() && !VideoFragment.this.activity.isFinishing() && isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                        // Orbit pages get no script injection, scroll or blocker handling, only
                        // the progress bar hidden.
                        if (mIsOrbit)
                            return;
                    // Counts the page body's child nodes and passes the count to a script object
                    // named videoJs.
                    view.loadUrl("javascript: var count = document.body.childNodes; videoJs.childCount(count.length);");

                    if ((mIsKiranVideo || mIsSarineVideo || mIsPKstoneVideo || mIsSoutheastVideo || mIsHkVideo)) {

                        // The scroll waits one second for the page to lay out; isAdded is checked
                        // again because the fragment may be detached in the meantime.
                        view.postDelayed(() -> {
                            if (!isAdded())
                                return;
                            if (mIsPKstoneVideo) {
                                // Example: scroll 1 and density 2 give getPx(20) = 40 px in both
                                // directions; split mode gives getPx(5) = 10 px.
                                view.scrollTo(getPx((int) (20 * mCompareScroll)), getPx((int) (20 * mCompareScroll)));
                            } else if (mIsSoutheastVideo) {
                                view.scrollTo(getPx((int) (ViewUtils.getScreenWidth(requireContext()) * SOUTHEAST_SCROLL_FACTOR * mCompareScroll)), 0);
                            } else if (mIsHkVideo) {
                                view.scrollTo(getPx((int) (ViewUtils.getScreenWidth(requireContext()) * HK_SCROLL_FACTOR * mCompareScroll)), 0);
                            } else if (mIsCloudfront) {
                                view.scrollTo(getPx((int) (ViewUtils.getScreenWidth(requireContext()) * CLOUDFRONT_SCROLL_FACTOR * mCompareScroll)), 0);
                            } else {
                                // Centres horizontally: WebView width 1080, screen width 720 and
                                // scroll 1 give (1080 - 720) * 1 / 2 = 180.
                                view.scrollTo((int) (((view.getWidth() - ViewUtils.getScreenWidth(requireContext())) * mCompareScroll) / 2), 0);
                            }
                        }, 1000);
                        // The blocker is removed after 2.4 seconds only for the Kiran, Sarine and
                        // PKstone flags; for the HK and Southeast flags it stays visible.
                        view.postDelayed(() -> {
                            if (mIsKiranVideo || mIsSarineVideo || mIsPKstoneVideo) {
                                mBlocker.setVisibility(View.GONE);
                            }
                        }, 2400);
                    }
                    super.onPageFinished(view, url);
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        // The player is released here only while the activity is alive; onStop releases it
        // regardless.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && isAdded()) {
            mVideoView.releasePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        mVideoView.releasePlayer();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In compare mode nothing starts here, so playback begins only through an explicit call to
        // the public initVideo.
        if (!mFromCompare) {
            initVideo();
        }
        mVideoView.resume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After destroy the WebView cannot be used again, so this must stay the last WebView call
        // in the lifecycle.
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
    }

    public void initVideo() {
        // Returns early when the view does not exist yet, because every branch below touches bound
        // views.
        if (getView() == null)
            return;

        mItem = getArguments().getParcelable("diamond");

        if (!mFromCompare && !mFromSplit) {
            SignedUser.allowWithoutPriceShare();
        }
        // An item from the "diamond" argument overrides both videoLink and videoType.
        String url = (mItem == null) ? videoLink : mItem.getVideo_url();
        String type = (mItem == null) ? videoType : mItem.getVideo_support();

        // An empty or missing type falls back to "native", so the else branch below sees a
        // non-empty type.
        if (TextUtils.isEmpty(type))
            type = "native";

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(url) && !url.contains(" ")) {
                String finalType = type;
                // doInBackground wraps the URL and type as Uri values and publishes them;
                // onProgressUpdate then picks the player on the main thread from the type's string
                // form.
                new AsyncTask<String, Uri, Void>() {
                    @Override
                    protected void onProgressUpdate(Uri... values) {
                        String type = values[1].toString();
                        try {
                            String finalUrl = getScaledVideoSize(values[0].toString());
                            if (type.equals("external-optimized")) {
                                setupExternalOptimized(finalUrl);
                            } else if (type.equals("external")) {
                                playVideoOnExternalActivity(finalUrl, mItem);
                            } else {
                                playVideo(values[0]);
                            }

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected Void doInBackground(String... params) {
                        Uri url = Uri.parse(params[0]);
                        Uri type = Uri.parse("");
                        if (params[1] != null)
                            type = Uri.parse(params[1]);
                        publishProgress(url, type);
                        return null;
                    }
                }.execute(url, finalType);
            } else {
                mNoVideoAvailable.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                return;
            }
        } else {

            // Order matters: "native" is tested first, so forceExternalOptimized only redirects
            // non-native types. For example, type "external" with the force flag set loads in the
            // WebView rather than going through playVideoOnExternalActivity.
            if (TextUtils.equals(type, "native")) {
                playVideo(Uri.parse(url));
            } else if (TextUtils.equals(type, "external-optimized") ||
                    TextUtils.equals(type, "external-unsecured") || forceExternalOptimized) {
                setupExternalOptimized(url);

            } else if (TextUtils.equals(type, "external")) {
                playVideoOnExternalActivity(url, mItem);
            }
        }
    }

    /**
     * Installs the page-load client and swaps the native player for the WebView before any zoom is
     * applied, so loadUrl below starts with the chosen initial scale.
     */
    private void setupExternalOptimized(String url) {
        setupWebClient();
        hideNativePlayer();
        Map<String, String> header = new HashMap<>();
        header.put("X-Requested-With", "");
        // The first matching substring wins, so a URL containing two of these markers is treated
        // as the earlier one; URLs matching none load with no zoom or flag set.
        if (url.contains("kirangems")) {
            mIsKiranVideo = true;
            setupKiranVideos();
        } else if (url.contains("sarine")) {
            mIsSarineVideo = true;
            setupSarineVideos();
        } else if (url.contains("pkstone")) {
            mIsPKstoneVideo = true;
            setupPKStoneVideos();
        } else if (url.contains("hkfauna")) {
            mIsHkVideo = true;
            setupHKVideos();
        } else if (url.contains("s3-ap-southeast")) {
            mIsSoutheastVideo = true;
            setupSoutheastVideos();
        } else if(url.contains("orbit")) {
            mIsOrbit = true;
        } else if(url.contains("cloudfront")) {
            mIsCloudfront = true;
            setupCloudfrontVideos();
        } else if(TextUtils.equals(videoType, "external") && forceExternalOptimized) {
            setupLabGlowVideos();
        } else if(url.contains("qual.gemorder")) {
            setupQualGemOrderVideos();
        }

        webView.loadUrl(url, header);
        // Sharing is enabled as soon as loading starts, without waiting for onPageFinished.
        shareMediaButton.setEnabled(true);
    }

    private void playVideoOnExternalActivity(String url, Item item) {
        // Validity arrives asynchronously; the subscription is held in mCompositeDisposable, and
        // the progress bar is hidden on both outcomes.
        NetworkUtils.urlSanityCheck(url, isValid -> {
            if (isValid) {
                shareMediaButton.setEnabled(true);
                // Reads as playExternalOptimizedVideo || (!mCompactMode && !mFromCompare): a full,
                // non-compare page embeds the player inline, while compact or compare pages show a
                // click-to-play label.
                if (playExternalOptimizedVideo || !mCompactMode && !mFromCompare) {
                    mClickToPlay.setVisibility(View.GONE);
                    fragment = new VideoWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", url);
                    bundle.putParcelable("diamond", item);
                    fragment.setArguments(bundle);
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_container_video_web_view, fragment).commit();
                } else {
                    mClickToPlay.setVisibility(View.VISIBLE);
                    mClickToPlay.setOnClickListener(v -> {
                        // On new detail pages outside compare mode, the tap is reported to the
                        // media click listener instead of opening VideoWebViewActivity; with no
                        // listener the tap does nothing.
                        if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString) && !mFromCompare) {
                            if (mediaClickListener != null) {
                                mediaClickListener.onMediaClick(position);
                            }
                        } else {
                            Intent videoIntent = new Intent(getContext(), VideoWebViewActivity.class);
                            ViewUtils.setProductValues(videoIntent, mProductTypeString, mPriceMode);
                            videoIntent.putExtra("URL", url);
                            videoIntent.putExtra("diamond", item);
                            startActivity(videoIntent);
                        }
                    });
                }


            } else {
                mClickToPlay.setVisibility(View.GONE);
                mNoVideoAvailable.setVisibility(View.VISIBLE);

            }
            mProgressBar.setVisibility(View.GONE);
        }, mCompositeDisposable);
    }

    private void setupCloudfrontVideos() {
        // Example: screen width 400 gives 400 * 0.48 * 1 = 192 percent on a full page, or 192 *
        // 0.72 = 138 (truncated) in split mode.
        webView.setInitialScale((int) (ViewUtils.getScreenWidth(requireContext()) * CLOUDFRONT_SCALE_FACTOR * mCompareScale));
    }

    private void setupSoutheastVideos() {
        webView.setInitialScale((int) (ViewUtils.getScreenWidth(requireContext()) * SOUTHEAST_SCALE_FACTOR * mCompareScale));
        // The blocker frame covers the WebView from here on; onPageFinished removes it only for
        // some flags.
        mBlocker.setVisibility(View.VISIBLE);

    }

    private void setupHKVideos() {
        // Uses getScreenWidthPx rather than getScreenWidth, so the zoom is derived from the width
        // that call returns.
        webView.setInitialScale((int) (ViewUtils.getScreenWidthPx(requireContext()) * HK_SCALE_FACTOR * mCompareScale));
        mBlocker.setVisibility(View.VISIBLE);
    }

    private void setupPKStoneVideos() {
        webView.setInitialScale((int) (ViewUtils.getScreenWidthPx(requireContext()) * PKSTONE_SCALE_FACTOR * mCompareScale));
        mBlocker.setVisibility(View.VISIBLE);
    }

    private void setupSarineVideos() {
        webView.setInitialScale((int) (SARINE_SCALE_IN_PERCENT * mCompareScale));
        mBlocker.setVisibility(View.VISIBLE);
    }

    private void setupLabGlowVideos() {
        // Fixed 50 percent zoom (36 in split mode), and the WebView's layout parameters are given
        // a 4:3 dimension ratio.
        webView.setInitialScale((int)(50 * mCompareScale));
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        param.dimensionRatio = "4:3";
    }

    private void setupQualGemOrderVideos() {
        webView.setInitialScale((int)(0.48f * mCompareScale));
    }

    private void setupKiranVideos() {
        mBlocker.setVisibility(View.VISIBLE);
    }

    private void hideNativePlayer() {
        webView.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
    }

    private void playVideo(Uri url) {
        // Playback state is reported through the listener below: ready enables sharing, and an
        // error shows the no-video label.
        mVideoView.setUri(url);
        mVideoView.setDrawingCacheEnabled(true);
        mVideoView.setPlayerListener(new ExoPlayerView.PlayerListener() {
            @Override
            public void playerReady(float videoRatio) {
                mProgressBar.setVisibility(View.GONE);
                shareMediaButton.setEnabled(true);
            }

            @Override
            public void playbackError() {
                // The error dialog is skipped in compare mode, but the no-video label is shown and
                // sharing disabled in every mode.
                if (!mFromCompare) {
                    new MaterialDialog.Builder(requireActivity())
                            .content(getLocalizedString("video_not_found_error"))
                            .positiveText(getLocalizedString("ok"))
                            .positiveColorRes(R.color.default_purple_color)
                            .show();
                }
                mProgressBar.setVisibility(View.GONE);
                mNoVideoAvailable.setVisibility(View.VISIBLE);
                shareMediaButton.setEnabled(false);
            }
        });
    }

    /**
     * @param url : @{String} video url
     * @return String : video url with its width set to the screen width and its height scaled by the same factor
     */
    private String getScaledVideoSize(String url) {
        if (url == null || url.isEmpty())
            return url;
        // Requires "height=" after the first character. Width is then assumed to be the parameter
        // right after it, because the substring always begins with "height=" and heightPosition is
        // therefore 0.
        int startPosition = url.indexOf("height=");
        if (startPosition > 0) {
            startPosition = url.indexOf("height=");
            String heightAndPastTheParams = url.substring(startPosition);
            String[] split = heightAndPastTheParams.split("&");
            int heightPosition = heightAndPastTheParams.indexOf("height=");
            int widthPosition = heightAndPastTheParams.indexOf("width=");

            if (heightPosition >= 0 && widthPosition >= 0) {
                int heightIndex = 0;
                int widthIndex = 1;
                if (heightPosition > 1) {
                    widthIndex = 0;
                    heightIndex = 1;
                }
                String width = split[widthIndex].replace("width=", "");
                String height = split[heightIndex].replace("height=", "");
                String widthWithFactor = "width=" + ViewUtils.getScreenWidth(requireContext());
                // Example: screen width 720 and width=360 give factor 2, so "height=240" becomes
                // "height=480.0", since a float is appended.
                float factor = ViewUtils.getScreenWidth(requireContext()) / Integer.valueOf(width);
                String heightWithFactor = "height=" + (Integer.valueOf(height) * factor);
                url = url.replace(split[widthIndex], widthWithFactor).replace(split[heightIndex], heightWithFactor);
                webView.getSettings().setUseWideViewPort(false);
            }

        }

        return url;
    }

    public interface IsUrlValid {
        void isValid(boolean isValid);
    }

    /**
     * @param px : @{int} value in dp to convert
     * @return the value in pixels, or 0 when the activity is gone or finishing
     */
    private int getPx(int px) {
        if (getActivity() == null || getActivity().isFinishing())
            return 0;
        Resources r = getResources();
        float dp = px * r.getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8.
        return (int) (dp + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Triggered by clicks on the parent layout; it shares only the item's URL and never
        // consults mediaShareListener.
        if (checkPublicUser() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (getActivity() instanceof VdbBaseActivity) {
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            }
        } else {
            if (mItem != null) {
                FragmentActivity activity = getActivity();
                if(activity instanceof VdbBaseActivity) {
                    ((VdbBaseActivity)activity).shareLink(mItem.getVideo_url());
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning the detector's result lets it consume taps and scrolls, so the WebView
        // receives no touches of its own while enabled; when disabled, the WebView handles all
        // touches.
        if (enableTouchListener)
            return mDetector.onTouchEvent(event);
        return false;
    }

    /**
     * onDown returns true so the detector keeps tracking the gesture; scrolls and flings are
     * consumed, and only a confirmed single tap reports the position.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mediaClickListener != null)
                mediaClickListener.onMediaClick(position);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return true;
        }
    }


}
