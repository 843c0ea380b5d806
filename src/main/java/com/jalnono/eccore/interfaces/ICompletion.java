/*
 * Completion callback that carries a boxed Boolean, so null is possible besides true and false.
 */
package com.jalnono.eccore.interfaces;

public interface ICompletion {
    void completion(Boolean fullSynch);
}
