// Stand-in for io.hyphenate:hyphenate-chat (HyphenateException): thrown by the local chat stand-in
// when a call can't be done (missing attribute, bad user name).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
