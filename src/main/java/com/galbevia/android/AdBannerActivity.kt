/*
 * Shows a full-screen ad described by an AdStructure passed in the starting intent, and records
 * what the user does with it. onCreate reads the extras, puts a media fragment into
 * fragment_container, wires the redirect link to a click target, builds the overlay caption and
 * records a view. The skip, close and back paths record their action and close the screen. A click
 * on the ad records a redirection, prefers a deep link nested in the redirect URL's link
 * parameter, and otherwise opens the URL through processLink, which marks the result as a
 * redirection. Every event goes through setTrackerMap, which rebuilds one shared map before each
 * send.
 */
package com.galbevia.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.sylelia.android.data.AdStructure
import com.sylelia.android.data.LocaleUtils
import com.galbevia.android.controllers.BannerInformationWidget
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.fragments.details.GifFragment
import com.galbevia.android.fragments.details.ImageFragment
import com.galbevia.android.fragments.details.VideoFragment
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Full-screen ad built from the AdStructure extra. It records view, skip, cancel and redirection
 * through trackAdEvent, which records the ad fields as null when adStructure is null.
 */
class AdBannerActivity : VdbBaseActivity() {

    @JvmField
    @BindView(R.id.fragment_container)
    var fragmentContainer: FrameLayout? = null

    @JvmField
    @BindView(R.id.skip_ad_button)
    var skipAdButton: VdbButtonWidget? = null

    @JvmField
    @BindView(R.id.close_button)
    var closeButton: VdbButtonWidget? = null

    @JvmField
    @BindView(R.id.parent_container)
    var parentContainer: View? = null

    /**
     * Read from the ACTIVITY_TYPE extra and sent with every tracked event as banner_activity_type.
     */
    private var activityType: String? = null

    /**
     * Null when the intent has no AD_STRUCTURE extra; then no media, caption or view event is set
     * up, but skip and close still work.
     */
    private var adStructure: AdStructure? = null

    @JvmField
    @BindView(R.id.banner_information_widget)
    var bannerInformationWidget: BannerInformationWidget? = null

    /**
     * Reused for every event: setTrackerMap clears and refills it, so it holds only the fields of
     * the latest action.
     */
    private val trackerPropertiesMap = HashMap<String, Any?>()

    var closeAd: View.OnClickListener = View.OnClickListener {
        trackAdEvent(CANCEL)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // super.onBackPressed finishes the activity first; the cancel is still recorded afterwards
        // because this method keeps running.
        trackAdEvent(CANCEL)
    }

    override fun onResume() {
        // isVisible is a static flag in the companion, true only between onResume and onPause, so
        // other classes can read whether an ad is on screen.
        isVisible = true
        super.onResume()
    }

    override fun onPause() {
        isVisible = false
        super.onPause()
    }

    var skipAd: View.OnClickListener = View.OnClickListener {
        trackAdEvent(SKIP)
        finish()
    }

    /**
     * onCreate attaches this listener only when adStructure is non-null and its mediaRedirectLink
     * is non-empty, which the !! below relies on. The redirection is recorded before any parsing,
     * so it is counted even if no activity can open the link.
     */
    private val accessDeepLink = View.OnClickListener {
        try {
            trackAdEvent(REDIRECTION)
            val linkUri = Uri.parse(adStructure!!.mediaRedirectLink)
            var deepLink: Uri? = null
            // The redirect link may carry the real target in its "link" query parameter
            if (linkUri.isHierarchical) {
                // The isHierarchical check guards getQueryParameter, which throws
                // UnsupportedOperationException on opaque URIs such as mailto ones.
                val s = linkUri.getQueryParameter("link")
                if (!s.isNullOrEmpty()) {
                    deepLink = Uri.parse(s)
                }
            }
            var linkUriCaptured = linkUri
            // With a nested link, the deep-link manager decides: a resolved intent is started,
            // otherwise the nested link, not the outer URL, goes to processLink; finish waits for
            // that callback.
            if (deepLink != null && deepLink.toString().isNotEmpty()) {
                linkUriCaptured = deepLink
                deepLinkManager.processDeepLink(deepLink, ViewUtils.getActivity(this), { hasDeepLink: Boolean?, intent: Intent? ->
                    if (hasDeepLink == true) {
                        startActivity(intent)
                    } else {
                        processLink(linkUriCaptured)
                    }
                    finish()
                }, mCompositeDisposable)
            } else {
                // With no nested link, the outer redirect URL itself is opened.
                processLink(linkUri)
                finish()
            }
        } catch (exception: ActivityNotFoundException) {
            // When no installed app can handle the link, the ad is still closed.
            exception.printStackTrace()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_banner)
        ButterKnife.bind(this)
        val intent = intent
        if (intent != null) {
            adStructure = intent.getParcelableExtra(AD_STRUCTURE)
            activityType = intent.getStringExtra(ACTIVITY_TYPE)
            if (adStructure != null) {
                // Media loads only when both mediaUrl and mediaType are present; a media type
                // other than IMAGE or VIDEO, such as GIF, shows no media.
                if (!TextUtils.isEmpty(adStructure!!.mediaUrl)) {
                    if (!TextUtils.isEmpty(adStructure!!.mediaType)) {
                        when (adStructure!!.mediaType) {
                            IMAGE -> {
                                // For the IMAGE type, GifFragment shows the media, the info widget
                                // is hidden and the whole screen becomes the click target.
                                loadGifFragment(adStructure!!.mediaUrl)
                                bannerInformationWidget!!.visibility = View.GONE
                                if (!TextUtils.isEmpty(adStructure!!.mediaRedirectLink)) {
                                    parentContainer!!.setOnClickListener(accessDeepLink)
                                }
                            }

                            VIDEO -> {
                                loadVideoFragment(adStructure!!.mediaUrl)
                                // For video, the info widget rather than the whole screen opens
                                // the redirect link.
                                bannerInformationWidget!!.visibility = View.VISIBLE
                                if (!TextUtils.isEmpty(adStructure!!.mediaRedirectLink)) {
                                    bannerInformationWidget!!.setOnClickListener(accessDeepLink)
                                }
                            }
                        }
                    }
                }
                // The caption is the overlay text, three spaces, then the localized click_here
                // string, with only the last part underlined. For overlayText "Sale" the prefix is
                // "Sale   " (7 chars), so the underline runs from index 7 to the end. For images
                // the widget stays hidden even though its text is set.
                if (!TextUtils.isEmpty(adStructure!!.overlayText)) {
                    val locale = LocaleUtils.instance?.currentLocale ?: Locale.US
                    val overlayText = String.format(locale, "%s%s", adStructure!!.overlayText, "   ")
                    val clickHereText = getLocalizedString("click_here")
                    val currentLocale = LocaleUtils.instance?.currentLocale ?: Locale.US
                    val shownText = String.format(currentLocale, "%s%s", overlayText, clickHereText)
                    val spannableString = SpannableString(shownText)
                    spannableString.setSpan(UnderlineSpan(), overlayText.length, shownText.length, 0)
                    bannerInformationWidget!!.setInfoText(spannableString)
                } else {
                    // Without overlay text the widget is hidden, which also overrides the VISIBLE
                    // set for video.
                    bannerInformationWidget!!.visibility = View.GONE
                }

                // Recorded on each onCreate, so a recreated activity records another view.
                trackAdEvent(VIEW)
            }
        }
        // Enlarges the skip icon by half in both directions; the skip and close buttons are wired
        // even when no ad data arrived.
        val imageView = skipAdButton!!.buttonImageView
        imageView?.apply {
            scaleX = 1.5f
            scaleY = 1.5f
        }
        skipAdButton!!.setOnClickListener(skipAd)
        closeButton!!.setOnClickListener(closeAd)
        setCustomSettings()
    }

    /**
     * setTrackerMap must run first because TrackerUtils receives the shared map itself.
     */
    private fun trackAdEvent(bannerAction: String) {
        setTrackerMap(bannerAction)
        TrackerUtils.trackEvent(
            "View Banner",
            this@AdBannerActivity,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }

    private fun setCustomSettings() {
        parentContainer!!.setBackgroundColor(mColors.banner_bg_color)
    }

    private fun loadImageFragment(s: String?) {
        val imageFragment = ImageFragment.newInstance(s, true, accessDeepLink, null, false, false, true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, imageFragment)
            .disallowAddToBackStack()
            .commit()
    }

    companion object {
        const val SKIP: String = "skip"
        const val CANCEL: String = "cancel"
        const val REDIRECTION: String = "redirection"
        const val VIEW: String = "view"
        const val VIDEO: String = "video"
        const val IMAGE: String = "image"
        const val GIF: String = "gif"
        const val ACTIVITY_TYPE: String = "activity_type"
        const val AD_STRUCTURE: String = "ad_structure"

        @JvmField
        var isVisible: Boolean = false

        /**
         * Builds the launch intent; the Parcelable cast picks the putExtra overload that onCreate
         * reads back with getParcelableExtra.
         */
        @JvmStatic
        fun newInstance(context: Context?, adStructure: AdStructure?, activityType: String?, productType: String?): Intent {
            val intent = Intent(context, AdBannerActivity::class.java)
            intent.putExtra(AD_STRUCTURE, adStructure as Parcelable?)
            intent.putExtra(ACTIVITY_TYPE, activityType)
            intent.putExtra("product_type", productType)
            return intent
        }
    }

    /**
     * Opens the URI with ACTION_VIEW, clears AdBannerUtils.ACTIVITY_TYPE and sets RESULT_OK with
     * REDIRECTION true, so a caller that started the ad for a result can tell the user left
     * through it. A null scheme makes requireNonNull throw, and the catch returns with nothing
     * started and no result set. An ActivityNotFoundException passes through to the caller.
     */
    fun processLink(linkUri: Uri) {
        try {
            when (Objects.requireNonNull(linkUri.scheme)) {
                "http", "https" -> {
                    startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                    AdBannerUtils.ACTIVITY_TYPE = ""
                    val intent = Intent()
                    intent.putExtra(REDIRECTION, true)
                    setResult(RESULT_OK, intent)
                }

                else -> {
                    startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                    AdBannerUtils.ACTIVITY_TYPE = ""
                    val intent = Intent()
                    intent.putExtra(REDIRECTION, true)
                    setResult(RESULT_OK, intent)
                }
            }
        } catch (e: NullPointerException) {
        }
    }

    private fun loadGifFragment(s: String?) {
        val gifFragment = GifFragment.newInstance(s)
        // disallowAddToBackStack keeps the fragment out of the back stack, so back closes the
        // activity and records a cancel instead of removing the media.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, gifFragment)
            .disallowAddToBackStack()
            .commit()
    }

    private fun loadVideoFragment(s: String?) {
        val bundle = Bundle()
        // The URL reaches VideoFragment only through the video_link argument.
        bundle.putString("video_link", s)
        val videoFragment = VideoFragment()
        videoFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, videoFragment)
            .disallowAddToBackStack()
            .commit()
    }

    fun setTrackerMap(bannerAction: String?) {
        // Clearing first drops keys left by an earlier event. The ad fields are read with ?. and
        // stay null without adStructure; a null bannerAction becomes the string "null" for the
        // enum lookup.
        trackerPropertiesMap.clear()
        trackerPropertiesMap["advertisement_type"] = "modal"
        trackerPropertiesMap["advertisement_type_enum"] = AdvertisementEnumerations.getAdvertisementTypeEnum("modal")
        trackerPropertiesMap["banner_description"] = adStructure?.bannerDescription
        trackerPropertiesMap["banner_redirection_link"] = adStructure?.mediaRedirectLink
        trackerPropertiesMap["banner_action"] = bannerAction
        trackerPropertiesMap["banner_action_enum"] = AdvertisementEnumerations.getBannerActionEnum(bannerAction.toString())
        trackerPropertiesMap["banner_activity_type"] = activityType
        trackerPropertiesMap["banner_media_type"] = adStructure?.mediaType
        trackerPropertiesMap["banner_video_overlay_text"] = adStructure?.overlayText
    }
}
