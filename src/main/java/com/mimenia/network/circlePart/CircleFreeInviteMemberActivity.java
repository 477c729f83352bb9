/*
 * Lets the user share an invitation to a circle. Circle id, name, image, introduction and nickname
 * arrive as intent extras in initViews. onViewClicked builds a share link from the circle id, the
 * current time and the nickname, then asks the view model for an invite. The answer comes back
 * through the subscriber registered in dataObserver. On success it builds an Umeng web share and
 * opens a bottom sheet with it; otherwise it shows the server message, and shareListener reports
 * how sharing ended as toasts.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.IToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

/**
 * @Description 圈子自由邀请成员
 */
public class CircleFreeInviteMemberActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    Button bt;
    private WeakReference<CircleFreeInviteMemberActivity> weakReference;
    /**
     * The field initializer runs during construction, so context already points at this activity
     * before any callback below uses it.
     */
    private Context context = this;
    private String circleId;
    private String circleName;
    private String circleImg;
    private String introduction;
    private String nikeName;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // A missing extra leaves its field null; a null name or nickname is joined into the share
        // titles as the text "null".
        circleId = getIntent().getStringExtra("circle_id");
        circleName = getIntent().getStringExtra("circleName");
        circleImg = getIntent().getStringExtra("circleImg");
        introduction = getIntent().getStringExtra("introduction");
        nikeName = getIntent().getStringExtra("nikeName");

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Runs for each result posted under the invite key. It reads the shareUrl stored by
        // onViewClicked, so the click must precede the result.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_INVITE_ADMIN_1,ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()){
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(nikeName+" 邀请你加入圈子「"+circleName+"」");
                // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
                // the bundled logo instead of a remote image.
                if(TextUtils.isEmpty(circleImg)){
                    web.setThumb(new UMImage(context, R.mipmap.deflut_logo));  //缩略图
                }else {
                    web.setThumb(new UMImage(context, circleImg));  //缩略图
                }
                web.setDescription(introduction);
                // The bottom sheet receives both the raw link and the prepared UMWeb, plus the
                // same title, id, image and introduction as separate fields; the type codes are
                // passed as they stand.
                BottomSheetDialogUtils utils = new BottomSheetDialogUtils(context,shareUrl,web,shareListener);
                utils.setShareType("5");
                utils.setShareContentType("2");
                utils.setShareName(nikeName+"邀请你加入圈子「"+circleName+"」");
                utils.setShareId(circleId);
                utils.setShareImage(circleImg);
                utils.setShareContent(introduction);
                utils.show();
            }else {
                // On failure nothing is shared; only the server's message is shown.
                IToast.show(returnResult2.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    String shareUrl;
    /**
     * Stores the link before sending the request, because the observer reads shareUrl when the
     * answer arrives. The link and the request each call System.currentTimeMillis() on their own,
     * so the two times can differ by a few milliseconds.
     */
    public void onViewClicked() {
        shareUrl = "http://share-admin.example#/Home?id="+circleId+"&idname=6&timestamp="+System.currentTimeMillis()+"&name="+nikeName;
        mViewModel.inviteAdmin1(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_free_invite_member;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    // UM分享面板回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome except start shows a long toast; this listener reaches Umeng through
            // the bottom sheet built in the observer.
            Toast.makeText(context,"成功了",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context,"失败",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context,"取消",Toast.LENGTH_LONG).show();
        }
    };
}
