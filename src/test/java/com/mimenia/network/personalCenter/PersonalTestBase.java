package com.mimenia.network.personalCenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mimenia.network.AppTest;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;

import org.robolectric.util.ReflectionHelpers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Helpers of the personal-centre tests: the Mine tab, its drawer, stand-in rows, dialogs, list rows. */
public abstract class PersonalTestBase extends AppTest {
    protected LoginSuccessEntity me;

    /** Logs a new user in and opens the main screen on the Mine tab, its header loaded. */
    protected MainActivity mineTab() {
        me = logIn();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("main_start", "4"));
        waitFor(() -> me.getNickName().equals(text(main, R.id.tvMineNick)));
        return main;
    }

    /** Taps a row of the main screen's drawer and launches the screen it opens. */
    protected static Activity drawer(MainActivity main, int row) {
        main.findViewById(row).performClick();
        settle();
        return follow(main);
    }

    protected static JsonArray rows(String table) {
        return new JsonParser().parse(http("GET", "/__stub/rows/" + table, null)).getAsJsonObject().getAsJsonArray("data");
    }

    protected static void addRow(String table, String json) {
        http("POST", "/__stub/rows/" + table, json);
    }

    private static String http(String method, String path, String json) {
        try {
            Request.Builder b = new Request.Builder().url(System.getProperty("mimenia.base_url") + path);
            if (json != null) {
                b.method(method, RequestBody.create(MediaType.parse("application/json"), json));
            }
            return new OkHttpClient().newCall(b.build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of a list row, laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** Lets the delayed steps (result dialogs shown for a second) run. */
    protected static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        settle();
    }

    /** The page's fragment of the given type, the pager of the activity turned to it. */
    protected static <T extends android.support.v4.app.Fragment> T page(Activity activity, int index, Class<T> type) {
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(index);
        settle();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** From the home tab's search, searches the word, turns to the results' posts and taps the first post's author: the old homepage opens. */
    protected static Activity oldHomepage(String word) {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.ivSearchBtn);
        Activity find = follow(main);
        android.widget.EditText query = find.findViewById(R.id.query);
        query.setText(word);
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity result = follow(find);
        RecyclerView rv = page(result, 2, com.mimenia.network.searchFind.fragment.SearchResultDynamocStateFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        row(rv, 0).findViewById(R.id.tvCompanyNameFirstWord).performClick();
        return follow(result);
    }

    /** The workbench tab's homepage row: the user's own old homepage opens (through its ARouter route). */
    protected static Activity ownHomepage(MainActivity main) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.mNavigitionBar)).getChildAt(1)).getChildAt(3).performClick();
        settle();
        // ARouter is started once per JVM: point it at this test's application, as a fresh process would have it
        Class<?> router = ReflectionHelpers.loadClass(PersonalTestBase.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "mContext", org.robolectric.RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(router, "mHandler", new android.os.Handler(android.os.Looper.getMainLooper()));
        click(main, R.id.rlUserHomePage);
        // ARouter passes the route through its interceptors on its own thread, then starts the screen from the application
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no homepage started", next != null && PersonalHomepageActivity.class.getName().equals(next.getComponent().getClassName()));
        return launch(PersonalHomepageActivity.class, next);
    }

    /** The other user follows me; my Mine tab's fans list opens their homepage. */
    protected Activity visitorPage(LoginSuccessEntity other) {
        MainActivity main = mineTab();
        api().addAttention(other.getToken(), me.getUserId()).blockingFirst();
        click(main, R.id.rl_myFans);
        Activity fans = follow(main);
        RecyclerView rv = fans.findViewById(R.id.fans_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.fans_cv).performClick();
        settle();
        return follow(fans);
    }

    protected static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }
}
