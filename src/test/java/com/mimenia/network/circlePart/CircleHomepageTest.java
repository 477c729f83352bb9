package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.mimenia.network.R;

import org.junit.Test;

public class CircleHomepageTest extends CircleTest {

    @Test
    public void ownerSeesDetailsMembersAndManagesTheCircle() {
        logIn();
        String name = uniqueName();
        String id = newCircle(name, null);
        Activity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, id));
        waitFor(() -> name.equals(text(home, R.id.tvCircleName)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnCircleEdit).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnAddCircle).getVisibility());
        waitFor(() -> count(home, R.id.rvCircleMemberList) == 1);
    }

    @Test
    public void ownerAddsATopicShownOnTheHomepage() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, id));
        click(home, R.id.add);
        android.content.Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity topic = launch(AddTopicActivity.class, started);
        ((EditText) topic.findViewById(R.id.edit_topic_name)).setText("周末徒步");
        ((EditText) topic.findViewById(R.id.edit_content)).setText("一起去爬山");
        click(topic, R.id.bt);
        waitFor(topic::isFinishing);
        shadowOf(home).receiveResult(started, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        settle();
        assertEquals("周末徒步", text(home, R.id.showTopic));
    }
}
