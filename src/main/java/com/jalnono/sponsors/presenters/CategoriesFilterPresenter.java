/*
 * Forwards the filter screen's OK and Cancel clicks and its created event to a
 * CategoriesFilterView. On creation the view is asked to set up its action bar, bind its views and
 * then initialise its list, in that order.
 */
package com.jalnono.sponsors.presenters;

import android.content.Context;
import android.view.View;

public class CategoriesFilterPresenter {
    private CategoriesFilterView filterView;
    private Context mContext;

    public CategoriesFilterPresenter(Context context, CategoriesFilterView view) {
        filterView = view;
        mContext = context;

    }

    /**
     * The clicked View is ignored; what cancel does is decided by the view.
     */
    public void OnButtonCancelClicked(View v) {
        filterView.onButtonCancelClicked();
    }

    public void OnButtonOkClicked(View view) {
        filterView.onButtonOKClicked();
    }

    public void OnViewCreated() {
        filterView.setUpActionBar();
        filterView.bindingViews();
        filterView.initListView();
    }
}
