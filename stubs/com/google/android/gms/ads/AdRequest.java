/*
 * Stand-in for the Google Mobile Ads request, which no registry here serves: the Builder takes the
 * test devices and builds a request that the AdView stand-in ignores.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * The id is dropped in this stub, unlike the Google Mobile Ads Builder, which records it
		 * as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
