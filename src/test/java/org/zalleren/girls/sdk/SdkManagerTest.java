package org.zalleren.girls.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.zalleren.girls.Game;

/** What reaches Facebook and AppsFlyer is read from each SDK's own debug log. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private static final String FACEBOOK = "FacebookSDK.AppEvents";
    private static final String APPSFLYER = "AppsFlyer_4.8.13";

    @Before
    public void setUp() {
        Game.launch();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppsFlyerLib.getInstance().setDebugLog(true);
        ShadowLog.clear();
    }

    @Test
    public void purchaseEventReachesFacebookAndAppsFlyer() throws Exception {
        SdkManager.initGP("gems_480");
        SdkManager.buy("order-2", "role-1", "hana", "s1", "480 gems", "gems_480", "", 1f, "480", "https://example.invalid/pay");
        SdkManager.sendGoogleplayChargeEvent();

        String facebook = logs(FACEBOOK, "Created app event").get(0);
        assertTrue(facebook, facebook.contains("\"_eventName\":\"fb_mobile_purchase\""));
        assertTrue(facebook, facebook.contains("\"_valueToSum\":480,\"fb_currency\":\"JPY\""));
        String appsFlyer = waitForLog(APPSFLYER, "\"eventName\":\"af_purchase\"");
        assertTrue(appsFlyer, appsFlyer.contains("\"af_revenue\\\":480"));
        assertTrue(appsFlyer, appsFlyer.contains("\"af_content_id\\\":\\\"gems_480\\\""));
        assertTrue(appsFlyer, appsFlyer.contains("\"af_currency\\\":\\\"JPY\\\""));
    }

    @Test
    public void loginAndRegisterReachAppsFlyerAndEveryNameFacebook() throws Exception {
        SdkManager.sendJPLoginOrRegisterEventTracker("TutorialDone");
        SdkManager.sendJPLoginOrRegisterEventTracker("Login");
        SdkManager.sendJPLoginOrRegisterEventTracker("Register");

        List<String> facebook = logs(FACEBOOK, "Created app event");
        assertEquals(3, facebook.size());
        assertTrue(facebook.get(0).contains("\"_eventName\":\"TutorialDone\""));
        waitForLog(APPSFLYER, "\"eventName\":\"af_login\"");
        waitForLog(APPSFLYER, "\"eventName\":\"af_complete_registration\"");
        assertTrue(logs(APPSFLYER, "TutorialDone").isEmpty());
    }

    @Test
    public void testJavaFuncThrowsBuglysTestCrash() {
        assertThrows(RuntimeException.class, SdkManager::testJavaFunc);
    }

    private static List<String> logs(String tag, String part) {
        List<String> found = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /** AppsFlyer sends from its own threads: waits up to ten seconds for the log line. */
    private static String waitForLog(String tag, String part) throws InterruptedException {
        for (int i = 0; i < 100 && logs(tag, part).isEmpty(); i++) {
            Thread.sleep(100);
        }
        return logs(tag, part).get(0);
    }
}
