/*
 * Reads MediaStore's external video table once, in onCreate, and fills two lists in step: one with
 * video entities and one with the labels shown. Both lists share an index, so the ListView's click
 * position picks the matching entity. The cursor gives duration in milliseconds, and the code
 * divides it by 1000 for both the label and the result.
 */
package com.mimenia.network.imPart.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mimenia.network.imPart.domain.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos on the device (MediaStore); the tapped one goes back with RESULT_OK as "path"
 * and "dur" (seconds, as the video message takes it). Built in code.
 */
public class ImageGridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择视频");
        List<VideoEntity> videos = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The cursor is read by column index 0 to 4, so reordering this array changes which field
        // each getInt or getString call fills.
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        // try-with-resources closes the cursor. A null cursor is caught by the loop guard and
        // leaves both lists empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                video.ID = cursor.getInt(0);
                video.filePath = cursor.getString(1);
                video.title = cursor.getString(2);
                video.duration = cursor.getInt(3);
                video.size = cursor.getInt(4);
                videos.add(video);
                // Integer division truncates, so 65,400 ms gives 65 / 1000 and shows as 65".
                titles.add(video.title + "  " + video.duration / 1000 + "\"");
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes videos directly because titles was filled in the same order.
            setResult(RESULT_OK, new Intent().putExtra("path", videos.get(position).filePath)
                    .putExtra("dur", videos.get(position).duration / 1000));
            finish();
        });
        setContentView(listView);
    }
}
