/*
 * Lists buyer contact entries, showing each entry's value and description, with at most one entry
 * selected at a time. The selection lives in selectedItems, the same list object the caller passed
 * in, so the caller sees every change the adapter makes. On bind, a row is marked selected when
 * any entry in selectedItems matches it on value, description and phone_number. Tapping either
 * text view toggles that row, and then every row is rebound so the selection marks stay
 * consistent.
 */
package com.galbevia.android.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbTextWidget

class SearchListRecyclerViewAdapter(
    private val context: Context,
    var mColors: VdbColors,
    private val displayItems: java.util.ArrayList<BuyerEmail.Response.Body>,
    val selectedItems : java.util.ArrayList<BuyerEmail.Response.Body>,
                        private var isEmailDialog :Boolean) :
    RecyclerView.Adapter<SearchListRecyclerViewAdapter.ItemViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemLayout =
            inflater.inflate(
                R.layout.search_email_list_selection_dialog_item, parent, false) as ViewGroup
        return ItemViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val value = displayItems[position].value
        val description = displayItems[position].description
        val phone_number = displayItems[position].phone_number

        if(isEmailDialog) {
            holder.itemTextView?.text = value
            holder.descriptionTextView?.text = description
        } else {
            holder.itemTextView?.text = value
            holder.descriptionTextView?.text = description
        }
        // The click handlers recover their data from these tags, so they must be refreshed on
        // every bind; a recycled view would otherwise act on the entry it showed before.
        holder.itemTextView?.tag = value
        holder.descriptionTextView?.tag = description
        holder.relativeParent?.tag =displayItems[position]
        var isSelected = false
        // Compares by field content rather than by object identity, so an equal entry built
        // elsewhere still counts as selected.
        for(item in selectedItems){
            if (TextUtils.equals(item.value,value) && TextUtils.equals(item.description,description) && TextUtils.equals(item.phone_number,phone_number)) {
                isSelected = true
            }
        }
        holder.setItem(isSelected)

        // The cast needs the text view's direct parent to be the RelativeLayout whose tag was set
        // to the row's entry above; any other parent throws.
        holder.itemTextView?.setOnClickListener { v ->
            val s = v.tag as String
            val parent =v.parent as RelativeLayout
            holder.selectItem(s,parent.tag as BuyerEmail.Response.Body)
        }
        holder.descriptionTextView?.setOnClickListener { v ->
            val s = v.tag as String
            val parent =v.parent as RelativeLayout
            holder.selectItem(s,parent.tag as BuyerEmail.Response.Body)
        }



    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    inner class ItemViewHolder(itemView: ViewGroup): RecyclerView.ViewHolder(itemView) {
        var itemTextView: VdbTextWidget? = itemView.findViewById<VdbTextWidget>(R.id.item_text_view)
        private var itemImageView: ImageView? = itemView.findViewById<ImageView>(R.id.item_image_view)
        var descriptionTextView: VdbTextWidget? = itemView.findViewById<VdbTextWidget>(R.id.item_text_description)
        var relativeParent: RelativeLayout? = itemView.findViewById<RelativeLayout>(R.id.relative_parent)
        /**
         * Runs once per created holder, so the separator colour comes from mColors as it stood
         * when the view was inflated.
         */
        init {
            itemView.findViewById<View?>(R.id.separator)?.setBackgroundColor(mColors.menu_bg_color)
        }
        /**
         * Only mItem decides the outcome. For example, with selectedItems = [A], tapping B finds
         * no match, so the list becomes [B] and B's check appears. Tapping B again finds a match,
         * so the list is cleared and nothing is selected.
         */
        fun selectItem(text: String, mItem : BuyerEmail.Response.Body) {
            var flag: Boolean = false
            if (selectedItems.size > 0) {

                for (item in selectedItems) {

                    // This match compares value, description and phone_number, as the bind check
                    // does.
                    if (TextUtils.equals(item.value, mItem.value) && TextUtils.equals(item.description, mItem.description) && TextUtils.equals(item.phone_number, mItem.phone_number)) {
                        flag = true
                    }

                }

            }

            if (!flag) {
                selectedItems.clear()
                selectedItems.add(mItem)
                setItem(true)
            }
            else
            {
                selectedItems.clear()
                setItem(false)
            }

            // Rebinding every row makes the previously selected row, which may be a different
            // holder, hide its check icon.
            notifyDataSetChanged()
        }
        /**
         * Selection is shown two ways: the check image is shown or removed from layout, and the
         * text view's activated state is set to match.
         */
        fun setItem(isSelected: Boolean){
            if(isSelected) { itemImageView?.visibility = View.VISIBLE } else { itemImageView?.visibility = View.GONE }
            itemTextView?.setActivated(isSelected)
        }

    }




}
