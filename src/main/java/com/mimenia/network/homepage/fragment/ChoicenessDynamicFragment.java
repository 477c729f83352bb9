/*
 * Shows a tabbed page of categories fetched from the server. initView starts a request for the
 * category list using the static token. On a successful result, initUI builds a pager adapter from
 * the list and a horizontal title strip with one title per entry. Tapping a title moves the pager,
 * and ViewPagerHelper keeps the strip in step with swipes. A failed request is only logged, and
 * the page gets no tabs.
 */
package com.mimenia.network.homepage.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.adapter.ChoicenessDynamicTypeAdapter;
import com.mimenia.network.homepage.bean.ChoicenessClassifyEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.SimpleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ChoicenessDynamicFragment extends AbsLifecycleFragment<HomePageViewModel> {


    ViewPager vp;
    MagicIndicator magicIndicator;

    /**
     * The bundle is empty, so the fragment takes no arguments. It is still set so that later
     * arguments have somewhere to go.
     */
    public static ChoicenessDynamicFragment newInstance(){
        Bundle bundle = new Bundle();
        ChoicenessDynamicFragment fragment = new ChoicenessDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage_choicenss;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        // The tabs exist only once the response arrives. Until then the pager and strip have no
        // adapter.
        getChoicenessClassify();
    }

    private void getChoicenessClassify(){
        HttpHelper.getInstance().create(ApiService.class)
                .getChoicenessClassify(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ChoicenessClassifyEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ChoicenessClassifyEntity>> result) {
                        // A response that arrives but reports no success is dropped silently.
                        // Nothing is logged and no UI is built.
                        if (result.isSuccess()) {
                            List<ChoicenessClassifyEntity> data = result.getData();
                            initUI(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failure only writes a debug log, with no retry and no message to the
                        // user.
                        LogUtil.d("精选分类",msg);
                    }
                });
    }

    private void initUI(List<ChoicenessClassifyEntity> classifyEntityList){
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        ChoicenessDynamicTypeAdapter adapter = new ChoicenessDynamicTypeAdapter(getActivity(), getChildFragmentManager());
        vp.setAdapter(adapter);
        // This keeps two pages alive on each side of the current one. For example, when page 0 is
        // shown, pages 1 and 2 stay created.
        vp.setOffscreenPageLimit(2);
        // The list goes to the pager adapter and is also captured by the navigator adapter below,
        // so both see the same entries in the same order.
        adapter.addDatum(classifyEntityList);
        //配置tab绑定viewPage
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        // With adjust mode off, each title takes its own width and the strip scrolls. The titles
        // are not squeezed into equal shares of the screen.
        commonNavigator.setAdjustMode(false);//自适应间距
        // View padding is in pixels, so the 15 is raw pixels and is not scaled by screen density.
        commonNavigator.setPadding(15,0,0,0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so getTitleView is never called with it.
                return classifyEntityList == null ? 0 : classifyEntityList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final SimpleTransitionPagerTitleView simplePagerTitleView = new SimpleTransitionPagerTitleView(context);
                // The index runs from 0 to getCount() - 1, so each title shows the name of the
                // entry at the same position as its page.
                simplePagerTitleView.setText(classifyEntityList.get(index).getName());
                // The selected title is bold and orange, and the others are plain and gray.
                simplePagerTitleView.setSelectedTextStyle(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalTextStyle(Typeface.DEFAULT);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_gray_bd));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_orange_cf));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own index. A tap on the third title (index 2)
                        // calls setCurrentItem(2), and the bind below then updates the strip.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn under the selected title. Only
                // the title style and colour mark the selection.
                return null;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // the pages moves the title strip too.
        ViewPagerHelper.bind(magicIndicator, vp);
    }
}
