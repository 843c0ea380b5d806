/*
 * Per-stream OpenTok callbacks keyed by stream id and user id: an audio toggle, video turned off,
 * or video turned on.
 */
package com.jalnono.eccore.interfaces;

import android.view.View;

public interface IOpenTokStreamSuscriber {

    void onStreamAudioChanged(String streamId, String userId, boolean audioOn);
    void onStreamVideoOff(String streamId, String userId, boolean audioOn, boolean isDoctor, int position);
    /**
     * Only this call supplies the View to show, along with a fullScreen flag.
     */
    void onStreamVideoOn(String streamId, String userId, View provider, boolean audioOn, boolean isDoctor, int position, boolean fullScreen);

}
