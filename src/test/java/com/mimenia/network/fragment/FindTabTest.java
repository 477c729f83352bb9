package com.mimenia.network.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mimenia.network.AppTest;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.homepage.Seed;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;

import org.junit.Test;

public class FindTabTest extends AppTest {

    @Test
    public void discoverTabShowsBannerTopicsFeedAndJoinsRecommendedCircle() {
        Seed.row("adverts", "{\"type\":\"3\",\"bannerUrl\":\"http://127.0.0.1/b.png\",\"name\":\"b\"}");
        LoginSuccessEntity author = logIn();
        Seed.post(author.getToken(), "topic talk", null, "find" + System.nanoTime());
        String circle = Seed.circle(author.getToken(), "find" + System.nanoTime(), false);
        Seed.circlePost(author.getToken(), circle, "circle talk");
        LoginSuccessEntity me = logIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        Seed.tab(main, 1);
        settle();
        FindFragment find = Seed.fragment(main, FindFragment.class);
        ViewGroup banner = find.getView().findViewById(R.id.circle_banner);
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() > 0);
        waitFor(() -> Seed.rows(find.getView(), R.id.rvHotTopic) > 0);
        ChatTopicFragment topics = Seed.fragment(main, ChatTopicFragment.class);
        waitFor(() -> Seed.rows(topics.getView(), R.id.rvChatTopic) > 0);
        RecommendCircleFragment circles = Seed.fragment(main, RecommendCircleFragment.class);
        waitFor(() -> Seed.rows(circles.getView(), R.id.rvCommendCircle) > 0);
        Seed.tapInRow(circles.getView(), R.id.rvCommendCircle, 0, R.id.tvAddCircle);
        waitFor(() -> Seed.rowsOf("circleMembers").contains("\"userId\":\"" + me.getUserId() + "\"")
                || Seed.rowsOf("circleApplications").contains("\"userId\":\"" + me.getUserId() + "\""));
    }
}
