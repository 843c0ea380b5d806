/*
 * Runs the password login screen. login hands the entered mail and password to LoginUseCase and
 * turns its three outcomes into an alert, a client choice dialog, or a call into this object's own
 * onResponse with request type 18. From there, onResponse starts the chat sign-in and, based on
 * the multi-event preference, the current event id and the stored user, either runs the entrance
 * flow, fails the login, or requests the attendee record. Services are handed this object as their
 * listener. The awaitingAttendee flag, shared by onResponse and onError, marks the pending
 * attendee request.
 */
package com.jalnono.login.loginPassword;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IChatLoggin;
import com.jalnono.eccore.interfaces.ILoginPasswordView;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ECSpeakerService;
import com.jalnono.eccore.services.ECSponsorsService;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.eccore.services.SponsorService;
import com.jalnono.eccore.services.UserService;
import com.jalnono.eccore.useCases.useronline.SaveUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.login.LoginUseCase;
import com.jalnono.main.login.UserLoginData;

import java.util.ArrayList;
import java.util.List;

public class LoginPasswordViewModel extends ViewModel implements VolleyResponseListener, IChatLoggin {

    /**
     * Clients from the last multi-client failure, in the same order as the names shown in the
     * dialog; it stays null until such a failure happens.
     */
    private List<LoginUseCase.Client> mClients;
    private MutableLiveData<String> password = new MutableLiveData<>();
    private EntranceManagementUseCase entranceManagementUseCase;

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public void setPassword(MutableLiveData<String> password) {
        this.password = password;
    }
    private Activity activity;
    private Context context;
    private VolleyResponseListener mListener;
    private IChatLoggin mListenerChat;

    private ITermsRepository termsRepository;
    private DefaultUserRepository defaultUserRepository;
    private ILoginPasswordView view;
    private FirebaseUserOnlineRepository userOnlineRepository;
    private ORMConfig configEventRepository;
    private ORMUser mDestinationUserRepository;
    private LoginUseCase loginUseCase;
    /**
     * True only from the attendee request started in case 18 until the next response or error.
     * onError uses it to tell a failure of that request from failures of later requests.
     */
    private boolean awaitingAttendee;

    public LoginPasswordViewModel(Context context, Activity activity, ILoginPasswordView loginPasswordView) {

        this.context = context;
        this.activity = activity;
        // This must run before the two use cases below are built, because they receive these
        // repositories and would otherwise get nulls.
        this.initRepositories();
        // login's success callback goes through mListener, so it lands in this object's onResponse
        // with request type 18.
        this.mListener = this;
        this.mListenerChat = this;
        this.view = loginPasswordView;

        loginUseCase = new LoginUseCase(
                defaultUserRepository,
                mDestinationUserRepository
        );

        entranceManagementUseCase = new EntranceManagementUseCase(
                activity,
                mDestinationUserRepository,
                termsRepository,
                configEventRepository
        );

    }


    private void initRepositories() {
        this.termsRepository = new DefaultTermRepository(context);
        this.defaultUserRepository = new DefaultUserRepository(context);
        mDestinationUserRepository = new ORMUser();
        userOnlineRepository = new FirebaseUserOnlineRepository(context);
        this.configEventRepository = ORMConfig.getInstance(context);
    }

    /**
     * Maps a position chosen in the client dialog back to a client id for a follow-up login(data,
     * clientId). It is valid only after a multi-client failure has filled mClients.
     */
    public String getClientId(int position) {
        return mClients.get(position).getId();
    }

    public String getEventId() {
        return ORMInfo.getInstance(context).getCurrentEvent();
    }

    public void login(UserLoginData data) {
        // The first attempt names no client. A second call with an id from getClientId follows the
        // client dialog.
        login(data, null);
    }

    public void login(UserLoginData data, String clientId) {
        view.showProgressBar(context.getResources().getString(R.string.please_wait));

        loginUseCase.execute(data.getUsermail(), data.getPassword(), clientId, new LoginUseCase.Callback() {
            @Override
            public void onFailure(String message) {
                view.dismissProgressBar();
                view.showAlert(activity.getResources().getString(R.string.incorrect_user));
            }

            @Override
            public void onFailureDueToMultipleClient(List<LoginUseCase.Client> clients) {
                view.dismissProgressBar();

                // Kept so getClientId can resolve the dialog position. Names are added in the same
                // order, so dialog entry 2 is clients.get(2).
                mClients = clients;

                ArrayList<String> clientsName = new ArrayList<>();

                for (LoginUseCase.Client client : clients) {
                    clientsName.add(client.getName());
                }

                view.showSelectClientDialog(clientsName);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                mListener.onResponse(userInfo, 18);
            }

        });
    }

    //region VolleyResponseListener
    @Override
    public void onResponse(Object objResponse, int RequestType) {
        // These are read on every response, so a user stored or deleted between requests is seen.
        // The flag is cleared first, and only case 18 sets it again.
        boolean isMultiEvent = Preferences.getBoolean("ismultievent", false,
                context);
        User user = ORMUser.getInstance(context).getUser();
        awaitingAttendee = false;

        switch (RequestType) {
            // Request type 40 marks the user online, loads the registration and event data, then
            // ends the progress and runs the entrance flow.
            case 40:
                onLoggingDoneSuccessfull();
                CustomStringRequestContext myRegistrationRequest = UserService.getMyRegistrationRequest(context, this,
                        getEventId(), false);
                if (myRegistrationRequest != null) {
                    VolleyConnector.getInstance(context).addToRequestQueue(myRegistrationRequest);
                }
                // Storing the id under eventId also makes it the fallback that
                // MainApplication.getEventId reads when the database has no current event.
                Preferences.put("eventId", getEventId(), context);
                StaticResources.setEventChoosed(getEventId());
                ECSpeakerService.handleRequestShortList(context, getEventId(), this);
                VolleyConnector.getInstance(context).getRequestQueue()
                        .add(ExhibitorService.getShortRequest(context, null, getEventId()));
                VolleyConnector.getInstance(context).getRequestQueue()
                        .add(SponsorService.getSponsorCategoriesRequest(context, null, getEventId()));
                ECSponsorsService.handleRequestSponsorList(context, getEventId(), this);
                view.dismissProgressBar();
                entranceManagementUseCase.execute();
                break;
            case 18:
                Preferences.put("onLoginProcess", true, context);
                // The sign-in is given this object as its chat listener. Those callbacks only end
                // the progress.
                FirebaseManager.getInstance().SignToFirebase(MainApplication.getCurrent().getBaseContext(), mListenerChat);

                // A multi-event app with no event chosen and a stored user goes to the entrance
                // flow. If the app is not multi-event and no event id is set, none of the three
                // branches runs.
                if (isMultiEvent && getEventId().equals("") && user != null) {
                    view.dismissProgressBar();
                    entranceManagementUseCase.execute();
                } else if (isMultiEvent && getEventId().equals("") && user == null) {
                    onUserError("Not user on system");
                } else if (!getEventId().equals("") && user != null) {
                    view.showProgressBar(context.getResources().getString(R.string.please_wait));
                    awaitingAttendee = true;
                    ECAttendeesService.handleRequestMyAttendeeAndInsertIfFound(context, getEventId(), this, user.getId(), true);
                }
                break;
            case 41:
                view.dismissProgressBar();
                // Request type 41: only when the event config's private value is the string "true"
                // is the user told registration is required and removed.
                if (ORMConfig
                        .getInstance(context)
                        .getConfigFromEvent(getEventId())
                        .getIsprivate()
                        .equals("true")) {
                    onUserError(context.getResources()
                            .getString(R.string.user_registration_required));
                    ORMUser.getInstance(context).deleteUser();
                }
                break;
        }
    }

    @Override
    public void onError(final String error) {
        // This exact message removes the user; any other error of the attendee request ends the
        // progress and is shown. Errors of the later event data requests are ignored.
        if (error
                .equals("You don't have permissions to access this event attendees"))
            onUserError(error);
        else if (awaitingAttendee) {
            awaitingAttendee = false;
            view.dismissProgressBar();
            view.showAlert(error);
        }
    }
    //endregion

    //region IChatLoggin
    @Override
    public void onChatLoggedOK(Context context) {
        view.dismissProgressBar();
    }

    @Override
    public void onTokenGot(String token) {

    }

    @Override
    public void onChatLoggedKO() {
        view.dismissProgressBar();
    }
    //endregion

    public void onLoggingDoneSuccessfull() {
        // Marks the user online through the Firebase repository. Both result callbacks are empty,
        // so the outcome does not affect the login.
        SaveUserOnlineUseCase onlineUseCase = new SaveUserOnlineUseCase(this.userOnlineRepository);
        onlineUseCase.execute(activity, new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int statusCode) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Shared failure path: ends the progress, deletes the stored user, then shows the error.
     */
    public void onUserError(String error) {
        view.dismissProgressBar();

        ORMUser.getInstance(activity).deleteUser();

        String customError = activity.getResources().getString(R.string.ERROR_YOU_DONT_HAVE_PERMISSIONS_TO_ACCCES_EVENT_ATTENDEES);

        // A message containing the permissions text from resources is replaced by the
        // attendee-not-found text; any other message is shown as given.
        if (error.contains(customError))
            error = activity.getString(R.string.attendee_not_found);

        view.showAlert(error);
    }

}
