package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimenia.network.R;
import com.umeng.socialize.ShareAction;

import android.view.View;
import com.mimenia.network.config.StaticMembers;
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

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void circleQrCardIsSavedToTheGallery() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity card = launch(CircleCodeActivity.class, new Intent().putExtra("circleId", id).putExtra("LeaderName", "圈主"));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's camera folder
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        ((ViewGroup) card.findViewById(R.id.cm)).getChildAt(4).performClick();
        settle();
        assertEquals("保存成功", toast());
    }

    @Test
    public void ownerInvitesAnAppFriend() {
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity friend = logIn();
        com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity owner = logIn();
        com.mimenia.network.imPart.ImSteps.befriend(owner, friend);
        as(owner);
        String id = newCircle(uniqueName(), null);
        // as the members screen's invite button opens it
        Activity invite = launch(CircleInviteFriendsActivity.class, circleIntent(CircleInviteFriendsActivity.class, id));
        waitFor(() -> count(invite, R.id.inviteFriends_rv) > 0);
        for (int i = 0; i < count(invite, R.id.inviteFriends_rv); i++) {
            View box = row(invite, R.id.inviteFriends_rv, i).findViewById(R.id.cbSelect);
            if (box != null && box.getVisibility() == View.VISIBLE) {
                box.performClick();
                break;
            }
        }
        settle();
        click(invite, R.id.bt);
        waitFor(() -> "false".equals(api().getCircleFriends(StaticMembers.TOKEN, id, "").blockingFirst().getData().get(0).getUsers().get(0).getIsChoose()));
    }
}
