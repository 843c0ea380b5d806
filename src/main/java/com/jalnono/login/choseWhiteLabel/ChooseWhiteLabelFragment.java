/*
 * Shows the client accounts from a login reply as a list and logs in with the one the user taps.
 * newInstance puts the ListClientLoginDTO in the arguments, and onCreate reads it back and builds
 * a LogInOtpFragmentViewModel through its factory, with this fragment as the view callback.
 * onCreateView fills a WhiteLabelsListAdapter from the DTO's clients. A tap passes the DTO's auth
 * token and the tapped client's id to the view model's dologin.
 */
package com.jalnono.login.choseWhiteLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.interfaces.ILoginPasswordView;
import com.jalnono.eccore.model.ClientLogin;
import com.jalnono.login.loginOTP.LogInOtpFragmentViewModel;
import com.jalnono.login.loginOTP.LogInOtpFragmentViewModelFactory;
import com.jalnono.main.R;

import java.util.ArrayList;

public class ChooseWhiteLabelFragment extends BaseFragment implements ILoginPasswordView {


    private WhiteLabelsListAdapter wlAdapter;
    private ListView mListView;
    private ListClientLoginDTO clientDTO;
    private LogInOtpFragmentViewModel viewModel;
    private LogInOtpFragmentViewModelFactory viewModelFactory;

    public ChooseWhiteLabelFragment() {
        // Required empty public constructor
    }


    public static ChooseWhiteLabelFragment newInstance(ListClientLoginDTO dto) {
        ChooseWhiteLabelFragment fragment = new ChooseWhiteLabelFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", dto);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The DTO and the view model are set only when arguments exist, so the fragment must
            // be created through newInstance; onCreateView and the click handler use both without
            // checking for null.
            this.clientDTO = (ListClientLoginDTO) getArguments().getSerializable("items");
            viewModelFactory = new LogInOtpFragmentViewModelFactory(getContext(), getActivity(), this);
            // Scoped to this fragment, so while the fragment lives the provider returns the view
            // model it already holds instead of calling the factory again.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(LogInOtpFragmentViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_white_label, container, false);
        mListView = view.findViewById(R.id.whitelabels_list);
        wlAdapter = new WhiteLabelsListAdapter(getContext());
        // refresh copies this list, so adapter positions line up with clientDTO.getClients() as
        // long as that list is not changed afterwards; the click handler depends on this match.
        wlAdapter.refresh(clientDTO.getClients());
        mListView.setAdapter(wlAdapter);
        hideActionbar(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the DTO's own list rather than the adapter, which is why the
                // element is cast to ClientLogin here.
                viewModel.dologin(clientDTO.getAuth_token(), ((ClientLogin) clientDTO.getClients().get(i)).getClient().getId());
            }
        });
        return view;
    }

    @Override
    public void onErrorOTP() {

    }

    @Override
    public void showSelectClientDialog(ArrayList<String> clientIds) {

    }

    @Override
    public void onExpiredOTP() {

    }

    @Override
    public void showProgressBar(String message) {

    }

    @Override
    public void dismissProgressBar() {

    }

    @Override
    public void showAlert(String message) {

    }
}
