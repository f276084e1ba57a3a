package com.lanvezo.xjcbuguvoice.Voice;

/**
 * EventBus event from VoiceSDK: 1 recognised text, 2 speech began, 3 speech ended, 5 error
 * message.
 */
public class VoiceSDKMsg {
    private int type;
    private String value;

    public VoiceSDKMsg(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
