package com.mimenia.network.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mimenia.network.MainActivity;
import com.mimenia.network.R;

import org.junit.Test;

/** Publishing a post from the Mine tab's posts page. */
public class PublishTest extends PersonalTestBase {

    @Test
    public void postIsPublishedFromTheMineTabAndListedThere() {
        MainActivity main = mineTab();
        click(main, R.id.tvPublishDy);
        Activity publish = follow(main);
        assertTrue(publish instanceof PublishPersonalFeedActivity);
        ((CheckBox) publish.findViewById(R.id.cbSelectSynchronization)).setChecked(true);
        click(publish, R.id.btnPublish);
        assertFalse("an empty post is refused", publish.isFinishing());
        assertTrue(api().getPersonalDynamicStateDate(me.getToken(), "1", "10").blockingFirst().getData().getDataList().isEmpty());
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天的第一条动态");
        click(publish, R.id.btnPublish);
        waitFor(() -> !api().getPersonalDynamicStateDate(me.getToken(), "1", "10").blockingFirst().getData().getDataList().isEmpty());
        assertEquals("今天的第一条动态", api().getPersonalDynamicStateDate(me.getToken(), "1", "10").blockingFirst().getData().getDataList().get(0).getContent());
        later();
        assertTrue(publish.isFinishing());
    }
}
