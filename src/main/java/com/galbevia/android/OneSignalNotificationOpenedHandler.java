/*
 * Handles a tap on a push notification by routing a deep link carried in its data. The target is
 * taken from the "link" query parameter of the notification's "deeplink_url" value and passed to
 * DeepLinkManager. When that produces an intent, the intent is started at once, or, if a splash
 * screen is the top activity of a running task, it is stored in a static field on
 * IlluminexApplication for later use.
 */
package com.galbevia.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.galbevia.android.controllers.DeepLinkManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class OneSignalNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    /**
     * Set in the constructor and handed to DeepLinkManager with each link.
     */
    @Inject CompositeDisposable mCompositeDisposable;

    /**
     * The application must be a VDBApplication, or the cast throws ClassCastException.
     */
    public OneSignalNotificationOpenedHandler(Application application) {
        ((VDBApplication)application).getAppComponent().inject(this);
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // This block is called once the user clicks on the push notification
        boolean isSplashScreenActive[] = {false};
        ActivityManager mActivityManager = (ActivityManager)IlluminexApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to ten running tasks and stops at the first whose top activity name contains
        // ".SplashActivity".
        List<ActivityManager.RunningTaskInfo> tasktList = mActivityManager.getRunningTasks(10);
        for(ActivityManager.RunningTaskInfo taskInfo : tasktList) {
            String className = taskInfo.topActivity.getShortClassName();
            if(!TextUtils.isEmpty(className) && className.contains(".SplashActivity")) {
                isSplashScreenActive[0] = true;
                break;
            }
        }

        JSONObject data = result.getNotification().getAdditionalData();
        if(data!=null) {
            // A missing key gives null, so data without a deeplink_url does nothing.
            String deeplinkUrl = data.optString("deeplink_url", null);
            String deeplinkUri;
            if(!TextUtils.isEmpty(deeplinkUrl)) {
                DeepLinkManager deepLinkManager = new DeepLinkManager();
                deeplinkUri = Uri.parse(deeplinkUrl).getQueryParameter("link");
                if(!TextUtils.isEmpty(deeplinkUri)) {
                    deepLinkManager.processDeepLink(Uri.parse(deeplinkUri), null, (isDeeplinkAction, oneSignalDeeplinkIntent) -> {
                        if(isDeeplinkAction && oneSignalDeeplinkIntent!=null) {
                            // Only the first intent delivered while a splash is active is stored;
                            // the flag is then cleared, so any later call starts its intent
                            // directly.
                            if(isSplashScreenActive[0]) {
                                IlluminexApplication.oneSignalDeeplinkIntent = oneSignalDeeplinkIntent;
                                isSplashScreenActive[0] = false;
                            } else {
                                IlluminexApplication.getContext().startActivity(oneSignalDeeplinkIntent);
                            }
                        }
                    }, mCompositeDisposable); //pass action block to run the activity programitically
                }
            }
        }
    }
}
