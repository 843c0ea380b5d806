/*
 * Progress hooks: start with or without text, and end with an ECError argument.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.ECError;

public interface IProgressUpdate {
    void OnStartProgressContext();
    void OnStartProgressContext(String text);
    void OnEndProgressContext(ECError error);
}
