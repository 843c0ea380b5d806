/*
 * Sponsor-category filter screen built with data binding. onCreate binds a
 * CategoriesFilterPresenter to the layout and calls its OnViewCreated. The CategoriesFilterView
 * callbacks implemented here set up the action bar, button colours and the category list, and
 * handle the two buttons. The checked state lives in SponsorFilterAdapter, seeded with the
 * incoming selection. OK reads it back from there.
 */
package com.jalnono.sponsors.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFilterCategoriesBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorFilterAdapter;
import com.jalnono.sponsors.presenters.CategoriesFilterPresenter;
import com.jalnono.sponsors.presenters.CategoriesFilterView;

/**
 * Sponsor category filter: the event's sponsor categories to check. OK reopens the sponsors with
 * the checked categories, Cancel goes back unchanged. Extras: the event id under
 * FRAGMENT_STREAMFILTER_PARAM_EVENTID and the current selection under "result".
 */
public class CategoriesFilterActivity extends BaseActivity implements CategoriesFilterView {

    private String eventId;
    private String result;
    private ActivityFilterCategoriesBinding binding;
    private SponsorFilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created first because the presenter is attached to it below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_categories);
        super.onCreate(savedInstanceState);
        eventId = getIntent().getStringExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
        // The extra may be missing, in which case result is null when handed to the adapter.
        result = getIntent().getStringExtra("result");
        CategoriesFilterPresenter presenter = new CategoriesFilterPresenter(this, this);
        binding.setPresenter(presenter);
        // eventId and result are read before this call, since setUpActionBar, bindingViews and
        // initListView use them.
        presenter.OnViewCreated();
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        ActionBar actionBar = getSupportActionBar();
        setTitle(getString(R.string.filters), eventId, actionBar, this, 1);
        hideMenuIcon();
    }

    @Override
    public void bindingViews() {
        binding.filterOk.setColorWithRoundCorner(eventId, true);
        binding.filterCancel.setColorWithRoundCorner(eventId, false);
    }

    @Override
    public void initListView() {
        // The adapter is seeded with the incoming selection and owns the checked state from then
        // on.
        adapter = new SponsorFilterAdapter(this, result, eventId);
        binding.categoriesList.setLayoutManager(new LinearLayoutManager(this));
        binding.categoriesList.setAdapter(adapter);
    }

    @Override
    public void onButtonCancelClicked() {
        finish();
    }

    @Override
    public void onButtonOKClicked() {
        // OK opens a new sponsors tab activity with the adapter's selection instead of returning a
        // result. finish then removes this screen.
        RoutingManager.getInstance().openSponsorsTabActivity(this, eventId, adapter.getResult());
        finish();
    }

    /**
     * The banner hooks do nothing here, so this screen shows no banner.
     */
    @Override
    public void setUpBanner() {
    }

    @Override
    public void RefreshUIBanner(Intent intent) {
    }

    @Override
    public void registerBanner() {
    }

    @Override
    public void unregisterBanner() {
    }
}
