package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class CircleSettingsTest extends CircleTest {

    @Test
    public void ownerChangesTheJoinFee() {
        logIn();
        String id = newCircle(uniqueName(), "18");
        Activity fee = launch(CircleSettingJoinMoneyActivity.class,
                circleIntent(CircleSettingJoinMoneyActivity.class, id).putExtra("money", "18"));
        ((EditText) fee.findViewById(R.id.joinMoney)).setText("30");
        clickText(fee, "保存");
        waitFor(fee::isFinishing);
        assertEquals("30", api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getJoiningFees());
    }
}
