/*
 * Runs a camera QR scanner and routes each decoded string, by its comma-separated fields, to a
 * person page, a circle page or a group chat join screen. CaptureHelper owns the camera and the
 * decoding. This activity forwards its lifecycle and touch events to the helper and receives
 * results in onResultCallback. Blank, unknown or malformed codes show a toast and pause scanning
 * briefly before it resumes. A button opens CodeActivity.
 */
package com.mimenia.network.imPart;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;

import com.mimenia.network.groupChat.ScanQrCodeAddGroupChatActivity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.StringUtils;

public class ScanQrCodeActivty extends AbsLifecycleActivity<IMViewModel> implements OnCaptureCallback {

    private static final String TAG = "ScanQrCodeActivty";

    SurfaceView surfaceView;
    ViewfinderView viewfinderView;
    TextView bt_code;
    EasyTitleBar titleBar;
    protected Toolbar toolbar;
    private WeakReference<ScanQrCodeActivty> weakReference;
    private Context context = this;
    private CaptureHelper captureHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        //设置Actionbar

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.setBackgroundColor(getResources().getColor(com.mimenia.network.R.color.black));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        setSupportActionBar(toolbar);
        toolbar.setTitle("扫一扫");
        if (isShowBackMenu()) {
            showBackMenu();
        }



        // Both branches ask for the camera with request code 1. The scanner is set up right after,
        // whether or not permission has been granted yet.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
        captureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        captureHelper.setOnCaptureCallback(this);
        // continuousScan(true) keeps decoding after a result, so a code that does not close the
        // screen, such as an expired circle, leaves the scanner running.
        captureHelper.continuousScan(true);
        captureHelper.onCreate();

        bt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,CodeActivity.class));
            }
        });

    }

    protected void showBackMenu() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected boolean isShowBackMenu() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled by showBackMenu closes the screen.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the activity's own teardown.
        captureHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper first, then to the normal handling.
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        LogUtil.d(TAG, "onResultCallback:" + result);
        if(StringUtils.isNotBlank(result)) {
            handleScanString(result);
        } else {
            showNotSupportFormat();
        }
        return true;
    }

    private void handleScanString(String result) {
        // The tests run in this order, and the first two use contains. So a string holding
        // "person" anywhere is treated as a person code, and one holding "circle" as a circle
        // code, before the "team," prefix is checked.
        if (result.contains("person")) {
            String[] strings = result.split(",");
            // At least two fields are needed. For example, "person,42" opens
            // PersonalCenterVisitorActivity with personal_id "42", and any further fields are
            // ignored.
            if (strings.length < 2) {
                showNotSupportFormat();
                return;
            }
            String person_id = strings[1];

            Intent closeIntent = new Intent(context, PersonalCenterVisitorActivity.class);
            closeIntent.putExtra("personal_id", person_id);
            startActivity(closeIntent);
            finish();
        } else if (result.contains("circle")) {
            String[] strings = result.split(",");
            // At least three fields are needed: the id and an expiry in epoch seconds. For
            // "circle,7,2000000000" the id is "7", and the page opens while the current time in
            // seconds is below 2000000000. Otherwise a toast is shown.
            if (strings.length < 3) {
                showNotSupportFormat();
                return;
            }
            String circle_id = strings[1];
            long circle_expire;
            try {
                circle_expire = Long.parseLong(strings[2]);
            } catch (NumberFormatException e) {
                showNotSupportFormat();
                return;
            }
            // Dividing milliseconds by 1000 puts the current time in the same seconds unit as the
            // code's expiry. Unlike the other branches, this one does not finish the activity.
            if (circle_expire > System.currentTimeMillis() / 1000) {
                Intent closeIntent = new Intent(context, CircleHomepageV2Activity.class);
                closeIntent.putExtra("circle_id", circle_id);
                startActivity(closeIntent);
            } else {
                ToastUtil.errorShortToast("该圈子二维码已失效");
            }
        } else if (result.startsWith("team,")) {
            // A group chat code from GroupChatQrCodeActivity: "team,<groupId>,<expiry>".
            Intent closeIntent = new Intent(context, ScanQrCodeAddGroupChatActivity.class);
            closeIntent.putExtra("groupId", result.split(",")[1]);
            startActivity(closeIntent);
            finish();
        } else {
            showNotSupportFormat();
        }
    }

    @Override
    protected void dataObserver() {

    }

    private void showNotSupportFormat() {
        // Pausing keeps the continuous scanner from firing again while the toast shows.
        captureHelper.onPause();
        ToastUtil.errorShortToast(R.string.error_not_support_qrcode_format);
        viewfinderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resumes after 800 ms only if the activity is still in the foreground. If it was
                // paused in the meantime, its own onResume restarts the helper.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    captureHelper.onResume();
                }
            }
        }, 800);
    }


    @Override
    protected int getScreenMode() {
        return 4;
    }

    public void onCodeClick(){
    }
}
