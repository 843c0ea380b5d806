package com.jalnono.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnono.leaderboard.adapter.LeaderboardAdapter;
import com.jalnono.main.databinding.FragmentLeaderboardBinding;

/**
 * One leaderboard tab: type 0 lists the ranking around the user, type 1 the general ranking,
 * both under the podium row.
 */
public class LeaderboardFragment extends Fragment {

    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_TYPE = "type";

    private FragmentLeaderboardBinding binding;
    private LeaderboardAdapter adapter;

    public LeaderboardFragment() {
    }

    /**
     * Which ranking this tab shows; set before the tab is attached.
     */
    public void setLeaderboard(String eventId, int type) {
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        args.putInt(ARG_TYPE, type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);
        adapter = new LeaderboardAdapter(getContext(), getArguments().getString(ARG_EVENT_ID), getArguments().getInt(ARG_TYPE), null);
        binding.leaderboardList.setAdapter(adapter);
        showNoResults();
        return binding.getRoot();
    }

    /**
     * Re-reads the stored ranking.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
            showNoResults();
        }
    }

    private void showNoResults() {
        // The first row is always the podium.
        binding.leaderboardNoresults.setVisibility(adapter.getCount() > 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        adapter = null;
    }
}
