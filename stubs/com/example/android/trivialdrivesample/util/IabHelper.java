/*
 * Stand-in for the Google Play in-app billing helper: Google Play's store cannot run here. The
 * store's catalogue and the purchases it holds as owned live in this process. It answers unpaid:
 * a purchase is paid only when the store's result, RESULT_OK with the purchase data and its
 * signature, reaches handleActivityResult, and only a test delivers that result.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /** The store's purchase screen, opened for result by launchPurchaseFlow. */
    public static final String ACTION_PURCHASE = "com.example.android.trivialdrivesample.util.PURCHASE";
    public static final String EXTRA_SKU = "ITEM_ID";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    /** The store's products by SKU: empty until a test puts details in. */
    public static final Map<String, SkuDetails> catalogue = new HashMap<String, SkuDetails>();
    /** Purchases the store holds as owned and not yet consumed, by SKU. */
    public static final Map<String, Purchase> owned = new HashMap<String, Purchase>();

    private static final String TAG = "IabHelper";

    public boolean mAsyncInProgress = false;
    private boolean mDebugLog = false;
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(false, null, listener);
    }

    /** Gives the owned purchases and, when querySkuDetails, the details of those moreSkus the catalogue holds. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        flagStartAsync("refresh inventory");
        Inventory inv = new Inventory();
        inv.mPurchaseMap.putAll(owned);
        if (querySkuDetails && moreSkus != null) {
            for (String sku : moreSkus) {
                if (catalogue.containsKey(sku)) {
                    inv.mSkuMap.put(sku, catalogue.get(sku));
                }
            }
        }
        flagEndAsync();
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        flagStartAsync("consume");
        boolean consumed = owned.remove(purchase.getSku()) != null;
        flagEndAsync();
        listener.onConsumeFinished(purchase, consumed
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
    }

    /** Opens the store's purchase screen; the operation runs until its result reaches handleActivityResult. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        flagStartAsync("launchPurchaseFlow");
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(EXTRA_SKU, sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        flagEndAsync();
        String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        if (resultCode != Activity.RESULT_OK || purchaseData == null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(purchaseData, data.getStringExtra(RESPONSE_INAPP_SIGNATURE));
            owned.put(purchase.getSku(), purchase);
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Bad purchase data."), null);
        }
        return true;
    }

    public boolean getAsyncInProgress() {
        return mAsyncInProgress;
    }

    public void flagEndAsync() {
        mAsyncInProgress = false;
    }

    public void dispose() {
        flagEndAsync();
        mPurchaseListener = null;
    }

    private void flagStartAsync(String operation) {
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another one is in progress.");
        }
        if (mDebugLog) {
            Log.d(TAG, "Starting async operation: " + operation);
        }
        mAsyncInProgress = true;
    }
}
