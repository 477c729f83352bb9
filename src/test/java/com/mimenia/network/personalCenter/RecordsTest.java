package com.mimenia.network.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;

import org.junit.Test;

import java.util.List;

/** Education records (added, edited, deleted) and the real-name status. */
public class RecordsTest extends PersonalTestBase {

    private List<UserExperienceInfoEntity> education() {
        return api().getUserWorkCompanyList(me.getToken(), me.getUserId(), "2", "1", "10").blockingFirst().getData();
    }

    private Activity fillEducation(Intent intent, String school, String start, String end) {
        Activity edit = launch(EditUserEduExperienceV2Activity.class, intent);
        ((TextView) edit.findViewById(R.id.edtSchoolName)).setText(school);
        ((TextView) edit.findViewById(R.id.tvEducationBg)).setText("高中");
        ((TextView) edit.findViewById(R.id.tvSelectStartTime)).setText(start);
        ((TextView) edit.findViewById(R.id.tvSelectEndTime)).setText(end);
        click(edit, R.id.btnSaveUserInfo);
        return edit;
    }

    @Test
    public void educationRecordIsAddedEditedAndDeleted() {
        mineTab();
        Activity add = fillEducation(new Intent(), "第一中学", "2010-09", "2013-06");
        waitFor(add::isFinishing);
        assertEquals("第一中学", education().get(0).getExperienceName());
        String id = education().get(0).getId();
        Activity edit = launch(EditUserEduExperienceV2Activity.class, new Intent().putExtra("recordId", id));
        waitFor(() -> "第一中学".equals(text(edit, R.id.edtSchoolName)));
        ((TextView) edit.findViewById(R.id.edtSchoolName)).setText("实验中学");
        click(edit, R.id.btnSaveUserInfo);
        waitFor(edit::isFinishing);
        assertEquals("实验中学", education().get(0).getExperienceName());
        Activity delete = launch(EditUserEduExperienceV2Activity.class, new Intent().putExtra("recordId", id));
        waitFor(() -> delete.findViewById(R.id.tvDelete).isShown());
        click(delete, R.id.tvDelete);
        confirmDialog();
        waitFor(delete::isFinishing);
        assertTrue(education().isEmpty());
    }

    @Test
    public void endBeforeStartIsRefused() {
        mineTab();
        fillEducation(new Intent(), "第一中学", "2013-09", "2010-06");
        waitFor(() -> "开始时间不能小于结束时间".equals(toast()));
        assertTrue(education().isEmpty());
    }

    @Test
    public void realNameStatusShowsTheMaskedIdNumber() {
        mineTab();
        SubmitRealNameAuthEntity auth = new SubmitRealNameAuthEntity();
        auth.setRealName("张三");
        auth.setIdCard("11010519491231002X");
        auth.setCardFront("front.png");
        auth.setCardBack("back.png");
        assertTrue(api().submitRealNameAuth(me.getToken(), me.getUserId(), auth).blockingFirst().isSuccess());
        Activity status = launch(AlreadyRealNameActivity.class, new Intent());
        waitFor(() -> "张三".equals(text(status, R.id.tvUserName)));
        assertEquals("1****************X", text(status, R.id.tvIdCardNum));
    }
}
