package com.jalnono.eccore.useCases.attendees

/**
 * The brand colors of one style entry, as color ints.
 */
data class BrandColorsData(
    val primaryColor: Int,
    val secondaryColor: Int,
    val barTintColor: Int,
    val barColor: Int,
    val backgroundColor: Int
)
