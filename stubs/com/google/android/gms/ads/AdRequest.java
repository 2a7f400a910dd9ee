/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry reachable here serves.
 * It carries nothing: new AdRequest.Builder().build() only gives the request that AdView.loadAd takes.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
