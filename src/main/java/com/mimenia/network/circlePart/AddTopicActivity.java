/*
 * Lets the user create a topic inside a circle. The circle id arrives as the "circle_id" intent
 * extra. Two text watchers keep the submit button in step with the title and description fields,
 * and a tap on that button sends a CreateTopicEntity through the view model. The outcome comes
 * back on the CircleRepository.EVENT_KEY_CREATE_TOPIC subscription registered in dataObserver. On
 * success the activity hands the cleaned title and the new topic id back to its caller with result
 * code 9006 and closes; a "标题重复" failure message instead shows the noTopicName notice in place of
 * tvTitle.
 */
package com.mimenia.network.circlePart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CreateTopicEntity;
import com.mimenia.network.circlePart.bean.CreateTopicResultEntity;
import com.mimenia.network.view.ClearEditText;

import java.lang.ref.WeakReference;

public class AddTopicActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edit_topic_name)
    ClearEditText editTopicName;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.switch_setting)
    Switch switchSetting;
    @BindView(R.id.bt_no)
    Button btNo;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_topic_describe)
    TextView tvTopicDescribe;
    @BindView(R.id.tvContextNum)
    TextView tvContextNum;
    @BindView(R.id.li_content)
    LinearLayout liContent;
    @BindView(R.id.rl_public_topic)
    RelativeLayout rlPublicTopic;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.noTopicName)
    TextView noTopicName;

    /**
     * Latest title text. Only the title watcher's afterTextChanged writes it, and the description
     * watcher reads it. It is null until the title is first edited, which TextUtils.isEmpty treats
     * as empty.
     */
    String text;
    /**
     * Read once from the "circle_id" extra in initViews and copied into each create request;
     * getStringExtra gives null when the extra is absent.
     */
    String circleId;
    String topicContent;

    private WeakReference<AddTopicActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_topic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleId = getIntent().getStringExtra("circle_id");

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw length including spaces, so 12 typed characters display "12/200";
                // the count is only displayed here, not enforced.
                tvContextNum.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both fields must be non-empty for bt to appear. If a description is typed before
                // any title, text is still null, so btNo stays shown.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editContent.getText().toString())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    bt.setVisibility(View.VISIBLE);
                    btNo.setVisibility(View.GONE);

                } else {
                    bt.setVisibility(View.GONE);
                    btNo.setVisibility(View.VISIBLE);
                    noTopicName.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        editTopicName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the title hides the duplicate-title notice left by a failed create
                // and brings tvTitle back.
                noTopicName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same visibility rule as the description watcher; text is refreshed first so that
                // the other watcher sees the current title.
                text = editTopicName.getText().toString();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editContent.getText().toString())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    bt.setVisibility(View.VISIBLE);
                    btNo.setVisibility(View.GONE);

                } else {
                    bt.setVisibility(View.GONE);
                    btNo.setVisibility(View.VISIBLE);
                    noTopicName.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CREATE_TOPIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                CreateTopicResultEntity data = (CreateTopicResultEntity) returnResult.getData();
                noTopicName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                // Uses the same cleanup as the request built in onViewClicked, so the caller
                // receives exactly the title that was submitted, e.g. " My topic " becomes
                // "Mytopic".
                intent.putExtra("topictitle", editTopicName.getText().toString().trim().replace(" ",""));
                intent.putExtra("topicId", data.getTopicId().toString());
                // The caller must check for result code 9006 to read the topictitle and topicId
                // extras.
                setResult(9006,intent);
                finish();
            } else {
                // Only this exact server message changes the screen; any other failure leaves the
                // form as it is with no feedback.
                if (returnResult.getMessage().equals("标题重复")) {
                    noTopicName.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    @OnClick(R.id.bt)
    public void onViewClicked() {
        topicContent = editContent.getText().toString().trim();
        CreateTopicEntity createTopicEntity = new CreateTopicEntity();
        // trim() drops the outer whitespace, then every remaining ordinary space is removed too;
        // other characters such as inner tabs are kept.
        createTopicEntity.setTitle(editTopicName.getText().toString().trim().replace(" ",""));
        createTopicEntity.setCircleId(circleId);
        createTopicEntity.setDescription(topicContent);
        // A checked switch sends view rights "1", an unchecked one sends "2".
        if (switchSetting.isChecked()) {
            createTopicEntity.setViewRights("1");
        } else {
            createTopicEntity.setViewRights("2");
        }
        mViewModel.createTopic(createTopicEntity);

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
