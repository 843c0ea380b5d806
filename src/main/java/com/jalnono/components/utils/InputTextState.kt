package com.jalnono.components.utils

/**
 * Visual state of an input field: it picks the border, background and hint colors.
 */
enum class InputTextState {
    NONE,
    FOCUS,
    ERROR,
    DISABLED
}
