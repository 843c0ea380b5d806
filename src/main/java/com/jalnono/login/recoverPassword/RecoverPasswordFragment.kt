/*
 * Shows the password-recovery screen, bound to a RecoverPasswordViewModel built by the injected
 * factory, and sends the user back to the login password screen through the router. onCreate shows
 * the action bar and asks for an options menu, so onCreateOptionsMenu can restyle the custom
 * action bar's back button and title. onCreateView inflates the data-bound layout, tints its icon
 * and button with the view model's primary color, and observes navigateToParent. The back button
 * and a true navigateToParent value both hand the view model's email and OTP flag to the router.
 */
package com.jalnono.login.recoverPassword

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalnono.components.utils.DimensionConverter
import com.jalnono.main.R
import com.jalnono.main.databinding.FragmentRecoverPasswordBinding

/**
 * Has no no-argument constructor, so recreating it needs a FragmentFactory that supplies both
 * arguments, such as RecoverPasswordFragmentFactory.
 */
class RecoverPasswordFragment(
    private val recoverPasswordViewModelFactory: RecoverPasswordViewModelFactory,
    private val router: RecoverPasswordRouter) : Fragment() {

    private val viewModel: RecoverPasswordViewModel by viewModels { recoverPasswordViewModelFactory }

    /**
     * Both lookups return null when the host is not an AppCompatActivity, has no action bar, or
     * its bar has no custom view; callers use ?. so the menu styling then does nothing.
     */
    private fun getMenuActionBar() : ImageView? {
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        return supportActionBar?.customView?.findViewById<ImageView>(R.id.action_bar_btn)
    }

    private fun getTitleActionBar() : TextView? {
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        return supportActionBar?.customView?.findViewById<TextView>(R.id.title_text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the custom back button and title
        // below are never set.
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.supportActionBar?.show()

        // Runs once per fragment, not on view recreation or configuration change.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        getMenuActionBar()?.setImageResource(R.drawable.arrow_back_ios_24)
        getMenuActionBar()?.setColorFilter(Color.WHITE)
        // Navigates directly with the current values rather than going through the
        // navigateToParent LiveData.
        getMenuActionBar()?.setOnClickListener {
            router.navigateToParent(viewModel.getmail(), viewModel.getshowOTP())
        }

        getTitleActionBar()?.text = getString(R.string.navbar_log_in)
        val converter = DimensionConverter()
        // 50 dp of right padding on the title, converted to pixels for the screen density.
        val padding = converter.dpToPx(
            this.requireContext(),
            50
        )
        getTitleActionBar()?.setPadding(0, 0, padding, 0)
    }

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecoverPasswordBinding>(
            inflater,
            R.layout.fragment_recover_password,
            container,
            false
        )
       // Lets the layout's binding expressions observe the view model's LiveData.
       binding.lifecycleOwner = this
       binding.viewModel = viewModel

       binding.iconImageView.setImageColorDrawable(
           resources.getDrawable(R.drawable.envelope),
           Color.parseColor(
               viewModel.getPrimaryColor(context)
           )
       )
        binding.nextButton.setButtonColor(viewModel.getPrimaryColor(context))

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed; only
        // true navigates, while false or null does nothing.
        viewModel.navigateToParent.observe(viewLifecycleOwner) {
            if (it == true) {
                 router.navigateToParent(viewModel.getmail(), viewModel.getshowOTP())
            }
        }

       return binding.root
    }
}
