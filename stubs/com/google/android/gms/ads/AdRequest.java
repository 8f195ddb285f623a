// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK). A request carries no
// targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
