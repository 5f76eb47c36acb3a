/*
 * Handles app version checks. isNewVersion compares dotted version strings part by part.
 * performMigration uses it to run a preference migration for installs above version 2.4.
 * getVersion asks the server for the latest Android version and reports the result to an
 * OnNewVersionAvailableListener. performMigration is static and signals completion through the
 * CustomSettings callback, while getVersion needs an instance that holds the Activity and the
 * listener.
 */
package com.galbevia.android.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sylelia.android.data.AppVersion;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateManager {

    /**
     * Installs whose versionName is strictly above this value are candidates for the migration in
     * performMigration; equal or lower versions skip it.
     */
    public static final String MIGRATION_VERSION_CODE = "2.4";
    private Activity mActivity;
    private OnNewVersionAvailableListener mListener;

    public UpdateManager(Activity activity, OnNewVersionAvailableListener listener){
        mActivity = activity;
        mListener = listener;
    }

    /**
     * Called from getVersion: dismissDialog when the installed version is already current, and
     * onNewVersionAvailable otherwise, with googleApi true only when the server returned a
     * complete and newer version.
     */
    public interface OnNewVersionAvailableListener {
        void dismissDialog();
        void onNewVersionAvailable(boolean googleApi, String message, String appStoreUrl);
    }

    /**
     * Every path that does not load the custom menu calls onCustomSettingsLoaded directly,
     * including package lookup failures. When the migration branch runs,
     * CustomMenu.clearInstance() comes first. The SearchPreferences flag is then set to false, so
     * later calls skip this branch while the flag stays false.
     */
    public static void performMigration(final Activity activity, final CustomSettings.CustomSettingsCallback customSettingsCallback){
        try {
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if(UpdateManager.isNewVersion(MIGRATION_VERSION_CODE, versionName)) {
                if(SearchPreferences.performMigration(activity)) {
                    CustomMenu.clearInstance();
                    SearchPreferences.setPerformMigration(activity, false);
                    if(SignedUser.showCustomMenu())
                        NetworkUtils.loadCustomMenu(activity, customSettingsCallback);
                    else
                        customSettingsCallback.onCustomSettingsLoaded();
                } else {
                    customSettingsCallback.onCustomSettingsLoaded();
                }
            } else {
                customSettingsCallback.onCustomSettingsLoaded();
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e){
            e.printStackTrace();
            customSettingsCallback.onCustomSettingsLoaded();
        }
    }

    /*
     * @param first: base version
     * @param second: version compared against the base
     * @return true if second is higher than first
     * */
    public static boolean isNewVersion(String first, String second){
        // Splits on a literal dot, so "2.4" gives ["2","4"].
        String [] firstVersionValues = first.split("\\.");
        String [] secondVersionValues = second.split("\\.");

        boolean isLowerVersion;

        // Pads the shorter array with "0". For example, "2.4" against "2.4.1" compares as 2.4.0
        // against 2.4.1 and returns true at the third part.
        if(firstVersionValues.length != secondVersionValues.length){
            if(firstVersionValues.length > secondVersionValues.length){
                String [] values = new String[firstVersionValues.length];
                for(int i = 0; i < firstVersionValues.length; i++){
                    if(i < secondVersionValues.length) values[i] = secondVersionValues[i];
                    else values[i] = "0";
                }
                secondVersionValues = values;
            } else {
                String [] values = new String[secondVersionValues.length];
                for(int i = 0; i < secondVersionValues.length; i++){
                    if(i < firstVersionValues.length) values[i] = firstVersionValues[i];
                    else values[i] = "0";
                }
                firstVersionValues = values;
            }
        }

        // Walks the parts left to right, strips non-digits from each and decides at the first
        // unequal pair. For example, "2.4" against "2.10" ties on 2, then 10 > 4 returns true.
        // Equal versions fall through to false.
        for(int i = 0; i < firstVersionValues.length; i++){
            try {
                isLowerVersion = Integer.parseInt(firstVersionValues[i].replaceAll("\\D", ""))
                        != Integer.parseInt(secondVersionValues[i].replaceAll("\\D", ""));
                if(isLowerVersion){
                    return Integer.parseInt(secondVersionValues[i].replaceAll("\\D", ""))
                            > Integer.parseInt(firstVersionValues[i].replaceAll("\\D", ""));
                }
            } catch (NumberFormatException e){
                // A part with no digits, or one too large for an int, throws
                // NumberFormatException, which ends the comparison with false, so the exception
                // never leaves this method.
                break;
            }
        }
        return false;
    }

    public void getVersion(){
        // The request runs asynchronously; the listener is called later from the callback, not
        // before getVersion returns.
        Call<AppVersion> call = Api.getService().getCurrentVersion("android");
        call.enqueue(new VDBCallback<AppVersion>(mActivity) {
            @Override
            public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                super.onResponse(call, response);

                AppVersion appVersion;
                // An unsuccessful response or a null body calls neither listener method, so any
                // dialog the caller shows is left as it was.
                if (response.isSuccessful()) {
                    appVersion = response.body();
                    if (appVersion != null) {
                        String version = appVersion.getAppVersion();
                        String message = appVersion.getMessage();
                        String appStoreUrl = appVersion.getAppStoreUrl();
                        String packageName = mActivity.getPackageName();

                        try {
                            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(packageName, 0);
                            String currentVersion = packageInfo.versionName;
                            // Only a response whose version, message and store URL are all
                            // non-empty is compared. If any of them is empty, the listener still
                            // gets onNewVersionAvailable with googleApi false and whatever message
                            // and URL arrived.
                            if(!TextUtils.isEmpty(version) && !TextUtils.isEmpty(appStoreUrl)
                                    && !TextUtils.isEmpty(message)) {
                                if(UpdateManager.isNewVersion(currentVersion, version))
                                    mListener.onNewVersionAvailable(true, message, appStoreUrl);
                                else
                                    mListener.dismissDialog();
                            } else {
                                mListener.onNewVersionAvailable(false, message, appStoreUrl);
                            }
                        } catch (PackageManager.NameNotFoundException | NumberFormatException e){
                            e.printStackTrace();
                            mListener.onNewVersionAvailable(false, message, appStoreUrl);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersion> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }
}
