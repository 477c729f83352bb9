package com.mimenia.network.imPart;

import android.view.View;
import android.view.ViewGroup;

import com.mimenia.network.base.ApiService;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mvvm.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/** Steps the chat, friend and group tests share. */
public final class ImSteps {
    private ImSteps() {
    }

    /** a asks b to be friends and b agrees, through the app's API. */
    public static void befriend(LoginSuccessEntity a, LoginSuccessEntity b) {
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        api.sendRequestAddFriend(a.getToken(), a.getUserId(), "0", b.getUserId(), "", "hi").blockingFirst();
        String id = api.getnNewFriendsList(b.getToken(), b.getUserId(), "1", "15").blockingFirst().getData().get(0).getId();
        api.dealNewFriendsRequest(b.getToken(), id, "1", "", "0").blockingFirst();
    }

    /** The row view at the position of a list (laid out first so its rows exist). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The views of the given type under root, in tree order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
