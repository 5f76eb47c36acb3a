package com.galbevia.android.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.CustomApp;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DeviceTokenResult;
import com.sylelia.android.data.JewelryTypeResponse;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.SimpleResponse;
import com.sylelia.android.data.User;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.HamburgerManager;
import com.galbevia.android.LoginActivity;
import com.galbevia.android.OneSignalUtils;
import com.galbevia.android.listeners.OnFileCreated;
import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.utils.CacheUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.ThemePreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-out, the loading of the company's theme and menus, and connectivity and URL helpers.
 */
public class NetworkUtils {
    /**
     * For URLs outside the backend (media, certificates), so no token goes with them.
     */
    private static OkHttpClient mediaClient;

    public interface LoadCustomSearchMenuCallback {
        void onCustomMenuLoaded();
    }

    public interface UrlSanityCheckCallback {
        void onUrlChecked(boolean isValid);
    }

    /**
     * Ends the session on this device only: the stored user, the company's theme and menus, the
     * push identity and the pending calls. The caller decides which screen comes next.
     */
    public static void silentLogout(Context context, CustomMenu.Menu customMenu, SearchPreferences searchPreferences, int priceMode) {
        Api.cancelAllCalls();
        OneSignalUtils.getInstance().removeExternalId();
        SignedUser.deleteUsers();
        ThemePreferences.clearCustomThemePrefs(context);
        SearchPreferences.setCustomMenuEnabled(context, false);
        CustomMenu.clearInstance();
        HamburgerManager.getInstance().clearInstance();
        // A custom application keeps its organization's theme, which does not depend on the user.
        if (!CustomSettings.isCustomApplication(context)) {
            CustomApp.deleteAll();
        }
        CartDataProvider.cartCount = 0;
    }

    /**
     * Logs out and opens the login screen, which shows the message (if any) and replaces every
     * open screen.
     */
    public static void forceLogout(Activity activity, CustomMenu.Menu customMenu, SearchPreferences searchPreferences, int priceMode, String message) {
        silentLogout(activity, customMenu, searchPreferences, priceMode);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("error_message_on_logout", message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The sign-out the user asks for: the device's push token and the session are removed on the
     * server first (while the token still signs the calls), then the device logs out whatever the
     * server answered.
     */
    public static void logout(Activity activity, CustomMenu.Menu customMenu, SearchPreferences searchPreferences, int priceMode) {
        User user = SignedUser.getUser();
        // Stored with putInt by UserPreferences.setFcmTokenId when the push token was registered.
        int deviceTokenId = activity.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getInt("FCM_TOKEN", 0);
        Runnable signOut = () -> Api.getService().signOut().enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                forceLogout(activity, customMenu, searchPreferences, priceMode, "");
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                forceLogout(activity, customMenu, searchPreferences, priceMode, "");
            }
        });
        if (user == null || deviceTokenId == 0) {
            signOut.run();
            return;
        }
        Api.getService().deleteDeviceToken(user.getUserId(), String.valueOf(deviceTokenId)).enqueue(new Callback<DeviceTokenResult>() {
            @Override
            public void onResponse(Call<DeviceTokenResult> call, Response<DeviceTokenResult> response) {
                if (response.isSuccessful()) UserPreferences.setFcmTokenId(activity, 0);
                signOut.run();
            }

            @Override
            public void onFailure(Call<DeviceTokenResult> call, Throwable t) {
                signOut.run();
            }
        });
    }

    /**
     * Loads the company's search menu (SearchPreferences.getCompanyId) and stores it. When it can't
     * be loaded the stored menu is used; with none stored the user is told why, and may retry or go
     * back (callback.goBack).
     */
    public static void loadCustomMenu(Activity activity, CustomSettings.CustomSettingsCallback callback) {
        Api.getService().getCustomMenu(SearchPreferences.getCompanyId(activity), true).enqueue(new VDBCallback<ResponseBody>(activity) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String body = response.body().string();
                        CustomMenu menu = ClassUtils.getGson().fromJson(body, CustomMenu.class);
                        menu.response = body;
                        menu.saveMenu();
                        CustomMenu.customMenu = menu;
                        callback.onCustomSettingsLoaded();
                        return;
                    } catch (IOException | RuntimeException e) {
                        onError(call, e);
                        return;
                    }
                }
                onError(call, new Throwable());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onError(call, t);
            }

            @Override
            protected void goBack() {
                callback.goBack();
            }

            private void onError(Call<ResponseBody> call, Throwable throwable) {
                if (CustomMenu.loadMenu() != null) {
                    callback.onCustomSettingsLoaded();
                } else if (networkNotConnected(activity) || throwable instanceof UnknownHostException) {
                    showNotConnected(call, true);
                } else {
                    showSystemError(throwable);
                }
            }
        });
    }

    /**
     * Loads the branding (CustomApp with its themes) for the query, e.g. company_id or
     * type=organization, and stores it. Falls back to the stored branding as loadCustomMenu does.
     */
    public static void loadCustomTheme(Activity activity, CustomSettings.CustomSettingsCallback callback, Map<String, Object> query) {
        Api.getService().getCustomTheme(query).enqueue(new VDBCallback<CustomApp>(activity) {
            @Override
            public void onResponse(Call<CustomApp> call, Response<CustomApp> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    response.body().saveSettings();
                    callback.onCustomSettingsLoaded();
                } else {
                    onError(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CustomApp> call, Throwable t) {
                onError(call, t);
            }

            @Override
            protected void goBack() {
                callback.goBack();
            }

            private void onError(Call<CustomApp> call, Throwable throwable) {
                CustomApp.fetch();
                if (!CustomApp.getInstance().isDefault) {
                    callback.onCustomSettingsLoaded();
                } else if (networkNotConnected(activity) || throwable instanceof UnknownHostException) {
                    showNotConnected(call, true);
                } else {
                    showSystemError(throwable);
                }
            }
        });
    }

    /**
     * Loads the company's jewelry types for the search screen and stores them. A failed load keeps
     * the types stored before; the callback runs either way.
     */
    public static void loadCustomSearchMenu(Context context, LoadCustomSearchMenuCallback callback) {
        Api.getService().getSearchMenu().enqueue(new VDBCallback<JewelryTypeResponse>(context) {
            @Override
            public void onResponse(Call<JewelryTypeResponse> call, Response<JewelryTypeResponse> response) {
                super.onResponse(call, response);
                JewelryTypeResponse body = response.body();
                if (response.isSuccessful() && body != null && body.jewelry != null) {
                    new LocalRepository().setJewelryTypes(body.jewelry.customSearchMenu);
                }
                callback.onCustomMenuLoaded();
            }

            @Override
            public void onFailure(Call<JewelryTypeResponse> call, Throwable t) {
                super.onFailure(call, t);
                callback.onCustomMenuLoaded();
            }
        });
    }

    public static boolean networkNotConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /**
     * Asks the server for the URL (HEAD, redirects followed) and reports on the main thread whether
     * it answers without an error status.
     */
    public static void urlSanityCheck(String url, UrlSanityCheckCallback callback, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(Single.fromCallable(() -> {
                    Request request = new Request.Builder().url(url).head().build();
                    try (okhttp3.Response response = getMediaClient().newCall(request).execute()) {
                        return response.code() < 400;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onUrlChecked, throwable -> callback.onUrlChecked(false)));
    }

    /**
     * True for an absolute http(s) URL, false for a path such as "/files/cert.pdf".
     */
    public static boolean isFullURL(String url) {
        Uri uri = Uri.parse(url);
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    /**
     * "https://host:8080/a/b?c" gives "https://host:8080" (no trailing '/').
     */
    public static String extractBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /**
     * Downloads the media for sharing: a PDF goes to the certificates cache as fileName.pdf, an
     * image to the images cache as fileName.jpg, and the listener gets the file. Anything else, or a
     * failed download, gives the listener no file and the URL, to share as a link.
     */
    public static void getSharableCacheFile(Context context, String url, String fileName, CompositeDisposable compositeDisposable,
                                            OnFileCreated listener, Activity activity) {
        compositeDisposable.add(Maybe.fromCallable(() -> download(context, url, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (isAlive(activity)) listener.onFileCreated(file, url);
                }, throwable -> {
                    if (isAlive(activity)) listener.onFileCreated(null, url);
                }, () -> {
                    if (isAlive(activity)) listener.onFileCreated(null, url);
                }));
    }

    private static File download(Context context, String url, String fileName) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (okhttp3.Response response = getMediaClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            String type = response.header("Content-Type", "");
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File file;
            if (type.contains("pdf") || url.endsWith(".pdf")) {
                CacheUtils.createCertDirectory(context);
                file = new File(CacheUtils.getCertDirectory(context), fileName + ".pdf");
            } else if (type.startsWith("image")) {
                CacheUtils.createImageDirectory(context);
                file = new File(CacheUtils.getImageDirectory(context), fileName + ".jpg");
            } else {
                return null;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(body.bytes());
            }
            return file;
        }
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static synchronized OkHttpClient getMediaClient() {
        if (mediaClient == null) {
            mediaClient = new OkHttpClient();
        }
        return mediaClient;
    }
}
