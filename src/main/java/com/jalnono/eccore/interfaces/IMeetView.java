/*
 * Serializable view contract for an OpenTok meet. The session side reports connection, errors, and
 * publisher and subscriber views being added or removed. It also reports audio level changes and
 * asks for a layout recalculation by subscriber count.
 */
package com.jalnono.eccore.interfaces;

import android.view.View;

import com.jalnono.eccore.model.AudioLevel;
import com.opentok.android.Stream;

import java.io.Serializable;

public interface IMeetView  extends Serializable {
    void setCameraEnabled();
    /**
     * Carries an index plus audio, video, local and new-publisher flags; onSuscriberViewAdded
     * takes a similar set without the video flag.
     */
    void addVideoOnSuscriber(String streamId, View suscriberView, String userName, int index, boolean audioEnabled, boolean videoEnabled, boolean local, boolean newPublisher);
    void onError();
    void onSessionConnected();
    void onPublisherViewReady(View publisherView);
    /**
     * Overloads the no-argument setCameraEnabled above; callers pick one by whether they pass a
     * flag.
     */
    void setCameraEnabled(boolean enabled);
    void onPublisherViewRemoved(View view);
    void onSuscriberViewRemoved(View view, String streamId, Stream stream);
    void onCameraError();
    void onAudioFocusChanged(AudioLevel audioLevel);
    void recalculateLayout(int numberSuscriber);
    void onSuscriberViewAdded(String streamId, View renderer, String userName, int index, boolean audioEnabled, boolean local, boolean isNew);
}
