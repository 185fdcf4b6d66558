// Stand-in for the ads SDK, which no registry here serves: receives the ad view's load events.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
