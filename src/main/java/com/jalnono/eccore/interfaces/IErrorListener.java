/*
 * Extends Volley's ErrorListener with an ECError overload, so implementers must handle both error
 * types.
 */
package com.jalnono.eccore.interfaces;

import com.android.volley.Response;
import com.jalnono.eccore.model.ECError;

public interface IErrorListener extends Response.ErrorListener {

   void onErrorResponse(ECError error);

}
