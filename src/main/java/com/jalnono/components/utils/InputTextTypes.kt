package com.jalnono.components.utils

/**
 * Kind of text an InputText accepts.
 */
enum class InputTextTypes {
    NUMERIC,
    PASSWORD
}
