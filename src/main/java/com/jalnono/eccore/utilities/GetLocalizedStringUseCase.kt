/*
 * Wraps Context.getString so string resources are resolved through a class that can be overridden.
 */
package com.jalnono.eccore.utilities

import android.content.Context

open class GetLocalizedStringUseCase(private val context: Context) {

    open operator fun invoke(resId: Int): String {
        return context.getString(resId)
    }
}
