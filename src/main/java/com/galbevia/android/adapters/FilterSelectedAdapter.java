/*
 * Holds the filters the user has chosen, in display order, each with a sort direction the user can
 * flip and a drag handle for reordering. mFilters and mSelectedList are parallel lists, so every
 * add, remove and move changes both at the same index. Display names are turned into keys through
 * mFiltersMap, and getSelectedFilters joins each key with ASC or DESC in list order. A removal
 * reports the name to OnItemRemoved, a drag is started through OnDragListener, and onItemMove is
 * the ItemTouchListener callback that performs the reorder.
 */
package com.galbevia.android.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterSelectedAdapter extends RecyclerView.Adapter<FilterSelectedAdapter.ViewHolder> 
		implements ItemTouchListener {

    private List<Boolean> mSelectedList = new ArrayList<>();
    private List<String> mFilters = new ArrayList<>();
    private Map<String, String> mFiltersMap;

    private OnItemRemoved mItemRemovedListener;
    private OnDragListener mDragListener;
    /**
     * Set when the discount filter is added with filtersDefaultSort true. The next bind of the
     * discount row clears it and keeps the stored direction instead of forcing descending.
     */
    boolean skipDefaultDiscountOrder;

    private VdbColors vdbColors;

    public interface OnDragListener {
        void dragStarted(RecyclerView.ViewHolder holder);
    }

    public interface OnItemRemoved {
        void itemRemoved(String name);
    }

    public FilterSelectedAdapter(String[] filters, String[] filterKeys, OnItemRemoved itemRemoveListener, VdbColors vdbColors) {
        mItemRemovedListener = itemRemoveListener;
        mFiltersMap = new ArrayMap<>();
        this.vdbColors = vdbColors;

        buildFiltersMap(filters, filterKeys);
    }

    private void buildFiltersMap(String[] filters, String[] filterKeys) {
        // Pairs filters[i] with filterKeys[i], so filterKeys must be at least as long as filters.
        // If a display name repeats, the last key wins.
        for (int i = 0; i < filters.length; i++) {
            mFiltersMap.put(filters[i], filterKeys[i]);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_selected_card_layout, parent, false);
        return new ViewHolder(v);
    }

    public void setDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(mFilters.get(i));
    }

    public void addItem(String filterName) {
		addItem(filterName, false, false);
	}

    public void addItem(String filterName, boolean selectedFilter, boolean filtersDefaultSort) {
        if (mFilters.contains(filterName)) {
            return;
        }

        mFilters.add(filterName);
        // true means descending order, false ascending
        mSelectedList.add(selectedFilter);
        // Only the discount row remembers the caller's flag; for any other name,
        // filtersDefaultSort has no effect.
        if (TextUtils.equals(filterName, IlluminexApplication.getContext().getString(R.string.discount))) {
        	skipDefaultDiscountOrder = filtersDefaultSort;
		}

        notifyItemInserted(mFilters.size() - 1);
    }

    private void removeItem(int position) {

        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        String filterName = mFilters.get(position);
        mFilters.remove(position);
        notifyItemRemoved( position);
        // The name is read before removal so the listener receives the removed filter.
        mItemRemovedListener.itemRemoved(filterName);
        // Drops the matching direction flag at the same index so the two lists stay aligned.
        mSelectedList.remove(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mDescription;
        private VdbButtonWidget mRemoveButton;
        private View mDragHandle;
        private View mToggleOrder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mDescription = itemView.findViewById(R.id.filter_desc);
            mRemoveButton = itemView.findViewById(R.id.add_filter);
            mDragHandle = itemView.findViewById(R.id.move_handle);
            mToggleOrder = itemView.findViewById(R.id.toggle_order);

            mDescription.setTextColor(vdbColors.menu_btn_active_font_color);
            itemView.setBackgroundColor(vdbColors.menu_btn_active_color);
            itemView.findViewById(R.id.separator).setBackgroundColor(vdbColors.menu_bg_color);

            itemView.setActivated(true);
        }

        public void setData(String filterName) {
            mDescription.setText(filterName);

            mDragHandle.setOnTouchListener((v, event) -> {

                // Only the initial press starts a drag, and setDragListener must have been called
                // before the handle is touched. Returning false leaves the touch event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragListener.dragStarted(this);
                }

                return false;
            });

            mRemoveButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                removeItem(position);
            });

            // Discount is ordered descending by default
            setDiscountOrderAsDescending(filterName);

            boolean isAscending = !mSelectedList.get(getAdapterPosition());
            // Ascending rows show the arrow turned 180 degrees; descending rows show it at 0.
            mToggleOrder.setRotation(isAscending ? 180 : 0);

            mToggleOrder.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean isAsc = mSelectedList.get(position);
                // Flips the stored flag, but the rotation uses the old value. So a row that was
                // descending (true) becomes ascending and turns to 180, matching the rule used at
                // bind time.
                mSelectedList.set(position, !isAsc );
                mToggleOrder.setRotation(isAsc? 180 : 0);
            });

        }

		private void setDiscountOrderAsDescending(String filterName) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}

			if (TextUtils.equals(filterName, itemView.getContext().getString(R.string.discount))) {
				// Consumes the one-shot skip, so only the first bind after adding keeps the
				// caller's direction. Every later bind of the discount row sets it back to
				// descending.
				if (skipDefaultDiscountOrder) {
					skipDefaultDiscountOrder = false;
					return;
				}
				mSelectedList.set(getAdapterPosition(), true);
			}
		}
	}

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    public List<String> getSelectedFilters() {
        List<String> result = new ArrayList<>();
        if (mFilters == null || mFiltersMap == null) {
			return result;
		}

        for (int i = 0; i < mFilters.size(); i++) {
			// For example, a display name mapped to the key price with flag true yields "price
			// DESC". The result keeps the on-screen order.
			boolean descending = mSelectedList.get(i);
			String order = descending ? "DESC" : "ASC";
        	result.add(mFiltersMap.get(mFilters.get(i)) + " " + order);
		}

        return result;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Moves the item one step at a time with adjacent swaps, shifting everything in between.
        // For [A, B, C], moving 0 to 2 gives [B, A, C] and then [B, C, A]. Both lists are swapped
        // together so names and directions stay paired.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mFilters, i, i + 1);
                Collections.swap(mSelectedList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mFilters, i, i - 1);
                Collections.swap(mSelectedList, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition,  toPosition);
    }
}
