/*
 * Drives the login screen: it sets up the view's widgets, runs LoginUseCase with the typed mail
 * and password, and turns each outcome into view calls or a listener response. A multi-client
 * failure stores the returned clients so that getClientId can map a dialog position back to an id
 * for a second login attempt. onLoggingDoneSuccessfull records the user as online and requests the
 * event list through the same listener that receives the login result, while routing is handed to
 * EntranceManagementUseCase.
 */
package com.jalnono.main.login;

import android.app.Activity;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.useCases.useronline.SaveUserOnlineUseCase;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter  {
    private ORMUser mDestinationUserRepository;
    private DefaultUserRepository mDefaultUserRepository;
    private String mEventId;
    private LoginView mview;
    /**
     * Receives the successful login result and is also handed to the event list request.
     */
    private VolleyResponseListener mListener;
    private Activity activity;
    private FirebaseUserOnlineRepository userOnlineRepository;
    private EntranceManagementUseCase entranceManagementUseCase;
    private LoginUseCase login;
    /**
     * Filled only by a multi-client failure, so it stays null until then and is replaced by each
     * later such failure.
     */
    private List<LoginUseCase.Client> mClients;

    public LoginPresenter(
               LoginView _view,
                   String _eventId,
                                  FirebaseUserOnlineRepository userOnlineRepository,
               DefaultUserRepository defaultUserRepository,
               ORMUser destinationUserRepository,
               ITermsRepository destinationTermsRepository,
    IConfigEventRepository configRepository,
    IRepositoryResponse _listener,
               Activity _activity){

        mDefaultUserRepository = defaultUserRepository;
        mDestinationUserRepository = destinationUserRepository;
        mview = _view;
        mEventId = _eventId;
        mListener= _listener;
        activity = _activity;
        this.userOnlineRepository = userOnlineRepository;

        // The default repository performs the remote login and the ORM user store saves the
        // result, matching LoginUseCase's remote-then-local parameter order.
        this.login = new LoginUseCase(mDefaultUserRepository, mDestinationUserRepository);

        // Dependency inyection to entrance case
        entranceManagementUseCase = new EntranceManagementUseCase(_activity, mDestinationUserRepository,destinationTermsRepository, configRepository);
    }

    //region Lifecycle
    public void OnViewCreated(){

        mview.setUpActionBar();
        mview.setUpProgressBar();

        mview.initEyeView();
        mview.initForgotLinkView();
        mview.initImageLogin();
        mview.initLabelView();
        mview.initButtonLogin();
        mview.initEmailAndPassword();

        // The button is enabled only after every widget, including the login button itself, has
        // been initialised.
        mview.enableButtonLogin(true);

        // The powered-by view is added only when the static app flag is set.
        if (AppConfig.POWERED_BY==true){
            mview.initPoweredBy();
        }
    }

    //endregion

    //region View Actions
    public void doRouting(){

        entranceManagementUseCase.execute();
    }

    /**
     * Position indexes mClients in the same order as the names passed to showSelectClientDialog,
     * so this works only after a multi-client failure has stored the list.
     */
    public String getClientId(int position) {
        return mClients.get(position).getId();
    }

    public void initMailAndPassword(){

        mview.initMailAndPassword();
    }

    public void login(UserLoginData loginData) {
        // Sends a null client id; a multi-client answer then leads to the selection dialog.
        login(loginData,null);
    }

    public void login(UserLoginData loginData, String clientId){
        // The progress bar is dismissed in each of the three callback paths below.
        mview.showProgressBar(activity.getString(R.string.please_wait));

        login.execute(loginData.getUsermail(), loginData.getPassword(), clientId, new LoginUseCase.Callback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mview.dismissProgressBar();
                // 18: login succeeded, event list is requested next
                mListener.onResponse(userInfo, 18);
            }

            @Override
            public void onFailure(String error) {
                mview.dismissProgressBar();
                mview.showAlert(error);
            }

            @Override
            public void onFailureDueToMultipleClient(List<LoginUseCase.Client> clients) {
                mview.dismissProgressBar();
                // Stored before the dialog opens so that a selected position can later be resolved
                // by getClientId.
                mClients = clients;

                ArrayList<String> clientNames = new ArrayList<>();
                for (LoginUseCase.Client c : clients) {
                    clientNames.add(c.getName());
                }

                mview.showSelectClientDialog(clientNames);
            }
        });
    }

    public void onLoggingDoneSuccessfull(){

        // The save result and any error are ignored, and the event list request below is issued
        // whatever the save outcome.
        SaveUserOnlineUseCase useCase= new SaveUserOnlineUseCase(this.userOnlineRepository);
        useCase.execute(activity,new IRepositoryResponse(){
            public void onResponse(Object response,int requestCode){

            }

            public void onError(String message)
            {
                // the error could be handled ,discard for the moment
            }
        });

        // The event list stored in ORMConfig is formatted by Utils, and the response is delivered
        // to mListener.
        ECEventService.handleRequestEventList(activity, Utils.getFormattedString(ORMConfig.getInstance(activity.getApplicationContext()).getEventList()),mListener);
    }

    public void onLoggingRequestDone(){

        mview.initButtonLogin();
        mview.dismissProgressBar();
    }

    public void onRecoverPasswordClicked(String username){

        // A null or empty username does nothing, so the recover screen opens only with a typed
        // name.
        if (username != null) {

            if (!username.isEmpty()) {
                mview.navigateToRecoverPassword(username);
                return;
            }
        }

    }

    //endregion

    //region Logic

    public void onUserError(String errorStr){

        // The saved user is removed before the message is chosen, so any user error also clears
        // the locally stored user.
        ORMUser.getInstance(activity).deleteUser();

        String customMessage = activity.getResources().getString(R.string.ERROR_YOU_DONT_HAVE_PERMISSIONS_TO_ACCCES_EVENT_ATTENDEES);
        // Any error containing the permissions text is replaced by the attendee-not-found message,
        // and other errors are shown unchanged.
        if (errorStr.contains(customMessage)) {
            customMessage = activity.getString(R.string.attendee_not_found);
        } else {
            customMessage = errorStr;
        }
        mview.showAlert(customMessage);
    }

    //endregion


}
