/*
 * Static entry points the game calls for platform services. They cover one-time setup of crash
 * reporting, Facebook app events and AppsFlyer tracking, Google Play billing, analytics events,
 * and fixed per-build configuration getters. For purchases, initGP registers the SKUs and
 * queryChargeProducts publishes their details and refreshes inventory. buy then records the
 * product, amount and order in static fields and opens the billing UI with BuyListener, and
 * onActivityResult hands the billing activity result to the IAB helper. sendGoogleplayChargeEvent
 * reports whatever the last buy stored, so state passes between calls through these static fields.
 */
package org.zalleren.girls.sdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import base.org.hygame.girls.sdk.BaseSdkManager;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.example.android.trivialdrivesample.util.GoogleBilling;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zalleren.girls.LJavaBridge;
import org.json.JSONObject;

public class SdkManager extends BaseSdkManager {

    /**
     * Built inside initSdk and handed to AppsFlyer init; stays null until initSdk's first
     * successful pass.
     */
    public static AppsFlyerConversionListener conversionDataListener;

    /**
     * Exposed to the game through getIsNeedHuoYuSdk and getIsNeedSdk.
     */
    public final static boolean IsNeedHuoYuSdk = false;  //是否接入渠道sdk

    public final static boolean IS_NEED_SDK = false;  //是否需要账号/支付等sdk
    public final static boolean Is_NEED_KEY_WORD = false;   //是否需要二次验证机制

    public static final String SDk_CHANNEL_ID = "FB";  //渠道id
    /**
     * Not final; returned as-is by getSubChannelID and getGetuiAppId.
     */
    public static String SUB_ChannelID = "renren_jp_a";
    public final static String CHARGE_TEAM = "a_jp_gyzl_charge";
    public final static String UPDATE_TEAM = "a_jp_update";
    public static String GE_TUI_APP_ID = "YOUR_APPSFLYER_DEV_KEY";

    private static final String googlePublicKey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    /**
     * Purchase state written only by buy's UI-thread runnable and read by
     * sendGoogleplayChargeEvent; before any buy the amount is 0 and the product and order are
     * empty.
     */
    public static String targetProductId = "";
    public static Long targetRealPayMoney = Long.parseLong("0");
    public static String targetOrderId = "";
    /**
     * Used three ways: as the AppsFlyer default currency, in the Facebook purchase log and in the
     * AppsFlyer purchase event.
     */
    public static String currencyCode = "JPY"; //货币码

    public static void initSdk() {
        // Runs only when neither flag is set. The request flag is raised first, so any later call
        // takes the else branch and just logs.
        if (!isReqSdkInit() && !isSdkInit()) {
            setReqSdkInit(true);
            CrashReport.initCrashReport(getGameActivity().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //初始化Facebook Sdk
            FacebookSdk.sdkInitialize(_gameActivity);
            AppEventsLogger.activateApp(_gameActivity);
            //AppsFlyer 不采集 IMEI
            AppsFlyerLib.getInstance().setCollectIMEI(false);
            //AppsFlyer 不采集 AndroidId
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
            //设置默认货币编码
            AppsFlyerLib.getInstance().setCurrencyCode(currencyCode);

            conversionDataListener = new AppsFlyerConversionListener() {
                @Override
                public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                }

                @Override
                public void onInstallConversionFailure(String errorMessage) {
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                }

                @Override
                public void onAttributionFailure(String errorMessage) {

                }
            };

            // Tracking starts only after init has received the listener and the collection
            // settings above.
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener);
            AppsFlyerLib.getInstance().startTracking((Application) _gameActivity.getApplicationContext());

            //使用谷歌充值面板
            LJavaBridge.setkeyValue("is_jp_google_pay", "YES");
            // These bridge values are stored before the init result is reported below.
            LJavaBridge.setkeyValue("login_logo_name", "login_logo_jp.png");  //登录面板LOGO名称
            LJavaBridge.setkeyValue("is_have_custom_three_part_login", "NO");  //是否有自定义的三方登录界面 例如：渠道提供的登录界面

            // Init is reported as finished with code 1 and no data as soon as setup returns,
            // without waiting on the trackers.
            InitResuleListener.getInstance().onFinished(1, null);
        } else {
            Log.d("BaseSdkManager", "initSdk, 请勿重复调用");
        }
    }

    /**
     * The list is split on commas only, with no trimming. "a,b" gives [a, b] but "a, b" gives [a,
     * " b"], an empty string gives one empty SKU, and null throws.
     */
    public static void initGP(String google_skus) {
        System.out.println("GPINIT：" + google_skus);
        List<String> google_skus_arr = Arrays.asList(google_skus.split(","));
        GoogleBilling.init(_gameActivity, googlePublicKey, google_skus_arr); //初始化商品数组
    }

    public static void queryChargeProducts() {
        // This snapshot is taken before queryInventory runs, because that query is only queued to
        // the UI thread. The stored JSON therefore reflects details already loaded at call time.
        Map<String, String> list = GoogleBilling.getSkusDetails();
        LJavaBridge.setkeyValue("google_skus_details", new JSONObject(list).toString());

        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleBilling.queryInventory();
            }
        });
    }

    public static void sendJPLoginOrRegisterEventTracker(String event_name) {
        Log.e("facebookEvent", event_name);
        AppEventsLogger logger = AppEventsLogger.newLogger(_gameActivity);
        // Every name goes to the Facebook logger. AppsFlyer gets an event only for the exact,
        // case-sensitive names "Register" and "Login", each with an empty value map.
        logger.logEvent(event_name);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        if (event_name.equals("Register")) {
            AppsFlyerLib.getInstance().trackEvent(_gameActivity, AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
        } else if (event_name.equals("Login")) {
            AppsFlyerLib.getInstance().trackEvent(_gameActivity, AFInAppEventType.LOGIN, eventValue);
        }
    }

    public static void sendGoogleplayChargeEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(_gameActivity);
        // The amount is a whole number from the last buy, such as 480 becoming 480 JPY; before any
        // buy it logs 0 with an empty product id.
        logger.logPurchase(BigDecimal.valueOf(targetRealPayMoney), Currency.getInstance(currencyCode));

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REVENUE, targetRealPayMoney);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, targetProductId);
        eventValue.put(AFInAppEventParameterName.CURRENCY, currencyCode);
        AppsFlyerLib.getInstance().trackEvent(_gameActivity, AFInAppEventType.PURCHASE, eventValue);
    }

    //登录接口
    public static void login() {

    }

    //更新用户登录状态
    public static boolean sendLoginRsp(String json_str) {
        return true;
    }

    //登出
    public static void logout() {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    //重新登录
    public static void reLogin() {
        logout();
        login();
    }

    //是否支持切换账号
    public static boolean isSupportSwitchAccount() {
        return false;
    }

    //切换账号
    public static void switchAccount() {
        Log.i("BaseSdkManager", "swithAccount");
    }

    //实名认证
    public static void realNameRegist() {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //防沉迷
    public static void antiAddition() {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    //上传用户信息
    public static void uploadUserInfo(int upload_type) {

    }

    public static String getSdkChannelID() {
        return SDk_CHANNEL_ID;
    }

    public static String getSubChannelID() {
        return SUB_ChannelID;
    }

    public static String getGetuiAppId() {
        return GE_TUI_APP_ID;
    }

    //游戏充值接口
    public static void buy(final String orderId, final String roleUid, final String roleName, final String serverId,
                           final String productName, final String productID, final String payInfo,
                           final float productCount, final String realPayMoney, final String callbackUrl) {
        Log.e("sdk_buy_orderid", orderId);
        Log.e("sdk_buy_url", callbackUrl);
        // The target fields change only when this runnable runs on the UI thread, not when buy
        // returns. realPayMoney must be a plain integer string: "480" parses, while "480.0" throws
        // after targetProductId is already set.
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                targetProductId = productID;
                targetRealPayMoney = Long.parseLong(realPayMoney);
                targetOrderId = orderId;
                GoogleBilling.showGameCoin(productID, realPayMoney, BuyListener.getInstance());
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only billing request codes are handled and other results are ignored; the helper is
        // skipped when getIabHelper returns null.
        if (requestCode == GoogleBilling.RC_REQUEST) {
            Log.e("GP onActivityResult", "handleActivityResult");
            if (GoogleBilling.getIabHelper() != null) {
                GoogleBilling.getIabHelper().handleActivityResult(requestCode, resultCode, data);
            }

        }
    }

    //充值接口
    public static void charge(final String orderId, final String roleUid, final String roleName,
                              final String serverId, final String currencyName, final String payInfo,
                              final int rate, final int realPayMoney, final boolean allowUserChange,
                              final String callbackUrl) {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    //销毁接口
    public static void destory() {

    }

    public static void testJavaFunc() {
        Log.e("testJavaFunc", "testJavaFunc");
        // Raises a Java crash through the crash reporter to exercise crash reporting.
        CrashReport.testJavaCrash();
    }

    /**
     * Fixed per-build configuration handed to the game; the team names come from the constants
     * above.
     */
    public static String getUpdateTeam() {
        return UPDATE_TEAM;
    }

    public static String getChargeTeam() {
        return CHARGE_TEAM;
    }

    public static boolean getIsNeedSdk() {
        return IS_NEED_SDK;
    }

    public static boolean getIsNeedHuoYuSdk() {
        return IsNeedHuoYuSdk;
    }

    /**
     * Literal answers: OBB is needed, the language is "jp", there is no pay lock, no second
     * verification and an empty login type list.
     */
    public static boolean getIsNeedObb() {
        return true;
    }

    public static String getInCheckkey() {
        return "20190312";
    }

    public static String getLangType() {  //语言类型
        return "jp";
    }

    public static boolean getIsNeedPayLock() {   //是否需要充值加锁
        return false;
    }

    public static boolean getIsNeedKeyWord() {  //是否需要二次验证
        return false;
    }

    public static String getHuoYuSdkLoginTypes() {       //SDK登录类型列表，此处为空
        return "";
    }


}
