/*
 * Builds, configures and shows one of several two-button confirmation dialogs, with each method
 * fixing the dialog class or the button labels. Every method creates a new dialog and stores it in
 * a field. It then passes the message or the friend data and wires the yes and no buttons to the
 * caller's OnBottomClickListener before calling show. Each button handler notifies the listener if
 * one was given, then dismisses the dialog it reads from the field. show and show2 share
 * customDialog, and show6 and show7 share customDialog6.
 */
package com.mimenia.network.view;

import android.content.Context;

public class ShowDialog {
    private FamilyDialog customDialog;
    private FamilyDialog2 customDialog2;
    private FamilyDialog3 customDialog3;
    private FamilyDialog4 customDialog4;
    private FamilyDialog6 customDialog6;
    private FamilyDialogApplyJoinCircle familyDialogApplyJoinCircle;
    private ShareCheeseFriendDialog friendDialog;

    /**
     * A send/cancel prompt built on ShareCheeseFriendDialog; a null avatar leaves the dialog's
     * layout image unchanged.
     */
    public void showShareFriend(Context mContext, String avatar, String name, OnBottomClickListener onBottomClickListener) {
        friendDialog = new ShareCheeseFriendDialog(mContext);
        // These must run before show, because ShareCheeseFriendDialog reads them only in its
        // onCreate.
        friendDialog.setFriendHeader(avatar);
        friendDialog.setFriendName(name);

        friendDialog.setYesOnClickListener("发送", new ShareCheeseFriendDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                // Dismiss follows the callback, so the dialog closes even when the caller passed
                // no listener.
                friendDialog.dismiss();
            }
        });

        friendDialog.setNoOnClickListener("取消", new ShareCheeseFriendDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                friendDialog.dismiss();
            }
        });
        // The first show triggers the dialog's onCreate, which is where the values set above are
        // applied.
        friendDialog.show();
    }

    /**
     * Same as show2 except that the positive label is fixed to 删除 (delete).
     */
    public void show(Context mContext, String message, OnBottomClickListener onBottomClickListener) {
        customDialog = new FamilyDialog(mContext);
        customDialog.setMessage(message);

        customDialog.setYesOnClickListener("删除", new FamilyDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog.dismiss();
            }
        });

        customDialog.setNoOnClickListener("取消", new FamilyDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    public void show2(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        customDialog = new FamilyDialog(mContext);
        customDialog.setMessage(message);

        // The caller-supplied ok text becomes the positive label, while the negative label stays
        // 取消 (cancel).
        customDialog.setYesOnClickListener(ok, new FamilyDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog.dismiss();
            }
        });

        customDialog.setNoOnClickListener("取消", new FamilyDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Uses FamilyDialog6 with a cancel button, and show7 differs only in its negative label.
     */
    public void show6(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        customDialog6 = new FamilyDialog6(mContext);
        customDialog6.setMessage(message);

        customDialog6.setYesOnClickListener(ok, new FamilyDialog6.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog6.dismiss();
            }
        });

        customDialog6.setNoOnClickListener("取消", new FamilyDialog6.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog6.dismiss();
            }
        });
        customDialog6.show();
    }

    public void show7(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        customDialog6 = new FamilyDialog6(mContext);
        customDialog6.setMessage(message);

        customDialog6.setYesOnClickListener(ok, new FamilyDialog6.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog6.dismiss();
            }
        });

        // negative() is what fires when the user picks 不保留 (don't keep).
        customDialog6.setNoOnClickListener("不保留", new FamilyDialog6.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog6.dismiss();
            }
        });
        customDialog6.show();
    }

    /**
     * Join prompt on FamilyDialogApplyJoinCircle, where choosing 暂不加入 (not joining for now)
     * reports negative().
     */
    public void showApplyJoinCircle(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        familyDialogApplyJoinCircle = new FamilyDialogApplyJoinCircle(mContext);
        familyDialogApplyJoinCircle.setMessage(message);

        familyDialogApplyJoinCircle.setYesOnClickListener(ok, new FamilyDialogApplyJoinCircle.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                familyDialogApplyJoinCircle.dismiss();
            }
        });

        familyDialogApplyJoinCircle.setNoOnClickListener("暂不加入", new FamilyDialogApplyJoinCircle.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                familyDialogApplyJoinCircle.dismiss();
            }
        });
        familyDialogApplyJoinCircle.show();
    }

    /**
     * The numbering is offset: show3 builds FamilyDialog2, show4 builds FamilyDialog3 and show5
     * builds FamilyDialog4.
     */
    public void show3(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        customDialog2 = new FamilyDialog2(mContext);
        customDialog2.setMessage(message);

        customDialog2.setYesOnClickListener(ok, new FamilyDialog2.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog2.dismiss();
            }
        });

        customDialog2.setNoOnClickListener("取消", new FamilyDialog2.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog2.dismiss();
            }
        });
        customDialog2.show();
    }

    public void show4(Context mContext, String message, String ok, OnBottomClickListener onBottomClickListener) {
        customDialog3 = new FamilyDialog3(mContext);
        customDialog3.setMessage(message);

        customDialog3.setYesOnClickListener(ok, new FamilyDialog3.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.positive();

                customDialog3.dismiss();
            }
        });

        // Here the negative button reads 继续编辑 (continue editing), so negative() means the user
        // chose to stay.
        customDialog3.setNoOnClickListener("继续编辑", new FamilyDialog3.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null)
                    onBottomClickListener.negative();

                customDialog3.dismiss();
            }
        });
        customDialog3.show();
    }

    /**
     * A single-action notice that takes no caller listener. Only the yes handler is set, and it
     * just dismisses the dialog.
     */
    public void show5(Context mContext, String message, String btnWord) {
        customDialog4 = new FamilyDialog4(mContext);
        customDialog4.setMessage(message);

        customDialog4.setYesOnClickListener(btnWord, () -> customDialog4.dismiss());
        customDialog4.show();
    }

    /**
     * positive() is tied to each dialog's yes button and negative() to its no button in every
     * method except show5.
     */
    public interface OnBottomClickListener {
        void positive();

        void negative();
    }
}
