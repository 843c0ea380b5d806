/*
 * Callbacks that the category filter presenter invokes on its screen for clicks and binding.
 */
package com.jalnono.sponsors.presenters;

import com.jalnono.eccore.interfaces.IBaseView;

public interface CategoriesFilterView extends IBaseView {
    void onButtonCancelClicked();

    void bindingViews();

    void onButtonOKClicked();
}
