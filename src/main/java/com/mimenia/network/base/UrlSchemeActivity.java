/*
 * Opens a screen from an incoming link Uri. The Uri is first handed to ARouter, and both the found
 * and the lost callback then run the same steps: read the type and id query parameters, store them
 * in StaticMembers, and call goPage. goPage sends a user with no stored user id to SplashActivity,
 * and otherwise opens the screen that matches type. The activity finishes itself after each
 * dispatch, so it only passes the user on.
 */
package com.mimenia.network.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.loginRegisterPart.SplashActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.JoinCircleHomepageUtils;

public class UrlSchemeActivity extends AppCompatActivity {
    private static final String TAG = "UrlSchemeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        // The Uri must be present: both callbacks call uri.toString() on it.
        Uri uri = getIntent().getData();
        Log.i(TAG, "onCreate: uri="+uri);
        ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                String type = getValueByName(uri.toString(), "type");
                // The chained assignment stores the id in StaticMembers.H5ID and in the local
                // variable at once, so the value stays reachable after this activity finishes.
                String id = StaticMembers.H5ID=getValueByName(uri.toString(), "id");
                StaticMembers.H5TYPE=type;
                goPage(type, id);
            }
            @Override
            public void onLost(Postcard postcard) {
                // A route that ARouter cannot match still goes through the same type/id dispatch,
                // so links work whether or not a route is registered.
                super.onLost(postcard);
                String type = getValueByName(uri.toString(), "type");
                String id = StaticMembers.H5ID=getValueByName(uri.toString(), "id");
                StaticMembers.H5TYPE=type;
                goPage(type, id);
            }
        });
    }

    /**
     * Dispatches on type as a string code. For example, type "2" with id "15" opens
     * DynamicStateDetailsV2Activity with extra dynamic_id "15". Any other type, including the
     * empty string returned when the parameter is missing, opens nothing.
     */
    public void goPage(String type, String id) {
        // isEmpty covers both null and "". H5ID and H5TYPE were already stored before this check,
        // and IS_H5_GO marks that a link arrived before login.
        if(TextUtils.isEmpty(StaticMembers.USER_ID)){
            StaticMembers.IS_H5_GO=true;
            Intent intent2 = new Intent(UrlSchemeActivity.this, SplashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }else {
            // type is never null here, because getValueByName returns "" rather than null, so
            // equals cannot throw.
            if (type.equals("1")) {//人
                // A link to the current user's own profile opens MainActivity with main_start "0"
                // instead of the visitor profile.
                if (StaticMembers.USER_ID.equals(id)) {
                    startActivity(new Intent(UrlSchemeActivity.this, MainActivity.class).putExtra("main_start","0"));
                } else {
                    startActivity(new Intent(UrlSchemeActivity.this, PersonalCenterVisitorActivity.class).putExtra("personal_id", id));
                }
            } else if (type.equals("2")) {//动态图文
                Intent intent = new Intent(UrlSchemeActivity.this, DynamicStateDetailsV2Activity.class);
                intent.putExtra("dynamic_id", id);
                startActivity(intent);
            } else if (type.equals("3")) {//动态视频
                Intent intent = new Intent(UrlSchemeActivity.this, DynamicStateVideoDetailsActivity.class);
                intent.putExtra("dynamic_id", id);
                startActivity(intent);
            } else if (type.equals("4")) {//小圈子
                // Types "4" and "5" take the same path, with the id passed as given.
                JoinCircleHomepageUtils.payCircleTypeJumb(this, id);
            } else if (type.equals("5")) {//群
                JoinCircleHomepageUtils.payCircleTypeJumb(this, id);
            }
        }

        // finish() runs on every path, including the splash redirect and unknown types, so this
        // activity never stays on the back stack.
        finish();
    }

    public static String getValueByName(String url, String name) {
        String[] params = url.substring(url.indexOf("?") + 1).split("&");
        for (String param : params) {
            if (param.startsWith(name + "=")) {
                String value = param.substring(name.length() + 1);
                return value;
            }
        }
        // A missing parameter yields "" rather than null.
        return "";
    }
}
