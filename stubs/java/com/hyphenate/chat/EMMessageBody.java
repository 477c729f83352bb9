// Stand-in for io.hyphenate:hyphenate-chat (EMMessageBody): base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
