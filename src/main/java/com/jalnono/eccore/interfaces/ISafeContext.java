package com.jalnono.eccore.interfaces;

public interface ISafeContext {

    /**
     * Called when the context handed over is not safe to use (e.g. a detached fragment).
     */
    void OnNonSafetyContext();

}
