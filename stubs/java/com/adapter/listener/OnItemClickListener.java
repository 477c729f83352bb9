// Stand-in for the delegate-adapter library (com.adapter): told which row of a DelegateAdapter was tapped.
package com.adapter.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object data);
}
