/*
 * Reads each of the five colors from Styles by event id and packs them into BrandColorsData.
 * Nothing is kept between calls, so each execute reflects the current style.
 */
package com.jalnono.eccore.useCases.attendees

import com.jalnono.eccore.base.Styles

/**
 * The brand colors of one event, as color ints.
 */
class GetEventBrandColorsUseCase(private val style: Styles, private val eventId: String) {

    fun execute(): BrandColorsData {
        return BrandColorsData(
            primaryColor = style.getPrimaryColor(eventId),
            secondaryColor = style.getSecondaryColor(eventId),
            barTintColor = style.getBarTintColor(eventId),
            barColor = style.getBarColor(eventId),
            backgroundColor = style.getBackgroundColor(eventId)
        )
    }
}
