// Stand-in for com.gavin.view.flexible (FlexibleLayout library): told when a pull far enough down
// is released; the app calls FlexibleLayout.onRefreshComplete() when done.
package com.gavin.view.flexible.callback;

public interface OnRefreshListener {
    void onRefreshing();
}
