/*
 * Builds RecoverPasswordFragment with its view model factory and router, so the fragment manager
 * can create a fragment whose constructor takes arguments. The secondary constructor wires the
 * chain from a Context, email and OTP flag: a Volley-backed service inside RecoverPasswordUseCase,
 * brand colors from the Styles singleton, localized strings, and a router on the same context.
 */
package com.jalnono.login.recoverPassword

import android.content.Context
import androidx.fragment.app.FragmentFactory
import com.jalnono.eccore.base.Styles
import com.jalnono.eccore.connector.VolleyConnector
import com.jalnono.eccore.services.volley.VolleyRecoverPasswordService
import com.jalnono.eccore.useCases.login.RecoverPasswordUseCase
import com.jalnono.eccore.useCases.shared.GetBrandColorsUseCase
import com.jalnono.eccore.utilities.GetLocalizedStringUseCase

class RecoverPasswordFragmentFactory(
    private val viewModelFactory: RecoverPasswordViewModelFactory,
    private val router: RecoverPasswordRouter) : FragmentFactory() {

    constructor(context: Context, email: String, showOTP: Boolean) : this(
        viewModelFactory = RecoverPasswordViewModelFactory(
            recoverPassword = RecoverPasswordUseCase(
                VolleyRecoverPasswordService(
                    context,
                    VolleyConnector.getInstance(context)
                ),
            ),
            getBrandColors = GetBrandColorsUseCase(Styles.getInstance()),
            getLocalizedString = GetLocalizedStringUseCase(context),
            email = email,
            showOTP = showOTP
        ),
        router = RecoverPasswordRouter(context)
    )

   /**
    * Each call returns a new fragment, but all of them share this factory's single view model
    * factory and router.
    */
   fun create() : RecoverPasswordFragment {
       return RecoverPasswordFragment(
           viewModelFactory,
           router
       )
   }

    override fun instantiate(classLoader: ClassLoader, className: String) =
        when (className) {
            // Any other class name falls through to the default instantiation.
            RecoverPasswordFragment::class.java.name -> create()
            else -> super.instantiate(classLoader, className)
        }
}
