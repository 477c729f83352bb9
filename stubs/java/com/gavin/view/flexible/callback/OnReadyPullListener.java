// Stand-in for com.gavin.view.flexible (FlexibleLayout library): asked before a downward drag
// starts stretching the header; false leaves the drag to the children.
package com.gavin.view.flexible.callback;

public interface OnReadyPullListener {
    boolean isReady();
}
