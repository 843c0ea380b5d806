/*
 * Backs a password-recovery screen by holding the email and OTP flag and exposing screen state
 * through read-only LiveData. onCreate publishes the brand colors and the email, then starts the
 * recovery request for that email in viewModelScope, so it is cancelled when the model is cleared.
 * onNextButtonClicked raises the navigate-to-parent signal for the observing screen.
 */
package com.jalnono.login.recoverPassword

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnono.eccore.base.Styles
import com.jalnono.eccore.database.ORMInfo
import com.jalnono.eccore.useCases.attendees.BrandColorsData
import com.jalnono.eccore.useCases.login.RecoverPasswordUseCase
import com.jalnono.eccore.useCases.shared.GetBrandColorsUseCase
import com.jalnono.eccore.utilities.GetLocalizedStringUseCase

import kotlinx.coroutines.launch

class RecoverPasswordViewModel(
    private val recoverPassword: RecoverPasswordUseCase,
    private val getBrandColors: GetBrandColorsUseCase,
    private val getLocalizedString: GetLocalizedStringUseCase,
    private val email: String,
    private val showOTP: Boolean
): ViewModel() {

    private val _message = MutableLiveData<String>()
    val message: LiveData<String>
        get() = _message

    private val _brandColorsData = MutableLiveData<BrandColorsData>()
    val brandColorsData: LiveData<BrandColorsData> get() = _brandColorsData

    private val _navigateToParent  = MutableLiveData<Boolean>()
    val navigateToParent: LiveData<Boolean>
        get() = _navigateToParent

    fun getPrimaryColor(context: Context?): String {
        return Styles.getInstance().getPrimaryColorAsString(getCurrentEventID(context))
    }

    /**
     * Falls back to the id "-1" when the ORMInfo singleton reports no current event, so
     * getPrimaryColor gets a string id even without one.
     */
    fun getCurrentEventID(context: Context?): String {
        return if (ORMInfo.getInstance(context).getCurrentEvent() == null)
            "-1"
        else
            ORMInfo.getInstance(context).getCurrentEvent()
    }

    fun getmail(): String = email

    fun getshowOTP(): Boolean = showOTP

    /**
     * The LiveData values are set with setValue, so this must run on the main thread, and
     * observers see colors and message before the request is sent.
     */
    fun onCreate() {
        _brandColorsData.value = getBrandColors.invoke()
        _message.value = email

        // Requests the password recovery for the given email; the result is ignored
        viewModelScope.launch {
            recoverPassword(email)
        }
    }

    fun onNextButtonClicked() {
        // This class never sets the flag back to false.
        _navigateToParent.value = true
    }
}
