/*
 * Reports a network state change as a boxed Boolean, which may be null.
 */
package com.jalnono.eccore.interfaces;

public interface INetworkStateChanged {

    public void OnNetworkStateChanged(Boolean newState);

}
