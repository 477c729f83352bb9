/*
 * Fills in and clears the titleBar field of an InteractMsgActivity. The constructor looks the view
 * up by id under a root view, and unbind later drops both the field and the stored activity.
 */
package com.mimenia.network.messagePart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class InteractMsgActivity_ViewBinding implements Unbinder {
    private InteractMsgActivity target;

    public InteractMsgActivity_ViewBinding(InteractMsgActivity target) {
        // The window's decor view is the root of the whole activity, so the title bar is looked up
        // across its full view tree.
        this(target, target.getWindow().getDecorView());
    }

    public InteractMsgActivity_ViewBinding(InteractMsgActivity target, View source) {
        this.target = target;

        // This lookup throws when no view with this id exists or when the view is not an
        // EasyTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    }

    @Override
    public void unbind() {
        InteractMsgActivity target = this.target;
        // A second unbind fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
