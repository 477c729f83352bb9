// Stand-in for com.bigkoo.pickerview (Android-PickerView): told the picked index of each wheel
// (0 for a wheel that has no data) when the confirm button is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
