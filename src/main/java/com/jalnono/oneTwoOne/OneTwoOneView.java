package com.jalnono.oneTwoOne;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * The one-to-one meetings web screen as OneTwoOnePresenter drives it.
 */
public interface OneTwoOneView extends IBaseView {
    void setUpMenuButtons();

    void setUpProgressBar();

    void showProgressBar();

    void closeProgressBar();

    void loadUrlOnWebview();

    void setUpWebClient();
}
