/*
 * Shows a certificate in a WebView inside a fragment and lets the user share it. Arguments read in
 * onCreate drive onViewCreated, which takes one of three paths: an error message for an empty
 * link, a locally cached PDF shown by a bundled PDF viewer page (downloaded as Base64 from the API
 * when missing), or a background request that follows 301/302 redirects, classifies the final
 * address by content type and loads it. When a page loaded by that last path finishes, a snapshot
 * bitmap is taken after a delay and handed to OnCertificateLoadedListener. showProgressBar reuses
 * the error text view for its progress message and can block touches on the host window until
 * loading ends or the view is destroyed.
 */
package com.galbevia.android.fragments.details;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonElement;
import com.sylelia.android.data.GlideModule;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.listeners.OnFileCreated;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CertificateFragment extends VdbBaseFragment implements View.OnClickListener, OnFileCreated {


    /**
     * Prefix for the bundled viewer page in the app assets; the absolute path of the cached PDF is
     * appended as its file parameter.
     */
    private static final String PDFJS_PREFIX = "file:///android_asset/pdfjs/web/viewer.html?file=";
    /**
     * Read from the "from_split" argument; when false and itemId is positive, showProgressBar
     * blocks touches on the whole window while loading.
     */
    private boolean mFromSplit;
    private OnCertificateLoadedListener mListener;
    /**
     * Set only by isUrlRedirectable, on its background thread, when the resolved address is judged
     * to be a PDF.
     */
    private boolean pdfLinkAvailable;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private int itemId;
    private TextView mErrorText;
    private LinearLayout mShareLayout;
    private FrameLayout mFrameShare;
    private ImageView mShareImage;
    /**
     * Cache location for the certificate of itemId, e.g. item 42 gives certificates/42.pdf under
     * the external cache directory.
     */
    private File mPdfFile;
    /**
     * Starts as the "pdf_link" argument and is overwritten with the resolved address once
     * isUrlRedirectable finds a PDF.
     */
    private String pdfLink;
    /**
     * Copy of the original link; the redirect probe never changes it, so sharing always uses the
     * address that was passed in.
     */
    private String certUrl;
    /**
     * When true, a missing cached file causes the link to be loaded directly instead of being
     * fetched through the API.
     */
    private boolean loadCertFromURLDirectly;
    private VdbTextWidget mButtonShare;
    private VdbButtonWidget shareMediaButton;
    /**
     * Boxed, so it stays null if the fragment has no arguments, and getBoolean gives false when
     * the key is missing.
     */
    private Boolean mCompactMode;
    View mMediaShareLayout;
    boolean suppressShareButton =false;
    boolean suppressMediaShareButton = false;
    MediaShareListener mediaShareListener;
    // A page that finishes without a title is loaded again once; finishing so again, it is shown as it is.
    private boolean mReloadedUntitled;

    public void setMediaShareListener(MediaShareListener mediaShareListener) {
        this.mediaShareListener = mediaShareListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default, so onViewCreated sees itemId 0 and a
        // null pdfLink and stops early.
        if (getArguments() != null) {
            mFromSplit = getArguments().getBoolean("from_split");
            pdfLink = getArguments().getString("pdf_link");
            itemId = getArguments().getInt("item_id");
            mCompactMode = getArguments().getBoolean("compact_mode");
            suppressMediaShareButton = getArguments().getBoolean("suppress_media_share_button");
            loadCertFromURLDirectly = getArguments().getBoolean("load_cert_from_url_directly");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        //  Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_diamond_cert, container, false);

        mProgressBar = view.findViewById(R.id.request_progress);
        mButtonShare = view.findViewById(R.id.text_share);
        mShareImage = view.findViewById(R.id.image_share);
        mFrameShare = view.findViewById(R.id.frame_layout_media);
        mShareLayout = view.findViewById(R.id.linearlayout_sharemedia);
        mErrorText = view.findViewById(R.id.error_text);
        mWebView = view.findViewById(R.id.diamond_cert);
        shareMediaButton = view.findViewById(R.id.share_button_cert);
        mMediaShareLayout = view.findViewById(R.id.media_share_layout_certificate);

        if (!mFromSplit) {
            SignedUser.allowWithoutPriceShare();
        }

        adjustShareButtonIcon(shareMediaButton);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With neither an item nor a link there is nothing to show, so no progress, file,
        // listeners or share-button setup happen.
        if (itemId == 0 && pdfLink == null) {
            return;
        }
        certUrl = pdfLink;
        showDelayedProgress();
        // The file is built even when itemId is 0 and a link is given, so such certificates all
        // share the name 0.pdf.
        mPdfFile = new File(getCertsDir(), itemId + ".pdf");

        if (TextUtils.isEmpty(certUrl)) {
            showErrorMessage();
        } else if (certUrl.contains("https://www.gia.edu")) {
            displayGiaCertificate();
        } else {
            fetchContentType(certUrl);
        }
        shareButtonCustomization();

        // A public user is sent to login only while the activity is still alive; a destroyed or
        // finishing activity skips the gate and falls through to sharing. An attached
        // MediaShareListener takes over sharing from the built-in shareMedia.
        shareMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If public user, launch login activity
                if (checkPublicUser() && getActivity() != null && !getActivity().isDestroyed()
                        && !getActivity().isFinishing()) {
                    if (getActivity() instanceof VdbBaseActivity) {
                        ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                    }
                    return;
                }
                if (mediaShareListener != null) {
                    mediaShareListener.shareIndividualMedia("pdf", "", certUrl, mPdfFile);
                } else {
                    shareMedia(certUrl, itemId, mProgressBar, mErrorText);
                }
            }
        });
        // Taps on the surrounding share layout are routed through the same handler, so both
        // controls apply the same login check.
        mShareLayout.setOnClickListener(v -> {
            shareMediaButton.performClick();
        });
        shareButtonVisibilityCheck(mMediaShareLayout, shareMediaButton, mFromSplit, mCompactMode, false,
                suppressShareButton, suppressMediaShareButton);
    }

    private File getCertsDir() {
        // Needs an attached activity; getActivity() returns null once the fragment is detached.
        return new File(getActivity().getExternalCacheDir(), "certificates");
    }

    /**
     * A cached file is shown at once; otherwise the API download runs, unless direct loading was
     * requested.
     */
    private void displayGiaCertificate() {
        if (mPdfFile.exists()) {

            Timber.d("Certificate file already exists");
            loadGiaPdf();
        } else {
            if(!loadCertFromURLDirectly) {
                Timber.d("Certificate file does not exist. Fetching from API...");
                fetchGiaCertificate();
            } else {
                fetchContentType(certUrl);
            }
        }
    }

    private void fetchGiaCertificate() {
        // On success the Base64 text at data.byte_arr is decoded, the cache size is checked, the
        // directory is created and the file is written before loadGiaPdf reads it back. Any
        // exception along that chain (no body, missing field, bad Base64, write error) falls back
        // to imputed_cert_link. A non-successful HTTP status probes the original link instead, and
        // a network failure shows the error.
        Api.getService().getGiaCertificate(itemId)
                .enqueue(new VDBCallback<JsonElement>(getActivity()) {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        super.onResponse(call, response);

                        if (response.isSuccessful()) {
                            byte[] certBytes;
                            try {
                                // Asks for a collection before the decoded byte array is
                                // allocated.
                                System.gc();
                                certBytes = Base64.decode(
                                        response.body().getAsJsonObject().get("data").getAsJsonObject()
                                                .get("byte_arr").getAsString().getBytes(StandardCharsets.UTF_8),
                                        Base64.DEFAULT);
                                CacheUtils.verifyCacheDirSize(getActivity());
                                // mkdirs must run before saveFile, since the first certificate
                                // saved goes into a directory that may not exist yet.
                                getCertsDir().mkdirs();
                                CacheUtils.saveFile(mPdfFile, certBytes);
                                loadGiaPdf();
                            } catch (Exception e) {
                                Timber.d("No pdf byte[] available");
                                try {
                                    // A missing or non-string imputed_cert_link throws here too
                                    // and ends in the inner catch, which shows the error message.
                                    String imputedCertLink = response.body().getAsJsonObject()
                                            .get("imputed_cert_link").getAsString();
                                    if (!TextUtils.isEmpty(imputedCertLink)) {
                                        Timber.d("\"imputed_cert_link\" returned from server");
                                        fetchContentType(imputedCertLink);
                                    } else {
                                        Timber.d("\"imputed_cert_link\" not returned from server. Showing error message");
                                        showErrorMessage();
                                    }
                                } catch (Exception ex) {
                                    showErrorMessage();
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            fetchContentType(certUrl);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        super.onFailure(call, t);
                        showErrorMessage();
                    }
                });
    }

    private void loadGiaPdf() {
        WebSettings wSettings = mWebView.getSettings();
        wSettings.setJavaScriptEnabled(true);
        wSettings.setAllowFileAccessFromFileURLs(true);
        wSettings.setAllowUniversalAccessFromFileURLs(true);
        wSettings.setSupportZoom(true);
        wSettings.setBuiltInZoomControls(true);
        wSettings.setDisplayZoomControls(true);
        wSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The fragment after # asks the viewer to fit the page width, so nothing has to be zoomed
        // by hand on first display.
        mWebView.loadUrl(PDFJS_PREFIX + mPdfFile.getAbsolutePath() + "#zoom=page-width");

        // The progress bar is hidden as soon as loading starts, without waiting for the page to
        // finish.
        if (isAdded()) {
            showProgressBar(false);
        }
    }

    /**
     * This method fetches the content-type
     *
     * @param url pdf link
     */
    private void fetchContentType(String url) {
        // Sets up the WebView and its page-finished handler before the probe runs, so the address
        // that isUrlRedirectable later loads is handled by this client.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setDrawingCacheEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(view.getTitle()) && !mReloadedUntitled) {
                    mReloadedUntitled = true;
                    view.loadUrl(url);
                } else {
                    // Only a finished page that has a title, or the reloaded second attempt,
                    // reaches the snapshot; an untitled first load is reloaded instead.
                    if (isAdded()) {
                        showProgressBar(false);
                        loadBitmap(view);
                    }
                }
            }
        });

        isUrlRedirectable(url);
    }

    private void loadBitmap(final View view){
        // Delay this process to allow webview to completely load pdf before measuring it
        new Handler().postDelayed(() -> {
            try {
                // UNSPECIFIED specs let the WebView report its full content size instead of the
                // on-screen size, so the bitmap can cover the whole document.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.buildDrawingCache();
                // A zero size in either dimension would make createBitmap throw, so nothing is
                // reported in that case.
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    return;
                }
                System.gc();
                // ARGB_8888 uses four bytes per pixel, so a 1080 by 3000 measurement needs about
                // 13 MB; an OutOfMemoryError here is caught below and only logged.
                Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                        view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                view.draw(c);
                // Without a listener the bitmap is drawn and then dropped.
                if (mListener != null) {
                    mListener.onCertificateLoaded(b);
                }
            } catch (OutOfMemoryError|NullPointerException ex) {
                Timber.e(ex, "Cannot allocate memory to load certificate");
            }
        }, 3000L);
    }

    /**
     * The progress bar is hidden first because showProgressBar(false) also hides the error text,
     * which is then made visible again with the unavailable message.
     */
    private void showErrorMessage() {
        if (isAdded()) {
            showProgressBar(false);
            mErrorText.setVisibility(View.VISIBLE);
            mErrorText.setText(getLocalizedString("certificate_not_available"));
            mFrameShare.setVisibility(View.GONE);
        }
    }

    private void showDelayedProgress() {
        if (isAdded()) {
            showProgressBar(true, getLocalizedString("certificate_fetch_long_wait"));
        }
    }

    private void showProgressBar(boolean visible, String... message) {
        // New layout params are built on each call: while visible the bar sits above the error
        // text, which shows the message; when hidden it is centred.
        int dimen = (int) getResources().getDimension(R.dimen.progress_bar_size);
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(dimen, dimen);

        if (visible) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.error_text);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The touch block is set here and cleared on hide or in onDestroyView; it applies only
            // outside split mode and for a positive itemId.
            if (!mFromSplit && itemId > 0) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            if (!mFromSplit && itemId > 0) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
        mProgressBar.setLayoutParams(layoutParams);

        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mErrorText.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The message is optional; calls without one keep whatever text the error view already
        // has.
        if (message != null && message.length > 0) {
            mErrorText.setText(message[0]);
        }
    }

    public void setListener(OnCertificateLoadedListener listener) {
        mListener = listener;
    }

    /**
     * Fragment-level click handler: it applies the public-user gate without the activity-state
     * checks and never asks mediaShareListener, always using shareMedia.
     */
    @Override
    public void onClick(View view) {

        FragmentActivity activity = getActivity();

        // If public user, launch login activity
        if (checkPublicUser()) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).goToLoginActivity(true);
            }
            return;
        } else {

            shareMedia(certUrl, itemId, mProgressBar, mErrorText);
        }
    }

    @Override
    public void onFileCreated(File file, String shareLink) {
        showProgressBar(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof VdbBaseActivity) {
            if (file != null) {
                ((VdbBaseActivity) activity).shareFile(file);
            } else {
                ((VdbBaseActivity) activity).shareLink(shareLink);
            }
        }
    }

    interface PdfExist {
        void doPdfExist(boolean pdfExist);
    }

    /**
     * Receives the snapshot made by loadBitmap about three seconds after a page loaded through
     * fetchContentType finishes.
     */
    public interface OnCertificateLoadedListener {
        void onCertificateLoaded(Bitmap bitmap);

    }

    private void isUrlRedirectable(String url) {
        // Runs on the io scheduler with a blocking OkHttp call; an exception from execute or from
        // encoding reaches the error handler below on the main thread.
        Observable<String> urlObservable = Observable.create(emitter -> {
            boolean pdfLinkAv = false;
            String redirectLink = url;
            String content_type;

            OkHttpClient client = GlideModule.UnsafeOkHttpClient.getUnsafeOkHttpClient(false);

            Request request = new Request.Builder()
                    .url(redirectLink)
                    .build();

            // Only 301 and 302 count as redirects; any other status, including errors such as 404,
            // goes to the content-type branch.
            okhttp3.Response imageResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            // Check if response is 302 or 301 (Redirectable)
            if (imageResponse.code() != 301 
                    && imageResponse.code() != 302) {
                // Get Content type.
                content_type = imageResponse.header("content-type");
                imageResponse.close();

                // A link ending in .pdf is treated as a PDF whatever its header says, e.g. a .pdf
                // address returning text/html is still sent to the online viewer.
                if ((!TextUtils.isEmpty(content_type) && content_type.contains("pdf"))
                        || redirectLink.endsWith(".pdf")) {
                    pdfLinkAv = true;
                    pdfLink = redirectLink;
                    pdfLinkAvailable = pdfLinkAv;

                    // A link without a query is appended as it is; one such as ...?id=5 is
                    // URL-encoded first, so its ? and = become %3F and %3D and are not read as the
                    // viewer's own parameters.
                    if (TextUtils.isEmpty(Uri.parse(redirectLink).getQuery())) {
                        redirectLink = "https://docs.google.com/gview?embedded=true&url=" + redirectLink;
                    } else {
                        redirectLink = "https://docs.google.com/gview?embedded=true&url=" +
                                URLEncoder.encode(redirectLink, "UTF-8");
                    }
                } else {
                    if (!TextUtils.isEmpty(content_type) && content_type.contains("image")) {
                        // For image responses a download parameter in the link is switched to its
                        // view form before loading.
                        redirectLink = redirectLink.replace("export=download", "export=view");
                    }
                }
                emitter.onNext(redirectLink);
                emitter.onComplete();

            } else {
                // In the redirect branch this observable emits nothing; the new address starts a
                // fresh probe with its own subscription.
                String redirectUrl = imageResponse.header("Location");
                imageResponse.close();
                if (!TextUtils.isEmpty(redirectUrl)) {
                    if (NetworkUtils.isFullURL(redirectUrl)) {
                        isUrlRedirectable(redirectUrl);
                    } else {
                        // A relative Location such as /x.pdf loses its leading slash and is joined
                        // to the base of the current address with one slash, so no double slash
                        // appears.
                        redirectUrl = redirectUrl.startsWith("/") ? redirectUrl.substring(1) : redirectUrl;
                        redirectUrl = NetworkUtils.extractBaseUrl(redirectLink) + "/" + redirectUrl;
                        isUrlRedirectable(redirectUrl);
                    }
                }
            }
        });

        Observable<String> observable = urlObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Only the final address reaches the WebView, and the load runs on the main thread because
        // observeOn switches back there.
        mCompositeDisposable.add(observable.subscribe(loadedUrl -> mWebView.loadUrl(loadedUrl), throwable -> {
            showErrorMessage();
            FragmentActivity activity = getActivity();
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (activity instanceof VdbBaseActivity) {
                    ((VdbBaseActivity) activity).networkErrorConsumer.accept(throwable);
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Clears any touch block left by a load that was still running, so the window stays usable
        // after this view is gone.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        super.onDestroyView();
    }
}
