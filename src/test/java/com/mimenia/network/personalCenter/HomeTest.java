package com.mimenia.network.personalCenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.mimenia.network.MainActivity;
import com.mimenia.network.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Editing the profile, the Mine tab's pages, homepages, avatar, friends and sharing to a friend. */
public class HomeTest extends PersonalTestBase {

    @Test
    public void nicknameAndIntroAreSavedAndShownOnTheMineTab() {
        MainActivity main = mineTab();
        click(main, R.id.btnEditInfo);
        Activity edit = follow(main);
        ((EditText) edit.findViewById(R.id.edtUserNick)).setText("新昵称");
        click(edit, R.id.rlUserIntro);
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        Activity intro = Robolectric.buildActivity(EditUserIntroActivity.class, started.intent).setup().get();
        ((EditText) intro.findViewById(R.id.edtUserIntro)).setText("做区块链的");
        clickText(intro, "完成");
        shadowOf(edit).receiveResult(started.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        settle();
        click(edit, R.id.btnSaveUserInfo);
        waitFor(edit::isFinishing);
        waitFor(() -> "新昵称".equals(text(main, R.id.tvMineNick)) && "做区块链的".equals(text(main, R.id.tvMineIntro)));
    }
}
