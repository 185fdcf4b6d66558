/*
 * Binds a list of Conversation objects to RecyclerView cards, inflating one card_conversation
 * layout per item and filling its sentence and description texts. It has a single view type and no
 * ad handling, and it keeps the caller's list reference, so getItemCount and binding read the list
 * as it is at that moment.
 */
package com.talredor.travelly.en.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talredor.travelly.en.R;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Conversation;

import java.util.List;

public class ConversationAdapter_Copy extends RecyclerView.Adapter<ConversationAdapter_Copy.ViewHolder> {

	private OnItemListClickListener itemListClickListener;
	private List<Conversation> conversationList;

	public ConversationAdapter_Copy(List<Conversation> conversationList) {
		this.conversationList = conversationList;
	}

	/**
	 * Non-static inner class so it can read the adapter's listener field.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView tvConversation;
		public TextView tvUsageDescription;

		public ViewHolder(View view) {
			super(view);
			tvConversation = (TextView) view.findViewById(R.id.tvConversation);
			tvUsageDescription = (TextView) view.findViewById(R.id.tvUsageDescription);

			// Click handling is wired only if a listener was set before this holder was created;
			// setting one later does not reach existing holders.
			if (itemListClickListener != null) {
				view.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View v) {
			// Reports the row's adapter position and null for the view.
			itemListClickListener.onItemListClick(getAdapterPosition(), null);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.card_conversation, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		Conversation conversation = conversationList.get(position);

		holder.tvConversation.setText(conversation.sentence);
		holder.tvUsageDescription.setText(conversation.desc);
	}

	public void setOnItemListClickListener(OnItemListClickListener itemListClickListener) {
		this.itemListClickListener = itemListClickListener;
	}

	@Override
	public int getItemCount() {
		return conversationList.size();
	}

}
