/*
 * Sends the user back to the login password screen through the LogInRouter singleton, passing the
 * email and OTP flag along.
 */
package com.jalnono.login.recoverPassword

import android.content.Context
import com.jalnono.login.LogInRouter

open class RecoverPasswordRouter(
    private val context: Context
) {

    open fun navigateToParent(email: String, showOTP: Boolean) {
        LogInRouter.getInstance().openLoginPasswordFragment(
            context,
            email,
            showOTP
        )
    }
}
