/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.talredor.travelly.en;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.talredor.travelly.en.permission.C2D_MESSAGE";
	}
}
