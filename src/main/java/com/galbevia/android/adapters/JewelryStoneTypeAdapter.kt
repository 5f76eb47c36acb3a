/*
 * Shows stone-type menu items as oval option buttons in a RecyclerView and highlights the one
 * whose shortName equals the search fragment's stoneFilter. On each bind, the holder first
 * rebuilds its VdbButtonWidget for that position. Sizes come from mSize, the label from longName,
 * the tag is the menu item itself, and the icon is chosen by shortName. The selected and activated
 * flags are set after that. Taps go to the listener registered through
 * setStoneTypeItemClickListener, which receives the holder, the widget and the item's shortName.
 * The adapter itself never changes the filter.
 */
package com.galbevia.android.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.fragments.search.SearchStoneTypeFragment
import com.galbevia.android.utils.ViewUtils

class JewelryStoneTypeAdapter(
    private var mContext: Context?,
    private val mStoneTypes: ArrayList<CustomMenu.MenuItem?>?,
    private val vdbColors: VdbColors,
    private val mSize: Int,
    private var searchStoneTypeFragment: SearchStoneTypeFragment
) :
    RecyclerView.Adapter<JewelryStoneTypeAdapter.ViewHolder>() {
    /**
     * Stays null until setStoneTypeItemClickListener is called; while it is null, taps on buttons
     * are ignored.
     */
    private var mListener: OnItemClickListener? = null
    var buttonHeight: Int = ViewUtils.parseDpValues(54)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.jewelry_stone_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The widget is reconfigured before its flags are set, so the selected and activated state
        // is applied to the freshly built button for this position.
        holder.setData()
        val item = mStoneTypes?.get(position)
        // notify if element is selected or not.
        if (item?.shortName != null && !TextUtils.isEmpty(item.shortName)) {
            // A match needs a non-empty stoneFilter, so an empty filter leaves every button
            // unselected. TextUtils.equals also tolerates nulls on either side.
            if (!TextUtils.isEmpty(searchStoneTypeFragment.searchParams.stoneFilter)
                && TextUtils.equals(item.shortName, searchStoneTypeFragment.searchParams.stoneFilter)
            ) {
                holder.vdbButtonWidget?.isSelected =true
                holder.vdbButtonWidget?.isActivated=true
            } else {
                holder.vdbButtonWidget?.isSelected =false
                holder.vdbButtonWidget?.isActivated=false
            }
        }
    }


    override fun getItemCount(): Int {
        return mStoneTypes?.size!!
    }

    fun setStoneTypeItemClickListener(listener: OnItemClickListener?) {
        this.mListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mInstance: ViewHolder = this
        var vdbButtonWidget: VdbButtonWidget? = itemView.findViewById(R.id.button)
              fun getButton(): VdbButtonWidget? {
            return vdbButtonWidget
        }
        var view: View? = null
        fun setData() {
            vdbButtonWidget?.resetColors()
            vdbButtonWidget?.setButtonLayout(R.layout.jewelry_stone_type_items)
            // Every size is derived from mSize in dp. For example, mSize = 100 gives a 100 by 112
            // parent, a 70 by 70 button and, further down, a 50 dp image.
            vdbButtonWidget?.setParentButtonSize(
                (ViewUtils.parseDpValues(mSize)),
                (ViewUtils.parseDpValues(mSize + 12))
            )
            vdbButtonWidget?.setButtonSize(
                (ViewUtils.parseDpValues(mSize - 30)),
                (ViewUtils.parseDpValues(mSize - 30))
            )
            vdbButtonWidget?.setButtonTypographyStyle(Constants.MINOR_R)
            vdbButtonWidget?.setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION_JEWELRY_STONE)
            vdbButtonWidget?.setButtonShape(VdbButtonWidget.SHAPE_OVAL)
            vdbButtonWidget?.showGradientBackground(true)
            // Reads the item through the holder's bound position rather than a passed-in index.
            // This works because setData is only called from onBindViewHolder, once the holder is
            // bound.
            vdbButtonWidget?.setButtonText(mStoneTypes?.get(getBindingAdapterPosition())?.longName)
            vdbButtonWidget?.setButtonTag(mStoneTypes?.get(getBindingAdapterPosition()))
            vdbButtonWidget?.setImageDrawable(getDrawable(mStoneTypes?.get(getBindingAdapterPosition())?.shortName))
            vdbButtonWidget?.setImageSize(
                ViewUtils.parseDpValues(
                    mSize - 50
                )
            )
            vdbButtonWidget?.setOnClickListener(this)
            vdbButtonWidget?.create()
        }

        /**
         * Maps exactly four shortName values to icons. Any other value, including null or empty,
         * returns null.
         */
        fun getDrawable(name: String?): Drawable? {
            if (!TextUtils.isEmpty(name) && name != null) {
                when (name) {
                    "other" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_pearl_rings)
                    }

                    "labgrown" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_lab_diamond)
                    }

                    "gemstone" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_gemstone)
                    }

                    "diamond" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_diamond)
                    }
                }
            }
            return null
        }

        /**
         * The position is looked up at tap time, so the listener gets the shortName of the item
         * currently bound to this holder.
         */
        override fun onClick(v: View) {
            if (mListener != null) {
                mListener!!.onItemClick(
                    mInstance, vdbButtonWidget,
                    mStoneTypes?.get(getBindingAdapterPosition())?.shortName
                )
            }
        }
    }

    /**
     * The only channel through which stone-type taps leave the adapter. The first argument is the
     * holder that was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(mJewelryStoneViewHolder: ViewHolder?, view: View?, shortName: String?)
    }
}
