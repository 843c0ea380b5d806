/*
 * A composite text field: a FrameLayout holding an inflated EditText, TextInputLayout and
 * ToggleButton. Its colours follow an InputTextState. setColorsByState repaints them whenever
 * setState or a focus change alters the state. The toggle switches the input type between plain
 * and masked text, and showToggleButton hides or shows it and adjusts the padding. The companion's
 * binding adapters push text in through setText and pull it out through getText, which runs
 * whenever the TextWatcher reports a change.
 */
package com.jalnono.components.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalnono.components.R
import com.jalnono.components.utils.DimensionConverter
import com.jalnono.components.utils.InputTextElementsVisibility
import com.jalnono.components.utils.InputTextState
import com.jalnono.components.utils.InputTextTypes
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Text field used by the login screens. It inflates the same inner layout as InputTextLegacy
 * (EditText, floating hint layout and visibility toggle); the text is two-way bindable through the
 * "text" attribute.
 */
class InputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textLayout: TextInputLayout
    private val editText: EditText
    private val showButton: ToggleButton
    /**
     * Starts as NONE, so the field is first painted with a grey border.
     */
    private var currentItemState: InputTextState = InputTextState.NONE
    private var inputType: InputTextTypes? = null
    private val dm = DimensionConverter()
    private var hasVisibilityOn = false
    /**
     * Hex colour of the border in the focused state, parsed on every repaint.
     */
    private var primaryColor = "#0082AF"
    /**
     * Captured before any state is applied, so leaving DISABLED can restore the original colours.
     */
    private val defaultTextColors: ColorStateList
    private val defaultToggleTint: ColorStateList?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_text_field, this, true)
        editText = view.findViewById(R.id.text_space)
        textLayout = view.findViewById(R.id.text_layout)
        showButton = view.findViewById(R.id.toggle_pass)
        // dpToPx scales the height to the screen density, so the field is about 50 dp tall on any
        // device.
        editText.height = dm.dpToPx(context, 50)
        editText.textSize = 16f
        defaultTextColors = editText.textColors
        defaultToggleTint = showButton.backgroundTintList
        // The field starts as plain text; setItemInputType may change this later.
        setTypeText()
        setColorsByState()

        // A disabled field keeps its grey look whatever the focus. Otherwise gaining focus
        // switches to FOCUS and losing it returns to NONE, with a repaint each time.
        editText.onFocusChangeListener = OnFocusChangeListener { _, focus ->
            // Typing again after an error clears it on the next focus change.
            if (currentItemState == InputTextState.DISABLED) return@OnFocusChangeListener
            currentItemState = if (focus) InputTextState.FOCUS else InputTextState.NONE
            setColorsByState()
        }
        // Checked shows the text in clear, unchecked masks it again.
        showButton.setOnCheckedChangeListener { _, checked ->
            if (checked) setTypeText() else setTypePassword()
        }
        // Hides the toggle and sets the matching padding, so a field starts without the eye
        // button.
        showToggleButton(false)
    }

    private fun calculatePadding(elementsVisibility: InputTextElementsVisibility) {
        val small = dm.dpToPx(context, 8)
        // 50 dp at the end leaves room for the toggle button, and 20 dp at the top leaves room for
        // a floating hint. For example, VISIBILITY_ON_HINT_OFF gives 8, 8, 50 and 8 dp for start,
        // top, end and bottom.
        val end = if (elementsVisibility == InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF
            || elementsVisibility == InputTextElementsVisibility.VISIBILITY_ON_HINT_ON) dm.dpToPx(context, 50) else small
        val top = if (elementsVisibility == InputTextElementsVisibility.VISIBILITY_ON_HINT_ON
            || elementsVisibility == InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON) dm.dpToPx(context, 20) else small
        editText.setPadding(small, top, end, small)
    }

    private fun getCustomBorder(borderColor: String, interiorColor: String): GradientDrawable {
        val gd = GradientDrawable()
        // The 3-pixel stroke and 4-pixel corner are raw pixels, not scaled by density.
        // Color.parseColor throws on a malformed hex string.
        gd.setStroke(3, Color.parseColor(borderColor))
        gd.setColor(Color.parseColor(interiorColor))
        gd.cornerRadius = 4F
        return gd
    }

    private fun setColorsByState() {
        // Enabled state, text colour and toggle tint are reset first, so only DISABLED overrides
        // them. Any other state undoes a previous DISABLED.
        editText.isEnabled = true
        editText.setTextColor(defaultTextColors)
        showButton.backgroundTintList = defaultToggleTint
        when (currentItemState) {
            InputTextState.FOCUS -> {
                editText.background = getCustomBorder(primaryColor, "#ffffff")
                textLayout.background = getCustomBorder("#E6F3F7", "#E6F3F7")
            }
            InputTextState.ERROR -> {
                editText.background = getCustomBorder("#AC3B23", "#ffffff")
                editText.setHintTextColor(Color.parseColor("#AC3B23"))
                textLayout.background = getCustomBorder("#F7EBE9", "#F7EBE9")
            }
            InputTextState.NONE -> {
                editText.background = getCustomBorder("#808080", "#ffffff")
                editText.setHintTextColor(Color.parseColor("#808080"))
                // Resource 0 clears the outer layout's background.
                textLayout.setBackgroundResource(0)
            }
            InputTextState.DISABLED -> {
                editText.background = getCustomBorder("#9C9C9C", "#ffffff")
                editText.isEnabled = false
                editText.setTextColor(Color.parseColor("#9C9C9C"))
                showButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#9C9C9C"))
                textLayout.setBackgroundResource(0)
            }
        }
    }

    private fun setTypePassword() {
        editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // Moves the cursor back to the end of the text after the input type changes.
        editText.setSelection(editText.length())
    }

    private fun setTypeText() {
        editText.inputType = InputType.TYPE_TEXT_VARIATION_NORMAL or InputType.TYPE_CLASS_TEXT
        editText.setSelection(editText.length())
    }

    fun getTextField(): EditText {
        return editText
    }

    fun setState(state: InputTextState) {
        currentItemState = state
        setColorsByState()
    }

    /**
     * NUMERIC brings up the number pad; PASSWORD masks the text (the toggle can show it).
     */
    fun setItemInputType(type: InputTextTypes) {
        inputType = type
        when (type) {
            InputTextTypes.NUMERIC -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.setSelection(editText.length())
            }
            InputTextTypes.PASSWORD -> setTypePassword()
        }
    }

    fun setMaxCharacters(max: Int) {
        // Replaces every existing filter with this single length limit.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    fun showToggleButton(show: Boolean) {
        hasVisibilityOn = show
        // Showing or hiding the toggle also recomputes the padding through calculatePadding.
        showButton.visibility = if (show) View.VISIBLE else View.GONE
        calculatePadding(
            if (show) InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF
            else InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF
        )
    }

    companion object {

        @JvmStatic
        @BindingAdapter("text")
        fun setText(view: InputText, text: String?) {
            // Equal text is not set again, so two-way binding does not loop or move the cursor.
            if (text != null && text != view.editText.text.toString()) {
                view.editText.setText(text)
                view.editText.setSelection(view.editText.length())
            }
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "text")
        fun getText(view: InputText): String {
            return view.editText.text.toString()
        }

        @JvmStatic
        @BindingAdapter("textAttrChanged")
        fun setTextAttrChanged(view: InputText, listener: InverseBindingListener?) {
            // Each edit notifies the binding listener, which then reads the value back through
            // getText.
            view.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    listener?.onChange()
                }
            })
        }
    }
}
