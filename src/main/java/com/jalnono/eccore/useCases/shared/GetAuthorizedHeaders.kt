/*
 * Builds the headers for authorized calls from the device language, the stored token and a saved
 * signature preference.
 */
package com.jalnono.eccore.useCases.shared

import android.content.Context
import com.jalnono.eccore.Utils
import com.jalnono.eccore.database.ORMToken
import com.jalnono.eccore.utilities.Preferences

class GetAuthorizedHeaders(private val context: Context) {

    /**
     * All three values are read again on every call, so a changed token or preference appears in
     * the next headers.
     */
    operator fun invoke(): Map<String, String> {
        return mapOf(
            "Accept-Language" to Utils.getISOLanguage(context),
            "Authorization" to "Bearer ${ORMToken.getInstance(context).token}",
            "Signature" to Preferences.getString("aut", "", context)
        )
    }
}
