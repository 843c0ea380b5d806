package com.jalnono.eccore.interfaces;

public interface VolleyResponseListener {

    /**
     * data is the parsed response; code says which request answered (StaticResources SERVICE_*).
     */
    void onResponse(Object data, int code);
    void onError(String error);

}
