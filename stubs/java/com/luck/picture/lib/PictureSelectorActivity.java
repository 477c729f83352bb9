// Stand-in for com.luck.picture.lib's gallery screen (a device here). It returns, as the pick,
// the existing files named by the system property "stub.picker.files" (comma-separated paths)
// that match the requested media type, after the preselected items and up to the allowed count;
// like the gallery, it ticks one kind of media at a time (a pick of another kind than the
// preselected items unticks those). With no file picked it answers RESULT_CANCELED. Declare it
// in the manifest.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String MIME_TYPE = "mime_type";
    static final String MAX = "max_select_num";
    static final String SINGLE = "single";
    static final String CROP = "crop";
    static final String COMPRESS = "compress";
    static final String SELECTED = "selected";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int max = in.getBooleanExtra(SINGLE, false) ? 1 : in.getIntExtra(MAX, 9);
        ArrayList<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> selected = (List<LocalMedia>) in.getSerializableExtra(SELECTED);
        if (selected != null && max > 1) {
            result.addAll(selected);
        }
        int picked = 0;
        for (String path : System.getProperty("stub.picker.files", "").split(",")) {
            path = path.trim();
            String type = URLConnection.guessContentTypeFromName(path);
            if (result.size() >= max || !new File(path).isFile() || type == null
                    || !accepts(in.getIntExtra(MIME_TYPE, PictureMimeType.ofAll()), type)) {
                continue;
            }
            if (!result.isEmpty() && !type.startsWith(result.get(0).getPictureType().split("/")[0])) {
                if (picked > 0) {
                    continue;
                }
                result.clear();
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setPictureType(type);
            if (type.startsWith("video/")) {
                media.setDuration(duration(path));
            }
            if (in.getBooleanExtra(CROP, false)) {
                media.setCutPath(path);
            }
            if (in.getBooleanExtra(COMPRESS, false)) {
                media.setCompressPath(path);
            }
            result.add(media);
            picked++;
        }
        if (picked == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        }
        finish();
    }

    private static boolean accepts(int kind, String type) {
        if (kind == PictureMimeType.ofImage()) {
            return type.startsWith("image/");
        }
        if (kind == PictureMimeType.ofVideo()) {
            return type.startsWith("video/");
        }
        return type.startsWith("image/") || type.startsWith("video/");
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
