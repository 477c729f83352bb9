package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class PublicityTest extends CircleTest {

    @Test
    public void ownerAddsAPublicityEntryAfterTheEmptyFieldsAreRefused() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity add = launch(AddCirclePublicityActivity.class, circleIntent(AddCirclePublicityActivity.class, id));
        clickText(add, "保存");
        assertEquals("事迹时间不能为空", toast());
        click(add, R.id.tvSelectStoryTime);
        clickInDialog("确定");
        ((TextView) add.findViewById(R.id.tvStoryDes)).setText("年会圆满举办");
        clickText(add, "保存");
        waitFor(() -> "1".equals(api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData().getCount()));
        assertEquals("年会圆满举办", api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData().getCirclePublicitys().get(0).getStoryContent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(add.isFinishing());
    }
}
