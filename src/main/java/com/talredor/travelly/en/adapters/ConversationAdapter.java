/*
 * Feeds a RecyclerView from one mixed list of Conversation and NativeExpressAdView objects.
 * getItemViewType checks each item's class, onCreateViewHolder inflates a conversation card or an
 * ad container to match, and onBindViewHolder casts the same entry back to fill that holder. The
 * caller's list reference is kept, so counts and binds read its current contents.
 */
package com.talredor.travelly.en.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.talredor.travelly.en.R;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Conversation;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private OnItemListClickListener itemListClickListener;
	/**
	 * Any item that is not a NativeExpressAdView is cast to Conversation when bound, so another
	 * type fails with ClassCastException.
	 */
	private List<Object> conversationList;

	public ConversationAdapter(List<Object> conversationList) {
		this.conversationList = conversationList;
	}

	/**
	 * The item view type for Native Express ad items.
	 */
	private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

	/**
	 * The item view type for conversation items.
	 */
	private static final int CONV_VIEW_TYPE = 0;

	class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
		public NativeExpressAdViewHolder(View view) {
			super(view);
		}
	}

	class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private TextView tvConversation;
		private TextView tvUsageDescription;

		public ConversationViewHolder(View view) {
			super(view);
			tvConversation = (TextView) view.findViewById(R.id.tvConversation);
			tvUsageDescription = (TextView) view.findViewById(R.id.tvUsageDescription);

			// The listener is read only here, when the holder is built, so
			// setOnItemListClickListener must be called before the RecyclerView creates holders or
			// the rows stay unclickable.
			if (itemListClickListener != null) {
				view.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View v) {
			// Passes null instead of the clicked view; the position is RecyclerView.NO_POSITION
			// (-1) if the row is already gone.
			itemListClickListener.onItemListClick(getAdapterPosition(), null);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder;

		switch (viewType) {
			case CONV_VIEW_TYPE:
				View conversationItemView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.card_conversation, parent, false);
				holder = new ConversationViewHolder(conversationItemView);
				break;
			// getItemViewType returns only 0 or 1, so this branch handles
			// NATIVE_EXPRESS_AD_VIEW_TYPE.
			default:
				View nativeExpressLayoutView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.native_express_ad_container, parent, false);
				holder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		int viewType = getItemViewType(position);
		switch (viewType) {
			case CONV_VIEW_TYPE:
				ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
				Conversation conversation = (Conversation) conversationList.get(position);

				conversationViewHolder.tvConversation.setText(conversation.sentence);
				conversationViewHolder.tvUsageDescription.setText(conversation.desc);
				break;
			default:
				NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
				NativeExpressAdView adView = (NativeExpressAdView) conversationList.get(position);
				ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;

				// A recycled container may still hold an earlier ad view, so it is emptied first.
				if (adCardView.getChildCount() > 0) {
					adCardView.removeAllViews();
				}
				// A View may have only one parent and addView throws if it already has one, so the
				// ad is first detached from any container it was bound into before.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}

				adCardView.addView(adView);
		}


	}

	public void setOnItemListClickListener(OnItemListClickListener itemListClickListener) {
		this.itemListClickListener = itemListClickListener;
	}

	@Override
	public int getItemCount() {
		return conversationList.size();
	}

	@Override
	public int getItemViewType(int position) {
		Object recyclerViewItem = conversationList.get(position);
		if (recyclerViewItem instanceof NativeExpressAdView) {
			return NATIVE_EXPRESS_AD_VIEW_TYPE;
		}
		return CONV_VIEW_TYPE;
	}
}
