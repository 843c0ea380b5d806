/*
 * Gathers the five brand colors from Styles into one BrandColorsData, always asking for the global
 * entry rather than an entry for a particular id.
 */
package com.jalnono.eccore.useCases.shared

import com.jalnono.eccore.base.Styles
import com.jalnono.eccore.useCases.attendees.BrandColorsData

open class GetBrandColorsUseCase(private val style: Styles) {

    /**
     * Every color lookup below uses this same id.
     */
    private val globalId = "-1"

    open operator fun invoke(): BrandColorsData {
        return BrandColorsData(
            primaryColor = style.getPrimaryColor(globalId),
            secondaryColor = style.getSecondaryColor(globalId),
            barTintColor = style.getBarTintColor(globalId),
            barColor = style.getBarColor(globalId),
            backgroundColor = style.getBackgroundColor(globalId)
        )
    }
}
