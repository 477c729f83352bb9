// Stand-in for tech.michaelx.authcode (AuthCode library), which reads the verification code out of
// an incoming SMS. The phone's inbox is a device, so here the SMS is the one named by the system
// properties "stub.sms.from" (sender number) and "stub.sms.body" (text), read when into() is called:
// when both are set and meet the CodeConfig rules, the code is typed into the EditText; otherwise
// nothing is filled in.
package tech.michaelx.authcode;

import android.content.Context;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthCode {
    private static final AuthCode INSTANCE = new AuthCode();

    private CodeConfig config = new CodeConfig.Builder().build();
    private EditText target;

    public static AuthCode getInstance() {
        return INSTANCE;
    }

    public AuthCode with(Context context) {
        return this;
    }

    public AuthCode config(CodeConfig config) {
        this.config = config;
        return this;
    }

    public void into(EditText editText) {
        target = editText;
        String code = codeOf(System.getProperty("stub.sms.from"), System.getProperty("stub.sms.body"));
        if (code != null) {
            editText.post(() -> {
                if (target == editText) {
                    editText.setText(code);
                    editText.setSelection(code.length());
                }
            });
        }
    }

    public void onDestroy() {
        target = null;
    }

    private String codeOf(String from, String body) {
        if (from == null || body == null || !from.startsWith(config.smsFromStart)
                || !body.startsWith(config.smsBodyStartWith) || !body.contains(config.smsBodyContains)) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + config.codeLength + "}(?!\\d)").matcher(body);
        return matcher.find() ? matcher.group() : null;
    }
}
