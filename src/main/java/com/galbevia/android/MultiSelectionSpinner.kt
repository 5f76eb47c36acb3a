/*
 * A text widget that works as a multi-select dropdown over a list of ReportIssueResponse items.
 * setItems stores the list, and a tap opens a PopupWindow holding a RecyclerView. Its ItemsAdapter
 * draws each item with a checkbox and highlight. Tapping a row calls back into setSelection, which
 * toggles the item in mSelectedItems and its id in mSelectionListPosition, rebuilds the label,
 * then tells the OnItemSelectedListener. Position-based selection and the popup's rows both read
 * originalList, so setItems has to run before either shows anything.
 */
package com.galbevia.android

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.sylelia.android.data.Constants
import com.sylelia.android.data.ReportIssueResponse
import com.sylelia.android.data.VdbColors
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.ViewUtils

class MultiSelectionSpinner : VdbTextWidget {

    var isDisabled: Boolean = false
    /**
     * Selected items in the order they were picked. Null means nothing selected yet; setSelection
     * creates the list on first use. The adapter reads it to decide each row's checked state.
     */
    private var mSelectedItems: ArrayList<ReportIssueResponse>? = null
    /**
     * Set only by setItems and reset by clear. It backs position lookups, and a fresh adapter is
     * built from it each time the popup opens.
     */
    private var originalList: List<ReportIssueResponse>? = null


    var vdbColors: VdbColors? = null

    /**
     * Ids of the selected items, kept in step with mSelectedItems by setSelection and passed whole
     * to onSelectedItem after every toggle.
     */
    var mSelectionListPosition: ArrayList<Int> = ArrayList()

    /**
     * Multiplies the widget's width to give the popup width; with 1.0f the popup matches the
     * widget exactly.
     */
    private var SCALE_RATIO = 1.0f
    private var POPUP_WINDOW_MAX_HEIGHT_DP = 500

    /**
     * Rows get left-aligned text only when this equals LABEL_ALIGN_LEFT; otherwise the row
     * layout's own placement is kept.
     */
    private var labelAlignment:Int = LABEL_ALIGN_CENTER
    private var mOnItemSelectedListener: OnItemSelectedListener? = null

    private var popupWindow: PopupWindow? = null
    private var itemsAdapter: ItemsAdapter? = null

    var mLinearLayoutIssue: LinearLayout? = null

    /**
     * Installed through super in init, because this class's own setOnClickListener override
     * discards every listener passed to it.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener {
        if (!isDisabled) { showPopup() }
    }

    /**
     * Each constructor applies the non-null assertion to context, so a null context throws before
     * init runs.
     */
    constructor(context: Context?) : super(context!!) { init() }
    constructor(context: Context?, attrs: AttributeSet?) :super(context!!, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {  init()   }

    companion object {
        private const val LABEL_ALIGN_CENTER = 0
        private const val LABEL_ALIGN_LEFT = 1
    }

    private fun init() {
        this.isCursorVisible = false
        this.isFocusable = false
        this.isFocusableInTouchMode = false
        // The colours come from the hosting activity; the popup and rows later use them with
        // non-null assertions.
        vdbColors = ViewUtils.getActivity(context).mColors
        super.setOnClickListener(mClickListener)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        mOnItemSelectedListener = listener
    }

    /**
     * Every label change also forces vertical centring and the BODY_M typography.
     */
    fun setText(text: String?) {
        gravity = Gravity.CENTER_VERTICAL
        setTypographyStyle(Constants.BODY_M)
        super.setText(text)
    }

    /**
     * Drops the selection, ids, item list and adapter without calling the listener or closing an
     * open popup. Position-based selection does nothing until setItems supplies a list again.
     */
    fun clear() {
        mSelectedItems = null
        mSelectionListPosition.clear()
        setText("")
        if (originalList != null) {
            originalList = null
        }
        if (itemsAdapter != null) {
            itemsAdapter = null
        }
    }
    /**  module return select items */
    fun getSelectedItems(): List<Any>? { return mSelectedItems }
    /**  change list  item to select */
    fun setSelection(position: Int, withCallback: Boolean) {
        val theAdapter: List<ReportIssueResponse>? = originalList
        if (theAdapter == null) { return }
        if (position < 0) { return }
        if (position >= theAdapter.size) { return }
        setSelection(theAdapter[position], withCallback)
    }
    /**  module to change issue report item  */
    fun setSelection(item: ReportIssueResponse?) {
        setSelection(item, false)
    }
    /**  module to change issue report item   */
    fun setSelection(item: ReportIssueResponse?, withCallback: Boolean) {

        val theAdapter: List<ReportIssueResponse>? = originalList
        if (theAdapter == null || item == null) {
            mSelectedItems = null
            setText("")

            if (withCallback) { mOnItemSelectedListener?.onItemSelected(this@MultiSelectionSpinner, false, -1) }
        } else {
            if (mSelectedItems == null) {
                mSelectedItems = ArrayList()
            }
            var isSelection = true
            mSelectedItems!!.let { selectedItems ->
                var theItem: ReportIssueResponse
                for (ii in selectedItems.indices) {
                    theItem = selectedItems[ii]
                    if (theItem == item) {
                        // Removing while looping over the indices is fine only because the break
                        // ends the loop straight away.
                        selectedItems.remove(theItem)
                        isSelection = false
                        break
                    }
                }
                mSelectedItems = selectedItems
                if (isSelection) {
                    selectedItems.add(item)
                    mSelectionListPosition.add(item.id!!)
                } else {
                    mSelectionListPosition.remove(item.id!!)
                }
                mOnItemSelectedListener?.onSelectedItem(mSelectionListPosition)
            }
            // Index of the item in the full list, found by equality. It stays -1 when the item is
            // not in that list, which suppresses onItemSelected below.
            var position = -1
            theAdapter?.let {
                for (ii in theAdapter.indices) {
                    if (theAdapter[ii] == item) {
                        position = ii
                        break
                    }
                }
            }
            // Names are joined in selection order: picking A then B gives "A ; B". Removing A
            // leaves "B", and an empty selection gives "".
            val builder = StringBuilder()
            mSelectedItems?.takeIf { sel ->
                if (sel.isEmpty()) {
                    setText("")

                } else {
                    builder.append(sel[0].name)

                    if (sel.size > 1) {
                        for (ii in 1 until sel.size) {
                            builder.append(" ; ")
                            builder.append(sel[ii].name)
                        }
                    }
                    setText(builder.toString())
                }
                // The block always returns true, so the run fallback only executes when
                // mSelectedItems is null.
                return@takeIf true
            } ?: run { setText("") }
            if (withCallback && position != -1) {
                mOnItemSelectedListener?.onItemSelected(
                    this@MultiSelectionSpinner,
                    isSelection,
                    position
                )
            }
        }
    }

    /**
     * Each call builds a new view, adapter and PopupWindow anchored below this widget. The width
     * follows the widget's current pixel width, and the height is a fixed 500dp converted to
     * pixels.
     */
    private fun showPopup() {

        val inflatedView =  inflate(context, R.layout.popup_menu, null)
        val recyclerView = inflatedView.findViewById<RecyclerView>(R.id.recyclerview_report_issue)
        mLinearLayoutIssue = inflatedView.findViewById(R.id.linearlayout_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no items set, the popup opens with an empty list.
        val theAdapter = originalList ?: ArrayList()
        itemsAdapter = ItemsAdapter(theAdapter, mOnItemSelectedListener)
        recyclerView.adapter = itemsAdapter

        // Scrollbar thumb colour for the popup list
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
            val colors = intArrayOf(vdbColors?.hyperlink_font_color!!, vdbColors?.hyperlink_font_color!!)
            val gradientDrawable = GradientDrawable(orientation, colors)
            gradientDrawable.cornerRadius = 0.5f
            recyclerView.verticalScrollbarThumbDrawable = gradientDrawable
        }
        // Background color for popup window
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        val colors = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
        val gradientDrawable = GradientDrawable(orientation, colors)
        val px = ViewUtils.parseDpValues(1)
        gradientDrawable.setStroke(px, vdbColors?.hyperlink_font_color!!)
        gradientDrawable.cornerRadius = 5.0f

        val width = (this.width * SCALE_RATIO).toInt()
        val height = ViewUtils.parseDpValues(POPUP_WINDOW_MAX_HEIGHT_DP)

        popupWindow = PopupWindow(
            inflatedView,
            width,
            height
        )
        popupWindow?.setBackgroundDrawable(gradientDrawable)
        // Being outside-touchable and focusable lets a tap outside or the back key dismiss the
        // popup.
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.isClippingEnabled = true
        popupWindow?.update()
        popupWindow?.showAsDropDown(this)
    }

    /**
     * Any earlier selection is wiped first, so selections never point at items from a previous
     * list.
     */
    fun setItems(objects: List<ReportIssueResponse>?) {
        clear()
        originalList = objects
        val total = ((objects?.size!!)).toLong().toInt()
        for (ii in 0 until total) {

        }
    }

    /**
     * Reports true to isShowPopup when the window loses focus, as happens while the focusable
     * popup is up, and false when focus comes back.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if(hasWindowFocus) {
            mOnItemSelectedListener?.isShowPopup(false)
        } else {
            mOnItemSelectedListener?.isShowPopup(true)
        }
    }

    /**
     * Works on its own copy of the items. The non-null assertion holds for showPopup, which always
     * passes a list.
     */
    inner class ItemsAdapter(objects: List<ReportIssueResponse>?, listener: OnItemSelectedListener?) :
        RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {

        var filteredList: MutableList<ReportIssueResponse>? = ArrayList()
        var menuItemClickListener: OnItemSelectedListener? = listener

        init {
            this.filteredList?.addAll(objects!!)
        }

        fun getList(): List<ReportIssueResponse>? { return filteredList }

        fun clear() {
            filteredList?.let { clearList ->
                clearList.clear()
                this.notifyDataSetChanged()
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view= inflate(parent.context, R.layout.multi_popup_menu_item, null)
            view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            return ItemViewHolder(view)
        }

        /**
         * A row counts as selected when any selected item equals it, found by a linear scan.
         * Selected rows get the highlight background and unselected rows white. When nothing was
         * ever selected, only the tint is set and the recycled checkbox state is left untouched.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.mTextView.text =  filteredList?.get(position)?.name
            holder.mTextView.setTypographyStyle(Constants.BODY_14R)
            mSelectedItems?.let { selectedItems ->
                var isFound = false
                for (selectedItem in selectedItems) {
                    if (selectedItem == filteredList!!.get(position)) {
                        isFound = true
                        break
                    }
                }
                if (isFound) {
                    holder.checkBox.buttonTintList = ColorStateList.valueOf(vdbColors?.hyperlink_font_color!!)
                    holder.mRelativeLayout.setBackgroundColor(vdbColors?.main_bg_highlight!!)
                } else {
                    holder.mRelativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    holder.checkBox.buttonTintList = ColorStateList.valueOf(vdbColors?.hyperlink_font_color!!)
                }
                holder.checkBox.isChecked = isFound
            } ?: run {
                holder.checkBox.buttonTintList = ColorStateList.valueOf(vdbColors?.hyperlink_font_color!!)
            }
        }

        override fun getItemCount(): Int { return filteredList?.size ?: 0 }

        /**
         * Looks up the row views once per holder and wires both click targets to the same
         * selection path.
         */
        inner class ItemViewHolder(var parent: View) : RecyclerView.ViewHolder(parent) {
            lateinit var mTextView: VdbTextWidget
            lateinit var checkBox: MaterialCheckBox
            lateinit var mRelativeLayout: RelativeLayout

            init {
                mTextView = parent.findViewById(R.id.report_issue_title)
                checkBox = parent.findViewById(R.id.report_issue_checked)
                mRelativeLayout = parent.findViewById(R.id.rl_report_issue_dropdown)

                if (labelAlignment == LABEL_ALIGN_LEFT) {
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    mTextView.layoutParams = params
                }

                // A checkbox tap is forwarded to the row's click handler, so both targets toggle
                // the item once through onSelectionChange.
                checkBox.setOnClickListener {
                    this.parent.performClick()
                    notifyDataSetChanged()
                }

                // After toggling, every row is rebound so checked and highlight states follow
                // mSelectedItems.
                this.parent.setOnClickListener {
                    onSelectionChange()
                    notifyDataSetChanged()
                }
            }

            /**
             * Maps the adapter position to an index in originalList by equality, then selects with
             * callbacks on. If indexOf yields -1, setSelection ignores it.
             */
            private fun onSelectionChange() {
                originalList?.let { itemArray ->
                    filteredList!!.let { inputArray ->
                        val position = itemArray.indexOf(inputArray[adapterPosition])
                        setSelection(position, true)
                    }
                }
            }
        }
    }

    /**
     * Keeps mClickListener as the only click handler, so outside code cannot replace the
     * popup-opening behaviour.
     */
    override fun setOnClickListener(l: OnClickListener?) { /* Blocks any attempts to register a click listener */ }

    /**
     * onItemSelected receives the index in the item list and whether the item was added;
     * onSelectedItem receives the full id list after each toggle.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(view: View?, isSelected: Boolean, position: Int)
        fun onSelectedItem(issueId: ArrayList<Int>?)
        fun onSelectionCleared()
        fun isShowPopup(showPopup: Boolean)
    }
}
