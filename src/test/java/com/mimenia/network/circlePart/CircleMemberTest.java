package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;

import org.junit.Test;

public class CircleMemberTest extends CircleTest {

    @Test
    public void ownerRemovesAMemberFromTheList() {
        LoginSuccessEntity owner = logIn();
        String id = newCircle(uniqueName(), null);
        join(id, owner, logIn());
        // as the homepage's member avatars open it
        Activity members = launch(CircleMemberActivity.class, new Intent().putExtra("circleId", id).putExtra("role", "1")
                .putExtra("state", "0").putExtra("invitationControl", "1").putExtra("type", "1").putExtra("validPeriod", ""));
        waitFor(() -> count(members, R.id.rv_member) == 1);
        row(members, R.id.rv_member, 0).findViewById(R.id.ivMore).performClick();
        settle();
        clickInDialog(R.id.tvRemoveMember);
        clickInDialog(R.id.tvRemoveMember);
        waitFor(() -> "1".equals(api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getMemberCount()));
    }

    @Test
    public void memberSetsTheirNicknameInTheCircle() {
        LoginSuccessEntity owner = logIn();
        String id = newCircle(uniqueName(), null);
        LoginSuccessEntity member = logIn();
        join(id, owner, member);
        as(member);
        Activity edit = launch(CircleManagerEditActivity.class, new Intent().putExtra("circleId", id).putExtra("nickName", ""));
        ((android.widget.EditText) edit.findViewById(R.id.search_bar_view)).setText("老张");
        click(edit, R.id.bt);
        waitFor(edit::isFinishing);
        assertEquals("老张", api().getCircleMemberList(StaticMembers.TOKEN, id, "", "1", "20").blockingFirst().getData().get(1).getNickName());
    }

    @Test
    public void ownerTakesTheAdminRoleBack() {
        LoginSuccessEntity owner = logIn();
        String id = newCircle(uniqueName(), null);
        join(id, owner, logIn());
        String memberId = api().getCircleMemberList(StaticMembers.TOKEN, id, "", "1", "20").blockingFirst().getData().get(1).getId();
        assertEquals(true, api().setCircleMemberRole(StaticMembers.TOKEN, memberId, "2").blockingFirst().isSuccess());
        Activity members = launch(CircleMemberActivity.class, new Intent().putExtra("circleId", id).putExtra("role", "1")
                .putExtra("state", "0").putExtra("invitationControl", "1").putExtra("type", "1").putExtra("validPeriod", ""));
        waitFor(() -> count(members, R.id.rv) == 2);
        row(members, R.id.rv, 1).findViewById(R.id.ivMore).performClick();
        settle();
        clickInDialog(R.id.tvCancelAdmin);
        waitFor(() -> "3".equals(api().getCircleMemberList(StaticMembers.TOKEN, id, "", "1", "20").blockingFirst().getData().get(1).getMemberRole()));
        waitFor(() -> count(members, R.id.rv) == 1 && count(members, R.id.rv_member) == 1);
    }
}
