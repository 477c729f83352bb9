/*
 * A modal dialog that shows a fixed intro layout with one close icon, centred in a window whose
 * decor padding is removed. onCreate inflates the layout, finds the icon, wires its click to an
 * optional listener and then positions the window. Binding must come before wiring, because the
 * click handler is attached to the view that findViewById returns. Clicking the icon never
 * dismisses the dialog itself, so the listener registered through setCloseOnClickListener decides
 * what closing means.
 */
package com.mimenia.network.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.mimenia.network.R;

public class IntroPopuwindowDialog extends Dialog {

    private Window window = null;
    private ImageView ivClose;
    private onCloseOnClickListener closeOnClickListener;

    public IntroPopuwindowDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_text_intro);

        // Touches outside the dialog are ignored, so closing is left to the listener or the back
        // key.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
        windowDeploy();
    }

    private void initView() {
        ivClose = findViewById(R.id.ivClose);
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, tapping the icon does nothing.
                if (closeOnClickListener != null) {
                    closeOnClickListener.onCloseClick();
                }
            }
        });
    }

    private void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setGravity(Gravity.CENTER);
        // Clears the decor view's default padding so the layout can reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    public interface onCloseOnClickListener {
        void onCloseClick();
    }

    /**
     * This can be set before or after show, because the handler reads the field at tap time.
     */
    public void setCloseOnClickListener(onCloseOnClickListener closeOnClickListener) {
        this.closeOnClickListener = closeOnClickListener;
    }
}
