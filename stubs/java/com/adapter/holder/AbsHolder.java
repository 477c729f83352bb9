// Stand-in for the delegate-adapter library (com.adapter): base of the row view holders.
package com.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AbsHolder extends RecyclerView.ViewHolder {
    public AbsHolder(View itemView) {
        super(itemView);
    }
}
