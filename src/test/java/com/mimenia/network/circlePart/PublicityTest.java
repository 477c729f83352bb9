package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class PublicityTest extends CircleTest {

    @Test
    public void ownerAddsAPublicityEntryWithAnImage() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity add = launch(AddCirclePublicityActivity.class, circleIntent(AddCirclePublicityActivity.class, id));
        clickText(add, "保存");
        assertEquals("事迹时间不能为空", toast());
        click(add, R.id.tvSelectStoryTime);
        clickInDialog("确定");
        ((TextView) add.findViewById(R.id.tvStoryDes)).setText("年会圆满举办");
        clickText(add, "保存");
        waitFor(add::isFinishing);
        assertEquals("年会圆满举办", api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData().getCirclePublicitys().get(0).getStoryContent());
    }
}
