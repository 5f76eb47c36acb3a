/*
 * Shows a stone's certificate in a WebView and can hand a snapshot bitmap and a share action to
 * the host. Once the view exists, the arguments choose one of two paths. Links on the checked host
 * use a cached or downloaded PDF shown in the bundled pdf.js viewer. Other links are probed
 * without following redirects, and the final address is loaded, wrapped in the Google Docs viewer
 * when it is a PDF. After a page finishes, a delayed bitmap is drawn and passed to the registered
 * listener, and taps are reported through the media click listener unless zoom is enabled.
 */
package com.galbevia.android.fragments.details;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonElement;
import com.sylelia.android.data.GlideModule;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneMediaFragment;
import com.galbevia.android.listeners.OnFileCreated;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CertificateFragmentV1 extends VdbBaseFragment implements View.OnClickListener, OnFileCreated, View.OnTouchListener {
    private static final int CLICK_ON_URL = 2;
    private static final String PDFJS_PREFIX = "file:///android_asset/pdfjs/web/viewer.html?file=";

    private View rootView;
    private ProgressBar mProgressBar;
    private TextView mErrorText;
    private WebView mWebView;
    private boolean mFromSplit;
    private String pdfLink, certUrl;
    /**
     * Set only by the argument constructor; it stays null when the system rebuilds the fragment
     * with the empty constructor, and single taps are then ignored.
     */
    StoneMediaFragment.MediaClickListener mediaClickListener;
    int position;
    private int itemId;
    private VdbButtonWidget shareMediaButton;
    /**
     * Read with getBoolean, so a missing "compact_mode" argument gives false rather than null.
     */
    private Boolean mCompactMode;

    private OnCertificateLoadedListener mListener;

    private File mPdfFile;
    private boolean mGemprintLightperformance;
    private String mediaThumb;
    View mMediaShareLayout;
    /**
     * Both flags come from the argument constructor only; certificateZoom decides whether the
     * WebView zooms and scrolls itself or whether its touches go to the gesture detector.
     */
    boolean suppressShareButton = false,certificateZoom = false;
    private GestureDetector mDetector;
    // A page that finishes without a title is loaded again once; finishing so again, it is shown as it is.
    private boolean mReloadedUntitled;

    public CertificateFragmentV1() {

    }

    /**
     * The values passed here are plain fields, not arguments, so they are lost when the system
     * re-creates the fragment through the empty constructor.
     */
    public CertificateFragmentV1(StoneMediaFragment.MediaClickListener mediaClickListener, int position, boolean suppressShareButton, boolean certificateZoom) {
        this.mediaClickListener = mediaClickListener;
        this.position = position;
        this.suppressShareButton = suppressShareButton;
        this.certificateZoom=certificateZoom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing keys fall back to Bundle defaults: null strings, item id 0 and false booleans.
        if (getArguments() != null) {
            mFromSplit = getArguments().getBoolean("from_split");
            pdfLink = getArguments().getString("pdf_link");
            mediaThumb = getArguments().getString("media_thumb");
            itemId = getArguments().getInt("item_id");
            mCompactMode = getArguments().getBoolean("compact_mode");
        }
        // A non-empty media thumbnail selects the alternate layout in onCreateView.
        if(!TextUtils.isEmpty(mediaThumb)){
            mGemprintLightperformance = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every view id looked up below, since none of the lookups are
        // null-checked.
        if(mGemprintLightperformance) {
            rootView = inflater.inflate(R.layout.fragment_diamond_certv1_gemprint, container, false);
        }else {
            rootView = inflater.inflate(R.layout.fragment_diamond_certv1, container, false);
        }
        mProgressBar = rootView.findViewById(R.id.request_progress);
        mErrorText = rootView.findViewById(R.id.error_text);
        mWebView = rootView.findViewById(R.id.diamond_cert);
        shareMediaButton = rootView.findViewById(R.id.share_button_cert);
        mMediaShareLayout = rootView.findViewById(R.id.media_share_layout_certificate);

        mDetector = new GestureDetector(getContext(),new MyGestureListener());
        // With zoom on no touch listener is set, so the WebView handles pinch and scroll itself;
        // otherwise onTouch routes every touch to the gesture detector.
        mWebView.setOnTouchListener(certificateZoom?null:this);
        shareMediaButton.setOnClickListener(this);

        shareButtonVisibilityCheck(mMediaShareLayout, shareMediaButton, mFromSplit, mCompactMode, false, suppressShareButton, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With neither an item id nor a link there is nothing to load, so no progress is shown and
        // the view stays as inflated.
        if (itemId == 0 && pdfLink == null) {
            return;
        }
        certUrl = pdfLink;
        showDelayedProgress();
        // The cache file is named after the item id, so item 42 maps to certificates/42.pdf under
        // the external cache directory and is reused on later visits.
        mPdfFile = new File(getCertsDir(), itemId + ".pdf");

        if (TextUtils.isEmpty(certUrl)) {
            showErrorMessage();
        } else {
            // Matching is a substring test on the whole address, so the host may appear anywhere
            // in the link for the cached-PDF path to be chosen.
            if (certUrl.contains("https://www.gia.edu")) {
                displayGiaCertificate();
            } else {
                fetchContentType(certUrl);
            }
        }
    }

    private File getCertsDir() {
        return new File(getActivity().getExternalCacheDir(), "certificates");
    }

    /**
     * A PDF already on disk for this item skips the network; otherwise the API is asked for the
     * file bytes or a substitute link.
     */
    private void displayGiaCertificate() {
        if (mPdfFile.exists()) {
            Timber.d("Certificate file already exists");
            loadGiaPdf();
        } else {
            Timber.d("Certificate file does not exist. Fetching from API...");
            fetchGiaCertificate();
        }
    }

    /**
     * The response is read in a fixed order: an "imputed_cert_link" wins over embedded bytes, and
     * bytes under data.byte_arr are Base64-decoded, written to the cache file and shown. An
     * unsuccessful HTTP status falls back to probing the original link, and a transport failure
     * shows the error text.
     */
    private void fetchGiaCertificate() {
        Call<JsonElement> call = Api.getService().getGiaCertificate(itemId);
        call.enqueue(new VDBCallback<JsonElement>(getActivity()) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    try {
                        System.gc();

                        String imputedLink = "";
                        try {
                            // Any parse failure here is swallowed and leaves the link empty, so a
                            // body without this field moves on to the byte path.
                            imputedLink = response.body().getAsJsonObject().get("imputed_cert_link").getAsString();
                        } catch (Exception e) {
                        }

                        if (!TextUtils.isEmpty(imputedLink)) {
                            Timber.d("\"imputed_cert_link\" returned from server"+imputedLink);
                            fetchContentType(imputedLink);
                            return;
                        }

                        // A missing "data" object or "byte_arr" field throws here and lands in the
                        // catch below, which tries the substitute link again before giving up.
                        String byteArr = response.body().getAsJsonObject().get("data").getAsJsonObject().get("byte_arr").getAsString();
                        byte[] data = Base64.decode(byteArr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

                        // The cache size is checked before writing, and the directory is created
                        // because the first download for any item may find it absent.
                        CacheUtils.verifyCacheDirSize(getActivity());
                        getCertsDir().mkdirs();

                        CacheUtils.saveFile(mPdfFile, data);

                        // loadGiaPdf reads the file just saved, so the save must finish first.
                        loadGiaPdf();
                    } catch (Exception e) {
                        Timber.d("No pdf byte[] available");
                        try {
                            String imputedLink = response.body().getAsJsonObject().get("imputed_cert_link").getAsString();
                            if (!TextUtils.isEmpty(imputedLink)) {
                                Timber.d("\"imputed_cert_link\" returned from server");
                                fetchContentType(imputedLink);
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
                    // A non-2xx reply is treated like an ordinary link and probed through
                    // fetchContentType.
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

    /**
     * The bundled viewer page is opened with the cached file's absolute path as its file
     * parameter, and "#zoom=page-width" asks it to fit the page width. The file-URL access
     * settings let that asset page read the cached PDF.
     */
    private void loadGiaPdf() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(certificateZoom);
        settings.setBuiltInZoomControls(certificateZoom);
        settings.setDisplayZoomControls(certificateZoom);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(PDFJS_PREFIX + mPdfFile.getAbsolutePath()+"#zoom=page-width");
        // The progress view and share button are touched only while the fragment is attached,
        // because this can run from a network callback after detachment.
        if (isAdded()) {
            showProgressBar(false);
            shareMediaButton.setEnabled(true);
        }
    }

    /**
     * Configures the web view and loads the certificate url after checking its content type
     *
     * @param url certificate url
     */

    private void fetchContentType(String url) {

        // The settings are applied before the probe starts, so they are already in place when its
        // result reaches mWebView.loadUrl.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(certificateZoom);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setVerticalScrollBarEnabled(certificateZoom);
        mWebView.setHorizontalScrollBarEnabled(certificateZoom);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // An empty title usually marks a page that has not rendered, so it is loaded once
                // more. The flag is only ever set to true, so across the fragment's life just one
                // such reload happens, whatever the page.
                if (TextUtils.isEmpty(view.getTitle()) && !mReloadedUntitled) {
                    mReloadedUntitled = true;
                    view.loadUrl(url);
                } else {
                    // The snapshot is requested only while attached, since its listener and the
                    // progress views belong to the live fragment.
                    if (isAdded()) {
                        showProgressBar(false);
                        loadBitmap(view);
                    }
                }
            }
        });
        isUrlRedirectable(url);

    }

    /**
     * Waits three seconds on the main thread so the page can render, then measures the view with
     * unspecified bounds to get its full content size. It draws that size into a new bitmap and
     * gives it to the listener. A 1080 by 4000 measurement needs about 17 MB at four bytes per
     * pixel, which is why running out of memory is caught and only logged.
     */
    private void loadBitmap(View v) {
        new Handler().postDelayed(() -> {
            try {
                //preparation of bitmap
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                v.buildDrawingCache();
                // A view that measures to zero in either direction cannot back a bitmap, so no
                // snapshot is produced.
                if (v.getMeasuredWidth() <= 0 || v.getMeasuredHeight() <= 0) {
                    return;
                }
                System.gc();
                Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
                        v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas cnvs = new Canvas(bitmap);
                v.draw(cnvs);
                if (mListener != null) {
                    mListener.onCertificateLoaded(bitmap);
                }
            } catch (OutOfMemoryError e) {
                Timber.e(e, "Cannot allocate memory to load certificate");
            }
        }, 3000);


    }

    /**
     * The same TextView shows both the waiting message and this final message, and sharing is
     * disabled because there is nothing to share.
     */
    private void showErrorMessage() {
        if (isAdded()) {
            showProgressBar(false);
            mErrorText.setVisibility(View.VISIBLE);
            mErrorText.setText(getLocalizedString("certificate_not_available"));
            shareMediaButton.setEnabled(false);
        }
    }

    private void showDelayedProgress() {
        if (isAdded()) {
            showProgressBar(true, getLocalizedString("certificate_fetch_long_wait"));
        }

    }

    /**
     * The progress bar and the message text are shown or hidden together. An optional first string
     * replaces the message text, and a call without one keeps whatever text was there.
     */
    private void showProgressBar(boolean show, String... text) {

        int size = (int) getResources().getDimension(R.dimen.progress_bar_size);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        if (show) {
            lp.addRule(RelativeLayout.ABOVE, R.id.error_text);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mErrorText.setVisibility(show ? View.VISIBLE : View.GONE);
        if (text != null && text.length > 0) {
            mErrorText.setText(text[0]);
        }
    }


    public void setListener(OnCertificateLoadedListener listener) {
        this.mListener = listener;
    }

    /**
     * Public users are sent to login instead of sharing; other users share the link the fragment
     * was opened with, through the base class, which reports back through onFileCreated.
     */
    @Override
    public void onClick(View v) {

        FragmentActivity activity = getActivity();
        if (checkPublicUser()) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).goToLoginActivity(true);
            }
            return;
        }
        shareMedia(certUrl, itemId, mProgressBar, mErrorText);
    }

    /**
     * Receives the shared result: a cached file is shared as a file, and without one the link is
     * shared instead. Non-base activities get nothing.
     */
    @Override
    public void onFileCreated(File file, String pdflink) {
        showProgressBar(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof VdbBaseActivity) {
            if (file != null) {
                ((VdbBaseActivity) activity).shareFile(file);
            } else {
                ((VdbBaseActivity) activity).shareLink(pdflink);
            }
        }
    }

    /**
     * Requests the address on an io thread with redirects turned off and follows only 301 and 302
     * by hand. An absolute Location is probed again; a relative one, such as "/cert.pdf", loses
     * its leading slash and is joined to the base from NetworkUtils.extractBaseUrl(url) with a
     * slash. Each follow starts a new probe, and the probe that got the redirect emits nothing.
     * The final address is classified by content type and emitted to the main thread for the
     * WebView.
     */
    private void isUrlRedirectable(String url) {
        Observable<String> observable = Observable.create(
                emitter -> {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();

                    // Redirects are disabled on the client so each Location header can be
                    // inspected and resolved by the code below.
                    okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                            .followRedirects(false)
                            .followSslRedirects(false)
                            .build();
                    okhttp3.Call call = okHttpClient.newCall(request);

                    try (okhttp3.Response response = FirebasePerfOkHttpClient.execute(call)) {

                    int responseCode = response.code();

                    // Any other status, including 303 and 307, is treated as the final response
                    // and classified by its content type.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                            || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String Location = response.header("Location");
                        // An empty Location header matches neither branch, so nothing is loaded
                        // for that redirect.
                        if (!TextUtils.isEmpty(Location) && NetworkUtils.isFullURL(Location)) {
                            isUrlRedirectable(Location);
                        } else if (!TextUtils.isEmpty(Location)) {
                            Location = Location.startsWith("/") ? Location.substring(1) : Location;
                            isUrlRedirectable(NetworkUtils.extractBaseUrl(url) + "/" + Location);
                        }
                    } else {

                        // A one-element array lets the anonymous callback below replace the
                        // address, since captured locals must be effectively final.
                        final String[] redirectedUrl = {url};
                        String contentType = response.header("content-type");
                        // The && binds before ||, so a URL ending in ".pdf" takes this path even
                        // when the content type is, for example, "text/html".
                        if (!TextUtils.isEmpty(contentType)&&contentType.contains("pdf") || redirectedUrl[0].endsWith(".pdf")) {
                            NetworkUtils.getSharableCacheFile(requireContext(), certUrl, String.valueOf(itemId), mCompositeDisposable, new OnFileCreated() {
                                @Override
                                public void onFileCreated(File file, String pdfLink) {
                                    // The PDF is cached for sharing first, and only in that
                                    // callback is the address wrapped for the online viewer and
                                    // emitted.
                                    String checkQuery = Uri.parse(redirectedUrl[0]).getQuery();
                                    // Without a query the address is appended as is. With one,
                                    // such as "?id=5", it is URL-encoded so its "?" and "=" stay
                                    // inside the viewer's url parameter instead of splitting it.
                                    if (TextUtils.isEmpty(checkQuery)) {
                                        redirectedUrl[0] = "https://docs.google.com/gview?embedded=true&url=" + redirectedUrl[0];
                                    } else {
                                        String encodedUrl = null;
                                        try {
                                            encodedUrl = URLEncoder.encode(redirectedUrl[0], "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            emitter.onError(e);
                                        }
                                        redirectedUrl[0] = "https://docs.google.com/gview?embedded=true&url=" + encodedUrl;
                                    }
                                    emitter.onNext(redirectedUrl[0]);
                                    emitter.onComplete();
                                }
                            }, getActivity());
                        } else if (!TextUtils.isEmpty(contentType) && contentType.contains("image")) {
                            // For image content the address has "export=download" switched to
                            // "export=view" so the image opens inline rather than as a download.
                            redirectedUrl[0] = redirectedUrl[0].replace("export=download", "export=view");
                            emitter.onNext(redirectedUrl[0]);
                            emitter.onComplete();
                        } else {
                            // Content that is neither PDF nor image is loaded directly, and any
                            // cached PDF for this item is removed.
                            mPdfFile.delete();
                            emitter.onNext(redirectedUrl[0]);
                            emitter.onComplete();
                        }
                    }
                    }
                });

        // The blocking request runs on an io thread, while loading the WebView and handling errors
        // happen on the main thread.
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The subscription is kept in the base class's composite so it is tied to the fragment's
        // disposable set.
        mCompositeDisposable.add(observable.subscribe(url1 -> mWebView.loadUrl(url1), err -> {

            FragmentActivity context = getActivity();
            // Errors are passed on only to a live base activity; a missing, finishing or destroyed
            // activity drops them silently.
            if (context == null || context.isDestroyed() || context.isFinishing() || !(context instanceof VdbBaseActivity)) {
                return;
            }
            Consumer<Throwable> networkErrorConsumer = ((VdbBaseActivity) context).networkErrorConsumer;
            networkErrorConsumer.accept(err);

        }));
    }

    /**
     * Returning the detector's result lets it consume touches when zoom is off, so the WebView
     * does not scroll or zoom by itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(certificateZoom){
            return false;
        }else{
            return mDetector.onTouchEvent(motionEvent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnCertificateLoadedListener {
        void onCertificateLoaded(Bitmap bitmap);
    }

    /**
     * Claims every gesture, including onDown, so that the detector keeps receiving the rest of
     * each sequence and the WebView sees none. Only a confirmed single tap acts, reporting this
     * fragment's position.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(mediaClickListener != null)
                mediaClickListener.onMediaClick(position);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

}
