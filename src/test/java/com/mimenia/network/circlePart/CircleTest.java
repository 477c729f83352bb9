package com.mimenia.network.circlePart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mimenia.network.AppTest;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CreateCircleResultEntity;
import com.mimenia.network.circlePart.bean.CreateCircleV2Entity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;

import org.robolectric.util.ReflectionHelpers;

/** Helpers shared by the circle tests. */
public abstract class CircleTest extends AppTest {

    /** Creates a circle through the app's API as the signed-in user; returns its id. */
    protected static String newCircle(String name, String fee) {
        return newCircle(name, fee, "1");
    }

    /** validPeriod "1" permanent, "2" one year. */
    protected static String newCircle(String name, String fee, String validPeriod) {
        CreateCircleV2Entity e = new CreateCircleV2Entity();
        CreateCircleV2Entity.CircleBean c = new CreateCircleV2Entity.CircleBean();
        c.setName(name);
        c.setLogo("http://oss.example/logo.png");
        c.setProvince("广东省");
        c.setCity("深圳市");
        c.setType(fee == null ? "1" : "2");
        c.setJoiningFees(fee);
        c.setValidPeriod(validPeriod);
        e.setCircle(c);
        ReturnResult<CreateCircleResultEntity> r = api().createCircleV2(StaticMembers.TOKEN, e).blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
        return r.getData().getCircleId();
    }

    protected static String uniqueName() {
        return "圈" + System.nanoTime() % 100000000;
    }

    protected static Intent circleIntent(Class<?> screen, String circleId) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("circle_id", circleId);
    }

    /** The circle's homepage, as the discover tab's recommended circles open it, once its details are in. */
    protected static Activity homepage(String circleId) {
        Activity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, circleId));
        waitFor(() -> ReflectionHelpers.getField(home, "data") != null);
        return home;
    }

    /** The circle's settings, opened from its homepage, once its base info is in. */
    protected static Activity settings(String circleId) {
        Activity s = open(homepage(circleId), R.id.ivCircleSetting);
        waitFor(() -> ((com.mimenia.network.circlePart.bean.CircleBaseInfoEntity) ReflectionHelpers.getField(s, "data")).getMemberRole() != null);
        return s;
    }

    /** Taps the view and launches the screen it starts. */
    protected static Activity open(Activity from, int viewId) {
        click(from, viewId);
        return follow(from);
    }

    /** The user joins the owner's free circle: applies, and the owner approves. Ends signed in as owner. */
    protected static void join(String circleId, LoginSuccessEntity owner, LoginSuccessEntity user) {
        logIn(user);
        assertTrue(api().applyAddCircle(StaticMembers.TOKEN, circleId).blockingFirst().isSuccess());
        logIn(owner);
        String applicationId = api().getToAuditMember(StaticMembers.TOKEN, circleId, "1", "20").blockingFirst().getData().get(0).getId();
        assertTrue(api().dealWithToAuditMember(StaticMembers.TOKEN, applicationId, "1").blockingFirst().isSuccess());
    }

    /** A paid member row of the circle whose membership runs out on that day (written to the backend stand-in's store). */
    protected static void paidMember(String circleId, LoginSuccessEntity user, java.time.LocalDate expires) {
        com.mimenia.network.homepage.Seed.row("circleMembers", "{\"circleId\":\"" + circleId + "\",\"userId\":\"" + user.getUserId()
                + "\",\"memberRole\":\"3\",\"joinDate\":\"2024-01-01\",\"expireDate\":\"" + expires + "\"}");
    }

    /** A new free circle of the owner, which the member joined. Ends signed in as owner. */
    protected static String newCircleWithMember(LoginSuccessEntity owner, LoginSuccessEntity member) {
        logIn(owner);
        String id = newCircle(uniqueName(), null);
        join(id, owner, member);
        return id;
    }

    /** The row view at pos of the list with the id, laid out. */
    protected static View row(Activity a, int listId, int pos) {
        android.support.v7.widget.RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertTrue("no row " + pos, h != null);
        return h.itemView;
    }

    protected static int count(Activity a, int listId) {
        android.support.v7.widget.RecyclerView rv = a.findViewById(listId);
        if (rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        }
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Whether the activity started a screen of that class (drains its started intents). */
    protected static boolean started(Activity activity, Class<?> screen) {
        boolean found = false;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        }
        return found;
    }
}
