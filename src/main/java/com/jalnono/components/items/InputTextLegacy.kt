/*
 * Builds a bordered text field from the custom_text_field layout, whose look is driven by a single
 * InputTextState. Every state change goes through setColorsByState, which repaints the EditText
 * border and the outer layout background. Focus changes switch between FOCUS and NONE but leave
 * ERROR in place until setItemState changes it. The hasHint and hasVisibilityOn flags are combined
 * by calculatePadding so the text keeps clear of the floating hint and the toggle button. Colors
 * are strings parsed by Color.parseColor, and setColors and setShadowColor fall back to defaults
 * when parsing fails.
 */
package com.jalnono.components.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ToggleButton
import com.jalnono.components.R
import com.jalnono.components.utils.DimensionConverter
import com.jalnono.components.utils.InputTextElementsVisibility
import com.jalnono.components.utils.InputTextState
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmOverloads

class InputTextLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context,attrs,defStyleAttr) {

    private val text_layout: TextInputLayout
    private val edit_text: EditText
    private val showButton: ToggleButton
    /**
     * Current visual state, read by setColorsByState and by the focus listener.
     */
    private var currentItemState:InputTextState = InputTextState.NONE
    private val dm = DimensionConverter()
    /**
     * Together with hasVisibilityOn, this picks one of the four padding sets in calculatePadding.
     */
    private var hasHint:Boolean = false
    private var hasVisibilityOn = false
    /**
     * Used for the FOCUS border and as the fallback in setColors. setItemPrimaryColor changes it,
     * and the change shows at the next repaint.
     */
    private var primaryColor = "#0082AF"

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_text_field, this, true)
        edit_text = view.findViewById(R.id.text_space)
        text_layout = view.findViewById(R.id.text_layout)
        showButton = view.findViewById(R.id.toggle_pass)
        text_layout.setHintTextAppearance(R.style.FloatingHintStyle)
        edit_text.height = dm.dpToPx(context,50)
        edit_text.textSize = 16F
        currentItemState = InputTextState.NONE
        // Paints the NONE look before any focus event arrives.
        setColorsByState()
        // The field starts as plain visible text input.
        setTypeText()

        //manage focus
        edit_text.onFocusChangeListener =
            OnFocusChangeListener { _, focus ->
                if(currentItemState != InputTextState.ERROR){
                // While in ERROR the listener does nothing, so the error border survives focusing
                // and leaving the field. Otherwise, gaining focus gives FOCUS and losing it gives
                // NONE.
                currentItemState = if(focus){
                    InputTextState.FOCUS
                } else{
                    InputTextState.NONE
                }
                setColorsByState()
                    }
            }
        // Initial padding assumes no hint and no toggle yet, which gives 8 dp on every side.
        calculatePadding(InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF)
    }

    // A visible toggle button needs extra end padding, a hint needs extra top padding
    private fun calculatePadding(elementsVisibility: InputTextElementsVisibility){
        when(elementsVisibility){
            InputTextElementsVisibility.VISIBILITY_ON_HINT_ON -> {
                // Left, top, right and bottom in dp are 8, 20, 50 and 8, each converted to pixels
                // before being applied.
                edit_text.setPadding(dm.dpToPx(context,8),dm.dpToPx(context,20),dm.dpToPx(context,50),dm.dpToPx(context,8))
            }
            InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF -> {
                edit_text.setPadding(dm.dpToPx(context,8),dm.dpToPx(context,8),dm.dpToPx(context,50),dm.dpToPx(context,8))
            }
            InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON -> {
                edit_text.setPadding(dm.dpToPx(context,8),dm.dpToPx(context,20),dm.dpToPx(context,8),dm.dpToPx(context,8))
            }
            InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF -> {
                edit_text.setPadding(dm.dpToPx(context,8),dm.dpToPx(context,8),dm.dpToPx(context,8),dm.dpToPx(context,8))
            }
        }
    }

    private fun getCustomBorder(borderColor:String, interiorColor:String):GradientDrawable{
        val gd = GradientDrawable()
        // Stroke width 3 and corner radius 4 are passed as raw pixels, with no dp conversion.
        // Color.parseColor throws on a malformed string, and setColors and setShadowColor catch
        // that.
        gd.setStroke(3, Color.parseColor(borderColor))
        gd.setColor(Color.parseColor(interiorColor))
        gd.cornerRadius = 4F
        return gd
    }

    private fun setColorsByState() {
        when (currentItemState) {
            InputTextState.FOCUS -> {
                setColors(primaryColor,"#ffffff")
                setShadowColor("#E6F3F7")
            }
            InputTextState.ERROR -> {
                setColors("#AC3B23","#ffffff")
                // The error state also recolors both the floating hint and the placeholder hint
                // text.
                text_layout.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor("#AC3B23")))
                edit_text.setHintTextColor(Color.parseColor("#AC3B23"))
                setShadowColor("#F7EBE9")
            }
            InputTextState.NONE -> {
                setColors("#808080","#ffffff")
                // Removing the layout background clears the shadow that FOCUS or ERROR drew.
                text_layout.setBackgroundResource(0)
            }
            InputTextState.DISABLED -> {
                text_layout.setBackgroundResource(0)
                // The field stops taking focus and input, and the same gray is applied to the
                // hint, toggle, text and border.
                edit_text.isFocusable = false
                edit_text.isEnabled = false
                text_layout.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor("#9C9C9C")))
                setToggleColor("#9C9C9C")
                edit_text.setTextColor(Color.parseColor("#9C9C9C"))
                setColors("#9C9C9C","#ffffff")
            }
        }
    }

    fun clearTextField(){
        edit_text.setText("")
    }
    fun getText(): String{
        return edit_text.text.toString()
    }
    fun getTextField():EditText{
        return edit_text
    }

    fun getToggleButton():ToggleButton{
        return showButton
    }

    fun setColors(borderColor:String, backgroundColor: String){
        // A color string that parseColor rejects falls back to a primaryColor border on white.
        try {
            //Get the EditText and set the background
            edit_text.background = getCustomBorder(borderColor, backgroundColor)
        }catch (e:Exception){
            edit_text.background = getCustomBorder(primaryColor,"#ffffff")
        }
    }

    fun setCustomHint(hint:String){
        // Any hint, even an empty one, sets hasHint and moves the text down to 20 dp of top
        // padding.
        text_layout.setHint(hint)
        hasHint = true
        if(hasVisibilityOn){
            calculatePadding(InputTextElementsVisibility.VISIBILITY_ON_HINT_ON)
        }else{
            calculatePadding(InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON)
        }
    }

    fun setItemPrimaryColor(color:String){
        primaryColor = color
    }
    /**
     * Any state can be forced here, including leaving ERROR, which the focus listener never does.
     */
    fun setItemState(s:InputTextState){
        currentItemState = s
        setColorsByState()
    }
    fun setShadowColor(shadowcolor:String){
        //Set the layout background
        try {
            // The outer layout's border and fill both take this color. Invalid strings fall back
            // to #808080.
            text_layout.background = getCustomBorder(shadowcolor,shadowcolor)
        }catch (e:Exception){
            text_layout.background = getCustomBorder("#808080","#808080")
        }
    }
    fun setToggleColor(color:String){
        // Color.parseColor is not wrapped here, so an invalid string throws to the caller.
        showButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }
    fun setTypePassword(){
        // The password variation together with TYPE_CLASS_TEXT masks the characters. The selection
        // is then placed at the end of the current text.
        edit_text.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        edit_text.setSelection(edit_text.length())
    }

    fun setTypeText(){
        edit_text.inputType = InputType.TYPE_TEXT_VARIATION_NORMAL or InputType.TYPE_CLASS_TEXT
        edit_text.setSelection(edit_text.length())
    }

    /**
     * The visibility flag is stored so that a later setCustomHint keeps the 50 dp end padding.
     */
    fun showToggleButton(show:Boolean){
        if(show){
            hasVisibilityOn = true
            showButton.visibility = View.VISIBLE
            if(hasHint) {
                calculatePadding(InputTextElementsVisibility.VISIBILITY_ON_HINT_ON)

            }else{
                calculatePadding(InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF)
            }
        } else{
            hasVisibilityOn = false
            showButton.visibility = View.GONE
            if(hasHint) {
                calculatePadding(InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON)
            }else{
                calculatePadding(InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF)
            }
        }
    }
    /**
     * Passing true shows plain text and false switches to password masking, so a ToggleButton's
     * checked state can be passed straight in.
     */
    fun swapTextType(checked: Boolean){
        if(checked){
            setTypeText()
        }else{
            setTypePassword()
        }
    }
}
