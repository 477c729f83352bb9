/*
 * Asks for external storage write permission and, once it is granted, opens the picture selector
 * with fixed crop numbers; if refused, it toasts the permission message. The two methods work the
 * same way and differ only in the numbers passed to selectPicture. Each passes isCrop and
 * mRequestCode through to the selector unchanged.
 */
package com.mimenia.network.utils;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mimenia.network.R;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImageChooseUtils {
    /**
     * context must be a FragmentActivity, because RxPermissions is built on it and the selector
     * and the toast both run from it.
     */
    public static void imageChoose(FragmentActivity context, boolean isCrop, int mRequestCode) {

        RxPermissions rxPermissions = new RxPermissions(context);
        // RxPermissions emits one Boolean, which is true only when the permission is granted;
        // onError and onComplete do nothing.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {

                            PictureSelector.create(context, mRequestCode)
                                    .selectPicture(isCrop, 800, 800, 1, 1);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void imageChoose2(FragmentActivity context, boolean isCrop, int mRequestCode) {

        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {

                            // Passes 800, 400, 2, 1 here, instead of the 800, 800, 1, 1 used by
                            // imageChoose.
                            PictureSelector.create(context, mRequestCode)
                                    .selectPicture(isCrop, 800, 400, 2, 1);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
