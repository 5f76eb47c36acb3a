/*
 * Shows a settings list of language and currency entries, built from the custom menu's settings
 * options, and lets the user change either one through a selector dialog. onCreate reads the title
 * and calls populateData to fill dataList. onCreateView then binds dataList to a SettingsAdapter
 * and hides the root view when there are no menu items. A click opens a dialog: for a public user
 * the choice is stored locally at once, while for a signed-in user it is sent to the server, and
 * the reply updates the stored values and rebuilds the list. A language change can reload the
 * custom menu, and window touches stay blocked from setUIInteraction(false) until
 * setUIInteraction(true) runs. Because binding is null after onDestroyView, the asynchronous
 * callbacks check it before touching any view.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylelia.android.data.ClassUtils.gsonWithoutExpose
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings.Companion.customApp
import com.sylelia.android.data.CustomSettings.CustomSettingsCallback
import com.sylelia.android.data.DataUtils.filterMenuItems
import com.sylelia.android.data.SettingsData
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.SignedUser.availableCurrencies
import com.sylelia.android.data.SignedUser.getUser
import com.sylelia.android.data.SignedUser.getUserId
import com.sylelia.android.data.SignedUser.isPublicUser
import com.sylelia.android.data.SignedUser.updateUserCurrency
import com.sylelia.android.data.SignedUser.updateUserLocale
import com.sylelia.android.data.SignedUser.userAvailable
import com.sylelia.android.data.User
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.SettingsAdapter
import com.galbevia.android.adapters.SettingsAdapter.OnSettingsClickListener
import com.galbevia.android.databinding.FragmentSettingsBinding
import com.galbevia.android.events.PriceModeChangeEvent
import com.galbevia.android.network.Api
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.utils.DrawableUtils
import com.galbevia.android.viewModels.UserViewModel
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

class SettingsFragment : VdbBaseFragment(), OnSettingsClickListener {
    /**
     * The title TextView inside the activity's toolbar, looked up in onCreateView; setLabels
     * dereferences it with !!, so setLabels must not run before that lookup.
     */
    var activityToolBarTitle: TextView? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that runs later, such as a
     * network reply, must check it for null first.
     */
    private  var binding: FragmentSettingsBinding? = null
    var mAdapter: SettingsAdapter? = null
    private var toolbarTitle: String? = ""
    var userViewModel: UserViewModel? = null
    /**
     * This is the same list instance that is handed to SettingsAdapter. populateData clears and
     * refills it in place, so the adapter shows new rows after notifyDataSetChanged.
     */
    var dataList: MutableList<SettingsData> = ArrayList()
    /**
     * Filtered settings menu items; when this is null or empty, onCreateView hides the whole root
     * view.
     */
    private var settingsMenuItems: ArrayList<CustomMenu.MenuItem>? = ArrayList()

    /**
     * Runs only when a user is available. It shows the progress bar and sends the chosen code to
     * the server. On success it reads the "user" object from the reply and stores its currency and
     * symbol only when both are non-empty.
     */
    private fun updateUserPreferredCurrency(prefCurrency: String) {
        if (userAvailable()) {
            binding!!.progressBar.visibility = View.VISIBLE
            Api.service.updateCurrency(getUserId(), prefCurrency).enqueue(object : VDBCallback<JsonElement>(getContext()) {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val `object` = response.body()
                        // The reply can arrive after the user has left the screen, so stop here if
                        // the view is gone or the activity is finishing or destroyed, before any view is touched.
                        if (binding == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return
                        try {
                            val userJsonElement = `object`?.asJsonObject?.get("user")
                            // If the body is null or has no "user" key, this is null; Gson returns
                            // null for a null JsonElement, so user is null and nothing is updated.
                            val userJsonObject = if (`object` != null && `object`.asJsonObject != null && userJsonElement != null) userJsonElement.asJsonObject else null
                            val user = gsonWithoutExpose.fromJson<Any>(userJsonObject, object : TypeToken<User?>() {}.type) as User?
                            if (user != null && !TextUtils.isEmpty(user.currency) && !TextUtils.isEmpty(user.currency_symbol)) {
                                updateUserCurrency(user.currency, user.currency_symbol)
                                UserPreferences.setAppCurrencyCode(context, user.currency)
                                UserPreferences.setAppCurrencySymbol(context, user.currency_symbol)
                                refreshUI()
                            }
                        } catch (e: JsonSyntaxException) {
                            // do nothing
                        }
                        // Reached after a parse error as well as after a successful parse, so the
                        // progress bar is hidden in both cases.
                        binding!!.progressBar.visibility = View.GONE
                    }

                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    super.onFailure(call, t)
                    // A failure reply uses the same lifetime check before it hides the progress
                    // bar.
                    if (binding == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return
                    binding!!.progressBar.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Same request shape as the currency update. A returned non-empty locale is stored in
     * preferences and in SignedUser, translated drawables are reset, and updateCustomMenu may
     * reload the menu in the new language.
     */
    private fun updateUserPreferredLocale(prefLocale: String) {
        if (userAvailable()) {
            binding!!.progressBar.visibility = View.VISIBLE
            Api.service.updateLocale(getUserId(), prefLocale).enqueue(object : VDBCallback<JsonElement>(getContext()) {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val responseJson = response.body()
                        // A guard like the currency reply's: a late reply must not touch views of a
                        // closing activity.
                        if (binding == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return
                        try {
                            val userJsonObject  = responseJson?.asJsonObject?.get("user")?.asJsonObject
                            val user = gsonWithoutExpose.fromJson<Any>(userJsonObject, object : TypeToken<User?>() {}.type) as User?
                            if (user != null && !TextUtils.isEmpty(user.userLocale)) {
                                UserPreferences.setAppLanguage(context, user.userLocale)
                                DrawableUtils.instance!!.resetTranslatedDrawable()
                                updateUserLocale(user.userLocale)
                                updateCustomMenu(user)
                            }
                            // The progress bar stays up only when the custom menu is about to
                            // load. For example, a user with a locale and showCustomMenu() true
                            // keeps the spinner until setUIInteraction(true) hides it.
                            if (user == null || TextUtils.isEmpty(user.userLocale) || !user.showCustomMenu()) {
                                binding!!.progressBar.visibility = View.GONE
                            }
                        } catch (e: JsonSyntaxException) {
                            binding!!.progressBar.visibility = View.GONE
                        }
                    }

                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    super.onFailure(call, t)
                    if (binding == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return
                    binding!!.progressBar.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Does nothing unless the user's showCustomMenu() is true. Otherwise it blocks touches and
     * loads the custom menu; this load callback does not re-enable touches itself.
     */
    private fun updateCustomMenu(user: User) {
        if (user.showCustomMenu()) {
            setUIInteraction(false)
            NetworkUtils.loadCustomMenu(getActivity(), object : CustomSettingsCallback {
                override fun onCustomSettingsLoaded() {
                    // The load can finish after the activity is gone, so reloading and language
                    // events run only while it is neither destroyed nor finishing.
                    if (activity != null && !(activity as Activity).isDestroyed && !(activity as Activity).isFinishing) {
                        (activity as VdbBaseActivity?)!!.reloadCustomMenuData()
                        this@SettingsFragment.reloadCustomMenuData()
                        if (user.isCustomSearchMenu) {
                            // With a custom search menu, the language update event fires only
                            // after that second load completes; otherwise it fires at once.
                            NetworkUtils.loadCustomSearchMenu((activity as Context)) { (activity as VdbBaseActivity?)!!.LanguageUpdateEvent() }
                        } else {
                            (activity as VdbBaseActivity?)!!.LanguageUpdateEvent()
                        }
                    }
                }

                override fun goBack() {
                    // Logs out silently with the current menu, search preferences and price mode,
                    // then unblocks the window.
                    NetworkUtils.silentLogout((activity as Context?), mCustomMenu, searchPreferences, mPriceMode)
                    setUIInteraction(true)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it is shared across its configuration
        // changes but not with other fragments.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        if (arguments != null) {
            toolbarTitle = requireArguments().getString("toolbar_title")
        }
        // Filling the list here, before any view exists, means the adapter created in onCreateView
        // starts with rows; mCustomMenu must already be non-null.
        populateData()
    }

    /**
     * When settingsOptions is null, dataList and settingsMenuItems keep their earlier contents.
     * Otherwise the list is rebuilt from menu items filtered by the current price mode and the
     * settings_options_menu_items array.
     */
    private fun populateData() {
        if (mCustomMenu!!.settingsOptions != null) {
            dataList.clear()
            settingsMenuItems = filterMenuItems(mCustomMenu!!.settingsOptions!!.menuItems, mPriceMode, resources.getStringArray(R.array.settings_options_menu_items))
            for (settingsMenuItem in settingsMenuItems!!) {
                // Only the exact name "Language SO" becomes a language row; every other item
                // becomes a "Currency SO" row. For example, items "Language SO" and "Currency"
                // give one row of each kind.
                if (TextUtils.equals(settingsMenuItem.name, "Language SO")) {
                    // Public users read their language from local preferences; signed-in users
                    // read it from SignedUser.
                    dataList.add(SettingsData(settingsMenuItem.longName, customApp.getLanguage(if (isPublicUser()) UserPreferences.getAppLanguage(context) else SignedUser.getUserLocale()), "Language SO"))
                } else {
                    dataList.add(SettingsData(settingsMenuItem.longName, SignedUser.getSelectedCurrencyLabel(if (isPublicUser()) UserPreferences.getAppCurrencyCode(context) else SignedUser.getCurrency()), "Currency SO"))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // get toolbar from activity
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        activityToolBarTitle = toolbar.findViewById(R.id.toolbar_title)
        // The title is set only when the activity's toolbar contains a toolbar_title view.
        if (activityToolBarTitle != null) activityToolBarTitle!!.text = toolbarTitle
        binding!!.recyclerView.setHasFixedSize(true)

        // use a linear layout manager
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
        binding!!.recyclerView.setLayoutManager(mLayoutManager)
        mAdapter = SettingsAdapter(dataList, mColors, this)
        binding!!.recyclerView.setAdapter(mAdapter)
        // An empty or null item list hides the fragment's whole root rather than showing an empty
        // list.
        if (settingsMenuItems != null) {
            if (!settingsMenuItems!!.isEmpty()) {
                binding!!.root.visibility = View.VISIBLE
            } else {
                binding!!.root.visibility = View.GONE
            }
        } else {
            binding!!.root.visibility = View.GONE
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must come before binding is cleared, because setUIInteraction(true) dereferences
        // binding to hide the progress bar; it also unblocks a window left blocked by a menu
        // reload.
        setUIInteraction(true)
        binding = null
    }

    /**
     * The identifier is the third value stored in each SettingsData row by populateData, either
     * "Currency SO" or "Language SO".
     */
    override fun onSettingsOptionClick(identifier: String) {
        val args = Bundle()
        if (identifier == "Currency SO") {
            args.putString("toolbar_title", getLocalizedString("currency"))
            // The dialog preselects the current code, taken from the same source as the list row.
            args.putString("preferred_currency", if (isPublicUser()) UserPreferences.getAppCurrencyCode(context) else SignedUser.getCurrency())
            val selectCurrencyDialogFragment = MultipleCurrencySelectorDialog.newInstance(args)
            selectCurrencyDialogFragment.setCurrencyList(availableCurrencies())
            selectCurrencyDialogFragment.setVdbColors(mColors)
            selectCurrencyDialogFragment.setOptionItemLayout(R.layout.multiple_currency_selection_dialog_item)
            selectCurrencyDialogFragment.setDismissListener { }
            selectCurrencyDialogFragment.setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice { _: MaterialDialog, _: View?, _: Int, text: CharSequence ->
                selectCurrencyDialogFragment.dismiss()
                if (isPublicUser()) {
                    UserPreferences.setAppCurrencyCode(context, text.toString())
                    UserPreferences.setAppCurrencySymbol(context, SignedUser.getCurrencySymbol(text.toString()))
                    updateUserCurrency(UserPreferences.getAppCurrencyCode(context), UserPreferences.getAppCurrencySymbol(context))
                    refreshUI()
                } else if (!TextUtils.equals(SignedUser.getCurrency(), text.toString())) {
                    // update user preference
                    updateUserPreferredCurrency(text.toString())
                }
                // Returning true tells the dialog that the choice was accepted.
                true
            })

            // The dialog is shown only while the parent FragmentManager is still alive.
            if (!parentFragmentManager.isDestroyed) {
                selectCurrencyDialogFragment.show(parentFragmentManager, "TAG")
            }
        } else if (identifier == "Language SO") {
            val languageList = customApp.getSupportedLanguage()
            // With one supported language or none, tapping the language row does nothing.
            if (languageList.size > 1) {
                args.putString("toolbar_title", getLocalizedString("language"))
                args.putString("preferred_locale", if (isPublicUser()) UserPreferences.getAppLanguage(context) else SignedUser.getUserLocale())
                val selectLanguageDialogFragment = MultipleLanguageSelectorDialog.newInstance(args)
                selectLanguageDialogFragment.setLanguageList(languageList)
                selectLanguageDialogFragment.setVdbColors(mColors)
                selectLanguageDialogFragment.setOptionItemLayout(R.layout.multiple_locale_selection_dialog_item)
                selectLanguageDialogFragment.setDismissListener { }
                selectLanguageDialogFragment.setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice { _: MaterialDialog, _: View?, _: Int, text: CharSequence ->
                    selectLanguageDialogFragment.dismiss()
                    if (isPublicUser()) {
                        UserPreferences.setAppLanguage(context, text.toString())
                        DrawableUtils.instance!!.resetTranslatedDrawable()
                        updateUserLocale(text.toString())
                        // The public user's locale is updated first, so the user passed to
                        // updateCustomMenu already carries the new language.
                        val newUser = getUser()
                        updateCustomMenu(newUser)
                    } else if (!TextUtils.equals(SignedUser.getUserLocale(), text.toString())) {
                        // update user preference
                        updateUserPreferredLocale(text.toString())
                    }
                    true
                })
                if (!parentFragmentManager.isDestroyed) {
                    selectLanguageDialogFragment.show(parentFragmentManager, "TAG")
                }
            }
        }
    }

    /**
     * Re-enabling also resets the toolbar title from root and rebuilds the list; disabling only
     * blocks touches.
     */
    fun setUIInteraction(isEnabled: Boolean, root: TreeNode?) {
        setUIInteraction(isEnabled)
        if (isEnabled) setLabels(root)
    }

    fun setUIInteraction(isEnabled: Boolean) {
        (activity as VdbBaseActivity?)!!.vdbBaseViewModel!!.language_translation_pending = !isEnabled
        if (isEnabled) {
            // The progress bar is hidden here but never shown; the update methods show it.
            binding!!.progressBar.visibility = View.GONE
        }
        val window = requireActivity().window
        if (isEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches, not just this
            // fragment.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun setLabels(root: TreeNode?) {
        //set text
        if (root?.getValue() != null) {
            val data = root.getValue() as SimpleViewHolder.MenuItem
            if (!TextUtils.isEmpty(data.title)) {
                activityToolBarTitle!!.text = data.title
            }
        } else { //set settings
            activityToolBarTitle!!.text = getLocalizedString("settings")
        }
        refreshUI()
    }

    private fun refreshUI() {
        populateData()
        // The rows change in place, so the whole adapter is notified; mAdapter must exist, which
        // means onCreateView has already run.
        mAdapter!!.notifyDataSetChanged()
    }

    @Subscribe
    override fun onEvent(priceModeChangeEvent: PriceModeChangeEvent) {
        // The price mode feeds filterMenuItems, so rows can appear or disappear after this change.
        mPriceMode = priceModeChangeEvent.getPriceMode()
        refreshUI()
    }

    companion object {
        fun newInstance(title: String?): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            // onCreate reads this same "toolbar_title" key back into toolbarTitle.
            args.putString("toolbar_title", title)
            fragment.setArguments(args)
            return fragment
        }
    }
}
