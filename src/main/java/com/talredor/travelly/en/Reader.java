/*
 * Copies an asset's bytes into memory and returns them as text; try-with-resources closes the
 * stream even when a read throws.
 */
package com.talredor.travelly.en;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's assets as text.
 */
public class Reader {

	/**
	 * Returns the whole asset as UTF-8 text; throws IOException when it is missing.
	 */
	public static String readTextFromAssets(Context context, String fileName) throws IOException {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			// Decoded once at the end, so a UTF-8 character split across two 4096-byte reads is
			// still joined correctly.
			return out.toString("UTF-8");
		}
	}
}
