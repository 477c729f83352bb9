/*
 * Collects one line of text in a bottom sheet and sends it as either a comment or a reply. The
 * three constructor values travel in the fragment arguments, and onCreate copies them into fields
 * that onCreateView and publish both read, so nothing here works before onCreate has run.
 * onCreateView builds the input and the send label in code. The send label calls publish, which
 * picks one of two ApiService calls by publishType and reports the outcome by toast.
 */
package com.mimenia.network.dynamic.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.dynamic.event.UpdateCommentDialogEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.IToast;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Flowable;

/**
 * Input sheet opened from the comment list sheet: publishType 0 comments on the dynamic, 1 replies
 * to commentEntity. On success it posts UpdateCommentDialogEvent, so the list reloads, and closes.
 */
public class SendCommentFirstDialogFragment extends BottomSheetDialogFragment {
    /**
     * Read only when publishType is 1, for the hint name, the reply request and the event id; the
     * comment path never touches it.
     */
    private DynamicCommentEntity commentEntity;
    private String dynamicId;
    /**
     * Only 1 means reply; every other value takes the comment path in the hint, the request and
     * the event id alike.
     */
    private int publishType;
    /**
     * Set in onCreateView and read by publish, so publish depends on the view having been built.
     */
    private AppCompatEditText edtInput;

    /** For the system, which rebuilds a shown sheet after rotation or a process restore. */
    public SendCommentFirstDialogFragment() {
    }

    /**
     * The values go in the arguments, so a sheet the system rebuilds gets them back in onCreate.
     */
    public SendCommentFirstDialogFragment(DynamicCommentEntity commentEntity, String dynamicId, int publishType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentEntity", commentEntity);
        bundle.putString("dynamicId", dynamicId);
        bundle.putInt("publishType", publishType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that the three-argument constructor sets; getArguments is read
        // without a null check.
        commentEntity = (DynamicCommentEntity) getArguments().getSerializable("commentEntity");
        dynamicId = getArguments().getString("dynamicId");
        publishType = getArguments().getInt("publishType");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet rises above the keyboard, which opens together with it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Converts 10 dp to pixels and truncates: a density of 2.75 gives 27.5, stored as 27.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        edtInput = new AppCompatEditText(getContext());
        edtInput.setId(R.id.edt_input);
        // For a reply the hint names the user being answered; any other type shows the general
        // prompt.
        edtInput.setHint(publishType == 1 ? "回复" + commentEntity.getUserName() : "我来说几句…");
        // Width 0 with weight 1 lets the input take all the width the send label leaves.
        layout.addView(edtInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvPublish = new TextView(getContext());
        tvPublish.setId(R.id.tvPublish);
        tvPublish.setText("发布");
        tvPublish.setPadding(padding, padding, padding, padding);
        tvPublish.setOnClickListener(v -> publish());
        layout.addView(tvPublish);
        // Together with SOFT_INPUT_STATE_VISIBLE from onCreateDialog, this focus brings the
        // keyboard up on this field.
        edtInput.requestFocus();
        return layout;
    }

    /**
     * Blank input sends nothing.
     */
    private void publish() {
        // Trimmed, so input made only of spaces counts as empty and sends nothing; the trimmed
        // text is also what gets sent.
        String content = edtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ApiService apiService = HttpHelper.getInstance().create(ApiService.class);
        // A reply sends the parent comment's id, user id and user name, while a comment sends only
        // the dynamic id; both send the same token.
        Flowable<ReturnResult2> request = publishType == 1
                ? apiService.addDynamicStateCommentReplay(StaticMembers.TOKEN, commentEntity.getId(), commentEntity.getUserId(), commentEntity.getUserName(), content)
                : apiService.addDynamicStateComment(StaticMembers.TOKEN, dynamicId, content);
        // The event carries the id that was posted to: the comment's id for a reply, the dynamic
        // id otherwise.
        String updatedId = publishType == 1 ? commentEntity.getId() : dynamicId;
        request.compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 returnResult2) {
                // A delivered response can still report failure. Only isSuccess true posts the
                // event and closes the sheet; otherwise the sheet stays open with the text kept,
                // so the user can send again.
                if (returnResult2.isSuccess()) {
                    IToast.show("发布成功");
                    EventBus.getDefault().post(new UpdateCommentDialogEvent(updatedId));
                    // Allows state loss because the answer can arrive after the host has saved its
                    // state, when a plain dismiss would throw.
                    dismissAllowingStateLoss();
                } else {
                    IToast.show("发布失败");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Transport errors show the same toast as a refused request; msg and code are not
                // shown.
                IToast.show("发布失败");
            }
        });
    }
}
