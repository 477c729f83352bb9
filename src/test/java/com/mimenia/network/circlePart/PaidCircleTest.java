package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class PaidCircleTest extends CircleTest {

    @Test
    public void payingForAPaidCircleStaysUnpaidSoTheUserIsNotJoined() {
        logIn();
        String id = newCircle(uniqueName(), "18");
        logIn();
        Activity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, id));
        click(home, R.id.btnAddCircle);
        Activity intro = follow(home);
        assertTrue(intro instanceof PayCircleIntroduceActivity);
        click(intro, R.id.btnJoinNew);
        settle();
        assertEquals("", api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getMemberRole());
    }
}
