/*
 * Stand-in for the Google Play billing helper's product details: Google Play's store cannot run
 * here. It keeps the store's JSON for a product.
 */
package com.example.android.trivialdrivesample.util;

public class SkuDetails {

    private final String mJson;

    public SkuDetails(String jsonSkuDetails) {
        mJson = jsonSkuDetails;
    }

    public String getJson() {
        return mJson;
    }
}
