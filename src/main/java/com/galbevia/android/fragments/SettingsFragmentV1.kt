/*
 * Builds a settings screen from the global custom menu's settings options. Each top-level item
 * with visible children becomes a header label, its rows, dividers and spacers, all stacked in one
 * vertical container. Row taps come back through onSettingClick, which opens currency or language
 * pickers, the terms or delete-account screens, or a JBT dialog. A chosen currency or locale is
 * stored locally for public users or sent to the server for other users, and the screen is rebuilt
 * by clearing the container and running populateData again. mPriceMode, shared with the base
 * fragment and updated by price mode events, decides which items pass the filter.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylelia.android.data.ClassUtils
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.User
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.JbtDialog
import com.galbevia.android.controllers.LocaleManager
import com.galbevia.android.controllers.SettingCustomView
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.events.PriceModeChangeEvent
import com.galbevia.android.network.Api
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.DrawableUtils
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.UserViewModel

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

/**
 * Implements SettingClickListener so each row reports its tap by item name to onSettingClick, and
 * JbtDialog.onRequestPlaced so the JBT dialog reports its result to onSendRequest.
 */
class SettingsFragmentV1 : VdbBaseFragment(), SettingCustomView.SettingClickListener, JbtDialog.onRequestPlaced {
    lateinit var rootView: View
    /**
     * Read from the "toolbar_title" argument in onCreate and written into the activity toolbar in
     * onCreateView.
     */
    private var toolbarTitle: String? = ""
    /**
     * The filtered top-level items, recomputed on every populateData pass.
     */
    private var settingsMenuItems: ArrayList<CustomMenu.MenuItem>? = arrayListOf()
    /**
     * Lives in the activity's toolbar, not in rootView; setLabels writes the screen title here.
     */
    var activityToolBarTitle: TextView? = null
    var userViewModel: UserViewModel? = null
    /**
     * Every generated view goes here; refreshUI empties it before repopulating, otherwise each
     * rebuild would append a second copy of every row.
     */
    lateinit var parentContainer: LinearLayout
    lateinit var progressBar: VdbProgressBar

    /**
     * Runs only when SignedUser.userAvailable(). The server reply is expected as {"user": {...}}.
     * Currency and symbol are applied to SignedUser and UserPreferences only when both are
     * non-empty. On success, failure or bad JSON, the progress bar is hidden as long as the
     * activity is still alive.
     */
    private fun updateUserPreferredCurrency(prefCurrency: String) {
        if (SignedUser.userAvailable()) {
            progressBar!!.visibility = View.VISIBLE
            Api.getService().updateCurrency(SignedUser.getUserId(), prefCurrency).enqueue(object : VDBCallback<JsonElement?>(context) {
                override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val body = response.body()
                        // The callback can arrive after the host activity is finishing or
                        // destroyed; views are left alone in that case.
                        if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                            try {
                                // A missing "user" key makes userJson null, and Gson returns null
                                // for a null element, so nothing is updated.
                                val userJson = body?.asJsonObject?.get("user")?.asJsonObject
                                val user = ClassUtils.gsonWithoutExpose.fromJson<User>(userJson, object : TypeToken<User>() {}.type)
                                // A reply carrying only one of currency or symbol leaves the
                                // current currency unchanged.
                                if (user != null && !TextUtils.isEmpty(user.currency) && !TextUtils.isEmpty(user.currency_symbol)) {
                                    SignedUser.updateUserCurrency(user.currency, user.currency_symbol)
                                    UserPreferences.setAppCurrencyCode(context, user.currency)
                                    UserPreferences.setAppCurrencySymbol(context, user.currency_symbol)
                                    // Rebuilding makes the currency row show the newly confirmed
                                    // selection.
                                    refreshUI()
                                }
                            } catch (e: JsonSyntaxException) {

                            }
                            progressBar!!.visibility = View.GONE
                        }
                    } else if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                        progressBar!!.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    super.onFailure(call, t)
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) progressBar!!.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Runs the same request pattern as the currency update, using updateLocale. On a valid locale
     * it stores the language, clears cached translated drawables and updates SignedUser. It then
     * calls updateCustomMenu so menu texts can be reloaded in the new language.
     */
    private fun updateUserPreferredLocale(prefLocale: String) {
        if (SignedUser.userAvailable()) {
            progressBar!!.visibility = View.VISIBLE
            Api.getService().updateLocale(SignedUser.getUserId(), prefLocale).enqueue(object : VDBCallback<JsonElement?>(context) {
                override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                            try {
                                val userJson = body?.asJsonObject?.get("user")?.asJsonObject
                                val user = ClassUtils.gsonWithoutExpose.fromJson<User>(userJson, object : TypeToken<User>() {}.type)
                                if (user != null && !TextUtils.isEmpty(user.userLocale)) {
                                    UserPreferences.setAppLanguage(context, user.userLocale)
                                    DrawableUtils.instance!!.resetTranslatedDrawable()
                                    SignedUser.updateUserLocale(user.userLocale)
                                    updateCustomMenu(user)
                                }
                                // The bar is hidden here only when no custom menu reload follows.
                                // When showCustomMenu() is true it stays visible, and
                                // setUIInteraction(true), reached from goBack, onDestroyView or
                                // the public overload, is what hides it.
                                if (user == null || TextUtils.isEmpty(user.userLocale) || !user.showCustomMenu()) progressBar!!.visibility = View.GONE
                            } catch (e: JsonSyntaxException) {
                                progressBar!!.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    super.onFailure(call, t)
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) progressBar!!.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Does nothing unless user.showCustomMenu(). It blocks touches and marks a translation as
     * pending, then loads the custom menu. Once that load finishes, the activity and this fragment
     * reload their menu data before the language update event is fired. goBack instead logs out
     * silently with the current menu, search preferences and price mode, then re-enables
     * interaction.
     */
    private fun updateCustomMenu(user: User) {
        if (user.showCustomMenu()) {
            setUIInteraction(false)
            NetworkUtils.loadCustomMenu(activity, object : CustomSettings.CustomSettingsCallback {
                override fun onCustomSettingsLoaded() {
                    // The menu load is asynchronous, so the activity may be gone by the time it
                    // finishes.
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                        (activity as VdbBaseActivity?)!!.reloadCustomMenuData()
                        reloadCustomMenuData()
                        // When a custom search menu is used, it is loaded first and the language
                        // update event fires only in its completion callback.
                        if (user.isCustomSearchMenu()) {
                            NetworkUtils.loadCustomSearchMenu(activity) {
                                (activity as VdbBaseActivity?)!!.LanguageUpdateEvent()
                            }
                        } else {
                            (activity as VdbBaseActivity?)!!.LanguageUpdateEvent()
                        }
                    }
                }

                override fun goBack() {
                    NetworkUtils.silentLogout(activity, mCustomMenu, searchPreferences, mPriceMode)
                    setUIInteraction(true)
                }
            })
        }
    }

    /**
     * The view model is scoped to this fragment. The global menu is cached in mCustomGlobalMenu,
     * which populateData reads on every rebuild.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        mCustomGlobalMenu = CustomSettings.getGlobalMenu()

        arguments?.let {
            toolbarTitle = it.getString("toolbar_title")
        }
    }

    /**
     * For each top-level item whose children survive filtering, this adds a label, a 5-unit
     * spacer, one row per child with dividers between rows, and a 20-unit spacer. For example, a
     * group with three visible children adds eight views: label, spacer, row, divider, row,
     * divider, row, spacer.
     */
    private fun populateData() {
        if (mCustomGlobalMenu != null) {
            if (mCustomGlobalMenu?.settingsV2options != null) {
                // DataUtils filters the top-level items using the current mPriceMode, so a price
                // mode change can add or drop whole groups.
                settingsMenuItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(mCustomGlobalMenu?.settingsV2options!!.menuItems, mPriceMode)

                // Public users never see Delete Account rows.
                if (settingsMenuItems != null && settingsMenuItems!!.isNotEmpty() && SignedUser.isPublicUser()) {
                    removeDeleteAccount(settingsMenuItems!!)
                }

                // Set once a currency or language row is actually added. It is not reset between
                // groups, so after it turns true it stays true for later groups in the same pass.
                var showLanguageCurrencyGroup = false

                if (settingsMenuItems != null && settingsMenuItems!!.size > 0) {
                    for (menuItem in settingsMenuItems!!) {
                        if (menuItem.menuItems != null && menuItem.menuItems!!.size > 0) {
                            val filteredSettingItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(menuItem.menuItems, mPriceMode)
                            // A group whose children are all filtered out adds nothing, not even
                            // its label.
                            if (filteredSettingItems.isEmpty()) continue
                            parentContainer.addView(getLabelTextView(menuItem))

                            parentContainer.addView(getEmptyView(5))
                            for (menuItem2 in filteredSettingItems) {
                                // Each row receives its item, this fragment as click listener, the
                                // group size and the item's index in the filtered list.
                                val customView = SettingCustomView(requireContext()).setProperties(menuItem2, this, filteredSettingItems.size, filteredSettingItems.indexOf(menuItem2))
                                when (menuItem2.name) {
                                    Name.JBT_ACCOUNT -> {
                                        // With a stored jbtId above 0, the row shows the localized
                                        // "jbt_number" title, the id and the success icon.
                                        // Otherwise it keeps what setProperties gave it, and in
                                        // both cases it is added.
                                        if ((SignedUser.getJbtDetail()?.jbtId ?: 0) > 0) {
                                            customView.setTitle(getLocalizedString("jbt_number"))
                                            customView.setLabel(SignedUser.getJbtDetail()?.jbtId.toString())
                                            customView.updateJBTSuccessIcon(activity as Activity)
                                        }

                                        parentContainer.addView(customView)

                                    }

                                    Name.CURRENCY_SO -> {

                                        // The currency row appears only when conversion is enabled
                                        // for the current price mode and at least one currency
                                        // exists. Public users see the code from app preferences,
                                        // others the one from SignedUser.
                                        if (UserPreferences.currencyConversionEnabled(mPriceMode, context) && SignedUser.availableCurrencies().size > 0) {
                                            customView.setLabel(SignedUser.getSelectedCurrencyLabel(if (SignedUser.isPublicUser()) UserPreferences.getAppCurrencyCode(context) else SignedUser.getCurrency()))
                                            parentContainer.addView(customView)
                                            showLanguageCurrencyGroup = true
                                        }

                                    }

                                    Name.LANGUAGE_SO -> {
                                        // The row needs only one supported language, but
                                        // onSettingsOptionClick opens the picker only with more
                                        // than one. With exactly one language the row shows but a
                                        // tap does nothing.
                                        if (CustomSettings.customApp.getSupportedLanguage().size > 0) {
                                            customView.setLabel(CustomSettings.customApp.getLanguage(
                                                    if (SignedUser.isPublicUser()) UserPreferences.getAppLanguage(context) else SignedUser.getUserLocale()))
                                            parentContainer.addView(customView)
                                            showLanguageCurrencyGroup = true
                                        }
                                    }
                                    else -> {
                                        parentContainer.addView(customView)
                                    }
                                }

                                // A divider follows each row except the last of its group. In the
                                // Language and Currency group, dividers appear only after a
                                // currency or language row has been shown. For example, if
                                // currency is hidden at index 0, no divider follows it.
                                if (filteredSettingItems.size > 1 && filteredSettingItems.indexOf(menuItem2) < (filteredSettingItems.size - 1)) {
                                    if (menuItem.name == Name.LANGUAGE_AND_CURRENCY && showLanguageCurrencyGroup) {
                                        parentContainer.addView(getSemiFilledView(20, 2, 10, mColors.main_bg_highlight))
                                    } else if (menuItem.name != Name.LANGUAGE_AND_CURRENCY) {
                                        parentContainer.addView(getSemiFilledView(20, 2, 10, mColors.main_bg_highlight))
                                    } else continue
                                }
                            }
                            // A Language and Currency group with no visible rows gets no trailing
                            // spacer; its label stays hidden.
                            if (menuItem.name == Name.LANGUAGE_AND_CURRENCY && !showLanguageCurrencyGroup) continue
                            parentContainer.addView(getEmptyView(20))
                        }

                    }
                }
                // The Language and Currency header is created hidden in getLabelTextView and
                // revealed only here.
                if (showLanguageCurrencyGroup) {
                    showLanguageCurrencyHeader()
                }
            }
        }
    }

    /**
     * Finds the first VdbTextWidget tagged with the Language and Currency menu item and makes it
     * visible. It relies on getLabelTextView having stored the item as the tag.
     */
    private fun showLanguageCurrencyHeader() {
        if (parentContainer.childCount > 0) {
            for (i in 0..parentContainer.childCount) {
                val child = parentContainer.getChildAt(i)
                if (child is VdbTextWidget) {
                    val tag = child.tag
                    if (tag is CustomMenu.MenuItem && tag.name == Name.LANGUAGE_AND_CURRENCY) {
                        child.visibility = View.VISIBLE
                        break
                    }
                }
            }
        }
    }

    /**
     * Removes children named Delete Account from each item's own child list in place, through the
     * iterator. Only the second level is searched; a top-level item with that name stays.
     */
    private fun removeDeleteAccount(settingsMenuItems: ArrayList<CustomMenu.MenuItem>) {
        val iterator = settingsMenuItems.iterator()
        while (iterator.hasNext()) {
            val tempMenuItem = iterator.next()
            if (tempMenuItem.menuItems != null && tempMenuItem.menuItems!!.size > 0) {
                val menuItemIterator = tempMenuItem.menuItems!!.iterator()
                while (menuItemIterator.hasNext()) {
                    if (menuItemIterator.next().name == Name.DELETE_ACCOUNT) {
                        menuItemIterator.remove()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_settings_updated, container, false)
        // Must run before populateData, which uses the lateinit parentContainer and progressBar.
        bindViews()

        // Assumes the host activity layout has a Toolbar with id toolbar containing a
        // toolbar_title TextView.
        val toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        activityToolBarTitle = toolbar.findViewById(R.id.toolbar_title)
        activityToolBarTitle?.setText(toolbarTitle)
        populateData()

        return rootView
    }

    private fun bindViews() {
        parentContainer = rootView.findViewById(R.id.parent_container)
        progressBar = rootView.findViewById(R.id.progress_bar)
    }

    /**
     * Leaving the screen during a menu reload would otherwise keep the activity window untouchable
     * and the translation flag pending.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setUIInteraction(true)
    }

    /**
     * Builds the dialog arguments and shows a currency or language picker. On a pick, a public
     * user's choice is applied locally, while other users' choices go to the server only when they
     * differ from the current value.
     */
    fun onSettingsOptionClick(identifier: String) {
        val args = Bundle()
        if (identifier == Name.CURRENCY_SO) {
            args.putString("toolbar_title", getLocalizedString("currency"))
            // Passes the current selection so the picker can start on it; it uses the same source
            // the row label uses.
            args.putString("preferred_currency", if (SignedUser.isPublicUser()) UserPreferences.getAppCurrencyCode(context) else SignedUser.getCurrency())
            // With no available currencies, tapping the row opens nothing.
            if (SignedUser.availableCurrencies().size > 0) {
                val dialog = MultipleCurrencySelectorDialog.newInstance(args)
                dialog.setCurrencyList(SignedUser.availableCurrencies())
                dialog.setVdbColors(mColors)
                dialog.setOptionItemLayout(R.layout.multiple_currency_selection_dialog_item)
                dialog.setDismissListener {}
                dialog.setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice { currencyCodeDialog: MaterialDialog?, view1: View?, position: Int, text: CharSequence ->
                    dialog.dismiss()
                    if (SignedUser.isPublicUser()) {
                        UserPreferences.setAppCurrencyCode(context, text.toString())
                        UserPreferences.setAppCurrencySymbol(context, SignedUser.getCurrencySymbol(text.toString()))
                        // Values are read back from UserPreferences, so SignedUser holds exactly
                        // what was stored.
                        SignedUser.updateUserCurrency(UserPreferences.getAppCurrencyCode(context), UserPreferences.getAppCurrencySymbol(context))
                        refreshUI()
                    } else {
                        if (SignedUser.getCurrency() != text.toString()) {
                            updateUserPreferredCurrency(text.toString())
                        }
                    }

                    true
                })

                // The picker is skipped when the parent fragment manager is already destroyed.
                if (!parentFragmentManager.isDestroyed) dialog.show(parentFragmentManager, "TAG")
            }
        } else if (identifier == Name.LANGUAGE_SO) {
            val languageList = CustomSettings.customApp.getSupportedLanguage()
            if (languageList.size > 1) {
                args.putString("toolbar_title", getLocalizedString("language"))
                args.putString("preferred_locale", if (SignedUser.isPublicUser()) UserPreferences.getAppLanguage(context) else SignedUser.getUserLocale())
                val dialog = MultipleLanguageSelectorDialog.newInstance(args)
                dialog.setLanguageList(languageList)
                dialog.setVdbColors(mColors)
                dialog.setOptionItemLayout(R.layout.multiple_locale_selection_dialog_item)
                dialog.setDismissListener {}
                dialog.setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice { localeCodeDialog: MaterialDialog?, view1: View?, position: Int, localeCode: CharSequence ->
                    dialog.dismiss()

                    // Public users get the locale applied locally and the menu reloaded, with no
                    // server call.
                    if (SignedUser.isPublicUser()) {
                        UserPreferences.setAppLanguage(context, localeCode.toString())
                        DrawableUtils.instance!!.resetTranslatedDrawable()
                        SignedUser.updateUserLocale(localeCode.toString())
                        val user = SignedUser.getUser()
                        updateCustomMenu(user)
                    } else {
                        if (SignedUser.getUserLocale() != localeCode.toString()) updateUserPreferredLocale(localeCode.toString())
                    }

                    true
                })
                if (!parentFragmentManager.isDestroyed) dialog.show(parentFragmentManager, "TAG")
            }
        }
    }

    /**
     * After re-enabling, setLabels also resets the toolbar title and rebuilds the list.
     */
    fun setUIInteraction(enable: Boolean, node: TreeNode?) {
        setUIInteraction(enable)
        if (enable) {
            setLabels(node)
        }
    }

    /**
     * Stores !enable in the activity's language_translation_pending and toggles
     * FLAG_NOT_TOUCHABLE, which blocks every touch on the activity window while disabled. Enabling
     * hides the progress bar, but disabling does not show it. It needs an attached
     * VdbBaseActivity, or the cast and requireActivity throw.
     */
    fun setUIInteraction(enable: Boolean) {
        val baseActivity = activity as VdbBaseActivity
        baseActivity.vdbBaseViewModel.language_translation_pending = !enable
        if (enable) progressBar!!.visibility = View.GONE
        val window = requireActivity().window
        if (enable) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * A node with a value shows that item's title when it is non-empty; the value must be a
     * SimpleViewHolder.MenuItem or the cast throws. A null node or value shows the localized
     * "settings" title. The list is rebuilt in every case.
     */
    fun setLabels(treeNode: TreeNode?) {
        if (treeNode?.value != null) {
            val value = treeNode.value as SimpleViewHolder.MenuItem
            if (!TextUtils.isEmpty(value.title)) {
                activityToolBarTitle!!.text = value.title
            }
        } else {
            activityToolBarTitle!!.text = getLocalizedString("settings")
        }
        refreshUI()
    }

    /**
     * Clearing first is what keeps populateData from duplicating views.
     */
    private fun refreshUI() {
        parentContainer.removeAllViews()
        populateData()
    }

    /**
     * Called by EventBus when the price mode changes; it stores the new mode and rebuilds so the
     * filtering and currency rules use it.
     */
    @Subscribe
    override fun onEvent(event: PriceModeChangeEvent) {
        mPriceMode = event.getPriceMode()
        refreshUI()
    }

    /**
     * The tag lets showLanguageCurrencyHeader find this label later. The Language and Currency
     * header starts hidden until a row in that group is shown.
     */
    fun getLabelTextView(menuItem: CustomMenu.MenuItem): VdbTextWidget {
        val textView = VdbTextWidget(requireContext())
        textView.setPadding(ViewUtils.parseDpValues(16), 0, 0, 0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTypographyStyle(Constants.H3_R)
        textView.setTextColor(mColors.main_bg_font_label_color)
        textView.text = menuItem.longName
        textView.tag = menuItem
        if (menuItem.name == Name.LANGUAGE_AND_CURRENCY) textView.visibility = View.GONE
        return textView
    }

    fun getEmptyView(height: Int): View {
        return ViewUtils.getDynamicMarginView(requireContext(), height)
    }

    /**
     * populateData calls this with 20, 2, 10 and the highlight color for row dividers.
     */
    fun getSemiFilledView(width: Int, height: Int, marginStart: Int, color: Int): View {
        return ViewUtils.getFilledMarginView(requireContext(), width, height, marginStart, color)
    }

    /**
     * Routes row taps by item name; names not listed here are ignored.
     */
    override fun onSettingClick(name: String) {
        when (name) {
            Name.CURRENCY_SO -> {
                onSettingsOptionClick(Name.CURRENCY_SO)
            }
            Name.TERMS_OF_USE -> {
                // VDBFragmentActivity receives the fragment class name under "FRAGMENT_NAME"; the
                // added bundle is empty.
                val intent = Intent(activity as Context, VDBFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_NAME", TermsOfUseFragmentV1::class.java.name)
                val bundle = Bundle()
                intent.putExtras(bundle)
                startActivity(intent)
            }
            Name.LANGUAGE_SO -> {
                onSettingsOptionClick(Name.LANGUAGE_SO)
            }
            Name.JBT_ACCOUNT -> {
                launchJbtWebview()
            }
            Name.DELETE_ACCOUNT -> {
                getDeleteAccountDisclaimer()
            }
        }
    }

    /**
     * Opens only in white mode, with a non-empty profile URL and a VdbBaseActivity host. The
     * dialog cannot be cancelled, and this fragment receives its result in onSendRequest.
     */
    fun launchJbtWebview() {
        val url = getProfileJbtUrl()
        if (mWhiteMode && !TextUtils.isEmpty(url) && activity is VdbBaseActivity) {
            (JbtDialog.getInstance(url, (activity as VdbBaseActivity))).apply {
                setRequestPlacedListener(this@SettingsFragmentV1)
                show(this@SettingsFragmentV1.parentFragmentManager, "Jbt Dialog")
                isCancelable = false
            }
        }
    }

    /**
     * Expects a reply shaped {"account_delete_disclaimer": {"translations": {<locale>: {"body":
     * html}}}}. It picks the entry for the LocaleManager language and opens DeleteAccountFragment
     * with that HTML under "html_content". If that locale has no body, the bar is hidden and
     * nothing opens.
     */
    private fun getDeleteAccountDisclaimer() {
        progressBar!!.visibility = View.VISIBLE
        Api.getService().accountDeleteDisclaimer().enqueue(object : VDBCallback<JsonElement?>(context) {
            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                super.onResponse(call, response)
                // When the activity is gone, it returns before touching any view.
                if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) return
                if (response.isSuccessful) {
                    val body = response.body() as JsonObject?
                    val translationData = body!!.getAsJsonObject("account_delete_disclaimer").getAsJsonObject("translations")
                    val localeSelected = LocaleManager.getInstance()?.getLanguage(
                            context!!)
                    val htmlContent = translationData.getAsJsonObject(localeSelected)?.get("body")?.asString
                    if (htmlContent == null) {
                        progressBar!!.visibility = View.GONE
                        return
                    }
                    val intent = Intent(activity as Context, VDBFragmentActivity::class.java)
                    intent.putExtra("FRAGMENT_NAME", DeleteAccountFragment::class.java.name)
                    val bundle = Bundle()
                    bundle.putString("html_content", htmlContent)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    progressBar!!.visibility = View.GONE
                } else {
                    progressBar!!.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                super.onFailure(call, t)
                if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) progressBar!!.visibility = View.GONE
            }
        })
    }

    /**
     * Stores the title under the same key that onCreate reads.
     */
    companion object {
        fun newInstance(toolbarTitle: String?): SettingsFragmentV1 {
            val args = Bundle()
            args.putString("toolbar_title", toolbarTitle)
            val fragment = SettingsFragmentV1()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Acts only when the request was placed and a non-empty value came back; that value is shown
     * as the JBT id.
     */
    override fun onSendRequest(url: String?, placed: Boolean) {
        if (placed && !TextUtils.isEmpty(url)) {
            updateJBTid(url.toString())
        }
    }

    /**
     * Finds each SettingCustomView tagged with the JBT menu item and sets its title at once. The
     * id label, success icon and updateUserInfo run 100 ms later on the view's queue.
     */
    private fun updateJBTid(jbtId: String) {
        if (parentContainer.childCount > 0) {
            for (i in 0..parentContainer.childCount) {
                val child = parentContainer.getChildAt(i)
                if (child is SettingCustomView) {
                    val tag = child.tag
                    if (tag is CustomMenu.MenuItem && tag.name == Name.JBT_ACCOUNT) {
                        child.setTitle(getLocalizedString("jbt_number"))
                        child.postDelayed({
                            child.setLabel(jbtId)
                            child.updateJBTSuccessIcon(activity as Activity)
                            updateUserInfo(SignedUser.getUser())
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Compared with == against names in the custom menu data, so a row gets its special handling
     * only on an exact, case-sensitive match.
     */
    object Name {
        val CURRENCY_SO: String = "Currency SO"
        val DELETE_ACCOUNT: String = "Delete Account"
        val JBT_ACCOUNT: String = "Connect JBT Account"
        val LANGUAGE_AND_CURRENCY: String = "Language and Currency"
        val LANGUAGE_SO: String = "Language SO"
        val TERMS_OF_USE: String = "Term of Use"
    }

}
