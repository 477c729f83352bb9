/*
 * Asks the server for the current user's role in a circle, then opens either the paid-circle
 * introduction screen or the circle homepage, passing the id under "circle_id". Both methods share
 * the request and differ only in when the introduction screen is chosen. Nothing opens when the
 * response is not successful or the request fails. On success, getData() is expected to be
 * non-null.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.MemberRoleEntity;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;

public class JoinCircleHomepageUtils {

    /**
     * 获取用户圈子角色信息
     */
    public static void payCircleJumb(Context context, String circleId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getUserInCircleMemberRole(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.<ReturnResult<MemberRoleEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<MemberRoleEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<MemberRoleEntity> t) {
                        if (t.isSuccess()) {
                            // An empty or null member role means the user has not joined, and that
                            // alone sends them to the introduction screen.
                            if (TextUtils.isEmpty(t.getData().getMemberRole())) {//没加入圈子
                                // context needs to be an Activity, because Android rejects
                                // starting an activity from other contexts unless
                                // FLAG_ACTIVITY_NEW_TASK is set, and it is not set here.
                                Intent intent = new Intent(context, PayCircleIntroduceActivity.class);
                                intent.putExtra("circle_id", circleId);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", circleId);
                                context.startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                });

    }

    /**
     * Shows the introduction only to a non-member of a circle whose type is "2". For example, an
     * empty role with type "1", or any member at all, goes straight to the homepage.
     */
    public static void payCircleTypeJumb(Context context, String circleId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getUserInCircleMemberRole(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.<ReturnResult<MemberRoleEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<MemberRoleEntity>>() {

                    @Override
                    public void onSuccess(ReturnResult<MemberRoleEntity> t) {
                        if (t.isSuccess()) {
                            if (TextUtils.isEmpty(t.getData().getMemberRole()) && t.getData().getCircleType() != null && t.getData().getCircleType().equals("2")) {//没加入圈子
                                Intent intent = new Intent(context, PayCircleIntroduceActivity.class);
                                intent.putExtra("circle_id", circleId);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", circleId);
                                context.startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                });

    }

}
