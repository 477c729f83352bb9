package com.mimenia.network.companyCenter;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimenia.network.R;
import com.wanglu.photoviewerlibrary.photoview.PhotoView;

/**
 * Shows the picture named by the "url" extra full screen (zoomable); a tap closes it. The view
 * carries the shared-element name the opening screen animates from.
 */
public class PhotoviewActivity extends AppCompatActivity {
    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        ButterKnife.bind(this);
        ViewCompat.setTransitionName(photoview, getString(R.string.blue_name));
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photoview);
        photoview.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
