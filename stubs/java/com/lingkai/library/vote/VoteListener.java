// Stand-in for com.lingkai.library.vote (VoteView library): told which option row was tapped while
// the vote is open (isChecked is true: the tap picks it). Returning true marks the tap handled; the
// view itself changes only when the app gives it the new results.
package com.lingkai.library.vote;

import android.view.View;

public interface VoteListener {
    boolean onItemClick(View view, int index, boolean isChecked);
}
