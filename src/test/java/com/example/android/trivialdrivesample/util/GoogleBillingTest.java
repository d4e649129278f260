package com.example.android.trivialdrivesample.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.zalleren.girls.Game;
import org.zalleren.girls.GirlsActivity;
import org.zalleren.girls.LJavaBridge;
import org.zalleren.girls.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class GoogleBillingTest {

    private static final String GEMS = "{\"productId\":\"gems_480\",\"orderId\":\"GPA.1\"}";

    private GirlsActivity activity;

    @Before
    public void setUp() {
        IabHelper.catalogue.clear();
        IabHelper.owned.clear();
        activity = Game.launch();
    }

    @Test
    public void storeProductsAreStoredAndOwnedPurchasesConsumed() throws Exception {
        IabHelper.catalogue.put("gems_480", new SkuDetails("{\"productId\":\"gems_480\",\"price\":\"¥480\"}"));
        IabHelper.catalogue.put("gems_980", new SkuDetails("{\"productId\":\"gems_980\",\"price\":\"¥980\"}"));
        IabHelper.owned.put("gems_480", new Purchase(GEMS, "sig1"));

        SdkManager.initGP("gems_480,gems_980");
        SdkManager.queryChargeProducts();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject details = new JSONObject(LJavaBridge.getkeyValue("google_skus_details"));
        assertEquals("¥980", new JSONObject(details.getString("gems_980")).getString("price"));
        assertEquals("¥480", new JSONObject(details.getString("gems_480")).getString("price"));
        assertTrue(IabHelper.owned.isEmpty());
        assertEquals(GEMS, LJavaBridge.getkeyValue("originalJson"));
        assertEquals(Arrays.asList(""), Game.calls("googlePayCallBack"));
    }

    @Test
    public void paidPurchaseIsReportedAndConsumed() {
        SdkManager.initGP("gems_480");
        buyGems();
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10001, flow.requestCode);
        buyGems();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(480L, (long) SdkManager.targetRealPayMoney);

        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_OK, new Intent()
                .putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, GEMS)
                .putExtra(IabHelper.RESPONSE_INAPP_SIGNATURE, "sig1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GEMS, LJavaBridge.getkeyValue("originalJson"));
        assertEquals("sig1", LJavaBridge.getkeyValue("signature"));
        assertFalse(Game.calls("googlePayCallBack").isEmpty());
        assertTrue(IabHelper.owned.isEmpty());
        assertTrue(Game.calls("androidPayErrorCallBack").isEmpty());
    }

    @Test
    public void cancelledPurchaseIsAnError() {
        SdkManager.initGP("gems_480");
        buyGems();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(""), Game.calls("androidPayErrorCallBack"));
        assertTrue(Game.calls("googlePayCallBack").isEmpty());
        assertFalse(GoogleBilling.getIabHelper().getAsyncInProgress());
    }

    private static void buyGems() {
        SdkManager.buy("order-1", "role-1", "hana", "s1", "480 gems", "gems_480", "", 1f, "480", "https://example.invalid/pay");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
