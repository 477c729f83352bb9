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

    @Test
    public void memberLeavesFromTheSettingsOpenedOnTheHomepage() {
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity owner = logIn();
        String id = newCircle(uniqueName(), null);
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity member = logIn();
        join(id, owner, member);
        as(member);
        Activity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, id));
        click(home, R.id.ivCircleSetting);
        Activity settings = follow(home);
        org.junit.Assert.assertTrue(settings instanceof CircleSettingV2Activity);
        click(settings, R.id.LogoutCircle);
        clickInDialog("确定");
        waitFor(() -> "".equals(api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getMemberRole()));
    }
}
