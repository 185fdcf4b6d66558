/*
 * Robolectric tests of ConversationListActivity started as MainActivity starts it, with the
 * airport Category as its extra. Each test must call start() first, since it builds the activity
 * and caches its RecyclerView; text() then reads one TextView from a row the layout manager has
 * laid out. The h1000dp qualifier gives a screen tall enough that every row, position 5 included,
 * is laid out, so findViewByPosition returns it rather than null.
 */
package com.talredor.travelly.en;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.talredor.travelly.en.adapters.ConversationAdapter;
import com.talredor.travelly.en.adapters.ConversationAdapter_Copy;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Category;
import com.talredor.travelly.en.models.Conversation;
import com.talredor.travelly.en.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ConversationListActivityTest {

	private ConversationListActivity activity;
	private RecyclerView recyclerView;

	private void start() {
		Category category = new Gson().fromJson("{\"id\": 1, \"cat\": \"Airport\", \"ref\": \"airport.json\"}",
				Category.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationListActivity.class)
				.putExtra("category", category);
		// setup() takes the activity from create through resume and makes its window visible, so
		// the RecyclerView has been measured and laid out before any row is read.
		activity = Robolectric.buildActivity(ConversationListActivity.class, intent).setup().get();
		recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
	}

	private String text(int position, int id) {
		// Null for a row that is not laid out, which would fail the cast below.
		View row = recyclerView.getLayoutManager().findViewByPosition(position);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheConversationsUnderTheCategoryTitle() {
		start();
		ActionBar actionBar = activity.getSupportActionBar();
		assertEquals("Airport", actionBar.getTitle());
		// The up arrow shows only while the DISPLAY_HOME_AS_UP bit is set in the display options
		// mask.
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		// Six positions: the ad card sits at position 4, which is why the last conversation is at
		// position 5.
		assertEquals(6, recyclerView.getAdapter().getItemCount());
		assertEquals("Where is the check-in counter?", text(0, R.id.tvConversation));
		assertEquals("When you arrive at the terminal.", text(0, R.id.tvUsageDescription));
		assertEquals("My suitcase did not arrive.", text(5, R.id.tvConversation));
	}

	@Test
	public void adRowIsSizedToItsCardAndShownOnceLoaded() {
		// The stub's loadAd calls onAdLoaded at once, so the ad is already shown when start()
		// returns.
		start();
		CardView adCardView = (CardView) recyclerView.getLayoutManager().findViewByPosition(4);
		assertEquals(R.id.ad_card_view, adCardView.getId());
		// Assumes the ad view is the card's first child.
		NativeExpressAdView adView = (NativeExpressAdView) adCardView.getChildAt(0);

		// For example, a 400 px card with 8 px padding on each side at density 2 gives (400 - 16)
		// / 2 = 192 dp.
		int innerWidth = adCardView.getWidth() - adCardView.getPaddingLeft() - adCardView.getPaddingRight();
		// The cast truncates, so the activity must round down the same way for the equality below
		// to hold.
		int widthDp = (int) (innerWidth / activity.getResources().getDisplayMetrics().density);
		// Rules out a zero-width card, for which the width check would pass with both sides 0.
		assertTrue(widthDp > 0);
		assertEquals(widthDp, adView.getAdSize().getWidth());
		assertEquals(Const.NATIVE_EXPRESS_AD_HEIGHT, adView.getAdSize().getHeight());
		assertEquals(Const.AD_UNIT_ID, adView.getAdUnitId());
		// The activity hides the ad before loading it; only onAdLoaded shows it.
		assertEquals(View.VISIBLE, adView.getVisibility());
	}

	@Test
	public void upArrowLeavesTheScreen() {
		start();
		// True means the up press was handled; isFinishing shows it was handled by finishing the
		// activity.
		assertTrue(activity.onSupportNavigateUp());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappingARowHandsItsPositionToTheListener() {
		start();
		final List<String> taps = new ArrayList<>();
		OnItemListClickListener listener = new OnItemListClickListener() {
			@Override
			public void onItemListClick(int position, View v) {
				// Records position and view as text; the "null" in each expected entry shows that
				// both adapters pass no view.
				taps.add(position + " " + v);
			}
		};
		((ConversationAdapter) recyclerView.getAdapter()).setOnItemListClickListener(listener);
		// The listener is set after these rows exist, yet this tap must still reach it.
		recyclerView.getLayoutManager().findViewByPosition(2).performClick();

		ConversationAdapter_Copy copy = new ConversationAdapter_Copy(Arrays.asList(
				new Conversation("Hello.", "Greeting."), new Conversation("Goodbye.", "Leaving.")));
		// Set before setAdapter, so it is in place before any of the copy's rows are created.
		copy.setOnItemListClickListener(listener);
		recyclerView.setAdapter(copy);
		// setAdapter only schedules a new layout; idling the main looper runs it so that row 1
		// exists before it is read.
		shadowOf(getMainLooper()).idle();
		assertEquals("Goodbye.", text(1, R.id.tvConversation));
		recyclerView.getLayoutManager().findViewByPosition(1).performClick();

		// The original adapter's tap at position 2 comes first, then the copy's at position 1.
		assertEquals(Arrays.asList("2 null", "1 null"), taps);
	}
}
