/*
 * Startup screen that themes itself, runs migration, works out which theme and user state apply,
 * and then routes to the main, auction list or login screen. The chain is strictly ordered:
 * onCreate calls checkMigration, whose loaded callback calls loadUser. loadUser may load a custom
 * theme and then calls splash, which picks the destination. loadUser sets hasUser and splash reads
 * it, so splash must not run before loadUser. Navigation to the main or auction list screen goes
 * through catchDeepLink, and closeIt finishes the splash with a "sameLaunch" result.
 */
package com.galbevia.android

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SearchPreferences
import com.sylelia.android.data.SignedUser
import com.galbevia.android.databinding.ActivitySplashBinding
import com.galbevia.android.network.Api
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BaseViewModel
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class SplashActivity : VdbBaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private var appIdentifier: String? = null
    var baseViewModel: BaseViewModel? = null

    /**
     * Set to true only in loadUser, when the stored user has a non-empty token; splash uses it to
     * take the signed-in branch.
     */
    private var hasUser = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already set while the base class's
        // onCreate runs.
        skipAdForThisActivity = true
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        appIdentifier = applicationContext.packageName
        baseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]
        // Applies the current colors here; loadUser calls this again after a custom theme has
        // loaded.
        setCustomSettings()
        // Nothing after this runs until migration reports back: loadUser is called only from
        // onCustomSettingsLoaded, and goBack finishes the splash.
        checkMigration()
    }

    fun checkMigration() {
        UpdateManager.performMigration(
                this,
                object : CustomSettings.CustomSettingsCallback {
                    override fun onCustomSettingsLoaded() {
                        loadUser()
                    }

                    override fun goBack() {
                        finish()
                    }
                })
    }

    /**
     * The callback receives a login flag and an intent. If login is true, it starts that intent.
     * If login is false, it starts originalIntent followed by any pending OneSignal deep link.
     */
    fun catchDeepLink(originalIntent: Intent) {
        val activity = this
        deepLinkManager[this,
                intent,
                get@{ login, intent ->
                    if (login) {
                        if (activity.isTaskRoot) {
                            // When the splash is the root of its task, the target starts in a
                            // fresh, cleared task and the splash's task is removed. The return
                            // skips closeIt because the activity is already finishing.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finishAndRemoveTask()
                            return@get
                        } else {
                            activity.startActivity(intent)
                        }
                    } else {
                        // REORDER_TO_FRONT brings an existing instance of the target activity
                        // forward instead of creating a second one.
                        originalIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        activity.startActivity(originalIntent)

                        // A pending push deep link is launched once on top of the target and then
                        // cleared, so a later launch does not replay it.
                        if (IlluminexApplication.oneSignalDeeplinkIntent != null) {
                            activity.startActivity(IlluminexApplication.oneSignalDeeplinkIntent)
                            IlluminexApplication.oneSignalDeeplinkIntent = null
                        }
                    }

                    // After the non-login branch the pending intent is always null, so closeIt
                    // runs. On the non-root login branch the splash stays open while a push deep
                    // link is still pending.
                    if (IlluminexApplication.oneSignalDeeplinkIntent == null) {
                        closeIt()
                    }
                },
                mCompositeDisposable]
    }

    /**
     * Routes in priority order. A signed-in user is checked and refreshed. Otherwise, private
     * login with a public home page loads public menu data and opens main. Otherwise, no user with
     * a private home page goes to login. Otherwise, main opens through a public user if public
     * login is allowed, and login opens if it is not.
     */
    private fun splash() {
        if (hasUser) {
            val user = SignedUser.getUser()
            // A stored user who has not accepted the terms is logged out in the same way as a
            // missing user.
            if (user == null || !user.hasAcceptedTerms()) {
                NetworkUtils.forceLogout(this, mCustomMenu, searchPreferences, mPriceMode, "")
            } else {
                Api.getService()
                        .getUserInfo(user.userId, mProductTypeString)
                        .enqueue(
                                object : VDBCallback<SignedUser?>(this@SplashActivity) {
                                    override fun onResponse(
                                            call: Call<SignedUser?>,
                                            response: Response<SignedUser?>
                                    ) {
                                        super.onResponse(call, response)
                                        val user = response.body()
                                        // Also logs out if the local user vanished while the
                                        // request was in flight. Status 440 is excluded, so
                                        // nothing is done here for it.
                                        if (user == null || SignedUser.getUser() == null) {
                                            if (response.code() != 440) {
                                                NetworkUtils.forceLogout(this@SplashActivity,
                                                        mCustomMenu,
                                                        searchPreferences,
                                                        mPriceMode,
                                                        "")
                                            }
                                        } else {
                                            // Saved before routing so that the screens opened next
                                            // read the refreshed user.
                                            user.saveUser()

                                            // The exclusive auction app check wins over custom
                                            // navigation; both paths end in catchDeepLink.
                                            if (SignedUser.isExclusiveAuctionApp()) {
                                                goToAuctionListActivity()
                                            } else if (SignedUser.customNavigationEnabled()) {
                                                val hamburgerManager = HamburgerManager.getInstance()
                                                // The main screen opens only after
                                                // "visibility_private" menu data loads. goBack is
                                                // empty, so if the loader calls it the splash stays
                                                // on screen.
                                                hamburgerManager.loadHamburgerData(
                                                        this@SplashActivity,
                                                        object :
                                                                CustomSettings.CustomSettingsCallback {
                                                            override fun onCustomSettingsLoaded() {
                                                                goToMainActivity()
                                                            }

                                                            override fun goBack() {}
                                                        },
                                                        "visibility_private")
                                            } else {
                                                goToMainActivity()
                                            }
                                        }
                                    }

                                    // Only delegates to the base callback; no navigation is
                                    // started here.
                                    override fun onFailure(call: Call<SignedUser?>, t: Throwable) {
                                        super.onFailure(call, t)
                                    }
                                })
            }
        } else if (ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
            HamburgerManager.getInstance()
                    .loadHamburgerData(
                            this@SplashActivity,
                            object : CustomSettings.CustomSettingsCallback {
                                override fun onCustomSettingsLoaded() {
                                    ViewUtils.goToMainActivity(
                                            this@SplashActivity, mProductTypeString, mPriceMode)
                                    // This path opens main through ViewUtils rather than
                                    // catchDeepLink, so it closes the splash itself.
                                    closeIt()
                                }

                                override fun goBack() {}
                            },
                            "visibility_public")
        } else if (SignedUser.getUser() == null &&
                CustomSettings.customApp.isPrivateLoginAndPrivateHomePage()) {
            goToLoginActivity(false)
            closeIt()
        } else {
            if (CustomSettings.customApp.allowPublicLogin()) {
                var activity = this
                // The preferred theme is cleared before main opens; closing the splash is left to
                // catchDeepLink.
                getPublicUser {
                    ThemePreferences.clearPreferredTheme(activity)
                    goToMainActivity()
                }
            } else {
                goToLoginActivity(false)
                closeIt()
            }
        }
    }

    /**
     * Sets the status bar and background from mColors. Custom or default apps then get a fixed
     * two-color background and the default logo, and the rest get the company logo. If anything
     * throws, non-custom apps fall back to the default logo.
     */
    private fun setCustomSettings() {
        CustomSettings.setCustomStatusBar(this, mColors, false)
        val mainView = findViewById<View>(android.R.id.content)
        CustomSettings.setMainBackground(mainView, mColors.main_bg_color, mColors.main_bg_color_bottom)
        try {
            if (CustomSettings.isCustomApplication(this) ||
                    CustomSettings.customApp.isDefault
            ) {
                val mainView = findViewById<View>(android.R.id.content)
                CustomSettings.setMainBackground(
                        mainView, Color.parseColor("#FAF8FB"), Color.parseColor("#E6DDE9"))
                binding!!.logoSplash.setImageResource(ViewUtils.getSplashScreenDefaultLogo(mColors))
            } else {
                CustomSettings.setCompanyLogo(binding!!.logoSplash)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!CustomSettings.isCustomApplication(this)) {
                binding!!.logoSplash.setImageResource(ViewUtils.getSplashScreenDefaultLogo(mColors))
            }
        }
    }

    /**
     * Builds the parameters for the custom theme request. A signed-in user with a token is
     * tracked, registered with OneSignal and marks hasUser. A non-custom app sends company_id only
     * when a custom theme is enabled, and a custom app always sends type "organization". For
     * example, a non-custom app with a signed-in user and custom themes off leaves the map empty,
     * so splash runs at once.
     */
    private fun loadUser() {
        val user = SignedUser.getUser()
        val hashMap = HashMap<String, Any>()
        if (user != null && !user.token.isNullOrEmpty()) {
            TrackerUtils.trackUser(user, this)
            // Reads SignedUser.getUser() again instead of using the local user that was checked
            // above.
            OneSignalUtils.getInstance().setExternalUserId(SignedUser.getUser().userId)
            OneSignalUtils.getInstance().setEmail(SignedUser.getUser())
            hasUser = true
            if (!CustomSettings.isCustomApplication(this)) {
                if (ThemePreferences.getCustomThemeEnabled(this)) {
                    hashMap["company_id"] = SearchPreferences.getCompanyId(this)
                }
            } else {
                hashMap["type"] = "organization"
            }
        } else if (!CustomSettings.isCustomApplication(this)) {
            // A non-custom app with no usable user skips theme loading entirely.
            splash()
            return
        } else {
            hashMap["type"] = "organization"
        }

        if (hashMap.isNotEmpty()) {
            NetworkUtils.loadCustomTheme(
                    this,
                    object : CustomSettings.CustomSettingsCallback {
                        override fun onCustomSettingsLoaded() {
                            // Uses runOnUiThread so re-theming and navigation happen on the main
                            // thread, whichever thread delivers the callback.
                            this@SplashActivity.runOnUiThread {
                                setCustomSettings()
                                splash()
                            }
                        }

                        override fun goBack() {
                            // If the theme loader calls goBack, the user is logged out instead of
                            // being routed.
                            NetworkUtils.forceLogout(this@SplashActivity, mCustomMenu, searchPreferences, mPriceMode, "")
                        }
                    },
                    hashMap)
        } else {
            splash()
        }
    }

    /**
     * Both go* methods tag the intent with the product type and price mode, then let catchDeepLink
     * start it and decide whether to close the splash.
     */
    fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
        catchDeepLink(intent)
    }

    fun goToAuctionListActivity() {
        val intent = Intent(this, AuctionListActivity::class.java)
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
        catchDeepLink(intent)
    }

    /**
     * The "sameLaunch" extra reaches a caller only if that caller started this activity for a
     * result.
     */
    private fun closeIt() {
        val resultIntent = Intent()
        resultIntent.putExtra("sameLaunch", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
