package com.jalnono.components.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts design units to pixels with the display metrics of the given context.
 */
class DimensionConverter {

    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))
    }

    fun spToPx(context: Context, sp: Int): Int {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics))
    }
}
