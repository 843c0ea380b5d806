/*
 * Keeps one process-wide AppToken, created with fixed values on the first getInstance call.
 */
package com.jalnono.eccore.manager;

import com.jalnono.eccore.model.AppToken;

public class AppTokenManager {

    private static final AppTokenManager ourInstance = new AppTokenManager();

    public static AppTokenManager getInstance() {
        if(mtoken==null){
            mtoken = new AppToken("com.jalnono.lesconf23",
                    "341","","android","event");
        }
        return ourInstance;
    }

    private AppTokenManager() {
    }

    private static AppToken mtoken = null;

    /**
     * Returns null until getInstance has been called, since the token is only created there.
     */
    public AppToken getToken() {
        return mtoken;
    }

}
