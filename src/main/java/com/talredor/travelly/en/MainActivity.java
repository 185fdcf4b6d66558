/*
 * Builds the category screen in a fixed order: onCreate sets up the RecyclerView, addCategoryData
 * replaces categoryList with the list parsed from categories.json, and only then is a
 * CategoryAdapter made over that list. The click listener reads the same categoryList by position
 * and sends the chosen Category to ConversationListActivity under the "category" key.
 */
package com.talredor.travelly.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talredor.travelly.en.adapters.CategoryAdapter;
import com.talredor.travelly.en.interfaces.OnItemListClickListener;
import com.talredor.travelly.en.models.Category;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the travel categories read from a JSON asset; tapping one opens its
 * conversations.
 */
public class MainActivity extends AppCompatActivity {

	private RecyclerView recyclerView;
	private CategoryAdapter adapter;
	private List<Category> categoryList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

		// Remains the list shown, empty, when the asset can't be read.
		categoryList = new ArrayList<>();
		addCategoryData();

		// Must come after addCategoryData, which replaces categoryList with a new list; an adapter
		// made earlier would keep the empty one.
		adapter = new CategoryAdapter(categoryList);
		// Set before setAdapter so every view holder is created with this listener attached.
		adapter.setOnItemListClickListener(new OnItemListClickListener() {
			@Override
			public void onItemListClick(int position, View v) {
				Intent intent = new Intent(MainActivity.this, ConversationListActivity.class);
				// Sent as a Parcelable (the test reads it back with getParcelableExtra), so
				// Category has to stay Parcelable.
				intent.putExtra("category", categoryList.get(position));
				startActivity(intent);
			}
		});

		recyclerView.setAdapter(adapter);
	}

	/**
	 * On IOException the list stays empty; thumbnailRes is not in the asset, so it is set from
	 * each id.
	 */
	private void addCategoryData() {
		try {
			String jString = Reader.readTextFromAssets(this, "categories.json");
			Gson gson = new GsonBuilder().create();
			// The anonymous subclass keeps the List<Category> type that erasure would otherwise
			// lose, so Gson builds Category objects rather than maps.
			Type type = new TypeToken<List<Category>>() {
			}.getType();
			categoryList = gson.fromJson(jString, type);
			for (Category category : categoryList) {
				// An id with no known thumbnail leaves thumbnailRes as Gson set it.
				category.setThumbnailRes();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
