/*
 * Stand-in for the Google Play billing helper's purchase: Google Play's store cannot run here.
 * It is made from the store's purchase data (JSON, with the product's id as "productId").
 */
package com.example.android.trivialdrivesample.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String mOriginalJson;
    private final String mSignature;
    private final String mSku;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    public String getSku() {
        return mSku;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
