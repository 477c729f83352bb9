// Stand-in for com.wanglu.photoviewerlibrary (PhotoViewer library): shows the given images full
// screen on black, one PhotoView per page starting at the current page, with a "2/5" counter. Each
// image is loaded by the app's ShowImageViewInterface (without one, the url is set as the image
// URI). A tap or back closes the viewer, and the image container list then scrolls to the image
// that was last shown.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wanglu.photoviewerlibrary.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the urls in a full-screen black dialog, one PhotoView page per url, with an "n/total"
 * counter. The settings are read once when start is called, so setter calls made afterwards on the
 * shared instance do not change a viewer that is already open. The first page shown is the current
 * page clamped into range. A tap on a page dismisses the dialog, and dismissing scrolls the
 * container list to the page last shown.
 */
public class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    private List<String> urls = new ArrayList<>();
    private int currentPage;
    private RecyclerView imgContainer;
    private ShowImageViewInterface showImageViewInterface;

    public interface ShowImageViewInterface {
        void show(ImageView imageView, String url);
    }

    public PhotoViewer setData(List<String> urls) {
        this.urls = urls == null ? new ArrayList<>() : urls;
        return this;
    }

    public PhotoViewer setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public PhotoViewer setImgContainer(RecyclerView imgContainer) {
        this.imgContainer = imgContainer;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public void start(AppCompatActivity activity) {
        List<String> images = urls;
        ShowImageViewInterface loader = showImageViewInterface;
        RecyclerView container = imgContainer;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xFF000000);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView counter = new TextView(activity);
        counter.setTextColor(0xFFFFFFFF);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                PhotoView photoView = new PhotoView(parent.getContext());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnClickListener(v -> dialog.dismiss());
                if (loader != null) {
                    loader.show(photoView, images.get(position));
                } else {
                    photoView.setImageURI(Uri.parse(images.get(position)));
                }
                parent.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        int first = Math.max(0, Math.min(currentPage, images.size() - 1));
        pager.setCurrentItem(first, false);
        counter.setText(images.isEmpty() ? "" : (first + 1) + "/" + images.size());

        dialog.setOnDismissListener(d -> {
            if (container != null && pager.getCurrentItem() < images.size()) {
                container.scrollToPosition(pager.getCurrentItem());
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
