package com.mimenia.network.imPart;

/**
 * Video call screen: like VoiceCallActivity (extras "username", "isComingCall"), shows who is called
 * and ends on "挂断".
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected String callKind() {
        return "视频通话";
    }
}
