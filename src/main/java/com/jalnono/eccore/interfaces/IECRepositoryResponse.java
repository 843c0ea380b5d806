/*
 * Repository callback: a result Object tagged with an int id, or an error given as a JsonAPIError
 * or a plain String.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.JsonAPIError;

public interface IECRepositoryResponse {

    void onResponse(final Object object, int id);
    void onError(JsonAPIError error);
    void onError(String error);

}
