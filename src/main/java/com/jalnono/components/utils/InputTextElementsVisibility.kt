package com.jalnono.components.utils

/**
 * Which optional elements an input field shows: the visibility toggle and the floating hint. The
 * field padding depends on them.
 */
enum class InputTextElementsVisibility {
    VISIBILITY_ON_HINT_ON,
    VISIBILITY_ON_HINT_OFF,
    VISIBILITY_OFF_HINT_ON,
    VISIBILITY_OFF_HINT_OFF
}
