package com.jalnono.myleads.presentation.iviews;

import com.jalnono.eccore.model.Lead;

import java.util.ArrayList;

/**
 * The leads list screen as ListLeadPresenter drives it.
 */
public interface IListLeadsView {
    void initListView();

    void refreshView(ArrayList<Lead> list);

    void refreshViewFromDataLoaded();

    void setUpActionBar();
}
