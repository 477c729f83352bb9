// Stand-in for the old chat UI com.hyphenate.easeui (widget.EaseSwitchButton): an on/off switch; the app's
// settings screens only bind it, so the platform Switch does the work.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class EaseSwitchButton extends Switch {
    public EaseSwitchButton(Context context) {
        super(context);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
