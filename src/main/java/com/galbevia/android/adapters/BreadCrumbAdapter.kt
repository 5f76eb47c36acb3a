/*
 * Shows BreadCrumb items in a RecyclerView, each row a name label followed by an arrow image. Each
 * holder tints its arrow once when created and restyles its label on every bind from the crumb's
 * selected flag. Taps on a label pass the row position to the supplied listener; the adapter never
 * changes selection itself.
 */
package com.galbevia.android.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.BreadCrumb
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedPositionListener

class BreadCrumbAdapter(
    private val breadCrumbList: List<BreadCrumb>,
    private val vdbColors: VdbColors,
    private val onItemSelectedPositionListener: OnItemSelectedPositionListener
) : RecyclerView.Adapter<BreadCrumbAdapter.BreadCrumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadCrumbViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_bread_crumb_item_layout, parent, false)
        return BreadCrumbViewHolder(view)
    }

    override fun onBindViewHolder(holder: BreadCrumbViewHolder, position: Int) {
        holder.setData(breadCrumbList.get(position))
    }

    override fun getItemCount(): Int {
        return breadCrumbList.size
    }

    inner class BreadCrumbViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val txtBreadCrumbName: VdbTextWidget = itemView.findViewById(R.id.bread_crumb_name)
        private val imgBreadCrumbArrow: ImageView = itemView.findViewById(R.id.img_arrow)

        init {
            // Runs once per holder, not per bind, so the arrow tint is the same for every crumb.
            imgBreadCrumbArrow.drawable.setColorFilter(
                vdbColors.option_btn_on_color,
                PorterDuff.Mode.MULTIPLY
            )
            txtBreadCrumbName.setOnClickListener(this)
        }

        fun setData(breadCrumb: BreadCrumb) {
            // The last crumb in the trail shows no arrow after it
            if (bindingAdapterPosition == breadCrumbList.size - 1) {
                imgBreadCrumbArrow.visibility = View.GONE
            } else {
                imgBreadCrumbArrow.visibility = View.VISIBLE
            }
            txtBreadCrumbName.text = breadCrumb.breadCrumbName
            // Holders are recycled, so both branches set the text color and background filter,
            // which clears styling left from the previous crumb.
            if (breadCrumb.isSelected) {
                txtBreadCrumbName.setTextColor(vdbColors.option_btn_on_font_color)
                txtBreadCrumbName.background.setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_OVER)
            } else {
                txtBreadCrumbName.setTextColor(vdbColors.main_bg_font_label_color)
                txtBreadCrumbName.background.clearColorFilter()
                txtBreadCrumbName.background.setColorFilter(vdbColors.main_bg_highlight, PorterDuff.Mode.MULTIPLY)
            }
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped
            // while its adapter position is pending; it is passed on as is.
            onItemSelectedPositionListener.onItemSelected(bindingAdapterPosition)
        }
    }
}
