package com.jalnono.eccore.interfaces;

public interface VolleyResponseListenerLike {

    /**
     * Answer of a like request: code says which request answered, resourceId is the liked item.
     */
    void onResponse(Object data, int code, String resourceId);
    void onError(String error);

}
