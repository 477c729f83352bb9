/*
 * Plays the video from the "video_path" extra in a JzvdStd player with an empty title, and loads a
 * poster image into the player with Glide. If the "type" extra is empty or missing, the poster is
 * always requested with a snapshot query appended to the video URL. Otherwise, paths containing
 * "http" use that same snapshot form, and other paths use a frame bitmap from VideoUtils.
 */
package com.mimenia.network.companyCenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.mimenia.network.R;
import com.mimenia.network.utils.VideoUtils;

public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // When "type" is non-empty, this value must not be null, because contains is called on it.
        String url = getIntent().getStringExtra("video_path");
        String type = getIntent().getStringExtra("type");
        JzvdStd jzVideo = (JzvdStd) findViewById(R.id.jz_video);
        jzVideo.setUp(url, "");

        // Any non-empty "type" extra makes VideoUtils extract the poster frame of a local file.
        // Paths containing "http" get the snapshot URL instead, which Glide loads off the UI thread.
        if (!TextUtils.isEmpty(type)) {
            if (url.contains("http")) {
                // Appends a video snapshot processing query, so the poster is an image served for
                // that URL rather than a frame decoded on the device.
                Glide.with(VideoPlayActivity.this).load(url + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzVideo.posterImageView);
                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                // Called directly inside onCreate, so whatever work it does finishes before the
                // screen is first drawn.
                Bitmap localVideoBitmap = VideoUtils.getLocalVideoBitmap(url);
                Glide.with(VideoPlayActivity.this).load(localVideoBitmap).into(jzVideo.posterImageView);
                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            // Without a type, the snapshot form is used whether or not the path contains "http".
            Glide.with(VideoPlayActivity.this).load(url + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzVideo.posterImageView);
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }
}
