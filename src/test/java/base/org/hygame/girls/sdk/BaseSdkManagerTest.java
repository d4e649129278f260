package base.org.hygame.girls.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.zalleren.girls.Game;
import org.zalleren.girls.GirlsActivity;
import org.zalleren.girls.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class BaseSdkManagerTest {

    @Test
    public void expansionFileIsNamedForThisPackageAndVersion() {
        ShadowEnvironment.addExternalDir("sdcard");
        Game.launch();
        assertEquals(1, SdkManager.getPackageVersionCode());
        assertEquals("main.1.com.melbedor.jp.obb", SdkManager.getObbFileName());
        assertTrue(SdkManager.getObbFloderPath().endsWith("/sdcard/Android/obb/com.melbedor.jp"));
    }

    @Test
    public void deviceHelpers() {
        GirlsActivity activity = Game.launch();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        SdkManager.setCurrentActivity(null);
        SdkManager.setClipboard("ignored");
        assertNull(clipboard.getPrimaryClip());
        SdkManager.setCurrentActivity(activity);
        SdkManager.setClipboard("招待コード");
        assertEquals("招待コード", clipboard.getPrimaryClip().getItemAt(0).getText());

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        shadowOf(tm).setLine1Number("09012345678");
        assertEquals("356938035643809", SdkManager.getIMEI());
        assertEquals("09012345678", SdkManager.getPHONENUM());

        assertFalse(SdkManager.isHaveStorgePermission());
        SdkManager.verifyStoragePermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(SdkManager.isHaveStorgePermission());
    }

    @Test
    public void pickedImageIsScaledIntoAFile() throws Exception {
        GirlsActivity activity = Game.launch();
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        SdkManager.pickImage(128.9f, 64f);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        SdkManager.pickImage(10f, 10f);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        String path = Game.calls("pickImageJavaCallBack").get(0);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(128, saved.getWidth());
        assertEquals(64, saved.getHeight());
        assertEquals("", Game.calls("pickImageJavaCallBack").get(1));
    }

    @Test
    public void recognisedSpeechReachesTheScripts() {
        Game.launch();
        SdkManager.initVoice("60000", "4000", "1500", "10000", "16000", "ja-JP", "mandarin", "1");
        SdkManager.startRecord();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Intent intent = recognizer.getLastRecognizerIntent();
        assertEquals("ja-JP", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(4000L, intent.getLongExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 0));
        assertEquals(1500L, intent.getLongExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 0));
        assertEquals(16000, intent.getIntExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, 0));
        assertEquals(RecognizerIntent.FORMATTING_OPTIMIZE_QUALITY, intent.getStringExtra(RecognizerIntent.EXTRA_ENABLE_FORMATTING));

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("こんにちは", "こんにちわ")));
        recognizer.triggerOnResults(results);
        SdkManager.stopRecord();
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("こんにちは", ""), Game.calls("voiceJavaCallBack"));
    }
}
