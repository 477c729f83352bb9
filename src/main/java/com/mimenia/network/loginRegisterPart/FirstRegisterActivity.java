/*
 * Shows a list of circles fetched through the view model and lets the user tick or untick each
 * one. The user can then either join the ticked circles or skip straight to MainActivity.
 * initViews builds the adapter over circleVestEntityArrayList and requests the first page.
 * dataObserver refills that same list when the circle-vest result arrives and marks every entry
 * selected. The isSelect flags on the list entries are the only state shared between the row
 * checkbox handler and the join button. A successful join-directly result opens MainActivity and
 * closes this screen.
 */
package com.mimenia.network.loginRegisterPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.loginRegisterPart.adapter.CircleVestAdapter;
import com.mimenia.network.loginRegisterPart.entity.CircleVestEntity;
import com.mimenia.network.loginRegisterPart.entity.JoinDirectlyEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FirstRegisterActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    TextView choice;
    Button bt;
    TextView find;
    TextView next;
    RecyclerView rv;
    private WeakReference<FirstRegisterActivity> weakReference;
    private Context context=this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // The adapter receives the same list object that the circle-vest observer later clears and
        // refills, so the rows always reflect what that list holds.
        circleVestAdapter = new CircleVestAdapter(R.layout.item_first_register_list, circleVestEntityArrayList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(circleVestAdapter);
        circleVestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on a row's cbSelect child toggle selection; clicks on any other child
                // view reported by the adapter are ignored here.
                if (view.getId() == R.id.cbSelect) {
                    itemClick(i);
                }
            }
        });

        // Page and size are sent as strings, so with the field defaults the request carries "1"
        // and "15".
        getcircleVest(page,pageSize);

    }

    /**
     * Flips the isSelect flag of row i. For example, a row loaded as selected becomes unselected
     * on the first tap and selected again on the second. The whole list is then redrawn, because
     * only the flag changed and not the list's shape.
     */
    private void itemClick(int i) {
        if (circleVestEntityArrayList.get(i).isSelect()) {
            circleVestEntityArrayList.get(i).setSelect(false);
        } else {
            circleVestEntityArrayList.get(i).setSelect(true);
        }
        circleVestAdapter.notifyDataSetChanged();
    }


    public void getcircleVest(int page,int pageSize){
        mViewModel.getCircleVest(String.valueOf(page),String.valueOf(pageSize));
    }

    /**
     * The selection flags stored on these entries decide which circles the bt button sends.
     */
    List<CircleVestEntity>  circleVestEntityArrayList= new ArrayList<>();
    CircleVestAdapter circleVestAdapter;
    /**
     * page and pageSize are read only by the initial request in initViews; nothing here changes
     * them afterwards.
     */
    int page=1;
    int pageSize=15;
    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Only a successful join-directly result leaves this screen for MainActivity; a failed or
        // null result keeps the user here with no message shown.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_JOIN_DIRECTLY, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult!=null) {
                if (returnResult.isSuccess()) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        });

        registerSubscriber(LoginRegisterRepository.EVENT_KEY_CIRCLE_VEST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult!=null) {
                if (returnResult.isSuccess()) {
                    List<CircleVestEntity> data = (List<CircleVestEntity>) returnResult.getData();
                    // Clearing before adding means each result replaces the earlier rows instead
                    // of being appended to them.
                    circleVestEntityArrayList.clear();
                    circleVestEntityArrayList.addAll(data);
                    // every circle starts out selected
                    for (int i = 0; i < circleVestEntityArrayList.size(); i++) {
                        circleVestEntityArrayList.get(i).setSelect(true);
                    }
                    circleVestAdapter.replaceData(circleVestEntityArrayList);
                }
            }
        });
    }


    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * For bt, copies the circle id and name of each selected entry into a CirclesInfoBean and
     * sends them together in one JoinDirectlyEntity. With nothing selected, an empty circle list
     * is still sent. For next, opens MainActivity and finishes without joining anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                JoinDirectlyEntity joinDirectlyEntity = new JoinDirectlyEntity();
                ArrayList<JoinDirectlyEntity.CirclesInfoBean> objects = new ArrayList<>();
                for (int i = 0; i < circleVestEntityArrayList.size(); i++) {
                    if (circleVestEntityArrayList.get(i).isSelect()) {
                        JoinDirectlyEntity.CirclesInfoBean tempCirclesInfoBean = new JoinDirectlyEntity.CirclesInfoBean();
                        tempCirclesInfoBean.setId(circleVestEntityArrayList.get(i).getCircleId());
                        tempCirclesInfoBean.setName(circleVestEntityArrayList.get(i).getName());
                        objects.add(tempCirclesInfoBean);
                    }
                }
                joinDirectlyEntity.setCirclesInfo(objects);
                // The result of this request comes back through the EVENT_KEY_JOIN_DIRECTLY
                // subscriber set up in dataObserver.
                mViewModel.joinDirectly(joinDirectlyEntity);
                break;
            case R.id.next:
                startActivity(new Intent(context,MainActivity.class));
                finish();
                break;
        }
    }
}
