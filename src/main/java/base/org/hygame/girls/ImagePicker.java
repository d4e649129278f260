package base.org.hygame.girls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.zalleren.girls.LJavaBridge;
import org.zalleren.girls.sdk.SdkManager;

/**
 * Lets the player choose a picture. openPhoto starts Android's image picker; the chosen picture
 * comes back through the activity's onActivityResult, is scaled to the asked size and written as a
 * PNG file in the app's own storage, and the scripts get the file's path through
 * "pickImageJavaCallBack" (an empty path when nothing was chosen).
 */
public class ImagePicker {

    private static final String TAG = "ImagePicker";

    public static final int REQUEST_PICK_IMAGE = 10002;

    private static ImagePicker _instance = null;

    private int _width;
    private int _height;

    public static ImagePicker getInstance() {
        if (_instance == null) {
            _instance = new ImagePicker();
        }
        return _instance;
    }

    public void openPhoto(int width, int height) {
        _width = width;
        _height = height;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        SdkManager.getGameActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        String path = "";
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Activity activity = SdkManager.getGameActivity();
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                Bitmap picked = BitmapFactory.decodeStream(in);
                Bitmap scaled = Bitmap.createScaledBitmap(picked, _width, _height, true);
                File file = new File(activity.getFilesDir(), "pick_image.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "pick image exception");
            }
        }
        LJavaBridge.runOnUiThread("pickImageJavaCallBack", path);
    }
}
