// Stand-in for com.parse (Parse SDK): its checked exception, which the app catches around ID-number
// validation.
package com.parse;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
