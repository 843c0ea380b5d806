/*
 * Declares no methods, so an implementer takes on no calls from it.
 */
package com.jalnono.eccore.interfaces;

public interface IRefreshToPosition {
}
