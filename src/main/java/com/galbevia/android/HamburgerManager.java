/*
 * Supplies navigation menu items from a cache held in static fields, so every instance sees the
 * same data. A lookup prefers the in-memory menu, then the stored copy, then a default parsed from
 * HamburgerMenuJson. loadHamburgerData fetches a fresh menu, stores it and notifies the callback,
 * and on any failure falls back to the stored copy before showing an error. clearInstance drops
 * both cached menus and the stored copy, so later lookups rebuild the default until a new fetch
 * succeeds.
 */
package com.galbevia.android;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.HamburgerMenu;
import com.sylelia.android.data.HamburgerMenuJson;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CollectionsUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HamburgerManager {
    private static HamburgerMenu defaultHamburgerMenu;
    private static HamburgerManager hamburgerManager;
    private static HamburgerMenu hamburgerMenu;

    /**
     * Lazy and unsynchronized; because the menus are static, separate instances would still share
     * them.
     */
    public static HamburgerManager getInstance() {
        if (hamburgerManager == null) {
            hamburgerManager = new HamburgerManager();
        }
        return hamburgerManager;
    }

    private static HamburgerMenu getHamburgerInstance() {
        HamburgerMenu loadedMenu;
        // Reads storage only while nothing is cached; loadHamburgerMenu also writes hamburgerMenu
        // itself.
        if (hamburgerMenu == null && (loadedMenu = loadHamburgerMenu()) != null) {
            hamburgerMenu = loadedMenu;
        }
        if (hamburgerMenu == null) {
            hamburgerMenu = getDefaultHamburgerMenu();
        }
        return hamburgerMenu;
    }

    /**
     * Parsed once and kept. The raw JSON is kept in response and the menu is flagged
     * isDefaultMenu.
     */
    private static HamburgerMenu getDefaultHamburgerMenu() {
        if (defaultHamburgerMenu == null) {
            String menuJson = HamburgerMenuJson.getInstance();
            HamburgerMenu menu = ClassUtils.getGson().fromJson(menuJson, HamburgerMenu.class);
            defaultHamburgerMenu = menu;
            menu.response = menuJson;
            defaultHamburgerMenu.isDefaultMenu = true;
        }
        return defaultHamburgerMenu;
    }

    /**
     * The stored record is parsed again from its response string, not used directly. As a side
     * effect it overwrites hamburgerMenu, setting it to null when nothing is stored.
     */
    private static HamburgerMenu loadHamburgerMenu() {
        HamburgerMenu storedMenu = DataUtils.getHamburgerMenu();
        hamburgerMenu = storedMenu;
        if (storedMenu != null) {
            hamburgerMenu = ClassUtils.getGson().fromJson(hamburgerMenu.response, HamburgerMenu.class);
            return hamburgerMenu;
        }
        return null;
    }

    void loadHamburgerData(Activity activity, CustomSettings.CustomSettingsCallback customSettingsCallback, String menuType) {
        // The user id is sent only when a user is signed in; otherwise null is passed.
        Api.getService().getNavigationMenu(menuType, CollectionsUtils.getType(), SignedUser.getUser() == null ? null : String.valueOf(SignedUser.getUserId())).enqueue(new VDBCallback<ResponseBody>(activity) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String body;
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    try {
                        // Reading the body can throw an IOException; that path is handled like a
                        // failed request.
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onError(call, e);
                        return;
                    }
                    HamburgerManager.hamburgerMenu = ClassUtils.getGson().fromJson(body, HamburgerMenu.class);
                    // Keeps the raw body in response, which loadHamburgerMenu later parses again
                    // from the stored copy.
                    HamburgerManager.hamburgerMenu.response = body;
                    HamburgerManager.this.saveMenu();
                    customSettingsCallback.onCustomSettingsLoaded();
                    return;
                }
                // A non-successful status takes the same fallback as a network failure, with a
                // message-less Throwable.
                onError(call, new Throwable());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                onError(call, throwable);
            }

            @Override
            protected void goBack() {
                customSettingsCallback.goBack();
            }

            private void onError(Call<ResponseBody> call, Throwable throwable) {
                // Every failure is logged as a non-fatal first. A stored menu then counts as
                // success. Without one, no connection or an unknown host shows the offline screen,
                // and any other error shows the system error.
                FirebaseCrashlytics.getInstance().recordException(new Exception(makeApiCrashLog(throwable.getMessage())));
                HamburgerManager.hamburgerMenu = HamburgerManager.loadHamburgerMenu();
                if (HamburgerManager.hamburgerMenu != null) {
                    customSettingsCallback.onCustomSettingsLoaded();
                } else if (NetworkUtils.networkNotConnected(activity) || (throwable instanceof UnknownHostException)) {
                    showNotConnected(call, true);
                } else {
                    showSystemError(throwable);
                }
            }
        });
    }

    public ArrayList<HamburgerMenu.HamburgerMenuItem> getMenuItems() {
        // Goes through the cached, stored and default menus in that order.
        return getHamburgerInstance().menus;
    }

    public void clearInstance() {
        hamburgerMenu = null;
        defaultHamburgerMenu = null;
        DataUtils.deleteHamburgerMenu();
    }

    /**
     * Called only after a successful fetch has set hamburgerMenu; it removes the stored copy
     * before inserting the new one.
     */
    private void saveMenu() {
        DataUtils.deleteHamburgerMenu();
        DataUtils.insertHamburgerMenu(hamburgerMenu);
    }
}
