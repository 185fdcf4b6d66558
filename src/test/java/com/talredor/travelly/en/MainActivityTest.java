/*
 * Robolectric tests of the launch path and of Category.setThumbnailRes. The first test resolves
 * the launcher activity, checks the seven category rows against their names and drawables, taps
 * Restaurant, passes the started intent through a Parcel and starts ConversationListActivity with
 * it to check the title and first conversation. The second test shows that an id with no known
 * thumbnail keeps the value Gson gave it.
 */
package com.talredor.travelly.en;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talredor.travelly.en.models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	@Config(qualifiers = "h1000dp")
	public void startsAtTheCategoriesAndOpensOne() {
		// Resolved from the manifest's launcher entry, so the next line checks that MainActivity
		// is the one declared.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talredor.travelly.en");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		RecyclerView recyclerView = (RecyclerView) main.findViewById(R.id.recyclerView);

		String[] names = {"Airport", "Homestay", "Direction", "Transportation", "Restaurant", "Shopping", "Weather"};
		// Position i holds id i + 1: the tap on position 4 below yields id 5.
		int[] thumbnails = {R.drawable.airport, R.drawable.hotel, R.drawable.direction, R.drawable.transportation,
				R.drawable.restaurant, R.drawable.shopping, R.drawable.weather};
		assertEquals(7, recyclerView.getAdapter().getItemCount());
		for (int i = 0; i < 7; i++) {
			View row = recyclerView.getLayoutManager().findViewByPosition(i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
			ImageView thumbnail = (ImageView) row.findViewById(R.id.ivThumbnail);
			// The shadow records which resource the drawable was loaded from, which is the one
			// setThumbnailRes picked.
			assertEquals(thumbnails[i], shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
		}

		recyclerView.getLayoutManager().findViewByPosition(4).performClick();
		// Sent through a parcel, as Android hands an intent to the next activity.
		Parcel parcel = Parcel.obtain();
		shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
		// Rewinds so reading starts at the first byte written.
		parcel.setDataPosition(0);
		Intent opened = Intent.CREATOR.createFromParcel(parcel);
		// Without this loader the unparcelled bundle can't find the Category class for the extra.
		opened.setExtrasClassLoader(Category.class.getClassLoader());

		Category category = opened.getParcelableExtra("category");
		assertEquals(5, category.id);
		assertEquals("Restaurant", category.cat);
		assertEquals("restaurant.json", category.ref);
		// thumbnailRes comes through the parcel, so Category writes it along with id, cat and ref.
		assertEquals(R.drawable.restaurant, category.thumbnailRes);

		ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, opened).setup().get();
		assertEquals("Restaurant", list.getSupportActionBar().getTitle());
		RecyclerView conversations = (RecyclerView) list.findViewById(R.id.recyclerView);
		assertEquals(6, conversations.getAdapter().getItemCount());
		View first = conversations.getLayoutManager().findViewByPosition(0);
		assertEquals("A table for two, please.",
				((TextView) first.findViewById(R.id.tvConversation)).getText().toString());
	}

	@Test
	public void thumbnailOfAnUnknownIdStaysUnchanged() {
		// Id 8 matches none of the seven categories.
		Category category = new Gson().fromJson("{\"id\": 8, \"thumbnailRes\": 42}", Category.class);
		category.setThumbnailRes();
		assertEquals(42, category.thumbnailRes);
	}
}
