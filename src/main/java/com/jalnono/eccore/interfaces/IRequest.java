/*
 * Hands out a GsonGETRequest from its single getRequest method.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.connector.GsonGETRequest;

public interface IRequest {

    GsonGETRequest getRequest();

}
