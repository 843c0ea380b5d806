/*
 * Shows the e-mail step of login: a mail field and a next button styled for the current event. The
 * mail passed to newInstance is seeded into the view model's mail LiveData, which the layout is
 * bound to. The next button asks LoginMailViewModel to validate the address and request the login
 * methods. On resume the fragment observes mail to keep its own copy current, and observes
 * hasError to put the field into its error state.
 */
package com.jalnono.login.loginMail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputText;
import com.jalnono.components.utils.InputTextState;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.login.useCases.ValidateMailUseCase;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginMailBinding;

public class LoginMailFragment extends BaseFragment {

    /**
     * Replaced by the argument in onCreate, which can be null when newInstance was given a null
     * mail.
     */
    private String email = "";

    private InputText mailField;
    private CustomImageView defaultUserImage;
    private ActionButton nextButton;
    private FragmentLoginMailBinding dataBinding;

    private LoginMailViewModel viewModel;
    private LoginMailViewModelFactory viewModelFactory;

    /**
     * Holds "-1" when no current event is stored; see getEventId in the view model.
     */
    private String eventId;

    /**
     * Needs dataBinding inflated and eventId read first, which is why onCreateView calls it only
     * after both.
     */
    private void initViews() {
        nextButton = dataBinding.nextButton;
        mailField = dataBinding.mailField;
        defaultUserImage = dataBinding.loginImageDefault;

        mailField.showToggleButton(false);

        nextButton.setButtonColor(Styles.getInstance().getPrimaryColorAsString(eventId));
        defaultUserImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_default), eventId);
    }

    public static LoginMailFragment newInstance(String mail) {
        LoginMailFragment fragment = new LoginMailFragment();
        Bundle args = new Bundle();
        args.putString("user_mail", mail);
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataBinding() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString("user_mail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_mail, container, false);
        viewModelFactory = new LoginMailViewModelFactory(getContext(), new ValidateMailUseCase());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginMailViewModel.class);
        // Read before the status bar, action bar and initViews calls below, since all of them
        // style themselves by this id.
        eventId = viewModel.getEventId();

        setTitle(getString(R.string.navbar_log_in), 1);
        Utils.setStatusBarCustomColor(getActivity(), eventId);
        setActionBarStyle(eventId);

        initViews();
        setDataBinding();
        // Set after setDataBinding so the bound layout shows the address taken from the arguments.
        viewModel.getMail().setValue(email);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.checkMail();
            }
        });

        return dataBinding.getRoot();
    }

    @Override
    public void onResume() {
        // onResume can run several times for the same view, so the old observers are removed
        // first; without this each resume would add another observer, and every change would be
        // handled once per resume.
        viewModel.getMail().removeObservers(getViewLifecycleOwner());
        viewModel.getMail().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                email = s;
            }
        });

        viewModel.getHasError().removeObservers(getViewLifecycleOwner());
        viewModel.getHasError().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true switches the field to ERROR, and nothing here clears that state; the
                // view model only ever sets hasError to true.
                if (aBoolean)
                    mailField.setState(InputTextState.ERROR);
            }
        });

        super.onResume();
    }
}
