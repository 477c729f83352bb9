// Stand-in for com.wildma.pictureselector's picker screen (a device here). It returns the first
// existing image file named by the system property "stub.picker.files" (comma-separated paths)
// as a PictureBean under "picture_result", or RESULT_CANCELED with no data. Declare it in the
// manifest.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.net.URLConnection;

public class PictureSelectActivity extends Activity {
    static final String CROP = "crop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        for (String path : System.getProperty("stub.picker.files", "").split(",")) {
            File file = new File(path.trim());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isFile() && type != null && type.startsWith("image/")) {
                PictureBean bean = new PictureBean(file.getPath(), Uri.fromFile(file), getIntent().getBooleanExtra(CROP, false));
                setResult(RESULT_OK, new Intent().putExtra("picture_result", bean));
                break;
            }
        }
        finish();
    }
}
