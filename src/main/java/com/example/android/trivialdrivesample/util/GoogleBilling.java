/*
 * Wraps Google Play in-app billing through a single static IabHelper, all shared through static
 * fields. init must run first: it creates the helper, starts setup and, on success, caches the
 * store's SKU details as JSON strings. showGameCoin then queries inventory on the UI thread,
 * consumes any copy of the product that is still owned, and launches the purchase flow. Completed
 * purchases and consumptions are passed to onPaySuccessed, which hands the raw JSON and signature
 * to the current PayListener. Purchase failures are sent to the game through LJavaBridge.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zalleren.girls.LJavaBridge;
import org.zalleren.girls.sdk.BuyListener;

public class GoogleBilling {

    public final static int REQUEST_CODE_SIGN_IN = 1;
    public final static int REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES = 2;
    static final String TAG = "GoogleBilling";
    public static final int RC_REQUEST = 10001;
    /**
     * Null until init runs; showGameCoin dereferences it without a check, so init must come first.
     */
    private static IabHelper mHelper;
    /**
     * Set true only when setup succeeds and never reset here; queryInventory and the purchase path
     * both check it.
     */
    private static boolean iap_is_ok = false;
    private static List<String> google_skus;
    private static Activity gameActivity;
    /**
     * Starts as BuyListener, so purchases still owned from an earlier session are reported before
     * any buy.
     */
    private static PayListener payListener = BuyListener.getInstance();
    /**
     * Maps each SKU to its raw details JSON. Only SKUs the store returned get an entry, and the
     * map stays empty if the query fails.
     */
    private static Map<String, String> google_skus_details = new HashMap<String, String>();
    /**
     * productId and productPrice are overwritten by each showGameCoin call; the asynchronous
     * callbacks and the getters read them later.
     */
    private static String productId = "";
    private static String productPrice = "";

    public static IabHelper getIabHelper() {
        return mHelper;
    }

    /**
     * skus is kept by reference and used twice: for the details query here and for the consume
     * loop in mGotInventoryListener.
     */
    public static void init(final Activity game, final String googlePublicKey, List<String> skus) {
        gameActivity = game;
        google_skus = skus;
        mHelper = new IabHelper(gameActivity, googlePublicKey);
        mHelper.enableDebugLogging(false);
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");
                if (result.isSuccess()) {
                    // Set before the inventory query, so purchases are allowed even if that query
                    // later fails.
                    iap_is_ok = true;
                    Log.d(TAG, "Setup successful. Querying inventory.");
                    // Passing true with google_skus also fetches SKU details for those products,
                    // which the loop below copies into google_skus_details.
                    mHelper.queryInventoryAsync(true, google_skus, new IabHelper.QueryInventoryFinishedListener() {

                        @Override
                        public void onQueryInventoryFinished(IabResult result,
                                                             Inventory inventory) {

                            Log.d(TAG, "Query inventory finished-result" + result);

                            // is failure?
                            if (result.isFailure()) {
                                return;
                            }

                            Log.d(TAG, "Query inventory was successful.");
                            if (google_skus != null && google_skus.size() > 0) {
                                for (String sku : google_skus) {
                                    SkuDetails skuDetails = inventory.getSkuDetails(sku);
                                    if (skuDetails != null) {
                                        google_skus_details.put(sku, skuDetails.getJson());
                                    }
                                }
                            }

                            Log.d(TAG, "查询完成; 接下来可以操作UI线程了(onQueryInventoryFinished11111)..");
                        }
                    });
                } else {
                    Log.d(TAG, "Error Problem setting up in-app billing: " + result);
                }
            }
        });
    }

    /**
     * Consumes each configured SKU that is still owned. Every successful consume is reported
     * through onPaySuccessed with isRun false, so no further query follows. Owned items not listed
     * in google_skus are left alone.
     */
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished-result" + result);

            // is failure?
            if (result.isFailure()) {
                return;
            }

            Log.d(TAG, "Query inventory was successful.");
            if (google_skus != null && google_skus.size() > 0) {

                for (String sku : google_skus) {
                    if (inventory.hasPurchase(sku)) {
                        Log.d(TAG, "查询到有未完成订单，商品sku(onQueryInventoryFinished11111)： " + sku);
                        mHelper.consumeAsync(inventory.getPurchase(sku), mConsumeFinishedListener);
                    }
                }
            }

            Log.d(TAG, "查询完成; 接下来可以操作UI线程了(onQueryInventoryFinished11111)..");
        }
    };

    /**
     * On failure the game receives "androidPayErrorCallBack" with an empty argument; on success
     * the purchase is reported and inventory is queried again.
     */
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);
                LJavaBridge.runOnUiThread("androidPayErrorCallBack", "");
                return;
            }
            Log.d(TAG, "Purchase successful!!!.");
            onPaySuccessed(purchase, true);
        }
    };

    /**
     * A failed consume is only logged, so the game gets no callback in that case.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isSuccess()) {
                Log.d(TAG, "重置消耗品成功");
                onPaySuccessed(purchase, false);
            } else {
                Log.d(TAG, "Error while consuming: " + result);
            }
        }
    };

    public static void showGameCoin(String productid, String productprice, PayListener _payListener) {

        // Returns without doing anything while the helper is busy, so an overlapping call is
        // dropped, not queued.
        if (mHelper.mAsyncInProgress) {
            Log.d(TAG, "Operate too frequently, please try later");
            return;
        }

        // From here on, all reports go to this listener, including those from later queryInventory
        // calls.
        payListener = _payListener;

        productId = productid;
        productPrice = productprice;

        Log.d(TAG, "showGameCoin");

        // The method returns at once; the outcome arrives only through the billing callbacks.
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {

                // If setup failed, the call only logs; the game gets no error callback.
                if (iap_is_ok) {
                    Log.d(TAG, "showGameCoin-iap_is_ok");

                    // Checked again because the helper may have started another operation before
                    // this runnable ran.
                    if (!mHelper.getAsyncInProgress()) {
                        mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                            @Override
                            public void onQueryInventoryFinished(IabResult result, Inventory inv) {

                                // A failed inventory query does not block payment; the purchase
                                // flow is launched anyway.
                                if (result.isFailure()) {

                                    Log.d(TAG, "launchPurchaseFlow11111");
                                    try {
                                        mHelper.launchPurchaseFlow(gameActivity, productId, RC_REQUEST, mPurchaseFinishedListener);
                                    } catch (IllegalStateException e) {
                                        // flagEndAsync clears the helper's busy flag; without it,
                                        // the guard at the top would reject every later call.
                                        mHelper.flagEndAsync();
                                    }
                                } else if (inv.hasPurchase(productId)) {
                                    Log.d(TAG, "查询到有未完成订单，商品sku(onQueryInventoryFinished22222)： " + inv);

                                    // 消耗未完成的订单
                                    mHelper.consumeAsync(inv.getPurchase(productId), new IabHelper.OnConsumeFinishedListener() {

                                        @Override
                                        public void onConsumeFinished(Purchase purchase,
                                                                      IabResult result) {
                                            // Whatever the consume result, the purchase flow below
                                            // is launched next.
                                            if (result.isSuccess()) {
                                                Log.d(TAG, "重置消耗品成功");
                                                onPaySuccessed(purchase, false);
                                            } else {
                                                Log.d(TAG, "Error while consuming: " + result);

                                                // The game gets an error callback here, but the
                                                // purchase flow below is still launched.
                                                LJavaBridge.runOnUiThread("androidPayErrorCallBack", "");
                                            }

                                            // 开启支付流程
                                            Log.d(TAG, "launchPurchaseFlow22222");

                                            try {
                                                mHelper.launchPurchaseFlow(gameActivity, productId, RC_REQUEST, mPurchaseFinishedListener);
                                            } catch (IllegalStateException e) {
                                                mHelper.flagEndAsync();
                                            }
                                        }
                                    });
                                } else {
                                    Log.d(TAG, "launchPurchaseFlow33333");
                                    try {
                                        mHelper.launchPurchaseFlow(gameActivity, productId, RC_REQUEST, mPurchaseFinishedListener);
                                    } catch (IllegalStateException e) {
                                        mHelper.flagEndAsync();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    Log.d(TAG, "showGameCoin-else");
                }
            }
        });
    }

    /**
     * Does nothing until setup has succeeded.
     */
    public static void queryInventory() {
        if (iap_is_ok) {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later changes and can modify it.
     */
    public static Map<String, String> getSkusDetails() {
        return google_skus_details;
    }

    // 支付成功后，进入到此方法中；
    private static void onPaySuccessed(Purchase purchase, final boolean isRun) {
        Log.d(TAG, "onPaySuccessed");
        String jsonStr = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        try {
            // The listener receives exactly two keys, "originalJson" and "signature", taken
            // unchanged from the purchase.
            Map<String, String> recordMap = new HashMap<String, String>();
            recordMap.put("originalJson", jsonStr);
            recordMap.put("signature", signature);
            payListener.onPayFinished(recordMap);
            // isRun is true only from mPurchaseFinishedListener. The re-query then consumes the
            // new item through mGotInventoryListener, and that consume reports the same purchase
            // again with isRun false. The listener therefore receives a bought item twice.
            if (isRun) {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getProductID() {
        return productId;
    }

    public static String getProductPrice() {
        return productPrice;
    }

    public static void onDestroy() {
        // Does nothing if init never ran; mHelper is not cleared after dispose.
        if (mHelper != null) {
            mHelper.dispose();
        }
    }
}
