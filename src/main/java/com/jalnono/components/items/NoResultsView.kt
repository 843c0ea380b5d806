/*
 * Displays an empty-result message with a tinted accent image, inflated from no_results_layout
 * into this RelativeLayout. The init block reads the accentColor and noResultsText XML attributes
 * and applies them through setColor and setText. When an attribute is missing it falls back to
 * Color.DKGRAY and an empty string. The companion object provides data binding adapters for the
 * same two attributes, which act directly on the ImageView or TextView that the binding targets.
 */
package com.jalnono.components.items

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import com.jalnono.components.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class NoResultsView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0)
  : RelativeLayout(context, attrs,defStyleAttr){

    private val view: View
    private var text = ""
    /**
     * Together with text, these are the defaults handed to the attribute readers when an attribute
     * is absent.
     */
    private var color = Color.DKGRAY
    private var noResultText: TextView
    private var noResultAccentColor: ImageView

    init {
        view = LayoutInflater.from(context).inflate(R.layout.no_results_layout, this, true)
        noResultText = view.findViewById(R.id.textView)
        noResultAccentColor = view.findViewById(R.id.no_results_accent)
        context.obtainStyledAttributes(attrs, R.styleable.NoResultsView).recycle()
        // Any exception while reading attributes is swallowed, and the views keep what the
        // inflated layout shows.
        try {
                setUp(attrs)
        }catch (e:Exception){

        }
    }

    private fun obtainAccentColorFromAttrs(attrs: AttributeSet?, defaultColor: Int): Int {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NoResultsView)
        try {
            // Each reader opens its own TypedArray and recycles it in finally, even when the read
            // throws.
            return typedArray.getInt(R.styleable.NoResultsView_accentColor, defaultColor)
        } finally {
            typedArray.recycle()
        }
    }

    private fun obtainTextFromAttrs(attrs: AttributeSet?, defaultText: String): String {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NoResultsView)
        try {
            // A missing attribute makes getString return null, so defaultText is used.
            return typedArray.getString(R.styleable.NoResultsView_noResultsText) ?: defaultText
        } finally {
            typedArray.recycle()
        }
    }



    private fun setUp(attrs: AttributeSet?) {
        setColor(obtainAccentColorFromAttrs(attrs,color))
        setText(obtainTextFromAttrs(attrs,text))

    }

    fun setColor(color: Int) {
        // ImageView.setColorFilter with an int color applies it in SRC_ATOP mode.
        noResultAccentColor.setColorFilter(color)
    }

    fun setText(text: String) {
        noResultText.text = text
    }

    companion object {

        // Setters for databinding
        @JvmStatic
        @BindingAdapter("accentColor")
        fun setColor(view: ImageView, color: Int) {
            view.setColorFilter(color)
        }

        @JvmStatic
        @BindingAdapter("noResultsText")
        fun setText(view: TextView, text: String?) {
            // A null value keeps the current text. Skipping equal text avoids reassigning it,
            // which under two-way binding could notify the binding again in a loop.
            if (text != null && text != view.text) {
                view.text = text
            }
        }

        // getter for databinding (InverseBindingAdapter)
        @JvmStatic
        @InverseBindingAdapter(attribute = "accentColor")
        fun getColor(view:ImageView): Int = Color.DKGRAY

        @JvmStatic
        @InverseBindingAdapter(attribute = "noResultsText")
        fun getColor(view:TextView): String = ""

    }
}
