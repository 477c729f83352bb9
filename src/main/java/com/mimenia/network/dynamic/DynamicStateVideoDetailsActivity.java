/*
 * Shows one video post in full and lets the viewer like, comment on, share, follow, join, delete
 * or report it. initViews and onNewIntent read the post id from the intent and ask mViewModel for
 * the details. The result comes back through a subscriber registered in dataObserver, is stored in
 * the data field and is drawn by showPublishInfo, which also sets up and sizes the player and
 * builds the caption. Click handlers send actions to mViewModel; each action's result subscriber
 * updates data and the views, then posts an EventBus event so list screens stay in step, while
 * events from other screens arrive through the @Subscribe methods. Most handlers read data, which
 * is null until the first details result, and onStop releases the player.
 */
package com.mimenia.network.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.event.UpdateShareCountEvent;
import com.mimenia.network.dynamic.fragment.ShareDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.ShareReportBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.VideoCommentBottomDialogFragment;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.utils.VideoUtils;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mViewModel, loadManager and registerSubscriber come from AbsLifecycleActivity, with
 * DynamicViewModel as the view model type.
 */
public class DynamicStateVideoDetailsActivity extends AbsLifecycleActivity<DynamicViewModel> {

    /**
     * The publisher avatar; a tap does the same as a tap on the publisher name or on the card,
     * through onViewClicked.
     */
    @BindView(R.id.ivPublisherLogo)
    CircleImageView ivPublisherLogo;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.llCardInfo)
    LinearLayout llCardInfo;

    @BindView(R.id.rlPublishInfo)
    RelativeLayout rlPublishInfo;

    /**
     * showPublishInfo calls setUp on this player with the first file's URL, and changeVideoSize
     * sizes it and hides its standard controls in favour of the thin bottom progress bar.
     */
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;

    @BindView(R.id.ivPayMark)
    ImageView ivPayMark;

    @BindView(R.id.ivOfficialMark)
    ImageView ivOfficialMark;

    @BindView(R.id.ivBrandMark)
    ImageView ivBrandMark;

    @BindView(R.id.tvPublishName)
    TextView tvPublishName;

    @BindView(R.id.tvNumberWatch)
    TextView tvNumberWatch;

    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;

    @BindView(R.id.tvPosition)
    TextView tvPosition;

    /**
     * Shown for a circle post whose joinState is "3"; a tap sends a join application through
     * applyAddCircle2.
     */
    @BindView(R.id.tvAddCircle)
    Button tvAddCircle;

    /**
     * The follow button for someone else's personal post; it is hidden together with
     * tvAlreadyAttention on one's own post and on circle posts.
     */
    @BindView(R.id.tvAddAttention)
    Button tvAddAttention;

    /**
     * Shown for joinState "2", after an application is sent; its id is not in onViewClicked's
     * list, so a tap on it does nothing in this class.
     */
    @BindView(R.id.tvApplyingAddCircle)
    Button tvApplyingAddCircle;

    /**
     * Shown for joinState "1" unless circleType is "2"; a tap asks for confirmation and then
     * leaves the circle through applyExitCircle2.
     */
    @BindView(R.id.tvAlreadyAddCircle)
    Button tvAlreadyAddCircle;

    @BindView(R.id.tvAlreadyAttention)
    Button tvAlreadyAttention;

    @BindView(R.id.tvDynamicContent)
    TextView tvDynamicContent;

    /**
     * A tap opens DynamicSyncCircleActivity with the post id.
     */
    @BindView(R.id.rlSyncCircle)
    RelativeLayout rlSyncCircle;

    @BindView(R.id.tvSyncCircleNum)
    TextView tvSyncCircleNum;

    @BindView(R.id.flSyncCircle)
    FlowLayout flSyncCircle;

    @BindView(R.id.tvDynamicLocation)
    TextView tvDynamicLocation;


    /**
     * The like count, with an icon above it that switches between the liked and unliked images; a
     * tap toggles the like on the server.
     */
    @BindView(R.id.tvDynamicLikeNum)
    TextView tvDynamicLikeNum;

    /**
     * The comment count; it is raised locally after a comment is posted and is replaced by the
     * value carried by UpdateCommentEvent.
     */
    @BindView(R.id.tvDynamicCommentNum)
    TextView tvDynamicCommentNum;

    /**
     * Holds the share count, not a collect count; a tap shares the post, and both
     * videoShareDynamic and UpdateShareCountEvent rewrite the number.
     */
    @BindView(R.id.tvDynamicCollectNum)
    TextView tvDynamicCollectNum;

    @BindView(R.id.rlDynamicContent)
    ScrollView rlDynamicContent;

    /**
     * A tap opens the comment sheet instead of starting to type; see initListener.
     */
    @BindView(R.id.edtInput)
    AppCompatEditText edtInput;

    /**
     * Visible only while edtInput holds text; a tap sends the trimmed text as a comment.
     */
    @BindView(R.id.tvPublish)
    TextView tvPublish;

    /**
     * Hidden while edtInput holds text and shown again when it is empty, swapping places with
     * tvPublish.
     */
    @BindView(R.id.llBottomShow)
    LinearLayout llBottomShow;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rlBottomOperation)
    RelativeLayout rlBottomOperation;

    @BindView(R.id.RlMain)
    RelativeLayout RlMain;

    /**
     * Post id from the "dynamic_id" extra, replaced in onNewIntent. Fetching, liking, commenting
     * and the comment sheet use this id, while delete, report and share use data.getId(); once the
     * details have loaded, both name the same post.
     */
    private String dynamicId;
    private SpannableString notElipseString;
    private SpannableString elipseString;
    private WeakReference<DynamicStateVideoDetailsActivity> weakReference;
    /**
     * Details of the shown post; null until the first successful details result, then replaced on
     * each reload. Handlers change its like, attention, join and share fields in place, so later
     * events and clicks read the current state.
     */
    private DynamicStateDetailsV2Entity data;
    /**
     * A non-empty value means the screen was opened from a message. It makes initViews mark the
     * message read, makes initDynamicDetails mark it read again when it is "1", and sends the back
     * key to MainActivity.
     */
    private String messageType;
    /**
     * Always this activity; it is used for resources, intents, toasts and analytics, and is cast
     * to Activity to close the keyboard.
     */
    private Context context = this;
    private int maxLine = 4;
    /**
     * The name's text colors as inflated, captured on the first showPublishInfo call before any
     * brand color is applied. A later reload of a post without the brand mark restores the name to
     * these colors.
     */
    private ColorStateList publishNameColors;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_state_video_details;
    }



    @Override
    protected int getScreenMode() {
        return 4;
    }

    /**
     * EventBus registration comes first, so events posted while the details load are not missed;
     * then come the extras, the fetch and the read marking. For messageType "1" HaveRead is sent
     * twice, once here and once in initDynamicDetails; for any other non-empty type it is sent
     * once, here.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        dynamicId = getIntent().getStringExtra("dynamic_id");
        messageType = getIntent().getStringExtra("messageType");
        initDynamicDetails(dynamicId);
        if (!TextUtils.isEmpty(messageType)) {
            mViewModel.HaveRead(messageType, dynamicId);
        }
        RlMain.setBackgroundColor(getColor(R.color.black));
        initListener();
        new Rect();
    }

    /**
     * Also receives the event this activity posts after a like toggle, so the icon and count are
     * then drawn twice with the same values. The flag and count in data change only for an event
     * about this post, but the icon and count are redrawn from data for an event about any post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent data) {
        if (this.data.getId().equals(data.getDynamicId())) {
            this.data.setLike(data.isLike());
            this.data.setLikeCount(data.getLikeCount());
        }
        if (this.data.getLike()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_like_v2);
            // setCompoundDrawables draws each drawable at its own bounds, so bounds of the image's
            // minimum size are set first; without them the icon would have empty bounds and would
            // not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unlike_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        }
        tvDynamicLikeNum.setText(this.data.getLikeCount());
    }

    /**
     * There is no id check here: an event about any post replaces both the shown share count and
     * the count held in data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShareCountEvent(UpdateShareCountEvent event) {
        tvDynamicCollectNum.setText(event.getShareCount());
        data.setShares(event.getShareCount());
    }


    /**
     * The running activity is reused for another post. The new id and type are read and a fresh
     * fetch starts; the views keep showing the previous post until the details result arrives and
     * showPublishInfo redraws them. Unlike initViews, only messageType "1" is marked read here,
     * through initDynamicDetails.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dynamicId = intent.getStringExtra("dynamic_id");
        messageType = intent.getStringExtra("messageType");
        initDynamicDetails(dynamicId);
        initListener();
        MobclickAgent.onEvent(context,"dynamic_start_comment");
    }

    /**
     * Only for the back key with a non-empty messageType: MainActivity is started with
     * "main_start" set to "0" before this screen finishes, so leaving a post opened from a message
     * lands on the main screen. super.onKeyDown runs in every case, so the default back handling
     * still follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(messageType)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("main_start", "0");
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Because the field is focusable but not focusable in touch mode, a tap does not place the
     * cursor or raise the keyboard; it reaches the click listener, which opens the comment sheet.
     * The watcher swaps the bottom row and the publish button by whether the field holds text, and
     * clearing it with setText("") after a posted comment brings the row back.
     */
    private void initListener() {
        edtInput.setFocusable(true);
        edtInput.setFocusableInTouchMode(false);
        edtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the like text currently shown, the loaded data and "1"; the caption's
                // "...全部" link and the comment count pass "2" instead. The anonymous
                // DynamicListener overrides no method.
                VideoCommentBottomDialogFragment.show(getSupportFragmentManager(), dynamicId, tvDynamicLikeNum.getText().toString().trim(), data, new VideoCommentBottomDialogFragment.DynamicListener() {
                },"1");

            }
        });
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    llBottomShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                } else {
                    llBottomShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * For every caller, the result arrives through the details subscriber in dataObserver. Only
     * messageType "1" is marked read here.
     */
    private void initDynamicDetails(String dynamicId) {
        mViewModel.getDynamicStateDetails2(dynamicId);
        if (!TextUtils.isEmpty(messageType) && messageType.equals("1")) {
            mViewModel.HaveRead(messageType, dynamicId);
        }
    }

    /**
     * Each registerSubscriber call listens on one DynamicRepository key with this activity as the
     * owner; the view model calls made in the click handlers are answered through these observers.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Only success acts: a toast saying the delete succeeded, a DeleteDynamicSuccessEvent with
        // the post id so lists can drop the post, and then finish.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("删除成功");
                EventBus.getDefault().post(new DeleteDynamicSuccessEvent(data.getId()));
                finish();
            }
        });

        // Join state "3" is the value showPublishInfo draws as the join button. The posted event
        // also reaches onUpdateListLikeAddCircleEvent here, which applies the same state again.
        registerSubscriber(DynamicRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                data.setJoinState("3");
                EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), false));
                tvAlreadyAddCircle.setVisibility(View.GONE);
                tvAddCircle.setVisibility(View.VISIBLE);
            }
        });

        // Join state "2" is drawn as the applying button, and the toast says the application waits
        // for admin review. On failure, the server message is shown only for code "apply_limit";
        // any other failure changes nothing.
        registerSubscriber(DynamicRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("申请加入圈子成功，等待管理员审核");
                data.setJoinState("2");
                EventBus.getDefault().post(new UpdateListLikeAddCircleEvent(data.getPublisherId(), true));
                tvAddCircle.setVisibility(View.GONE);
                tvApplyingAddCircle.setVisibility(View.VISIBLE);
            } else {
                if (returnResult2.getCode().equals("apply_limit")) {
                    IToast.show(returnResult2.getMessage());
                }

            }
        });

        // The shown count is raised by one, e.g. "12" becomes "13". data is not changed; the base
        // is the count currently shown.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_COMMENT_2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                MobclickAgent.onEvent(context,"dynamic_finish_comment");
                edtInput.setText("");
                tvDynamicCommentNum.setText(String.valueOf(Integer.valueOf(tvDynamicCommentNum.getText().toString().trim()) + 1));
                // The cast holds because context is this activity.
                KeyBoardUtil.closeKeyboard(edtInput, (Activity) context);
            }
        });

        // After an unfollow, the posted event also reaches onUpdateListLikeAttentionEvent here,
        // which sets the attention flag in data to false.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                tvAlreadyAttention.setVisibility(View.GONE);
                tvAddAttention.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), false));
            }
        });

        // The local data shadows the field: data is the like result and this.data is the post.
        // Like "1" sets the flag, "2" clears it, and any other value leaves it unchanged. The
        // event and the shown count take the result's count, and the icon follows the result
        // string, not the flag. Analytics fire only when the post becomes liked.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();
                if (data.getLike().equals("1")) {
                    this.data.setLike(true);
                } else {
                    if (data.getLike().equals("2")) {
                        this.data.setLike(false);
                    }
                }
                EventBus.getDefault().post(new UpdateListLikeItemEvent(this.data.getId(), this.data.getLike(), data.getLikeCount()));
                if (data.getLike().equals("1")) {
                    MobclickAgent.onEvent(context, "dynamic_onclick_like");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_like_v2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unlike_v2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
                }
                tvDynamicLikeNum.setText(data.getLikeCount());
            }
        });

        // After a follow, the posted event also reaches onUpdateListLikeAttentionEvent here, which
        // sets the attention flag in data to true.
        registerSubscriber(DynamicRepository.EVENT_KEY_ADD_ATTENTION_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                MobclickAgent.onEvent(context, "personal_attention_onclick");
                EventBus.getDefault().post(new UpdateListLikeAttentionEvent(data.getPublisherId(), true));
                tvAlreadyAttention.setVisibility(View.VISIBLE);
                tvAddAttention.setVisibility(View.GONE);
            }
        });

        // The only assignment to data. UpdateListLikeCommentEvent hands the fresh comment count
        // and comments to the lists before the screen is drawn. Only code "dynamic_not_exitis"
        // shows the server message and closes the screen; any other failure leaves the screen as
        // it is.
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                loadManager.showSuccess();
                data = (DynamicStateDetailsV2Entity) returnResult.getData();
                EventBus.getDefault().post(new UpdateListLikeCommentEvent(data.getCommentCount(), data.getId(), data.getComments()));
                showPublishInfo(data);
            } else {
                if (returnResult.getCode().equals("dynamic_not_exitis")) {
                    IToast.show(returnResult.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * 按视频宽高和屏幕尺寸调整播放器大小
     */
    public void changeVideoSize(String videoUrl) {

        // Only the rotation of this info is read; the stored width and height of the first file
        // supply the frame size.
        VideoUtils.VideoInfo videoInfo = VideoUtils.getNetVideoInfo(videoUrl);

        // Sizes stored with a decimal part, such as "1080.0", are cut to "1080" and written back
        // into data, so parseInt below succeeds on this call and on later ones.
        if (!TextUtils.isEmpty(data.getDynamicFiles().get(0).getFileWidth()) && data.getDynamicFiles().get(0).getFileWidth().contains(".")) {
            data.getDynamicFiles().get(0).setFileWidth(data.getDynamicFiles().get(0).getFileWidth().substring(0, data.getDynamicFiles().get(0).getFileWidth().indexOf(".")));
        }
        if (!TextUtils.isEmpty(data.getDynamicFiles().get(0).getFileHeight()) && data.getDynamicFiles().get(0).getFileHeight().contains(".")) {
            data.getDynamicFiles().get(0).setFileHeight(data.getDynamicFiles().get(0).getFileHeight().substring(0, data.getDynamicFiles().get(0).getFileHeight().indexOf(".")));
        }
        int videoWidth = Integer.parseInt(data.getDynamicFiles().get(0).getFileWidth());
        int videoHeight = Integer.parseInt(data.getDynamicFiles().get(0).getFileHeight());
        //视频的宽高比
        float videoRatio = (float) videoWidth / videoHeight;
        //屏幕的宽
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;

        //屏幕的高
        int deviceHeight = getResources().getDisplayMetrics().heightPixels;

        Log.e("videoInfo", "changeVideoSize: " + "deviceHeight=" + deviceHeight + "deviceWidth=" + deviceWidth);
        //屏幕的宽高比
        float deviceRatio;
        // Portrait divides width by height and landscape divides height by width; the value is
        // used only in the full-screen branch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            deviceRatio = (float) deviceWidth / deviceHeight;
        } else {
            deviceRatio = (float) deviceHeight / deviceWidth;
        }

        // The stored frame is wider than tall and the rotation is not "90": full screen width,
        // with the height from the ratio. For example, 1920×1080 gives a ratio of 1.778, so on a
        // 1080 px wide screen the height is 1080 / 1.778 = 607.
        if (videoWidth > videoHeight && !videoInfo.getRotation().equals("90")) {
            //视频是横着的
            ViewGroup.LayoutParams layoutParams = jzVideo.getLayoutParams();
            layoutParams.width = deviceWidth;
            layoutParams.height = (int) (deviceWidth / videoRatio);
            jzVideo.setLayoutParams(layoutParams);
            Glide.with(context).load(data.getDynamicFiles().get(0).getCoverUrl()).into(jzVideo.posterImageView);
        } else if (videoWidth < videoHeight && videoInfo.getRotation().equals("270")) {
            //视频是横着的
            ViewGroup.LayoutParams layoutParams = jzVideo.getLayoutParams();
            // Reached when the stored frame is taller than wide and the rotation is "270"; the
            // ratio below one is multiplied instead, so a stored 1080×1920 (ratio 0.5625) on a
            // 1080 px screen also gives 1080 × 0.5625 = 607.
            layoutParams.width = deviceWidth;
            layoutParams.height = (int) (deviceWidth * videoRatio);
            jzVideo.setLayoutParams(layoutParams);
            Glide.with(context).load(data.getDynamicFiles().get(0).getCoverUrl()).into(jzVideo.posterImageView);
        } else {
            //设置成全屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait, width divided by (width / height) gives back about the screen
                // height, so the player fills the screen; in landscape, the width becomes
                // deviceHeight times deviceRatio.
                deviceHeight = (int) (deviceWidth / deviceRatio);
            } else {
                deviceWidth = (int) (deviceHeight * deviceRatio);
            }
            ViewGroup.LayoutParams layoutParams = jzVideo.getLayoutParams();
            layoutParams.width = deviceWidth;
            layoutParams.height = deviceHeight;
            jzVideo.setLayoutParams(layoutParams);
            Glide.with(context).load(data.getDynamicFiles().get(0).getCoverUrl()).into(jzVideo.posterImageView);
        }
        // The standard seek bar, time labels and fullscreen button are hidden, leaving only the
        // thin bottom bar: yellow progress on a track and buffer tinted #00000000, which has zero
        // alpha.
        jzVideo.fullscreenButton.setVisibility(View.GONE);
        jzVideo.progressBar.setVisibility(View.GONE);
        jzVideo.currentTimeTextView.setVisibility(View.GONE);
        jzVideo.totalTimeTextView.setVisibility(View.GONE);

        jzVideo.bottomProgressBar.setVisibility(View.VISIBLE);
        jzVideo.bottomProgressBar.setProgressTintList(ColorStateList.valueOf(Color.YELLOW));
        jzVideo.bottomProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
        jzVideo.bottomProgressBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
    }

    /**
     * Re-sizes on each return once details have loaded, using the orientation and screen size in
     * effect at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (data != null) {
            changeVideoSize(data.getDynamicFiles().get(0).getFileUrl());
        }
    }

    /**
     * Also fires for the attention events this activity posts after a follow or unfollow, so those
     * buttons are set twice with the same values. The event's id is the followed user's, so only
     * an event for this dynamic's publisher applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        if (!data.getPublisherId().equals(event.getDynamicId())) {
            return;
        }
        if (event.isAttention()) {
            data.setAttention(true);
            tvAlreadyAttention.setVisibility(View.VISIBLE);
            tvAddAttention.setVisibility(View.GONE);
        } else {
            data.setAttention(false);
            tvAlreadyAttention.setVisibility(View.GONE);
            tvAddAttention.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Being sticky, this also receives the last sticky event of this type at register time, which
     * is in initViews before the details arrive. Join state "2" shows the applying button, "3" the
     * join button. The event's id is the circle's, so only an event for this dynamic's publisher
     * applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        if (!data.getPublisherId().equals(event.getDynamicId())) {
            return;
        }
        if (event.isAddCircle()) {
            data.setJoinState("2");
            tvAddCircle.setVisibility(View.GONE);
            tvApplyingAddCircle.setVisibility(View.VISIBLE);
        } else {
            data.setJoinState("3");
            tvAlreadyAddCircle.setVisibility(View.GONE);
            tvAddCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks and the name color are reset before each draw, because a reload reuses the same views.
     * circleClassify "2" shows the brand mark and brand color, "3" the official mark; official "1"
     * shows the official mark as well. Then the follow and circle buttons are chosen, and the
     * player, caption and counters are filled.
     */
    private void showPublishInfo(DynamicStateDetailsV2Entity data) {
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(context, ivPublisherLogo, data.getPublisherLogo());
        }
        tvPublishName.setText(data.getPublisherName());
        tvPublishTime.setText(data.getPublishTime());
        // The visit count is prefixed with a dot and followed by the word for plays, e.g. visits
        // "25" shows "·25次播放".
        tvNumberWatch.setText(String.format("·%s次播放", data.getVisits()));
        if (publishNameColors == null) {
            publishNameColors = tvPublishName.getTextColors();
        }
        ivBrandMark.setVisibility(View.GONE);
        ivOfficialMark.setVisibility(View.GONE);
        tvPublishName.setTextColor(publishNameColors);
        if (!TextUtils.isEmpty(data.getCircleClassify()) && !data.getCircleClassify().equals("1")) {
            if (data.getCircleClassify().equals("2")) {
                ivBrandMark.setVisibility(View.VISIBLE);
                tvPublishName.setTextColor(context.getResources().getColor(R.color.brand_mark_color));
            } else if (data.getCircleClassify().equals("3")) {
                ivOfficialMark.setVisibility(View.VISIBLE);
            }
        } else {
            ivBrandMark.setVisibility(View.GONE);
            ivOfficialMark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
            ivPayMark.setVisibility(View.VISIBLE);
        } else {
            ivPayMark.setVisibility(View.GONE);
        }
        if (data.getOfficial() != null && data.getOfficial().equals("1")) {
            ivOfficialMark.setVisibility(View.VISIBLE);
        }
        // All three circle buttons start hidden, so a personal post and a circle post with
        // isDelete set show none of them. A type other than "1" or "2" leaves the two follow
        // buttons as they were.
        tvAddCircle.setVisibility(View.GONE);
        tvApplyingAddCircle.setVisibility(View.GONE);
        tvAlreadyAddCircle.setVisibility(View.GONE);
        if (data.getType().equals("1")) {
            // One's own personal post shows neither follow button.
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                tvAddAttention.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.GONE);
            } else {
                if (data.getType().equals("1")) {
                    if (data.getAttention()) {
                        tvAlreadyAttention.setVisibility(View.VISIBLE);
                        tvAddAttention.setVisibility(View.GONE);
                    } else {
                        tvAddAttention.setVisibility(View.VISIBLE);
                        tvAlreadyAttention.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (data.getType().equals("2")) {
                tvAddAttention.setVisibility(View.GONE);
                tvAlreadyAttention.setVisibility(View.GONE);
                // When isDelete is set, no circle button is shown; the same flag makes the share
                // button offer delete.
                if (!data.isDelete()) {
                    if (data.getJoinState().equals("3")) {
                        tvAddCircle.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getJoinState().equals("2")) {
                            tvApplyingAddCircle.setVisibility(View.VISIBLE);
                        } else if (data.getJoinState().equals("1")) {
                            // A joined circle with circleType "2" shows no button at all; other
                            // joined circles show the leave button.
                            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                                tvAlreadyAddCircle.setVisibility(View.GONE);
                            } else {
                                tvAlreadyAddCircle.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
        }
        // setUp comes before changeVideoSize, which only resizes the player and loads the cover.
        // The display type and toolbar flag are static player settings, and onStop sets the
        // display type to 1.
        jzVideo.setUp(data.getDynamicFiles().get(0).getFileUrl(), "", 0);
        changeVideoSize(data.getDynamicFiles().get(0).getFileUrl());
        JzvdStd.setVideoImageDisplayType(0);
        JzvdStd.TOOL_BAR_EXIST = false;
        showDynamicContent(data, tvDynamicContent);
        if (data.getLike()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_like_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unlike_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable, null, null);
        }
        tvDynamicLikeNum.setText(data.getLikeCount());
        // Shares go through String.valueOf, while the like and comment counts are passed to
        // setText as returned.
        tvDynamicCollectNum.setText(String.valueOf(data.getShares()));
        tvDynamicCommentNum.setText(data.getCommentCount());
    }

    private void showDynamicContent(DynamicStateDetailsV2Entity dynamicEntity, TextView tvDynamicContent) {
        if (TextUtils.isEmpty(dynamicEntity.getContent().trim()) && (dynamicEntity.getRemindUsers() == null || dynamicEntity.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint textPaint = tvDynamicContent.getPaint();
            // The wrap width is the screen width minus 32 dp, and lines are measured with the
            // view's own paint, so the computed breaks match what the view draws.
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(context, 32);

            if (dynamicEntity.getRemindUsers() == null || dynamicEntity.getRemindUsers().isEmpty()) {
                // 无@标签
                StaticLayout staticLayout = new StaticLayout(dynamicEntity.getContent(), textPaint, deviceWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                // Content of three lines or fewer is shown trimmed and in full.
                if (staticLayout.getLineCount() > 3) {
                    // Text that spans more than three lines but has five or fewer characters once
                    // trimmed and stripped of newlines (mostly blank lines) is shown with its
                    // newlines removed.
                    if (dynamicEntity.getContent().trim().replace("\n", "").length() > 5) {
                        // 第三行字符数不少于 15 时多截去两个字符，给“...全部”留出位置
                        String notElipseStr;
                        // The subtraction gives the number of characters on line three. With lines
                        // starting at 0, 20, 40 and 60 it is 59 − 39 = 20, which is at least 15,
                        // so the text is cut at 57 and "...全部" is appended; a shorter third line
                        // is cut at 59 instead.
                        if ((staticLayout.getLineStart(3) - 1) - (staticLayout.getLineStart(2) - 1) >= 15) {
                            notElipseStr = dynamicEntity.getContent().substring(0, (staticLayout.getLineStart(3) - 1) - 2) + "...全部";
                        } else {
                            notElipseStr = dynamicEntity.getContent().substring(0, (staticLayout.getLineStart(3) - 1)) + "...全部";
                        }
                        SpannableString modelSpannableString = new SpannableString(notElipseStr);
                        // "...全部" is exactly five characters, three dots and two characters, so
                        // length − 5 marks where the suffix starts; only the suffix is clickable
                        // and gray.
                        modelSpannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                MobclickAgent.onEvent(context, "dynamic_start_comment");
                                VideoCommentBottomDialogFragment.show(getSupportFragmentManager(), dynamicId, tvDynamicLikeNum.getText().toString().trim(), dynamicEntity, new VideoCommentBottomDialogFragment.DynamicListener() {
                                },"2");
                            }
                        },
                                notElipseStr.length() - 5, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        modelSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray_b3)),
                                notElipseStr.length() - 5, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod makes the view pass taps to its ClickableSpans;
                        // without it the suffix and the mentions would not respond.
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(modelSpannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        tvDynamicContent.setText(dynamicEntity.getContent().replace("\n", ""));
                    }
                } else {
                    tvDynamicContent.setText(dynamicEntity.getContent().trim());
                }
            } else {
                // 有@标签
                List<RemindUsers> remindUsersList = dynamicEntity.getRemindUsers();
                // With users "Ann" and "Bo" and content "hi", the text becomes "@Ann @Bo hi".
                StringBuilder remindStr = new StringBuilder();
                for (int i = 0; i < remindUsersList.size(); i++) {
                    remindStr.append("@" + remindUsersList.get(i).getNickName() + " ");
                }
                remindStr.append(dynamicEntity.getContent());
                StaticLayout staticLayout;
                staticLayout = new StaticLayout(remindStr, textPaint, deviceWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                // The same cut rule as for plain content, applied to the text with the mention
                // prefix.
                if (staticLayout.getLineCount() > 3 && remindStr.toString().trim().replace("\n", "").length() > 5) {
                    // 第三行字符数不少于 15 时多截去两个字符，给“...全部”留出位置
                    String notElipseStr;
                    if ((staticLayout.getLineStart(3) - 1) - (staticLayout.getLineStart(2) - 1) >= 15) {
                        notElipseStr = remindStr.toString().substring(0, (staticLayout.getLineStart(3) - 1) - 2) + "...全部";
                    } else {
                        notElipseStr = remindStr.toString().substring(0, (staticLayout.getLineStart(3) - 1)) + "...全部";
                    }
                    SpannableString modelSpannableString = new SpannableString(notElipseStr);
                    // 检索被@字符串
                    for (int i = 0; i < remindUsersList.size(); i++) {
                        // 匹配“@昵称”
                        Pattern pattern = Pattern.compile("@" + Pattern.quote(remindUsersList.get(i).getNickName()));
                        // Matches are searched in the full text, and their positions are used in
                        // the cut text; this works because the cut text is a prefix of the full
                        // text. Pattern.quote makes a nickname match literally, even if it
                        // contains regex characters.
                        Matcher matcher = pattern.matcher(new SpannableString(remindStr));
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // A match that ends past the start of the suffix is skipped, so a
                            // mention span never overlaps "...全部" or runs past the cut text.
                            if (modelSpannableString.toString().contains(remindUsersList.get(i).getNickName())) {
                                if (end > notElipseStr.length() - 5) {
                                    continue;
                                }
                                final int finalI = i;
                                // 找到“@昵称”的位置，并设置样式
                                modelSpannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // A tap on one's own mention opens one's own center page;
                                        // any other opens that user's page with "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsersList.get(finalI).getUserId())) {
                                            Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                                            context.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsersList.get(finalI).getUserId());
                                            context.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                modelSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_cf)),
                                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                modelSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_cf)),
                                        0, modelSpannableString.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                    // The suffix gets the same click and gray color as in the plain-content
                    // branch.
                    modelSpannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            MobclickAgent.onEvent(context, "dynamic_start_comment");
                            VideoCommentBottomDialogFragment.show(getSupportFragmentManager(), dynamicId, tvDynamicLikeNum.getText().toString().trim(), dynamicEntity, new VideoCommentBottomDialogFragment.DynamicListener() {
                            },"2");
                        }
                    }, notElipseStr.length() - 5, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    modelSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray_b3)),
                            notElipseStr.length() - 5, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(modelSpannableString);
                    tvDynamicContent.setSelected(true);
                } else {
                    // Short text with mentions: every match of every nickname in the full text
                    // becomes an orange, clickable span.
                    SpannableString modelSpannableString = new SpannableString(remindStr);
                    // 检索被@字符串
                    for (int i = 0; i < remindUsersList.size(); i++) {
                        // 匹配“@昵称”
                        Pattern pattern = Pattern.compile("@" + Pattern.quote(remindUsersList.get(i).getNickName()));
                        Matcher matcher = pattern.matcher(new SpannableString(remindStr));
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            final int finalI = i;
                            // 找到“@昵称”的位置，并设置样式
                            modelSpannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsersList.get(finalI).getUserId())) {
                                        Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsersList.get(finalI).getUserId());
                                        context.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            modelSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_cf)),
                                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(modelSpannableString);
                }
            }

        }
    }


    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> data, FlowLayout flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (DynamicBelongCircle showData : data) {
            // Each circle becomes one tag view in the flow layout, and a tap on it goes to
            // onClickBelongCircle.
            TextView textView = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            textView.setText(showData.getBelongName());
            textView.setOnClickListener(v -> onClickBelongCircle(context, showData));
            flSyncCircle.addView(textView);
        }
    }

    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            // 话题
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            // 圈子
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    private void onClickBelongCircle(Context context, DynamicBelongCircle entity) {

        // circleType "1" opens the circle homepage directly; any other type goes through
        // payCircleJumb.
        if (entity.getCircleType().equals("1")) {
            Intent intent = new Intent(context, CircleHomepageV2Activity.class);
            intent.putExtra("circle_id", entity.getBelongId());
            context.startActivity(intent);
        } else {
            JoinCircleHomepageUtils.payCircleJumb(context, entity.getBelongId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When the player handles the back press, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    /**
     * The count from the event is shown at once, and then the details are fetched again, which
     * redraws the whole screen and posts UpdateListLikeCommentEvent to the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentEvent(UpdateCommentEvent event) {
        tvDynamicCommentNum.setText(event.getCommentNum());
        initDynamicDetails(dynamicId);
    }


    /**
     * Releasing all players stops playback whenever the screen is no longer visible; the display
     * type set here is the value showPublishInfo sets back to 0 on the next load.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
        JzvdStd.setVideoImageDisplayType(1);
        JzvdStd.TOOL_BAR_EXIST = false;
    }

    /**
     * One handler for every listed view, dispatching on its id. Calls to mViewModel return their
     * results through the matching subscribers in dataObserver, which update data, the buttons and
     * the lists.
     */
    @OnClick({R.id.llCardInfo, R.id.tvDynamicLikeNum, R.id.tvDynamicCommentNum, R.id.tvDynamicCollectNum, R.id.tvAddCircle, R.id.tvAddAttention, R.id.tvAlreadyAddCircle, R.id.tvAlreadyAttention, R.id.rlSyncCircle, R.id.tvPublishName, R.id.ivShare, R.id.ivPublisherLogo, R.id.tvPublish, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPublisherLogo:
            case R.id.tvPublishName:
            case R.id.llCardInfo:
                // Personal posts open the publisher's page, or one's own center page when the
                // publisher is the current user; circle posts pass the publisher id to
                // payCircleTypeJumb as the circle to open.
                if (data.getType().equals("1")) {
                    // 个人
                    if (StaticMembers.USER_ID.equals(data.getPublisherId())) {
                        Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", data.getPublisherId());
                        startActivity(intent);
                    }
                } else if (data.getType().equals("2")) {
                    // 圈子
                    JoinCircleHomepageUtils.payCircleTypeJumb(context, data.getPublisherId());
                }
                break;
            case R.id.ivShare:
                // One's own post, or a post with isDelete set, gets the sheet with delete and
                // share; any other post gets report and share.
                if (data.getPublisherId().equals(StaticMembers.USER_ID) || data.isDelete()) {
                    // 可删除
                    ShareDeleteBottomDialogFragment.show(getSupportFragmentManager(), new ShareDeleteBottomDialogFragment.DynamicListener() {
                        @Override
                        public void onDelete() {
                            new ShowDialog().show2(context, "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    // Runs only after the confirm dialog; the result arrives in
                                    // the delete subscriber, which closes the screen.
                                    mViewModel.deleteDynamic(data.getId());
                                }

                                @Override
                                public void negative() {

                                }
                            });
                        }

                        @Override
                        public void onShare() {
                            videoShareDynamic();
                        }
                    });
                } else {
                    ShareReportBottomDialogFragment.show(getSupportFragmentManager(), new ShareReportBottomDialogFragment.DynamicListener() {
                        @Override
                        public void onReport() {
                            Intent intent = new Intent(context, ReportDynamicActivity.class);
                            intent.putExtra("dynamic_id", data.getId());
                            startActivity(intent);
                        }

                        @Override
                        public void onShare() {
                            videoShareDynamic();
                        }
                    });
                }
                break;
            case R.id.rlSyncCircle:
                Intent intent = new Intent(context, DynamicSyncCircleActivity.class);
                intent.putExtra("dynamic_id", data.getId());
                startActivity(intent);
                break;
            case R.id.tvAddAttention:
                // Sends a follow request; on success the follow buttons swap and the lists are
                // told.
                mViewModel.addAttention2(data.getPublisherId());
                break;
            case R.id.tvAddCircle:
                // The publisher id of a circle post is sent as the circle to join.
                mViewModel.applyAddCircle2(data.getPublisherId());
                break;
            case R.id.tvAlreadyAddCircle:
                new ShowDialog().show3(context, "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Runs only after the confirm dialog; on success the leave button is
                        // replaced by the join button.
                        mViewModel.applyExitCircle2(data.getPublisherId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvAlreadyAttention:
                new ShowDialog().show3(context, "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Runs only after the confirm dialog.
                        mViewModel.cancelAttention2(data.getPublisherId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvDynamicCollectNum:
                videoShareDynamic();
                break;
            case R.id.tvDynamicCommentNum:
                MobclickAgent.onEvent(context, "dynamic_start_comment");
                VideoCommentBottomDialogFragment.show(getSupportFragmentManager(), dynamicId, tvDynamicLikeNum.getText().toString().trim(), data, new VideoCommentBottomDialogFragment.DynamicListener() {
                },"2");
                break;
            case R.id.tvDynamicLikeNum:
                // Toggles the like; the server decides the new state, which the like subscriber
                // reads back.
                mViewModel.gotoLikeDynamicStateDetails2(dynamicId);
                break;
            case R.id.tvPublish:
                // Blank or whitespace-only input sends nothing.
                String s = edtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    mViewModel.addDynamicStateComment2(dynamicId, s);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The share type is "1" for a personal post without voting, "2" for a circle post, and null
     * otherwise. A first file of type "1" shares its file URL and one of type "2" shares its cover
     * URL; with no files, the URLs are null. The shown count rises in every case, even when the
     * first file has neither type and goes to no share call.
     */
    private void videoShareDynamic() {
        String type = null;
        if (data.getType().equals("1")) {
            // 个人动态
            if (data.getVoting() == null) {
                type = "1";
            }
        } else if (data.getType().equals("2")) {
            type = "2";
        }
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0) {
            if (data.getDynamicFiles().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(context, data.getId(), type, data.getPublisherName(), data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getFileUrl(), data.getContent());
            } else if (data.getDynamicFiles().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(context, data.getId(), type, data.getPublisherName(), data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getCoverUrl(), data.getContent());
            }
        } else {
            DynamicShareUtils.goShare(context, data.getId(), type, data.getPublisherName(), null, null, data.getContent());
        }
        DynamicShareUtils.addDynamicStateComment(data.getId());
        // The count is kept as a string and incremented locally, e.g. "7" becomes "8"; data and
        // the view change together.
        data.setShares(String.valueOf(Integer.parseInt(data.getShares()) + 1));
        tvDynamicCollectNum.setText(data.getShares());
    }


    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

}
