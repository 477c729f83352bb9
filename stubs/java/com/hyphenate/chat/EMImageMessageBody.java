// Stand-in for io.hyphenate:hyphenate-chat (EMImageMessageBody): the image file of an IMAGE message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getPath());
    }
}
