/*
 * Lists jewelry display configurations, each drawn by a JewelryConfigurationView inside a card
 * layout. The list is kept by reference rather than copied. A click reported by the inner view is
 * forwarded to the outer OnItemSelectedPositionListener as the position of this row.
 */
package com.galbevia.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.ItemDisplayConfiguration;
import com.galbevia.android.R;
import com.galbevia.android.controllers.JewelryConfigurationView;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;

import java.util.List;

public class JewelryConfigurationAdapter extends RecyclerView.Adapter<JewelryConfigurationAdapter.ViewHolder> {

	private List<ItemDisplayConfiguration> itemDisplayConfigurationList;
	private OnItemSelectedPositionListener mOnItemClickListener;

	public JewelryConfigurationAdapter(List<ItemDisplayConfiguration> itemDisplayConfigurationList,
									   OnItemSelectedPositionListener onItemClickListener) {
		this.itemDisplayConfigurationList = itemDisplayConfigurationList;
		mOnItemClickListener = onItemClickListener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.jewelry_configured_layout, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		ItemDisplayConfiguration itemDisplayConfiguration = itemDisplayConfigurationList.get(position);
		holder.setData(itemDisplayConfiguration);
	}

	@Override
	public int getItemCount() {
		return itemDisplayConfigurationList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements OnItemSelectedPositionListener {

		private JewelryConfigurationView jewelryConfigurationView;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			jewelryConfigurationView = itemView.findViewById(R.id.configuration_view);
			// The holder listens to its own view so it can turn the view's callback into a row
			// position.
			jewelryConfigurationView.setOnItemClickListener(this);
		}

		public void setData(ItemDisplayConfiguration itemDisplayConfiguration) {
			jewelryConfigurationView.setData(itemDisplayConfiguration);
		}

		@Override
		public void onItemSelected(int position) {
			// The position passed in by the inner view is ignored, and the row's binding position
			// is sent instead; it may be RecyclerView.NO_POSITION for an unbound holder. The outer
			// listener must be non-null, because it is called without a check.
			mOnItemClickListener.onItemSelected(getBindingAdapterPosition());
		}
	}
}
