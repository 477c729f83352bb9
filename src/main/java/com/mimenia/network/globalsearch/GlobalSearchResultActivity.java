/*
 * Switches between a default content area and a five-tab result pager for a keyword search. On
 * start the view model is asked for search history and for hot topics and circles. The subscribers
 * registered in dataObserver receive those results and fill three FlowLayouts with clickable tags.
 * A keyword can come from the keyboard's search action, the search button or a history tag; each
 * hides the content area, posts a KeyWordListener on EventBus and rebuilds the pager through
 * initUI. Emptying the text field brings the content area back, and the clear-history button asks
 * for confirmation before calling the view model.
 */
package com.mimenia.network.globalsearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.globalsearch.adapter.GlobalSearchResultAdapter;
import com.mimenia.network.globalsearch.entity.RecordsSearchEntity;
import com.mimenia.network.globalsearch.entity.TopicHotEntity;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below must not be private, because GlobalSearchResultActivity_ViewBinding in the
 * same package assigns them directly.
 */
public class GlobalSearchResultActivity extends AbsLifecycleActivity<GlobalSearchModel> {


    ImageView back;
    ImageView iv;
    MagicIndicator magicIndicator;
    ViewPager vp;
    TextView tvClearHistory;
    FlowLayout fl;
    RelativeLayout rlHistory;
    TextView tvsay;
    FlowLayout flSay;
    RelativeLayout rlSay;
    TextView tvhotdoor;
    FlowLayout flHotdoor;
    RelativeLayout rlHotdoor;
    View view;
    RelativeLayout viewSearch;
    RelativeLayout rlContent;
    ClearEditText query;
    TextView tvSearch;
    LinearLayout llFindSearch;
    public RelativeLayout emptyRl;

    GlobalSearchResultAdapter globalSearchResultAdapter;
    private WeakReference<GlobalSearchResultActivity> weakReference;
    private Context context = this;
    /**
     * Read only by initUI, which passes it to setSelectShowTab; nothing here changes it, so each
     * new pager opens on the first tab.
     */
    private String searchType = "0";//0全部1用户2话题3圈子4动态

    /**
     * Holds the last non-empty history list from the repository, and is emptied when a
     * clear-records request succeeds.
     */
    ArrayList<RecordsSearchEntity> recordsSearchEntityArrayList = new ArrayList<>();

    /**
     * 热门圈子
     */
    List<TopicHotEntity.HotCircleBean> hotCircleBeanList = new ArrayList<>();
    /**
     * Hot topics from the last successful hot-list result; replaced only when that result has at
     * least one topic.
     */
    List<TopicHotEntity.HotTopicBean> hotTopicBeanList = new ArrayList<>();



    @Override
    protected int getScreenMode() {
        return 0;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Looked up by id instead of bound in the ViewBinding. Each instance keeps its own view;
        // GlobalResultAllFragment reaches it through its host activity.
        emptyRl = findViewById(R.id.empty_rl);
    }

    /**
     * Both requests answer through the subscribers registered in dataObserver, not through return
     * values. The listeners attached here need query, rlContent and viewSearch to be bound
     * already.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        mViewModel.getRecordsSearch();
        mViewModel.getTopicHot();
        // The content area starts visible; the result pager is shown only after a search.
        rlContent.setVisibility(View.VISIBLE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. Only an empty field switches back to the content
                // area, so typing after a search keeps the old results on screen until a new
                // search is submitted.
                if (TextUtils.isEmpty(query.getText().toString())){
                    rlContent.setVisibility(View.VISIBLE);
                    viewSearch.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.GONE);
                }
            }


        });


        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true marks it consumed;
                // other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭输入法
                    InputMethodManager imm = (InputMethodManager) query.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed check turns away whitespace-only input. The keyword posted on
                    // the next lines is trimmed the same way.
                    if (!TextUtils.isEmpty(query.getText().toString().trim())){
                        // The keyword is posted to EventBus subscribers before initUI builds the
                        // new adapter with the same trimmed text.
                        rlContent.setVisibility(View.GONE);
                        EventBus.getDefault().post(new KeyWordListener(query.getText().toString().trim()));
                        viewSearch.setVisibility(View.VISIBLE);
                        initUI();
                    }else {
                       // An empty or blank entry shows a toast and restores the content area
                       // instead of searching.
                       IToast.show("搜索内容不可为空");
                       rlContent.setVisibility(View.VISIBLE);
                       viewSearch.setVisibility(View.GONE);

                    }

                    return true;
                }
                return false;


            }
        });
    }

    /**
     * Builds a fresh adapter for every search, hands it the trimmed query text, and re-creates the
     * tab indicator around it. The five titles, the five datum indices and the five pages line up
     * by position, so adding a tab means extending both lists together.
     */
    private void initUI() {

        //vp
        ArrayList<String> itemTitle = new ArrayList<>();
        itemTitle.add("全部");
        itemTitle.add("用户");
        itemTitle.add("话题");
        itemTitle.add("圈子");
        itemTitle.add("动态");
        globalSearchResultAdapter= new GlobalSearchResultAdapter(context, getSupportFragmentManager(), query.getText().toString().trim());
        vp.setAdapter(globalSearchResultAdapter);
        // With five pages, a limit of 4 keeps every page other than the visible one alive, so
        // switching tabs does not re-create them.
        vp.setOffscreenPageLimit(4);

        // Page indices 0 to 4 are passed to the adapter and also serve as the navigator's tab
        // count, so getCount returns 5 here.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        datum.add(3);
        datum.add(4);

        globalSearchResultAdapter.setDatum(datum);
        //mag_indicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setPadding(16,0,0,0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so itemTitle must have at least as many
                // entries as datum.
                colorTransitionPagerTitleView.setText(itemTitle.get(index));
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setTextSize(14.0F);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_gray_b3));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                // Tapping a title moves the pager; ViewPagerHelper.bind below carries pager
                // scrolling and selection back to the indicator.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    vp.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title's content.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
        setSelectShowTab(searchType);
    }


    /**
     * Maps a type string from "0" to "4" onto the page with the same index; for example, "3"
     * selects page 3. Any other string leaves the current page unchanged, and null would throw a
     * NullPointerException from the String switch.
     */
    public void setSelectShowTab(String type) {
        switch (type) {
            //全部0用户1话题2圈子3动态4
            case "0":
                vp.setCurrentItem(0);
                break;
            case "1":
                vp.setCurrentItem(1);
                break;
            case "2":
                vp.setCurrentItem(2);
                break;
            case "3":
                vp.setCurrentItem(3);
                break;
            case "4":
                vp.setCurrentItem(4);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_global_search_result;
    }

    /**
     * Registers three subscribers keyed by repository event names and tied to this activity's
     * lifecycle. Each one ignores failed results and leaves the current UI as it was.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_SEARCH_RECORDS, ReturnResult.class).observe(GlobalSearchResultActivity.this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The data is cast without a check, so the repository must deliver an ArrayList of
                // RecordsSearchEntity under this key.
                ArrayList<RecordsSearchEntity> recordsSearchEntities = (ArrayList<RecordsSearchEntity>) returnResult.getData();
                // Only a non-empty list replaces the kept list and adds tags; an empty list just
                // hides the history section.
                if (recordsSearchEntities.size() > 0) {
                    recordsSearchEntityArrayList.clear();
                    rlHistory.setVisibility(View.VISIBLE);
                    recordsSearchEntityArrayList.addAll(recordsSearchEntities);
                    initShowCordsTag(recordsSearchEntityArrayList);
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
            }
        });
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_TOPIC_HOT, ReturnResult.class).observe(GlobalSearchResultActivity.this, returnResult -> {
            if (returnResult.isSuccess()) {
                TopicHotEntity topicHotEntity = (TopicHotEntity) returnResult.getData();
                // Circles and topics are handled independently. For example, a result with two
                // circles and no topics shows the hot-circle section and hides the topic section.
                List<TopicHotEntity.HotCircleBean> hotCircleBeanList_ = topicHotEntity.getHotCircle();

                if (hotCircleBeanList_.size() > 0) {
                    /**
                     * 刷新热门圈子
                     */
                    hotCircleBeanList.clear();
                    rlHotdoor.setVisibility(View.VISIBLE);
                    hotCircleBeanList.addAll(hotCircleBeanList_);
                    initShowCircleTag(hotCircleBeanList);
                } else {
                    rlHotdoor.setVisibility(View.GONE);
                }

                /**
                 * 刷新热门话题
                 */
                List<TopicHotEntity.HotTopicBean> hotTopicBeanList_ = topicHotEntity.getHotTopic();
                if (hotTopicBeanList_.size() > 0) {
                    hotTopicBeanList.clear();
                    rlSay.setVisibility(View.VISIBLE);
                    hotTopicBeanList.addAll(hotTopicBeanList_);
                    initShowTopicTag(hotTopicBeanList);
                } else {
                    rlSay.setVisibility(View.GONE);
                }

            }
        });

        // Answers the clear request sent from the confirmation dialog in onViewClicked.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CLEAR_SEARCH_RECORDS, ReturnResult2.class).observe(GlobalSearchResultActivity.this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                recordsSearchEntityArrayList.clear();
                rlHistory.setVisibility(View.GONE);
            }
        });
    }

    private void initShowTopicTag(List<TopicHotEntity.HotTopicBean> hotTopicBeanList) {
        for (int i = 0; i < hotTopicBeanList.size(); i++) {
        }

        // Each topic tag opens the topic homepage, passing the topic's id as the "topic_id" extra.
        for (TopicHotEntity.HotTopicBean hotTopicBean : hotTopicBeanList) {
            TextView tv = (TextView) View.inflate(context, R.layout.item_topic_tag, null);
            tv.setText(hotTopicBean.getTitle());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, TopicHomepageActivity.class).putExtra("topic_id",hotTopicBean.getId()));
                }
            });
            flSay.addView(tv);
        }
    }

    /**
     * 初始化搜索记录的标签
     */
    private void initShowCordsTag(ArrayList<RecordsSearchEntity> recordsSearchEntityArrayList) {
        // Each history tag runs a search for its keyword without the blank check used by the other
        // entry points, and reuses initUI.
        for (RecordsSearchEntity recordsSearchEntity : recordsSearchEntityArrayList) {
            TextView tv = (TextView) View.inflate(context, R.layout.item_search_tag, null);
            tv.setText(recordsSearchEntity.getKeyword());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlContent.setVisibility(View.GONE);
                    // setText fires the TextWatcher. A non-empty keyword leaves the visibility set
                    // just above unchanged.
                    query.setText(recordsSearchEntity.getKeyword());
                    //光标移到最后
                    Selection.setSelection(query.getText(), query.getText().length());
                    EventBus.getDefault().post(new KeyWordListener(recordsSearchEntity.getKeyword()));
                    viewSearch.setVisibility(View.VISIBLE);
                    initUI();

                }
            });
            fl.addView(tv);
        }
    }

    /**
     * 初始化热门圈子的标签
     */
    private void initShowCircleTag(List<TopicHotEntity.HotCircleBean> recordsSearchEntityArrayList) {
        // Each hot-circle tag opens the circle homepage with the circle's id in the "circle_id"
        // extra.
        for (TopicHotEntity.HotCircleBean hotCircleBean : recordsSearchEntityArrayList) {
            TextView tv = (TextView) View.inflate(context, R.layout.item_hotcircle_tag, null);
            tv.setText(hotCircleBean.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GlobalSearchResultActivity.this,CircleHomepageV2Activity.class);
                    intent.putExtra("circle_id",hotCircleBean.getCircleId());
                    startActivity(intent);
                }
            });
            flHotdoor.addView(tv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    /**
     * Receives clicks that the binding class forwards from the back, clear-history and search
     * views; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Returns result code 9007 with an empty Intent before closing.
                setResult(9007, new Intent());
                finish();
                break;
            case R.id.tvClearHistory:
                // Records are cleared only on the dialog's positive button. The result arrives
                // through the EVENT_KEY_CLEAR_SEARCH_RECORDS subscriber, which hides the history
                // section.
                new ShowDialog().show6(GlobalSearchResultActivity.this, "是否清除全部搜索记录", "清除", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.clearSearchRecords();
                    }

                    @Override
                    public void negative() {
                    }
                });
                break;
            case R.id.tvSearch:
                // Same checks and steps as the keyboard search action, except that the keyboard is
                // left open.
                if (!TextUtils.isEmpty(query.getText().toString().trim())){
                    rlContent.setVisibility(View.GONE);
                    EventBus.getDefault().post(new KeyWordListener(query.getText().toString().trim()));
                    viewSearch.setVisibility(View.VISIBLE);
                    initUI();
                }else {
                    IToast.show("搜索内容不可为空");
                    rlContent.setVisibility(View.VISIBLE);
                    viewSearch.setVisibility(View.GONE);
                }
                break;
        }
    }
}
