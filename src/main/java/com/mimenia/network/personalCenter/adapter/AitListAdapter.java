/*
 * Shows friends for inviting or mentioning. There are two row types, and each row has an avatar, a
 * name, optional official and KOL marks, and a selection checkbox. Each item's type picks its
 * layout. Both types share the mark logic, and only type 0 also shows the short id. Clicks on the
 * avatar and checkbox go to the adapter's child-click listener, which decides how selection
 * changes.
 */
package com.mimenia.network.personalCenter.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *  邀请好友列表
 */
public class AitListAdapter extends BaseMultiItemQuickAdapter<PersonFriendsSearchEntity, BaseViewHolder> {

    /**
     * Type 0 uses the layout that shows a short id line, and type 1 uses the plain list layout.
     * Both layouts must contain cbSelect, tvName, ivImg and ivKolMark.
     */
    public AitListAdapter(List<PersonFriendsSearchEntity> data) {
        super(data);
        addItemType(0, R.layout.item_invite_friends_number);
        addItemType(1, R.layout.item_invite_friends_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonFriendsSearchEntity item) {

        CheckBox cb = (CheckBox) helper.getView(R.id.cbSelect);

        //头像view
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);

        TextView tvName = (TextView) helper.getView(R.id.tvName);

        // Assumes a non-null nickname. For the account named "奶酪小助手", the item's own shortpin is
        // overwritten with "官方", so a type-0 row shows that label in numberId instead of an id.
        // The name also gets a mark icon on its right, 4 dp away.
        if (item.getNickName().equals("奶酪小助手")) {
            item.setShortpin("官方");
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);
            // 这一步必须要做,否则不会显示.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, nav_up, null);
            tvName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 4));
        } else {
            // Rows are recycled, so the mark icon is cleared for every other name.
            tvName.setCompoundDrawables(null, null, null, null);
        }

        // Only official value "2" shows the KOL mark. "1", null and any other value hide it.
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            // 官方账号：隐藏达人标记
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        switch (helper.getItemViewType()) {
            case 0:
                //加载头像
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.ivImg));

                // For the helper account this is already "官方", because of the overwrite above.
                String numberId = item.getShortpin();
                helper.setText(R.id.tvName, item.getNickName())
                        .setText(R.id.numberId, numberId);

                cb.setEnabled(true);

                // The selection is shown through the checkbox background image. The unselected
                // branch only swaps that image.
                if (item.isSelect()) {
                    cb.setChecked(true);
                    cb.setBackgroundResource(R.mipmap.icon_selected);
                } else {
                    cb.setBackgroundResource(R.mipmap.icon_unselect);
                }
                break;
            case 1:
                //加载头像
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.ivImg));

                helper.setText(R.id.tvName, item.getNickName());

                cb.setEnabled(true);

                if (item.isSelect()) {
                    cb.setChecked(true);
                    cb.setBackgroundResource(R.mipmap.icon_selected);
                } else {
                    cb.setBackgroundResource(R.mipmap.icon_unselect);
                }
                break;
        }
        // Registered on every bind so the adapter's child-click listener receives avatar and
        // checkbox taps.
        helper.addOnClickListener(R.id.ivImg);
        helper.addOnClickListener(R.id.cbSelect);
    }
}
