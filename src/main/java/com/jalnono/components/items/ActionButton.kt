package com.jalnono.components.items

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kotlin.jvm.JvmOverloads

/**
 * Main call-to-action button of the login screens: white text on a rounded background painted in
 * the event color. The label comes from android:text.
 */
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.WHITE)
        isAllCaps = false
        setButtonColor("#0082AF")
    }

    /**
     * Paints the button with a hex color string; Color.parseColor throws on a malformed one.
     */
    fun setButtonColor(color: String) {
        val gd = GradientDrawable()
        gd.setColor(Color.parseColor(color))
        gd.cornerRadius = 8 * resources.displayMetrics.density
        background = gd
    }
}
