package com.jalnono.oneTwoOne;

/**
 * Orders the set-up of the one-to-one screen: action bar, progress, web client, then the page
 * load; the menu buttons once the menu exists.
 */
public class OneTwoOnePresenter {

    private final OneTwoOneView view;

    public OneTwoOnePresenter(OneTwoOneView view) {
        this.view = view;
    }

    public void OnViewCreated() {
        view.setUpActionBar();
        view.setUpProgressBar();
        view.setUpWebClient();
        view.showProgressBar();
        view.loadUrlOnWebview();
    }

    public void OnMenuCreated() {
        view.setUpMenuButtons();
    }
}
