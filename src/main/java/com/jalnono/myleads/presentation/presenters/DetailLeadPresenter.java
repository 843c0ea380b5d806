/*
 * Drives the lead detail screen: it saves a lead remotely, reports whether the attendee is online,
 * and puts a save prompt in front of navigation actions. isSaved starts from the constructor value
 * and becomes true after a successful remote save. Each do* action runs its view command at once
 * when the lead is already saved; otherwise it asks whether to save, then whether to share the
 * user's own contact, and saves a copy of the lead carrying that choice before running the
 * command. Each save path dismisses progress and toasts on failure, and every path runs the
 * command.
 */
package com.jalnono.myleads.presentation.presenters;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.main.R;
import com.jalnono.myleads.presentation.iviews.ICommand;
import com.jalnono.myleads.presentation.iviews.IDetailLeadView;
import com.jalnono.myleads.useCases.SaveLeadRemotellyUseCase;

public class DetailLeadPresenter {

    private Context context;
    private IDetailLeadView view;
    /**
     * Once set to true it is never reset to false in this class, so later actions skip the prompt.
     */
    private boolean isSaved;
    private SaveLeadRemotellyUseCase saveLeadRemotelly;
    private GetUserOnlineUseCase userOnlineUseCase;

    public DetailLeadPresenter(GetUserOnlineUseCase userOnlineUseCase,Context context, IDetailLeadView view, boolean isSaved) {
        this.context = context;
        this.view = view;
        this.isSaved = isSaved;
        this.saveLeadRemotelly = new SaveLeadRemotellyUseCase(context);
        this.userOnlineUseCase = userOnlineUseCase;
    }

    private void saveRemotelly(LeadDTO lead, ICommand completion) {
        view.showProgress(context.getString(R.string.please_wait), context.getString(R.string.retrieving_info));
        // The lambda parameter shadows the field, so this.isSaved is the field; completion runs
        // even after a failed save, so navigation continues with only a toast.
        saveLeadRemotelly.execute(lead, isSaved -> {
            view.dismissProgress();
            if(isSaved) this.isSaved = true;
            if(!isSaved) view.showToast(context.getString(R.string.error_no_connection));
            completion.execute();
        });
    }

    private void doWithSaveConfirmation(LeadDTO lead, ICommand completion) {
        // Declining the save runs the command without saving.
        if (isSaved)
            completion.execute();
        else
            view.showSaveConfirmationDialog(accept -> {
                if (accept)
                    view.showShareMyContactDialog(shareMyContact -> {
                        // Copies every field of the lead except the share flag, which takes the
                        // user's answer.
                        LeadDTO leadDTO = new LeadDTO(
                                lead.getEventId(),
                                lead.getUserId(),
                                lead.getAttendeeId(),
                                lead.getNote(),
                                lead.getRate(),
                                shareMyContact);
                        saveRemotelly(leadDTO, completion);
                    });
                else
                    completion.execute();
            });
    }

    /**
     * Unlike the private save, this shows no progress dialog and leaves isSaved unchanged, so a
     * later action will still prompt to save.
     */
    public void saveRate(LeadDTO lead, ICommand completion) {
        saveLeadRemotelly.execute(lead, isSaved -> {
            view.dismissProgress();
            if(!isSaved) view.showToast(context.getString(R.string.error_no_connection));
            completion.execute();
        });
    }

    /**
     * Saves with progress and then closes the screen whether the save succeeded or not.
     */
    public void saveRemotelly(LeadDTO lead) {
        saveRemotelly(lead, () -> view.dismissView());
    }

    public void onViewCreated(Attendee attendee) {
        // The result is cast to Boolean for the online indicator; errors are ignored, leaving the
        // indicator unchanged.
        userOnlineUseCase.execute(attendee.getUser_id(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int responseId) {
                view.refreshOnlineUX((Boolean) o);
            }

            @Override
            public void onError(String messageId) {

            }
        });
    }

    /**
     * The four do* methods differ only in the view command run once the save prompt is resolved.
     */
    public void doDismissView(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> view.dismissView());
    }

    public void doShowChat(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> view.showChat());
    }

    public void doShowMenu(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> view.showMenu());
    }

    public void doShowMore(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> view.showMore());
    }
}
