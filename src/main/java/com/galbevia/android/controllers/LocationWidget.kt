/*
 * Builds a compound view with a title, a read-only input field and a flex-box list of selected
 * location strings, and reports deletions to a caller along with the widget's tag. Construction
 * inflates the layout, hands the shared mSelectedItems list and this widget (as the delete
 * listener) to the adapter, then applies title, hint and icon. setWidget can reapply these later.
 * itemTag and setItemDeletedListener must be set before onItemDeleted runs.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.adapters.LocationAdapter
import com.galbevia.android.listeners.OnDeleteItemListener
import com.galbevia.android.listeners.OnDeletedItemWithTagListener
import com.galbevia.android.utils.ViewUtils

class LocationWidget : LinearLayout, OnDeleteItemListener
{
    lateinit var widgetInputField: VdbInputField
    lateinit var widgetTitle: VdbTextWidget
    lateinit var widgetRecyclerView: RecyclerView
    private var displayIcon: Int? = 0
    private var actionIcon: Int? = 0
    lateinit var mAdapter: LocationAdapter
    var itemTag: String? = null
    private var titleText: String? = null
    private var hintEditText: String? = null
    // The adapter holds this same list instance, so it is only changed in place. Reassigning it
    // would leave the adapter showing the old list.
    var mSelectedItems: ArrayList<String> = ArrayList()
    lateinit var vdbColors: VdbColors
    private lateinit var deleteItemListener: OnDeletedItemWithTagListener

    constructor(context: Context) : super(context)
    {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        // Attributes are read before initialize, because initialize ends in create(), which
        // applies titleText, hintEditText and displayIcon.
        initializeAttributeSet(context, attrs)
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    {
        initializeAttributeSet(context, attrs)
        initialize(context)
    }

    private fun initialize(context: Context)
    {
        val activity = ViewUtils.getActivity(context)
        // Colors come from the hosting activity that ViewUtils resolves from the context.
        vdbColors = activity.mColors
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the inflated children go into this layout, so the findViewById
        // calls below search them.
        val view = inflater.inflate(R.layout.layout_location_widget, this, true) as View

        widgetTitle = view.findViewById(R.id.title)
        widgetInputField = view.findViewById(R.id.search_input_field)
        widgetRecyclerView = view.findViewById(R.id.items_recycler_view)

        // The field only displays text: it takes no typing and cannot get focus.
        widgetInputField.disableInput()
        widgetInputField.getInputFieldEditText().setEditFieldFocusable(false)

        widgetRecyclerView.setBackgroundColor(vdbColors.main_bg_highlight)
        widgetRecyclerView.layoutManager = ViewUtils.getFlexBoxLayoutManager(context, 0)
        widgetRecyclerView.addItemDecoration(ViewUtils.CustomItemDecoration(16))
        mAdapter = LocationAdapter(mSelectedItems, this, vdbColors, R.layout.layout_selected_location_supplier)
        widgetRecyclerView.adapter = mAdapter

        create()

    }

    private fun initializeAttributeSet(context: Context?, attrs: AttributeSet?)
    {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.LocationWidget, 0, 0)
        actionIcon = typedArray?.getResourceId(R.styleable.LocationWidget_action_icon, 0)
        displayIcon = typedArray?.getResourceId(R.styleable.LocationWidget_display_icon, 0)
        titleText = typedArray?.getString(R.styleable.LocationWidget_title)
        hintEditText = typedArray?.getString(R.styleable.LocationWidget_hint)
        // The values are already stored in fields, so the typed array can be released here.
        typedArray?.recycle()
    }

    private fun create()
    {
        if(displayIcon != null)
        {
            widgetInputField.addDisplayIcon(displayIcon!!)
        }
        widgetTitle.text = titleText
        widgetInputField.setHint(hintEditText)
    }

    fun setSelectedItems(selectedItems: ArrayList<String>)
    {
        // Replacing the contents keeps the adapter's reference valid. For example, passing
        // ["A","B"] shows two items, and passing an empty list hides the list.
        mSelectedItems.clear()
        mSelectedItems.addAll(selectedItems)
        mAdapter.notifyDataSetChanged()
        widgetRecyclerView.visibility = if(selectedItems.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setItemDeletedListener(deleteItemListener: OnDeletedItemWithTagListener)
    {
        this.deleteItemListener = deleteItemListener
    }

    override fun onItemDeleted(value: String)
    {
        // remove drops only the first equal entry, so duplicates stay.
        mSelectedItems.remove(value)
        mAdapter.notifyDataSetChanged()
        widgetRecyclerView.visibility = if(mSelectedItems.isEmpty()) View.GONE else View.VISIBLE
        // This throws if itemTag is still null, or if no listener was set, since the listener
        // field is lateinit.
        deleteItemListener.onItemDeleted(itemTag!!,value)
    }

    fun setWidget(title: String, hint: String, displayIcon: Int)
    {
        this.titleText = title
        this.hintEditText = hint
        this.displayIcon = displayIcon
        // itemTag must be set before this call, or the tag stored here is null.
        widgetInputField.getInputFieldEditText().setTag(itemTag)
        create()
    }
}
