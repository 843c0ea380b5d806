/*
 * Lets ViewModelProvider build a RecoverPasswordViewModel that needs constructor arguments, by
 * passing on the use cases, email and OTP flag given to this factory.
 */
package com.jalnono.login.recoverPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalnono.eccore.useCases.login.RecoverPasswordUseCase
import com.jalnono.eccore.useCases.shared.GetBrandColorsUseCase
import com.jalnono.eccore.utilities.GetLocalizedStringUseCase

class RecoverPasswordViewModelFactory(
    private val recoverPassword: RecoverPasswordUseCase,
    private val getBrandColors: GetBrandColorsUseCase,
    private val getLocalizedString: GetLocalizedStringUseCase,
    private val email: String,
    private val showOTP: Boolean
): ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so any requested type receives a RecoverPasswordViewModel
     * through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecoverPasswordViewModel(recoverPassword, getBrandColors, getLocalizedString, email, showOTP) as T
    }

}
