/*
 * The outcome of saving a photo: OnPhotoSaved gets the photo URL, onFailed gets nothing.
 */
package com.jalnono.eccore.interfaces;

public interface ISavePhoto {

    void OnPhotoSaved(String photoUrl);
    void onFailed();

}
