package com.jalnono.myleads.presentation.iviews;

import com.jalnono.eccore.interfaces.ICompletion;

/**
 * The lead detail screen as DetailLeadPresenter drives it.
 */
public interface IDetailLeadView {
    void dismissView();

    void showChat();

    void showMenu();

    void showMore();

    void refreshOnlineUX(Boolean isConnected);

    /**
     * Asks whether to save the lead; cmp receives true to save.
     */
    void showSaveConfirmationDialog(ICompletion cmp);

    /**
     * Asks whether to share my contact with the lead; cmp receives the answer.
     */
    void showShareMyContactDialog(ICompletion cmp);

    void showProgress(String message, String title);

    void dismissProgress();

    void showToast(String message);
}
