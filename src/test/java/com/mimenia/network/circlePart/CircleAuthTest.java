package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class CircleAuthTest extends CircleTest {

    @Test
    public void ownerAuthenticatesTheCirclePersonallyWithTypedFields() {
        logIn();
        String name = uniqueName();
        String id = newCircle(name, null);
        Activity auth = launch(CircleAuthenticationActivity.class, circleIntent(CircleAuthenticationActivity.class, id)
                .putExtra("CircleName", name).putExtra("circle_logo", "logo.png"));
        click(auth, R.id.tvAuthPersonalCircle);
        Activity personal = follow(auth);
        assertTrue(personal instanceof PersonalCircleAuthActivity);
        click(personal, R.id.btn_submit_certification);
        assertEquals("请完善认证资料", toast());
        // the user allows storage access
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(personal, R.id.ivIdentityFront);
        pick(personal, image());
        click(personal, R.id.ivIdentityReverse);
        pick(personal, image());
        waitFor(() -> ReflectionHelpers.getField(personal, "idCardFrontInfoEntity") != null
                && ReflectionHelpers.getField(personal, "idCardReverseImage") != null);
        ((TextView) personal.findViewById(R.id.tvLegalPersonName)).setText("张三");
        ((TextView) personal.findViewById(R.id.tvLegalPersonNum)).setText("110101199001011234");
        click(personal, R.id.btn_submit_certification);
        waitFor(personal::isFinishing);
        assertEquals("1", api().getCircleDetailsData(StaticMembers.TOKEN, id).blockingFirst().getData().getAuthState());
    }
}
