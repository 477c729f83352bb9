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
}
