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

    @Test
    public void refundIsRefusedWithoutAPaidFee() {
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity owner = logIn();
        String id = newCircle(uniqueName(), null);
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity member = logIn();
        join(id, owner, member);
        as(member);
        Activity settings = settings(id);
        click(settings, R.id.applyRefund);
        clickInDialog("申请退款");
        Activity refund = follow(settings);
        assertTrue(refund instanceof ApplyRefundActivity);
        ((android.widget.EditText) refund.findViewById(R.id.edit_content)).setText("不想参加了");
        click(refund, R.id.bt);
        clickInDialog("我知道了");
        waitFor(() -> "没有可退款的入圈费用".equals(toast()));
        assertEquals("3", api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getMemberRole());
    }
}
