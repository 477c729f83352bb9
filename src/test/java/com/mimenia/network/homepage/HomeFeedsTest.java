package com.mimenia.network.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimenia.network.AppTest;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.homepage.fragment.Attention2Fragment;
import com.mimenia.network.homepage.fragment.ChoicenessDynamicListFragment;
import com.mimenia.network.homepage.fragment.CircleHomePageDynamicFragment;
import com.mimenia.network.homepage.fragment.NewsDynamicFragment;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;

import org.junit.Test;

public class HomeFeedsTest extends AppTest {

    @Test
    public void homeTabFeedsListPosts() {
        LoginSuccessEntity author = logIn();
        Seed.post(author.getToken(), "first post");
        LoginSuccessEntity me = logIn();
        assertTrue(api().addAttention(me.getToken(), author.getUserId()).blockingFirst().isSuccess());
        MainActivity main = launch(MainActivity.class, new Intent());
        NewsDynamicFragment news = Seed.fragment(main, NewsDynamicFragment.class);
        waitFor(() -> Seed.rows(news.getView(), R.id.rv) > 0);
        ChoicenessDynamicListFragment rec = Seed.fragment(main, ChoicenessDynamicListFragment.class);
        waitFor(() -> Seed.rows(rec.getView(), R.id.rv) > 0);
        Attention2Fragment att = Seed.fragment(main, Attention2Fragment.class);
        CircleHomePageDynamicFragment circle = Seed.fragment(main, CircleHomePageDynamicFragment.class);
        waitFor(() -> Seed.rows(att.getView(), R.id.rv) > 0);
        // no circles joined: the circle feed shows its empty view
        waitFor(() -> circle.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }
}
