/*
 * Shows a full-screen dialog where the user either picks buyer emails from a server-backed search
 * list or types an address, then passes the choice to an onRequestPlaced listener. Each text
 * change in the search field refills the shown list from local items and locks the window. It then
 * queries the server, and the server answer replaces the list and unlocks the window. The body
 * list inside displayItems is the same list object the adapter draws, so it is only cleared and
 * refilled in place, followed by notifyDataSetChanged. Done sends the selected items, or a
 * validated typed address, and dismisses the dialog shortly after.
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
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.LanguageTranslationManager
import com.galbevia.android.R
import com.galbevia.android.adapters.SearchListRecyclerViewAdapter
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.viewModels.EmailSupplierViewModel

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import retrofit2.Call
import retrofit2.Response

class EmailDialog : VdbBaseDialogFragment() {

    private var listCallbackSingleChoice: MaterialDialog.ListCallbackSingleChoice? =
        null
    private var listRecyclerView: RecyclerView? = null
    private var noResultsTextView: TextView? = null
    private lateinit var listRecyclerViewAdapter: SearchListRecyclerViewAdapter
    var emailViewModel: EmailSupplierViewModel? = null
    var mProgress: VdbProgressBar? = null
    var closeIcon: ImageView? = null
    var doneText: VdbTextWidget? = null
    /**
     * Stores the receiver for Done. If it is never set, the selected-items path in clickDone does
     * nothing and the dialog stays open, but the typed-address path still dismisses after
     * validation.
     */
    fun setRequestPlacedListener(listener: onRequestPlaced?) {
        mListener = listener
    }

    var mListener: onRequestPlaced? = null
    var activity: Activity? = null

    var jbtUrl: String? = ""

    /**
     * Group ids sent with every query. They are refilled from preferredGroupdsID in onCreateView,
     * and a 0 entry acts as the vdb_setting marker handled in getEmailData.
     */
    var groupsIds: java.util.ArrayList<Int> =
        java.util.ArrayList<Int>()
    /**
     * Source for the local filter in afterTextChanged. Its body must be non-null before the first
     * text change, because the filter call dereferences it with !!.
     */
    private val origItems: BuyerEmail =
        BuyerEmail()
    /**
     * Its body list is handed to the adapter in onCreateView, so replacing the list instead of
     * clearing and refilling it would leave the adapter showing the old one.
     */
    var displayItems: BuyerEmail =
        BuyerEmail()
    /**
     * Shared with the adapter and preloaded by getInstance. clickDone sends every entry here, not
     * only those currently shown.
     */
    val selectedItems =
        java.util.ArrayList<BuyerEmail.Response.Body>()
    /**
     * When true, an empty search text leaves the local list empty instead of showing every local
     * item.
     */
    private val displayItemsOnlyOnQuery = true

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen. The
        // window only exists once the dialog has been created, which is why the size is set here.
        dialog?.let { it.window!!.setLayout(-1, -1) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //set soft input mode inside dialog
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.email_dialog, container)
        bindViews(rootView)
        emailViewModel = ViewModelProvider(this).get(EmailSupplierViewModel::class.java)
        rootView.setBackgroundColor(mColors.main_bg_color_bottom)
        // This replaces any ids left from an earlier view.
        groupsIds.clear()
        groupsIds.addAll(preferredGroupdsID)
        if (arguments != null) {
            jbtUrl = requireArguments().getString("jbt_url")
        }
        closeIcon?.setOnClickListener { v: View? -> dismiss() }
        doneText?.setOnClickListener { v: View? -> clickDone() }
        // These lists must exist before the adapter is built below, since the adapter keeps this
        // exact body list. The text watcher and updateDisplayItems also assume both bodies are
        // non-null. Only displayItems gets a header.
        displayItems.response = BuyerEmail.Response()
        origItems.response = BuyerEmail.Response()
        displayItems.response!!.body = java.util.ArrayList<BuyerEmail.Response.Body>()
        origItems.response!!.body = java.util.ArrayList<BuyerEmail.Response.Body>()
        displayItems.response!!.header = BuyerEmail.Response.Header()
        
        listRecyclerViewAdapter = SearchListRecyclerViewAdapter(
            context!!,
            mColors,
                    displayItems.response!!.body!!,
            selectedItems,
            false
        )
        listRecyclerView?.layoutManager =
            LinearLayoutManager(context)
        listRecyclerView?.adapter = listRecyclerViewAdapter
        /** Set custom settings item */
        setCustomSettings()
        return rootView
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Each edit rebuilds the list from local items, locks the screen and starts a server
        // query. The server result then replaces the list in updateDisplayItems, and the screen is
        // unlocked when any answer comes or in onFailure.
        override fun afterTextChanged(s: Editable) {
            displayItems.response?.body?.clear()
            // The server query below still runs with an empty phrase, so the list stays empty only
            // until that answer replaces it.
            if (displayItemsOnlyOnQuery && s.toString() == "") {
                displayItems.response?.body?.clear()
            } else {
                run {
                    displayItems.response?.body?.addAll(
                        getSortedList(
                            s.toString(),
                                    origItems.response?.body!!
                            )
                        )
                }
            }
            // Shows or hides the no-results text for the locally filtered list, taking the message
            // from origItems' header.
            checkDataNotEmpty(origItems)
            listRecyclerViewAdapter.notifyDataSetChanged()
            // Locks before the request starts. Both onResponse and onFailure unlock, so the lock
            // lasts until the request ends either way.
            setUIInteraction(false)
            getEmailData(s.toString())
        }
    }

    private fun bindViews(rootView: View) {
        mProgress = rootView.findViewById(R.id.progress_bar)
        closeIcon = rootView.findViewById(R.id.close)
        doneText = rootView.findViewById(R.id.txt_done)
        listRecyclerView = rootView.findViewById(R.id.list_recycler_view)
        searchEditText = rootView.findViewById(R.id.search_edit_text)
        noResultsTextView = rootView.findViewById(R.id.no_results_text_view)
        if (noResultsTextView != null) {
            val languageTranslationManagerInstance = LanguageTranslationManager.instance
            noResultsTextView?.text =
                languageTranslationManagerInstance!!.getTranslatedValue("no_result_found")
        }
        searchEditText?.inputFieldEditText?.addTextChangedListener(textWatcher)
    }

    private var searchEditText: VdbInputField? = null
    /**
     * Picks a path by state. If the shown list is non-empty and anything is selected, each
     * selected item goes to onSendRequest. Otherwise the typed text is validated and sent. For
     * example, a dialog opened by getInstance with one preselected item but no search yet has an
     * empty list, so Done takes the typed-text path.
     */
    fun clickDone() {
        val emailToSend: String?
        if (displayItems.response?.body!! != null && displayItems.response?.body!!.size != 0 && selectedItems.size != 0) {
            for (body in selectedItems) {
                if (mListener != null) {
                    UIUtil.hideKeyboard(context!!, view!!)
                    mListener?.onSendRequest(body, true)
                    // Dismissal is posted 200 ms later on the main looper instead of running at
                    // once, and it is posted once per selected item.
                    Handler(Looper.getMainLooper()).postDelayed({ this.dismiss() }, 200)
                }
            }
        } else {
            // The trimmed text is what gets validated, and the same trimmed text is passed to
            // onSendRequestText.
            emailToSend = searchEditText?.text?.trim().toString()
            if (validateEmail(emailToSend)) {
                UIUtil.hideKeyboard(context!!, view!!)
                mListener?.onSendRequestText(searchEditText?.text?.trim().toString(), true)
                Handler(Looper.getMainLooper()).postDelayed({ this.dismiss() }, 200)
            }
        }
    }

    /**
     * Ranks accent-stripped, lowercased, trimmed values. Prefix matches come first, then values
     * that only contain the query, each group keeping source order. For example, the query "an"
     * over "Bob", "Joan", "Anna" gives "Anna", "Joan". An empty query puts every item in the
     * prefix group. Any item with a null value throws.
     */
    fun getSortedList(
        destString: String,
        sourceList: java.util.ArrayList<BuyerEmail.Response.Body>
    ): java.util.ArrayList<BuyerEmail.Response.Body> {
        var destString = destString
        val tempList: java.util.ArrayList<BuyerEmail.Response.Body> =
            java.util.ArrayList()
        val listBeginWith: java.util.ArrayList<BuyerEmail.Response.Body> =
            java.util.ArrayList()
        val listContains: java.util.ArrayList<BuyerEmail.Response.Body> =
            java.util.ArrayList()
        destString = getNormalizeString(destString)
        for (body in sourceList) {
            val sourceString = getNormalizeString(
                body.value!!
            )
            if (sourceString.lowercase(Locale.getDefault()).trim { it <= ' ' }
                    .startsWith(destString.lowercase(Locale.getDefault()).trim { it <= ' ' })) {
                listBeginWith.add(body)
            } else if (sourceString.lowercase(Locale.getDefault()).trim { it <= ' ' }
                    .contains(destString.lowercase(Locale.getDefault()).trim { it <= ' ' })) {
                if (!listBeginWith.contains(body)) {
                    listContains.add(body)
                }
            }
        }
        tempList.addAll(listBeginWith)
        tempList.addAll(listContains)
        return tempList
    }

    // normalize accent letters ã->a
    private fun getNormalizeString(item: String): String {
        // NFD splits an accented letter into base letter plus mark, and the mark is then dropped,
        // so "ã" becomes "a". Letters of other scripts are kept as they are.
        val normalized = Normalizer.normalize(item, Normalizer.Form.NFD)
        return normalized.replace("\\p{M}".toRegex(), "")
    }

    /**
     * This function will set custom settings for this fragment
     */
    private fun setCustomSettings() {
        // Needs bindViews to have found R.id.close, otherwise the !! throws.
        closeIcon!!.setColorFilter(mColors.main_bg_icon_color)
    }

    // lock screen
    private fun setUIInteraction(enable: Boolean) {
        if (enable) {
            if (mProgress != null) mProgress!!.visibility = View.GONE
            if (activity != null && activity!!.window != null) activity!!.window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            if (mProgress != null) mProgress!!.visibility = View.VISIBLE
            if (activity != null && activity!!.window != null) activity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    private fun getEmailData(phrase: String) {
        val queryMap = java.util.HashMap<String, Any?>()
        // The product flags are checked in order gem, jewelry, lab-grown, and the first true one
        // wins. For example, mIsJew and mIsLabGrown both true give "Jewelry", but lab_grown=true
        // is still added below because that check is separate.
        var fetchType = "Diamond"
        if (mIsGem) fetchType = "Gemstone" else if (mIsJew) fetchType =
            "Jewelry" else if (mIsLabGrown) fetchType = "lab_grown_diamond"
        queryMap["fetch_type"] = fetchType
        // Group id 0 is a marker for the vdb_setting flag, not a real group, so it is taken out
        // before the ids are sent. It is removed from a copy, so groupsIds keeps it for later
        // requests.
        val isVDBSettings = groupsIds.contains(0)
        // Example: groupsIds [0, 5, 7] sends groups [5, 7] with vdb_setting true. Kotlin's remove
        // on a list of Int removes the element 0, not the entry at index 0.
        val groupIds = ArrayList(groupsIds)
        if (isVDBSettings) groupIds.remove(0)
        queryMap["vdb_setting"] = isVDBSettings
        queryMap["term"] = "all4vdb"
        if (mIsLabGrown) queryMap["lab_grown"] = true
        queryMap["q"] = phrase
        val call = Api.getService()
            .getEmails(queryMap, groupIds)
        call.enqueue(object : VDBCallback<BuyerEmail?>(context) {
            override fun onResponse(
                call: Call<BuyerEmail?>,
                response: Response<BuyerEmail?>
            ) {
                super.onResponse(call, response)
                // Unlocks on every answer, including unsuccessful ones. The list is replaced only
                // when the call succeeded and the body is non-null.
                setUIInteraction(true)
                if (response.isSuccessful) {
                    val retailersList = response.body()
                    if (retailersList != null) updateEmailUI(retailersList)
                }
            }

            override fun onFailure(call: Call<BuyerEmail?>, t: Throwable) {
                super.onFailure(call, t)
                setUIInteraction(true)
            }
        })
    }

    //Update UI if Emails Recieved
    private fun updateEmailUI(items: BuyerEmail) {
        updateDisplayItems(items)
    }

    /**
     * Replaces the shown list with the server items, and throws if their body is null. The
     * no-results message then comes from the server header.
     */
    fun updateDisplayItems(items: BuyerEmail) {
        displayItems.response?.body?.clear()
        displayItems.response?.body?.addAll(
            items.response?.body!!
        )
        listRecyclerViewAdapter.notifyDataSetChanged()
        checkDataNotEmpty(items)
        setUIInteraction(true)
    }

    /**
     * Example: an empty shown list with a header message shows that message. A non-empty list
     * hides the text. A null body list also falls to the hiding branch.
     */
    private fun checkDataNotEmpty(items: BuyerEmail) {
        if (displayItems.response?.body != null && displayItems.response!!.body?.size == 0) {
            if (noResultsTextView != null)  noResultsTextView?.text = items.response?.header?.message
            noResultsTextView?.visibility =
                View.VISIBLE
        } else {
           if (noResultsTextView != null) noResultsTextView?.visibility =
                View.GONE
        }
    }

    /**
     * matches() requires the whole string to be an address. The platform pattern is recompiled
     * case-insensitively on each call. An empty input and an invalid one show different localized
     * toasts, and the invalid one has the address formatted into it.
     */
    private fun validateEmail(email: String): Boolean {
        if (!Pattern.compile(
                Patterns.EMAIL_ADDRESS.toString(),
                Pattern.CASE_INSENSITIVE
            ).matcher(email).matches()
        ) {
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(
                    context,
                    getLocalizedString("empty_email_message"),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    String.format(getLocalizedString("email_not_valid"), email),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        } else {
            return true
        }
    }

    /**
     * onSendRequest is called once per selected item. onSendRequestText gets the trimmed typed
     * address. Every call in this class passes true as the second argument.
     */
    interface onRequestPlaced {
        fun onSendRequest(mSelectedItem: BuyerEmail.Response.Body, success: Boolean)
        fun onSendRequestText(query: String?, onRequest: Boolean)
    }

    companion object {
        /**
         * Only jbt_url goes into the arguments Bundle. The activity and the preselected item are
         * set directly on fields, so the item is already in selectedItems when the adapter is
         * built.
         */
        @JvmStatic
        fun getInstance(
            jbtUrl: String?,
            activity: Activity,
            mSelectedItem: BuyerEmail.Response.Body
        ): EmailDialog {
            val args = Bundle()
            args.putString("jbt_url", jbtUrl)
            val fragment = EmailDialog()
            fragment.arguments = args
            fragment.activity = activity
            fragment.selectedItems.add(mSelectedItem)
            return fragment
        }
    }
}
