package com.mimenia.network.alipay;

import android.text.TextUtils;
import java.util.Map;

// The answer of an Alipay sign-in (AuthTask.authV2).
public class AuthResult {
    private String authCode;
    private String resultCode;
    private String resultStatus;

    /**
     * Reads the map that AuthTask.authV2 answers: "resultStatus" and "result", where result is a
     * "key=value&key=value" string holding auth_code and result_code. removeBrackets strips the
     * quotes that may wrap those values.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "auth_code":
                    authCode = value;
                    break;
                case "result_code":
                    resultCode = value;
                    break;
            }
        }
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
