/*
 * Binds each Category in the caller's list (the reference is kept, not copied) to a card_category
 * row showing its thumbnailRes image and cat name. onCreateViewHolder inflates a row and its
 * ViewHolder looks up the two views once; onBindViewHolder then only fills them, so recycled
 * holders serve any position. Taps go from the row to ViewHolder.onClick and on to the shared
 * OnItemListClickListener.
 */
package com.talredor.travelly.en.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talredor.travelly.en.R;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Category;

import java.util.List;

/**
 * Single view type adapter over the categories: each card shows the thumbnail and the name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

	/**
	 * Read by each ViewHolder's constructor and onClick; null until setOnItemListClickListener is
	 * called.
	 */
	private OnItemListClickListener itemListClickListener;
	private List<Category> categoryList;

	public CategoryAdapter(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * Not static, so each holder can read the adapter's itemListClickListener.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView ivThumbnail;
		public TextView tvCategory;

		public ViewHolder(View view) {
			super(view);
			ivThumbnail = (ImageView) view.findViewById(R.id.ivThumbnail);
			tvCategory = (TextView) view.findViewById(R.id.tvCategory);

			// The listener is read when the holder is built, so set it before the adapter is
			// attached.
			if (itemListClickListener != null) {
				view.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View v) {
			// The view argument is always null; position may be NO_POSITION (-1) during layout
			// changes.
			itemListClickListener.onItemListClick(getAdapterPosition(), null);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against parent so the card's layout params apply, but not attached; the
		// RecyclerView adds the row itself.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.card_category, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		Category category = categoryList.get(position);

		holder.ivThumbnail.setImageResource(category.thumbnailRes);
		holder.tvCategory.setText(category.cat);
	}

	/**
	 * Rows already created keep the click state they were built with.
	 */
	public void setOnItemListClickListener(OnItemListClickListener itemListClickListener) {
		this.itemListClickListener = itemListClickListener;
	}

	@Override
	public int getItemCount() {
		return categoryList.size();
	}
}
