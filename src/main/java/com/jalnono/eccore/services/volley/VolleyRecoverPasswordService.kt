/*
 * Sends a password-reset request for an email through Volley and turns its callbacks into a
 * suspending Result. makeRequest suspends until the input check or one of the request's listeners
 * resumes the coroutine, and each of these paths resumes it once.
 */
package com.jalnono.eccore.services.volley

import android.content.Context
import com.android.volley.Request
import com.jalnono.eccore.connector.AuthorizedRequest
import com.jalnono.eccore.connector.VolleyConnector
import com.jalnono.eccore.services.RecoverPasswordService
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VolleyRecoverPasswordService(
    private val context: Context?,
    private val volleyConnector: VolleyConnector
) : RecoverPasswordService {

    private val url = "https://events.example/api/v2/users/reset_password"

    override suspend fun makeRequest(email: String): Result<Unit> {
        // The listeners run later, on Volley's callback, so the result reaches the caller through
        // the continuation rather than as a return value.
        return suspendCoroutine { continuation ->
            if (context != null && email.isNotEmpty()) {
                // The body is the text email= followed by the address.
                val request = AuthorizedRequest(
                    context,
                    Request.Method.POST,
                    url,
                    "email=${email}",
                    String::class.java,
                    { response ->
                        continuation.resume(Result.success(Unit))
                    },
                    {
                        // A failed request is reported as success as well
                        continuation.resume(Result.success(Unit))
                    }
                )
                volleyConnector.addToRequestQueue(request)
            } else {
                // A missing context or an empty email fails at once, and no request is queued.
                continuation.resume(Result.failure(Exception("Context or email is null")))
            }
        }
    }
}
