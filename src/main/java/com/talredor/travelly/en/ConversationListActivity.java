package com.talredor.travelly.en;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talredor.travelly.en.adapters.ConversationAdapter;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Category;
import com.talredor.travelly.en.models.Conversation;
import com.talredor.travelly.en.utils.Const;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the conversations of one category, read from a JSON asset, with a single ad row inserted
 * among them.
 */
public class ConversationListActivity extends AppCompatActivity {

	private Category selectedCategory;
	private RecyclerView recyclerView;
	private ConversationAdapter adapter;
	private List<Object> conversationList;

	/**
	 * Position in the list where the {@link NativeExpressAdView} item is inserted.
	 */
	private static final int ADS_INDEX = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_list);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			selectedCategory = bundle.getParcelable("category");
		}

		initViews();

		// Requires the launching intent to carry a Category under "category"; its cat is the title
		// and its ref the asset name.
		getSupportActionBar().setTitle(selectedCategory.cat);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		recyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);

		conversationList = new ArrayList<>();
		addConversationData();

		// Order matters: the ad must be in the list before the posted runnable reads ADS_INDEX,
		// and before the adapter takes the list.
		addNativeExpressAds();
		setUpAndLoadNativeExpressAds();

		adapter = new ConversationAdapter(conversationList);
		// Set before setAdapter so every view holder is created with this listener attached.
		adapter.setOnItemListClickListener(new OnItemListClickListener() {
			@Override
			public void onItemListClick(int position, View v) {

			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	private void initViews() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
	}

	/**
	 * On IOException the list stays the empty one from onCreate; on success Gson's list replaces
	 * it.
	 */
	private void addConversationData() {

		String fileNameRef = selectedCategory.ref;

		String jString;
		try {
			jString = Reader.readTextFromAssets(this, fileNameRef);
			Gson gson = new GsonBuilder().create();
			Type type = new TypeToken<List<Conversation>>() {
			}.getType();
			conversationList = gson.fromJson(jString, type);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a Native Express ad to the items list.
	 */
	private void addNativeExpressAds() {

		NativeExpressAdView adView = new NativeExpressAdView(this);
		// The list needs at least ADS_INDEX (4) entries, or List.add throws
		// IndexOutOfBoundsException.
		conversationList.add(ADS_INDEX, adView);
	}

	/**
	 * Sets up and loads the Native Express ad.
	 */
	private void setUpAndLoadNativeExpressAds() {
		// Use a Runnable to ensure that the RecyclerView has been laid out before setting the
		// ad size for the Native Express ad, so the ad's width can match the width of its card.
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				final float scale = getResources().getDisplayMetrics().density;
				// Null when the ad row is not laid out, for example beyond the first screen; then
				// the ad is never sized or loaded.
				CardView adCardView = (CardView) findViewById(R.id.ad_card_view);
				if (adCardView != null) {
					// Set the ad size and ad unit ID for the Native Express ad in the items list.
					Object item = conversationList.get(ADS_INDEX);

					if (item instanceof NativeExpressAdView) {
						NativeExpressAdView adView = (NativeExpressAdView) item;

						// The ad width matches the card's inner width; the height is fixed at 150dp.
						int adWidth = adCardView.getWidth() - adCardView.getPaddingLeft()
								- adCardView.getPaddingRight();
						// AdSize takes dp, so pixels are divided by density: a 1080 px card with
						// 16 px padding each side at density 3.0 gives (1080 - 32) / 3 = 349 dp.
						// The cast truncates.
						AdSize adSize = new AdSize((int)(adWidth / scale),
								Const.NATIVE_EXPRESS_AD_HEIGHT);
						adView.setAdSize(adSize);

						adView.setAdUnitId(Const.AD_UNIT_ID);

						// Hidden until the ad has loaded.
						adView.setVisibility(View.GONE);

						adView.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
								adView.setVisibility(View.VISIBLE);
							}
						});

						// Load the Native Express ad.
						adView.loadAd(new AdRequest.Builder().build());
					} else {
						// Thrown on the UI thread, so this ends the activity.
						throw new ClassCastException("Expected item at index " + ADS_INDEX + " to be a Native"
								+ " Express ad.");
					}
				}
			}
		});
	}
}
