// Stand-in for io.hyphenate:hyphenate-chat (EMNormalFileMessageBody): the file of a FILE message.
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(String filePath) {
        super(filePath);
    }
}
