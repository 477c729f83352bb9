package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimenia.network.R;
import com.umeng.socialize.ShareAction;

import org.junit.Test;

public class CircleInviteTest extends CircleTest {

    @Test
    public void circleQrCardIsDrawnAndShared() {
        logIn();
        String id = newCircle(uniqueName(), null);
        // as the settings screen opens it
        Activity card = launch(CircleCodeActivity.class, new Intent().putExtra("circleId", id).putExtra("LeaderName", "圈主"));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_code)).getDrawable());
        int shares = ShareAction.sent.size();
        ((ViewGroup) card.findViewById(R.id.cm)).getChildAt(1).performClick();
        settle();
        assertEquals(shares + 1, ShareAction.sent.size());
    }
}
