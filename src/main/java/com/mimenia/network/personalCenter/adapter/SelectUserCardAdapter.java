/*
 * Binds a user's experience entries as single-choice rows. A row is checked when its id equals
 * selectCardId, which is set in the constructor or by setOnSelectIcard. Taps on the check box go
 * to the item-child click listener. Changing the id does not notify the list, so the caller must
 * refresh it for the ticks to move.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.DateSelectUtil;

import java.util.List;

/**
 * 描述：选择名片适配器
 */
public class SelectUserCardAdapter extends BaseQuickAdapter<UserExperienceInfoEntity, BaseViewHolder>{
    private String  selectCardId;//选中的id

    public SelectUserCardAdapter(int layoutResId, List<UserExperienceInfoEntity> data, String selectCardId) {
        super(layoutResId, data);
        this.selectCardId = selectCardId;
    }

    @Override

    protected void convert(BaseViewHolder helper, UserExperienceInfoEntity item) {
        CheckBox cb_select = helper.getView(R.id.cb_select);
        // An empty selected id leaves every row unchecked. Both branches set the box, so a
        // recycled row never keeps an old tick.
        if(!TextUtils.isEmpty(selectCardId)&&item.getId().equals(selectCardId)){
            cb_select.setChecked(true);
        }else {
            cb_select.setChecked(false);
        }
        // The joined text is written first and then replaced when one part is empty. For example,
        // experience "" with profession "Designer" shows "Designer" rather than " · Designer".
        helper.setText(R.id.tvCompanyAndPosition, item.getExperienceName() + " · " + item.getProfessionName());

        if (TextUtils.isEmpty(item.getExperienceName())) {
            helper.setText(R.id.tvCompanyAndPosition, item.getProfessionName());
        }
        if (TextUtils.isEmpty(item.getProfessionName())) {
            helper.setText(R.id.tvCompanyAndPosition, item.getExperienceName());
        }
        //在职标识 1在职 0离职
        helper.setText(R.id.tvExperienceTime, "");
        // workState "1" shows "join - 至今" only when a join time exists. Any other state needs both
        // times. When a time is missing, the field keeps the blank set just above.
        if (item.getWorkState().equals("1")) {//在职
            if (!TextUtils.isEmpty(item.getJoinTime())) {
                helper.setText(R.id.tvExperienceTime,DateSelectUtil.getTime7(item.getJoinTime()) + " - 至今");
            }
        } else {//离职
            if (!TextUtils.isEmpty(item.getJoinTime()) && !TextUtils.isEmpty(item.getLeaveTime())) {
                helper.setText(R.id.tvExperienceTime,DateSelectUtil.getTime7(item.getJoinTime()) + " - " + DateSelectUtil.getTime7( item.getLeaveTime()));
            }
        }
        helper.addOnClickListener(R.id.cb_select);
    }

    public void setOnSelectIcard(String selectCardId) {
        this.selectCardId = selectCardId;
    }
}
