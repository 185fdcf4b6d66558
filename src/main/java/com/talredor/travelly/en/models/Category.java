/*
 * Describes a phrase category with an id, a display name, a reference string and a thumbnail
 * drawable id. It is Parcelable so it can be put into a Bundle and read back with getParcelable.
 */
package com.talredor.travelly.en.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talredor.travelly.en.R;

public class Category implements Parcelable {

	public int id;
	public String cat;
	public String ref;
	public int thumbnailRes;

	private final int AIRPORT = 1;
	private final int HOMESTAY = 2;
	private final int DIRECTION = 3;
	private final int TRANSPORTATION = 4;
	private final int RESTAURANT = 5;
	private final int SHOPPING = 6;
	private final int WEATHER = 7;

	/**
	 * Maps ids 1 to 7 to drawables; any other id, such as 0 or 8, leaves thumbnailRes as it was.
	 */
	public void setThumbnailRes() {

		switch (this.id) {
			case AIRPORT:
				this.thumbnailRes = R.drawable.airport;
				break;
			case HOMESTAY:
				this.thumbnailRes = R.drawable.hotel;
				break;
			case DIRECTION:
				this.thumbnailRes = R.drawable.direction;
				break;
			case TRANSPORTATION:
				this.thumbnailRes = R.drawable.transportation;
				break;
			case RESTAURANT:
				this.thumbnailRes = R.drawable.restaurant;
				break;
			case SHOPPING:
				this.thumbnailRes = R.drawable.shopping;
				break;
			case WEATHER:
				this.thumbnailRes = R.drawable.weather;
			default:
				break;
		}
	}

	/**
	 * Reads the fields in the exact order writeToParcel wrote them (int, string, string, int);
	 * changing one side alone shifts every later value.
	 */
	private Category(Parcel in) {

		id = in.readInt();
		cat = in.readString();
		ref = in.readString();
		thumbnailRes = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(cat);
		out.writeString(ref);
		out.writeInt(thumbnailRes);
	}

	public static final Creator<Category> CREATOR
			= new Creator<Category>() {

		@Override
		public Category createFromParcel(Parcel in) {
			return new Category(in);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
	};
}
