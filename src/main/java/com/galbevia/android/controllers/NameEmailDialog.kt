/*
 * Shows a full-screen dialog where the user types a name or an email, fetches matching buyer
 * entries from the server on each edit and lists them, then hands the typed text or the chosen
 * entries to a listener. Each edit runs the text watcher, which clears the list, blocks touches
 * and calls getMobileNumbersData. That call's response is copied into displayItems, whose body
 * list the adapter holds, and touches are then allowed again. Done reports through mListener,
 * which setRequestPlacedListener must set first. getInstance also stores the host activity whose
 * touches get blocked.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.BuyerEmail.Response.Body
import com.sylelia.android.data.LanguageTranslationManager
import com.galbevia.android.R
import com.galbevia.android.adapters.SearchListRecyclerViewAdapter
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback

import kotlin.jvm.JvmStatic

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import retrofit2.Call
import retrofit2.Response

/**
 * mShareType is sent as share_type and picks the WhatsApp path in clickDone. isEmailDialog picks
 * the title and the query key. A non-empty emailText or nameText can make clickDone ask for
 * confirmation before reporting a selection.
 */
class NameEmailDialog(private var mShareType: String,
                           private var isEmailDialog: Boolean,
                           private var emailText: String,
                            private  var nameText: String) : VdbBaseDialogFragment() {
    var mProgress: VdbProgressBar? = null
    private var doneText: VdbTextWidget? = null
    var closeIcon: ImageView? = null
    private var nameDialogToolbarText: VdbTextWidget? = null
    var activity: Activity? = null

    private var listRecyclerView: RecyclerView? = null
    /**
     * Created in onCreateView; the text watcher and updateDisplayItems both call it, so neither
     * may run before the view exists.
     */
    private lateinit var listRecyclerViewAdapter: SearchListRecyclerViewAdapter
    private var searchEditText: VdbInputField? = null
    private var noResultsTextView: TextView? = null
    /**
     * Holds the field text as read when Done is pressed; both the listener and showExitDialog
     * receive it.
     */
    private var searchText = ""


    /**
     * Group ids sent with every lookup; it starts empty and nothing in this class adds to it.
     */
    var groupsIds = ArrayList<Int>()

    /**
     * Its body list is the same list object given to the adapter, so results are shown by clearing
     * and refilling that list, never by assigning a new one.
     */
    var displayItems = BuyerEmail()
    private val origItems = BuyerEmail()
    /**
     * Passed to the adapter in onCreateView; getInstance may seed it with one preselected entry,
     * and clickDone reports each entry in it.
     */
    var selectedItems = ArrayList<Body>()
    private val displayItemsOnlyOnQuery = true


    interface NameListRequestInterface {
        /**
         * Gets the typed text and either null (plain text search) or one selected entry; every
         * call from this class passes success as true.
         */
        fun onSendNameDetails(searchName: String, email: Body?, success: Boolean, shareType: String, isEmailDialog: Boolean)
    }

    var mListener: NameListRequestInterface? = null

    fun setRequestPlacedListener(mNameListRequest: NameListRequestInterface) {
        this.mListener = mNameListRequest
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Sizing the window once the dialog exists makes it fill the screen instead of wrapping
        // its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // No title, a transparent background and fullscreen flags leave the inflated layout as the
        // only visible content; ADJUST_NOTHING keeps the keyboard from resizing or panning the
        // list.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.name_list_dialog, container)
        rootView.setBackgroundColor(mColors.main_bg_color_bottom)
        bindViews(rootView)
        closeIcon?.setOnClickListener { dismiss() }
        doneText?.setOnClickListener { clickDone() }
        // Fresh empty response and body objects are set before the adapter is built, because the
        // adapter takes displayItems' body list itself and the !! there relies on it.
        displayItems.response = BuyerEmail.Response()
        origItems.response = BuyerEmail.Response()
        displayItems.response?.body = ArrayList<Body>()
        origItems.response?.body = ArrayList<Body>()
        displayItems.response?.header = BuyerEmail.Response.Header()
        listRecyclerViewAdapter = SearchListRecyclerViewAdapter(requireContext(), mColors, displayItems.response?.body!!, selectedItems, isEmailDialog)
        listRecyclerView?.layoutManager = LinearLayoutManager(context)
        listRecyclerView?.adapter = listRecyclerViewAdapter
        setCustomSettings()
        return rootView
    }

    private fun bindViews(rootView: View) {
        mProgress = rootView.findViewById(R.id.progress_bar)
        closeIcon = rootView.findViewById(R.id.close)
        doneText = rootView.findViewById(R.id.txt_done)
        nameDialogToolbarText = rootView.findViewById(R.id.toolbar_title)
        listRecyclerView = rootView.findViewById(R.id.list_recycler_view)
        searchEditText = rootView.findViewById(R.id.search_edit_text)

        noResultsTextView = rootView.findViewById(R.id.no_results_text_view)
        noResultsTextView?.run {
            text = LanguageTranslationManager.instance?.getTranslatedValue("no_result_found")
        }

        // Attached before the adapter exists, but it only fires on an edit, which cannot happen
        // before the view is returned.
        searchEditText?.inputFieldEditText?.addTextChangedListener(textWatcher)
    }

    private fun setCustomSettings() {
        if (isEmailDialog)
        nameDialogToolbarText?.run {
            text = LanguageTranslationManager.instance?.getTranslatedValue("type_an_email")
        }
        else nameDialogToolbarText?.run {
            text = LanguageTranslationManager.instance?.getTranslatedValue("type_a_name")
        }

        doneText?.run { text = LanguageTranslationManager.instance?.getTranslatedValue("done") }
        closeIcon?.run { setColorFilter(mColors.main_bg_icon_color) }
    }

    private fun clickDone() {
        // Read once so every report below uses the same text.
        searchText = searchEditText?.text.toString()

        // True only when the body list exists and is empty; a null response or body makes it
        // false.
        val containsZeroHits = displayItems.response?.body?.size == 0

        // if there are 0 results, just do a regular search
        if (containsZeroHits || selectedItems.isEmpty()) {
            // Sends one more lookup for the text, closes after 200 ms and reports the text with no
            // entry, e.g. (typed text, null, true, mShareType, isEmailDialog).
            UIUtil.hideKeyboard(context!!, view!!)
            getMobileNumbersData(searchText)
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 200)
            mListener?.onSendNameDetails(searchText, null, true, mShareType, isEmailDialog)

        } else { // otherwise set selected results as list
            // Each selected entry is handled on its own, so two entries give two reports or two
            // confirmation dialogs, and each schedules a dismiss. With mListener null nothing
            // happens and the dialog stays open.
            for (it in selectedItems) {
                if (mListener != null) {
                    UIUtil.hideKeyboard(context!!, view!!)
                    // For share_via_whatsapp the entry is reported at once, with no confirmation.
                    if (TextUtils.equals(mShareType, "share_via_whatsapp")) {
                        mListener?.onSendNameDetails(searchText, it, true, mShareType, isEmailDialog)
                    } else {

                        // Confirmation is asked when both texts are set, when an email dialog has
                        // nameText, or when a name dialog has emailText. E.g. email dialog,
                        // emailText empty, nameText "Ann": confirm; both empty: direct report.
                        if (!TextUtils.isEmpty(emailText) && !TextUtils.isEmpty(nameText)) {
                            showExitDialog(searchText, it, true, mShareType, true)
                        } else if (isEmailDialog) {
                            if (!TextUtils.isEmpty(nameText)) {
                                showExitDialog(searchText, it, true, mShareType, true)
                            } else {
                                mListener?.onSendNameDetails(searchText, it, true, mShareType, isEmailDialog)
                            }
                        } else if (!TextUtils.isEmpty(emailText)) {
                            showExitDialog(searchText, it, true, mShareType, true)
                        } else {
                            mListener?.onSendNameDetails(searchText, it, true, mShareType, isEmailDialog)
                        }
                    }
                    // Dismiss is posted 200 ms later; a confirmation dialog opened above is a
                    // separate dialog and is not closed by it.
                    Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 200)

                }
            }
        }
    }

    private fun updateMobileNumberUI(companies: BuyerEmail) {
        updateDisplayItems(companies)
    }

    private fun updateDisplayItems(items: BuyerEmail) {
        displayItems.response?.body?.clear()
        // The !! throws if the response has no body list. The items are copied into the adapter's
        // list, the no-results state is checked, and touches are allowed again.
        displayItems.response?.body?.addAll(items.response?.body!!)
        listRecyclerViewAdapter.notifyDataSetChanged()
        checkDataNotEmpty(items)
        setUIInteraction(true)
    }

    private fun checkDataNotEmpty(items: BuyerEmail) {
        if (displayItems.response?.body?.size == 0) {
            // The server's header message replaces the translated "no result" text set in
            // bindViews.
            noResultsTextView?.run { text = items.response?.header?.message }
            noResultsTextView?.visibility = View.VISIBLE
        } else
            noResultsTextView?.visibility = View.GONE
    }

    // while loading, the progress bar is shown and touches on the host activity are blocked
    private fun setUIInteraction(enable: Boolean) {
        // activity comes from getInstance; when it is null only the progress bar changes.
        if (enable) {
            mProgress?.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            mProgress?.visibility = View.VISIBLE
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun getMobileNumbersData(inputQuery: String) {
        val params = HashMap<String, Any>()
        // The first true flag wins: mIsGem, then mIsJew, then mIsLabGrown; with none set, Diamond
        // is sent.
        val mFetchType = (if(mIsGem) "Gemstone" else if (mIsJew) "Jewelry" else if (mIsLabGrown) "lab_grown_diamond" else "Diamond")
        params["fetch_type"] = mFetchType
        // A 0 in groupsIds is a flag, not a group: it is removed before the ids are sent and is
        // reported as vdb_setting instead. It is removed from a copy, so groupsIds keeps it for
        // later requests.
        var containsZeroHits = groupsIds.contains(0)
        val groupIds = ArrayList(groupsIds)
        if (containsZeroHits) groupIds.remove(0)
        params["vdb_setting"] = containsZeroHits
        // term is fixed; the text goes under q for emails and under name for names. E.g. email
        // dialog, text "ab", groupsIds [0, 5]: vdb_setting=true, q="ab", and ids [5] are sent.
        params["term"] = "all4vdb"
        if (mIsLabGrown) params["lab_grown"] = true
        params["share_type"] = mShareType
        if (isEmailDialog)
        params["q"] = inputQuery
        else params["name"] = inputQuery

        val emails = Api.getService().getEmails(params, groupIds)
        emails.enqueue(object : VDBCallback<BuyerEmail>(context) {
            // A failure only re-enables the UI, so the list stays as the watcher cleared it.
            override fun onFailure(call: Call<BuyerEmail>, t: Throwable) {
                super.onFailure(call, t)
                setUIInteraction(true)
            }

            override fun onResponse(call: Call<BuyerEmail>, response: Response<BuyerEmail>) {
                super.onResponse(call, response)
                // An unsuccessful or bodiless response also just re-enables the UI, leaving the
                // no-results text unchanged.
                val companies = if (response.isSuccessful) response.body() else null
                if (companies != null) updateMobileNumberUI(companies) else setUIInteraction(true)
            }
        })
    }

    /**
     * Every edit, empty text included, clears the shown list, blocks touches and sends a lookup
     * with the full current text; the list refills when a response arrives.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            displayItems.response?.body?.clear()
            if (displayItemsOnlyOnQuery && s.toString() == "") {
                displayItems.response?.body?.clear()
            }
            listRecyclerViewAdapter.notifyDataSetChanged()

            setUIInteraction(false)
            getMobileNumbersData(s.toString())
        }
    }

    /**
     * Builds a yes/no dialog only while the fragment has a context. It uses
     * replace_name_confirmation in an email dialog and replace_email_confirmation otherwise. Only
     * Yes reports the entry and No just closes it. Every call here passes searchDataAvailable as
     * true, so the report carries mShareType and isEmailDialog.
     */
    private fun showExitDialog(searchName: String, selectedItem: Body, success: Boolean, shareType: String, searchDataAvailable: Boolean) {
        context?.let { MaterialDialog.Builder(it) }
                ?.let {
                    if (isEmailDialog)
                        it.content(getLocalizedString("replace_name_confirmation"))
                    else
                        it.content(getLocalizedString("replace_email_confirmation"))
                }
                ?.positiveText(getLocalizedString("yes"))
                ?.negativeText(getLocalizedString("no"))
                ?.onPositive { dialog, _ ->
                    if (searchDataAvailable) {
                        mListener?.onSendNameDetails(searchName, selectedItem, true, mShareType, isEmailDialog)
                    }
                    else
                        mListener?.onSendNameDetails(searchName, selectedItem, success, shareType, isEmailDialog)
                    dialog.dismiss()
                }
                ?.show()
    }

    companion object {
        @JvmStatic
        fun getInstance(mShareType: String, activity: Activity, mSelectedItem: Body, isEmailDialog: Boolean, emailText: String, nameText: String): NameEmailDialog {
            val args = Bundle()
            var profileDialog = NameEmailDialog(mShareType, isEmailDialog, emailText, nameText)
            profileDialog.arguments = args
            profileDialog.activity = activity

            //if there is value set, user already has selected >> if no value is set, user has not selected anything and wants to search using text
            if (mSelectedItem.value != null)
                profileDialog.selectedItems.add(mSelectedItem!!)
            return profileDialog
        }
    }

    /**
     * Builds a name dialog with empty share type and texts; activity and listener stay null, so
     * touch blocking and reports do nothing until they are set.
     */
    constructor() : this("", false, "", "")

    fun constructor() {}
}
