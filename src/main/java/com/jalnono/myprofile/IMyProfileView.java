package com.jalnono.myprofile;

import com.jalnono.eccore.interfaces.VolleyResponseListener;

/**
 * The my-profile screen as MyProfileViewModel drives it. It is also the listener of the profile
 * requests: code 38 (profile read) and code 18 (profile saved).
 */
public interface IMyProfileView extends VolleyResponseListener {
    void showAlertDialog(String mText);

    void showProgressDialog(String mMsj);

    void dismissProgressDialog();
}
