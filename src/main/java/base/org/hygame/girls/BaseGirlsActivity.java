package base.org.hygame.girls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.android.trivialdrivesample.util.GoogleBilling;

import org.zalleren.girls.sdk.SdkManager;

/**
 * Base of the game's activity. It hands itself to SdkManager on create, passes every activity
 * result on to billing and the image picker, and disposes billing when the game ends.
 */
public class BaseGirlsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.setCurrentActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.onActivityResult(requestCode, resultCode, data);
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void destroyGame() {
        GoogleBilling.onDestroy();
    }
}
