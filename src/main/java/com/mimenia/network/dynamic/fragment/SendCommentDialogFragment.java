/*
 * Shows a bottom sheet for writing a comment on one dynamic, or a reply to one comment, with like,
 * comment and share counters under the input. The data object passed in supplies the counters and
 * the like state in onViewCreated; like and share taps write back into it, update the views and
 * post an EventBus event with the new state. Publishing trims the input, picks the top-level or
 * reply request by publishType, and on a server success clears the input and posts
 * UpdateCommentDialogEvent. A layout listener watches the keyboard and dismisses the sheet once
 * the keyboard hides.
 */
package com.mimenia.network.dynamic.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.UpdateCommentDialogEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.event.UpdateShareCountEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SendCommentDialogFragment extends BottomSheetDialogFragment {
    /**
     * Found with findViewById in onCreateView rather than through a BindView annotation.
     */
    private AppCompatEditText edtInput;
    @BindView(R.id.tvPublish)
    TextView tvPublish;

    @BindView(R.id.llBottomShow)
    LinearLayout llBottomShow;

    @BindView(R.id.tvDynamicLikeNum)
    TextView tvDynamicLikeNum;

    @BindView(R.id.tvDynamicCommentNum)
    TextView tvDynamicCommentNum;

    @BindView(R.id.tvDynamicCollectNum)
    TextView tvDynamicCollectNum;

    @BindView(R.id.li)
    LinearLayout li;
    /**
     * The dialog built in onCreateDialog; the layout listener measures its window and passes it to
     * onDismiss.
     */
    private Dialog dialog;

    Unbinder unbinder;
    /**
     * Created fresh on each publish tap and handed to the request, which closes it on success, on
     * a rejected result and on failure.
     */
    LoadingDialog loadingDialog;
    /**
     * Keyboard height seen at the previous layout pass; it starts at 0, so the first pass can
     * never count as the keyboard closing.
     */
    private int mLastDiff = 0;
    /*评论回复类别 0:最外层评论 1:回复某个评论*/
    private int publishType = 0;
    /**
     * The comment being replied to. It is read only in reply mode, for the hint, the reply's
     * target id and name, and the id posted after the reply.
     */
    DynamicCommentEntity commentEntity;
    /**
     * Sent with top-level comments and likes, and posted in like and share events; the share
     * itself uses data.getId().
     */
    String dynamicId;

    /**
     * Like and share taps change this object in place, so the caller that passed it in sees the
     * new like state and share count.
     */
    private DynamicStateDetailsV2Entity data;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public SendCommentDialogFragment() {
    }

    /**
     * publishType 1 replies to commentEntity, which must then be non-null; any other value
     * comments on dynamicId. data must be non-null because onViewCreated reads it straight away.
     */
    public SendCommentDialogFragment(DynamicCommentEntity commentEntity, String dynamicId, int publishType, DynamicStateDetailsV2Entity data) {
        this.publishType = publishType;
        this.commentEntity = commentEntity;
        this.dynamicId = dynamicId;
        this.data = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog, or the sheet theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
        // Rebuilt by the system (rotation, process restore): its dynamic's data is gone, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_RESIZE shrinks the window above the keyboard, which the layout listener relies on
        // to measure it; STATE_VISIBLE asks for the keyboard as soon as the window shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    /**
     * Focuses the input and asks the input method service to show the keyboard for it.
     */
    private void showInputTips(AppCompatEditText et_text) {
        et_text.setFocusable(true);
        et_text.setFocusableInTouchMode(true);
        et_text.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_text, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_comment_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        edtInput = (AppCompatEditText) view.findViewById(R.id.edt_input);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Dismiss the dialog once the soft keyboard has been hidden
        LinearLayout li = view.findViewById(R.id.li);
        li.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = dialog.getWindow().getDecorView().getRootView().getHeight();
                // diff is the part of the root view below the visible frame, which the keyboard
                // covers. For example, a 2000 px root with the visible bottom at 1200 gives 800
                // while the keyboard is up, and 0 once it hides.
                int diff = screenHeight - rect.bottom;

                // Only a drop from a positive diff to zero or less counts, so layout passes before
                // the keyboard ever appears do not close the sheet.
                if ((diff <= 0) && (mLastDiff > 0)) {
                    // Calls this fragment's own onDismiss below, which runs the superclass
                    // handling and then closes the keyboard.
                    onDismiss(dialog);
                }
                mLastDiff = diff;
            }
        });
        // setCompoundDrawables draws nothing without bounds, so each icon first gets bounds from
        // its own minimum size.
        if (data.getLike()) {
            Drawable drawable1 = getContext().getResources().getDrawable(R.mipmap.icon_like_v2);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable1, null, null);
        } else {
            Drawable drawable2 = getContext().getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(null, drawable2, null, null);
        }


        tvDynamicLikeNum.setText(String.valueOf(data.getLikeCount()));
        tvDynamicCommentNum.setText(String.valueOf(data.getCommentCount()));
        // The third counter shows data's share count, the same string that videoShareDynamic
        // increments.
        tvDynamicCollectNum.setText(String.valueOf(data.getShares()));
        // In reply mode the hint names the user being replied to; otherwise the layout's hint
        // stays.
        if (publishType == 1) {
            edtInput.setHint("回复" + commentEntity.getUserName());
        }
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A setText from a request that finishes late can fire this after onDestroy has
                // unbound these views, so both are checked.
                if (llBottomShow != null && tvPublish != null) {
                    // Untrimmed text counts here, so spaces alone swap the counters row for the
                    // publish button; an empty input brings the row back.
                    if (s.length() > 0) {
                        llBottomShow.setVisibility(View.GONE);
                        tvPublish.setVisibility(View.VISIBLE);
                    } else {
                        llBottomShow.setVisibility(View.VISIBLE);
                        tvPublish.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showInputTips(edtInput);
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // Posted so it runs after layout, when the parent is the bottom-sheet container, its
        // behavior is attached and the view has a measured height.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                // The sheet cannot be swiped away, and its peek height equals the content height,
                // so the collapsed state shows the whole content.
                behavior.setHideable(false);
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        if (getActivity() != null) {
            // Skipped once the fragment has no activity, since the helper is given one.
            KeyBoardUtil.closeKeyboard(edtInput, getActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreateView; a rebuilt sheet closed before it had none.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Sends a reply to commentId, addressed to replyUserId and replyUserName, with the global
     * token. A rejected result only shows a failure toast, and a request failure only closes the
     * loading dialog, so in both cases the text stays in the input.
     */
    private void addDynamicStateCommentReplay(String commentId, String replyUserId, String replyUserName, String content, LoadingDialog loadingDialog) {
        HttpHelper.getInstance().create(ApiService.class).addDynamicStateCommentReplay(StaticMembers.TOKEN, commentId, replyUserId, replyUserName, content)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult2) {

                if (returnResult2.isSuccess()) {
                    loadingDialog.close();
                    IToast.show("发布成功");
                    // Clearing the text fires the watcher, which hides the publish button and
                    // brings the counters row back.
                    edtInput.setText("");
                    // Only an accepted reply switches back to top-level mode, and the default hint
                    // is restored to match.
                    publishType = 0;
                    edtInput.setHint("我来说几句…");
                    // Carries the replied comment's id, whereas a top-level comment posts the
                    // dynamic's id.
                    EventBus.getDefault().post(new UpdateCommentDialogEvent(commentEntity.getId()));

                    if (getActivity() != null) {
                        KeyBoardUtil.closeKeyboard(edtInput, getActivity());
                    }
                } else {
                    loadingDialog.close();
                    IToast.show("发布失败");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                loadingDialog.close();
            }
        });
    }

    /**
     * Sends a top-level comment on the given dynamic with the global token. It mirrors the reply
     * flow but leaves publishType and the hint as they are.
     */
    private void addDynamicStateComment(String dynamicId, String content, LoadingDialog loadingDialog) {

        HttpHelper.getInstance().create(ApiService.class).addDynamicStateComment(StaticMembers.TOKEN, dynamicId, content)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult2) {

                if (returnResult2.isSuccess()) {
                    loadingDialog.close();
                    IToast.show("发布成功");
                    if (edtInput != null) {
                        edtInput.setText("");
                    }
                    EventBus.getDefault().post(new UpdateCommentDialogEvent(dynamicId));
                    if (getActivity() != null) {
                        KeyBoardUtil.closeKeyboard(edtInput, getActivity());
                    }
                } else {
                    loadingDialog.close();
                    IToast.show("发布失败");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                loadingDialog.close();
            }
        });
    }

    /**
     * Sends a like toggle for the dynamic, and the server answers with the resulting flag and
     * count. The event is posted before the view checks, so listeners get the new state even when
     * the sheet's views are gone.
     */
    private void initDynamicLike(String dynamicId) {
        HttpHelper.getInstance().create(ApiService.class).gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> dynamicLikeEntityReturnResult) {
                        if (dynamicLikeEntityReturnResult.isSuccess()) {
                            DynamicLikeEntity data = dynamicLikeEntityReturnResult.getData();
                            // A reply of like "2" with likeCount "4" sets data to not liked, posts
                            // (id, false, "4"), and shows the outline icon and 4. Any value other
                            // than "1" or "2" leaves data's like state as it was.
                            if (data.getLike().equals("1")) {
                                // The local data hides the field, so the field is reached through
                                // SendCommentDialogFragment.this.
                                SendCommentDialogFragment.this.data.setLike(true);
                            } else if (data.getLike().equals("2")) {
                                SendCommentDialogFragment.this.data.setLike(false);
                            }
                            EventBus.getDefault().post(new UpdateListLikeItemEvent(dynamicId, SendCommentDialogFragment.this.data.getLike(), data.getLikeCount()));
                            // By this point data and the event are already updated; only the view
                            // refresh is skipped.
                            if (getContext() == null || tvDynamicLikeNum == null) {
                                return;
                            }
                            if (data.getLike().equals("1")) {
                                MobclickAgent.onEvent(SendCommentDialogFragment.this.getContext(), "dynamic_onclick_like");
                                Drawable drawable1 = SendCommentDialogFragment.this.getContext().getResources().getDrawable(R.mipmap.icon_like_v2);
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                tvDynamicLikeNum.setCompoundDrawables(null, drawable1, null, null);
                            } else {
                                Drawable drawable2 = SendCommentDialogFragment.this.getContext().getResources().getDrawable(R.mipmap.icon_unlike_v2_black);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                tvDynamicLikeNum.setCompoundDrawables(null, drawable2, null, null);
                            }

                            tvDynamicLikeNum.setText(data.getLikeCount());
                        }
                    }


                    // A failed request changes nothing: data, the views and listeners keep their
                    // state.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    @OnClick({R.id.tvDynamicCollectNum, R.id.tvPublish, R.id.tvDynamicLikeNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDynamicLikeNum:
                initDynamicLike(dynamicId);
                break;
            case R.id.tvDynamicCollectNum:
                videoShareDynamic();
                break;
            case R.id.tvPublish:
                // The loading dialog opens before the input is checked, so an empty or
                // whitespace-only input opens and closes it at once and sends nothing.
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setLoadStyle(0)
                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                        .show();
                String edtInputS = edtInput.getText().toString().trim();
                if (TextUtils.isEmpty(edtInputS)) {
                    loadingDialog.close();
                    break;
                }
                // publishType 1 sends a reply to commentEntity; any other value sends a top-level
                // comment on dynamicId.
                if (publishType == 1) {
                    if (!TextUtils.isEmpty(edtInputS)) {
                        addDynamicStateCommentReplay(commentEntity.getId(), commentEntity.getUserId(), commentEntity.getUserName(), edtInputS, loadingDialog);
                    }
                } else {
                    if (!TextUtils.isEmpty(edtInputS)) {
                        addDynamicStateComment(dynamicId, edtInputS, loadingDialog);
                    }
                }


                break;
        }
    }

    /**
     * Share type is "1" for a type "1" dynamic without a vote and "2" for type "2"; in every other
     * case it stays null, including a type "1" dynamic with a vote.
     */
    private void videoShareDynamic() {
        String shareType = null;
        if (data.getType().equals("1")) {
            if (data.getVoting() == null) {
                shareType = "1";
            }
        } else if (data.getType().equals("2")) {
            shareType = "2";
        }
        // Only the first file is used: file type "1" shares its file URL and "2" its cover URL,
        // and any other type returns before anything is shared or counted. A dynamic without files
        // shares with no media.
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0) {
            if (data.getDynamicFiles().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(),
                        data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getFileUrl(), data.getContent());
            } else if (data.getDynamicFiles().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(),
                        data.getDynamicFiles().get(0).getFileType(), data.getDynamicFiles().get(0).getCoverUrl(), data.getContent());
            } else {
                return;
            }
        } else {
            DynamicShareUtils.goShare(getContext(), data.getId(), shareType, data.getPublisherName(), null, null, data.getContent());
        }
        DynamicShareUtils.addDynamicStateComment(data.getId());
        // The count is parsed, raised by one and stored back as a string, so "7" becomes "8",
        // which is then shown and posted. A non-numeric count makes parseInt throw
        // NumberFormatException.
        data.setShares(String.valueOf(Integer.parseInt(data.getShares()) + 1));
        tvDynamicCollectNum.setText(data.getShares());
        EventBus.getDefault().post(new UpdateShareCountEvent(dynamicId, data.getShares()));
    }


}
