// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here): no request is sent.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {

        /**
         * The id is ignored here, while the SDK registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
