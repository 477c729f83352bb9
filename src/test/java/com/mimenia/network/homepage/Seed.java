package com.mimenia.network.homepage;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mvvm.http.HttpHelper;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.personalCenter.bean.PublishPersonResult;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test data made through the app's own API (and the stand-in's operator rows), and view look-ups. */
public final class Seed {
    private Seed() {
    }

    /** Publishes a public post as the given user; returns its id. */
    public static String post(String token, String content) {
        Feed feed = new Feed();
        feed.setContent(content);
        feed.setViewRights("1");
        ReturnResult<PublishPersonResult> r = HttpHelper.getInstance().create(ApiService.class).publishPersonalFeed(token, feed).blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        return r.getData().getDynamicId();
    }

    /** Creates a circle as the given user (paid: a joining fee); returns its id. */
    public static String circle(String token, String name, boolean paid) {
        com.mimenia.network.circlePart.bean.CreateCircleV2Entity.CircleBean c = new com.mimenia.network.circlePart.bean.CreateCircleV2Entity.CircleBean();
        c.setName(name);
        if (paid) {
            c.setType("2");
            c.setJoiningFees("9.9");
            c.setValidPeriod("1");
        }
        com.mimenia.network.circlePart.bean.CreateCircleV2Entity e = new com.mimenia.network.circlePart.bean.CreateCircleV2Entity();
        e.setCircle(c);
        ReturnResult<com.mimenia.network.circlePart.bean.CreateCircleResultEntity> r = HttpHelper.getInstance().create(ApiService.class).createCircleV2(token, e).blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        return r.getData().getCircleId();
    }

    /** Publishes a post into the circle (circle members only see it there); returns its id. */
    public static String circlePost(String token, String circleId, String content) {
        Feed feed = new Feed();
        feed.setContent(content);
        feed.setViewRights("2");
        com.mimenia.network.personalCenter.bean.DynamicBelongCircle in = new com.mimenia.network.personalCenter.bean.DynamicBelongCircle(circleId, "", "");
        feed.setDynamicAscriptions(java.util.Collections.singletonList(in));
        ReturnResult<PublishPersonResult> r = HttpHelper.getInstance().create(ApiService.class).publishCircleFeed(token, feed).blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        return r.getData().getDynamicId();
    }

    /** Selects a tab of the main screen's navigation bar, as a tap on it would. */
    public static void tab(android.app.Activity main, int index) {
        com.next.easynavigation.view.EasyNavigationBar bar = find(main.getWindow().getDecorView(), com.next.easynavigation.view.EasyNavigationBar.class);
        bar.selectTab(index);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a list row. */
    public static void tapRow(View root, int listId, int position) {
        rowView(root, listId, position).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown view of a list row (the list laid out and scrolled to it). */
    public static View rowView(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** Taps a child view of a list row. */
    public static View tapInRow(View root, int listId, int position, int childId) {
        View child = rowView(root, listId, position).findViewById(childId);
        assertTrue("no child view in row", child != null);
        child.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return child;
    }

    /** Publishes a public post with files (e.g. a video); returns its id. */
    public static String post(String token, String content, java.util.List<com.mimenia.network.companyCenter.bean.Resource> files, String topicTitle) {
        Feed feed = new Feed();
        feed.setContent(content);
        feed.setViewRights("1");
        feed.setFiles(files);
        feed.setTopicTitle(topicTitle);
        ReturnResult<PublishPersonResult> r = HttpHelper.getInstance().create(ApiService.class).publishPersonalFeed(token, feed).blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        return r.getData().getDynamicId();
    }

    /** The stand-in's rows of a table, as JSON text. */
    public static String rowsOf(String table) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mimenia.base_url") + "/__stub/rows/" + table).openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an operator-only row (banners, categories) to the stand-in. */
    public static void row(String table, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mimenia.base_url") + "/__stub/rows/" + table).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(c.getResponseCode() == 200);
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first fragment of the type, searched through nested fragments too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Pulls the feed's refresh layout as a finger does: down from the top of its list (refresh) or
     * up from its end (load more), on a pane at least a phone screen high so the drag passes the
     * refresh threshold.
     */
    public static void pull(View root, boolean down) {
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = find(root, com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        RecyclerView rv = find(layout, RecyclerView.class);
        int w = layout.getWidth() > 0 ? layout.getWidth() : 1080, h = Math.max(layout.getHeight(), 1800);
        rv.scrollToPosition(down ? 0 : rv.getAdapter().getItemCount() - 1);
        layout.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        layout.layout(layout.getLeft(), layout.getTop(), layout.getLeft() + w, layout.getTop() + h);
        float x = w / 2f, y = h / 2f, to = y + (down ? 1 : -1) * h / 3f;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {y, (y + to) / 2, to, to};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
