/*
 * Drives the one-time-code login: it checks the typed code locally, asks the server to consume it,
 * then logs in with the returned token. The view model acts as its own listener, so server answers
 * come back to onConsumeOTPResponse, onError and onResponse. Results reach the screen through
 * ILoginPasswordView and the hasError LiveData. A single client leads to dologin, whose success is
 * fed into onResponse with code 18. That branch signs in to Firebase and either requests the
 * attendee record or starts the entrance flow. Codes 40 and 41 either complete the login for the
 * current event or, for a private event, undo it.
 */
package com.jalnono.login.loginOTP;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IChatLoggin;
import com.jalnono.eccore.interfaces.IConsumeOtpListener;
import com.jalnono.eccore.interfaces.ILoginPasswordView;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.ClientLogin;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ECSpeakerService;
import com.jalnono.eccore.services.ECSponsorsService;
import com.jalnono.eccore.services.ECUserService;
import com.jalnono.eccore.services.EcLoginService;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.eccore.services.SponsorService;
import com.jalnono.eccore.services.UserService;
import com.jalnono.eccore.useCases.useronline.SaveUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.login.LogInRouter;
import com.jalnono.login.useCases.OTPLoginUseCase;
import com.jalnono.login.useCases.ValidateOTPUseCase;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;

public class LogInOtpFragmentViewModel extends ViewModel implements VolleyResponseListener, IChatLoggin, IConsumeOtpListener {

	private MutableLiveData<Boolean> hasError = new MutableLiveData<>();
	/**
	 * Read by consumeOTP; exposed as MutableLiveData through getOtpCode so it can be written from
	 * outside the view model.
	 */
	private MutableLiveData<String> otpCode = new MutableLiveData<>();
	private ValidateOTPUseCase isValidOTP;
	private Context context;
	private ILoginPasswordView view;
	private Activity activity;
	private VolleyResponseListener mListener;
	private IChatLoggin mListenerChat;
	private ORMUser mDestinationUserRepository;
	private ITermsRepository termsRepository;
	private DefaultUserRepository defaultUserRepository;
	private EntranceManagementUseCase entranceManagementUseCase;
	private FirebaseUserOnlineRepository userOnlineRepository;
	private ORMConfig configEventRepository;


	public LogInOtpFragmentViewModel(Context context, Activity activity, ILoginPasswordView view) {
		this.context = context;
		isValidOTP = new ValidateOTPUseCase();
		this.activity = activity;
		this.view = view;
		mListener = this;
		mListenerChat = this;
		// Must run before the entrance use case is built, because that constructor receives the
		// user, terms and config repositories this creates.
		initRepositories();
		entranceManagementUseCase = new EntranceManagementUseCase(activity, mDestinationUserRepository, termsRepository, configEventRepository);

	}

	private void initRepositories() {
		termsRepository = new DefaultTermRepository(context);
		defaultUserRepository = new DefaultUserRepository(context);
		mDestinationUserRepository = new ORMUser();
		userOnlineRepository = new FirebaseUserOnlineRepository(context);
		configEventRepository = ORMConfig.getInstance(context);
	}

	public void consumeOTP(String email) {
		// Boolean.TRUE.equals treats a null result from the validator as invalid. A valid code is
		// sent with the email, and this object receives the answer as both the Volley listener and
		// the consume-OTP listener.
		if (Boolean.TRUE.equals(isValidOTP.execute(getOtpCode().getValue()))) {
			EcLoginService.handleRequestConsumeOTP(context, getOtpCode().getValue(), email, mListener, this);
		} else {
			hasError.setValue(Boolean.TRUE);
		}
	}

	/**
	 * Shows progress while OTPLoginUseCase exchanges the token for the chosen client id. On
	 * success the user is stored for the current event and the online status is saved. The result
	 * then goes to onResponse with code 18, which continues the login. On failure, progress is
	 * hidden and the error message is shown.
	 */
	public void dologin(String access_token, String id) {
		view.showProgressBar(activity.getString(R.string.please_wait));
		OTPLoginUseCase oTPLoginUseCase = new OTPLoginUseCase(context);
		oTPLoginUseCase.execute(access_token, new ECUserService.Listener() {
			@Override
			public void onLoginFailure(ECError error) {
				view.dismissProgressBar();
				view.showAlert(error.getMsg());
			}

			@Override
			public void onLoginSuccess(UserInfo userInfo) {
				mDestinationUserRepository.insertUser(userInfo,getEventId());
				onLoggingDoneSuccessfull();
				// 18: login response code
				mListener.onResponse(userInfo, 18);
				view.dismissProgressBar();
			}
		},id);
	}


	/**
	 * Read from ORMInfo on every call rather than cached, so each later step sees the event that
	 * is current at that moment.
	 */
	public String getEventId(){
		return ORMInfo.getInstance(context).getCurrentEvent();
	}

	public LiveData<Boolean> getHasError() {
		return hasError;
	}


	public MutableLiveData<String> getOtpCode() {
		return otpCode;
	}

	@Override
	public void onChatLoggedKO() {
		view.dismissProgressBar();
	}

	@Override
	public void onChatLoggedOK(Context context) {
		view.dismissProgressBar();
	}

	@Override
	public void onConsumeOTPError(String message) {

	}

	@Override
	public void onConsumeOTPResponse(Object data) {
		// With more than one client, the whole DTO goes to openWLFragment. With exactly one, login
		// continues with that client's id. A null or empty list does nothing.
		ListClientLoginDTO dto = ((ListClientLoginDTO) data);
		if (dto.getClients() != null && !dto.getClients().isEmpty()) {
			if (dto.getClients().size() > 1) {
				LogInRouter.getInstance().openWLFragment(context, dto);
			} else {
				dologin(dto.getAuth_token(), ((ClientLogin) dto.getClients().get(0)).getClient().getId());
			}

		}

	}

	@Override
	public void onError(String message) {
		// Only the exact message "Unauthorized" marks the code as wrong; any other message, even
		// one differing only in case, is treated as an expired code.
		switch (message){
			case "Unauthorized":
				view.onErrorOTP();
				break;
			default:
				view.onExpiredOTP();
				break;

		}
	}

	public void onLoggingDoneSuccessfull() {
		SaveUserOnlineUseCase saveUserOnlineUseCase = new SaveUserOnlineUseCase(userOnlineRepository);
		saveUserOnlineUseCase.execute(activity, new IRepositoryResponse() {
			@Override
			public void onResponse(Object data, int requestCode) {

			}

			@Override
			public void onError(String message) {

			}
		});

	}


	@Override
	public void onResponse(Object responseObject, int requestCode) {
		// For code 18 in multi-event mode with no current event (an empty id) and a stored user,
		// the entrance flow starts at once. With neither user nor event in multi-event mode,
		// onUserError removes the user and shows an error. Otherwise the attendee request runs
		// only when both an event id and a user exist. For example, single-event mode with event
		// "E" and a user reaches that request, while an empty event id with a user does nothing
		// more.
		boolean multiEvent = Preferences.getBoolean("ismultievent", false, context);
		User user = ORMUser.getInstance(context).getUser();
		switch (requestCode) {
			case 18:
				// Set before the Firebase sign-in, which is given this object as its chat
				// listener.
				Preferences.put("onLoginProcess", Boolean.TRUE, context);
				FirebaseManager.getInstance().SignToFirebase(MainApplication.getCurrent().getBaseContext(), mListenerChat);
				if (!multiEvent || !"".equals(getEventId()) || user == null){
					if (multiEvent && "".equals(getEventId()) && user == null) {
						onUserError("Not user on system");
						return;
					}else {
						String eventId = getEventId();
						if (!"".equals(eventId) && null != user) {
							view.showProgressBar(context.getResources().getString(R.string.please_wait));
							ECAttendeesService.handleRequestMyAttendeeAndInsertIfFound(context, eventId, this,user.getId(),true);

						}
					}

				}else {
					view.dismissProgressBar();
					this.entranceManagementUseCase.execute();
				}
				break;
			case 41:
					view.dismissProgressBar();
					// A private event, flagged by the string "true", requires registration: the
					// user gets the alert and is deleted from storage.
					if (ORMConfig.getInstance(context).getConfigFromEvent(getEventId()).getIsprivate().equals("true")) {
						onUserError(context.getResources().getString(R.string.user_registration_required));
						ORMUser.getInstance(context).deleteUser();
					}
					break;
			case 40:
				// Completes login for the chosen event. It records the event in preferences and
				// StaticResources and queues the registration, speaker, exhibitor and sponsor
				// requests. It then hides progress and hands over to the entrance flow.
				onLoggingDoneSuccessfull();
				CustomStringRequestContext mCustomRequest = UserService.getMyRegistrationRequest(context, this, getEventId(), false);
				if (null != mCustomRequest) {
					VolleyConnector.getInstance(context).addToRequestQueue(mCustomRequest);
				}
				Preferences.put("eventId", getEventId(), context);

				StaticResources.setEventChoosed(getEventId());
				ECSpeakerService.handleRequestShortList(context, getEventId(), this);
				VolleyConnector.getInstance(context).getRequestQueue().add(ExhibitorService.getShortRequest(context, null, getEventId()));
				VolleyConnector.getInstance(context).getRequestQueue().add(SponsorService.getSponsorCategoriesRequest(context, null, getEventId()));
				ECSponsorsService.handleRequestSponsorList(context, getEventId(), this);
				view.dismissProgressBar();
				this.entranceManagementUseCase.execute();
				break;


		}

	}

	@Override
	public void onTokenGot(String message) {

	}

	public void onUserError(String message) {
		view.dismissProgressBar();
		ORMUser.getInstance(activity).deleteUser();
		// Replaces any message containing the attendee-permission error with the
		// attendee-not-found text before showing it.
		if (message.contains(activity.getResources().getString(R.string.ERROR_YOU_DONT_HAVE_PERMISSIONS_TO_ACCCES_EVENT_ATTENDEES))) {
			message = activity.getString(R.string.attendee_not_found);
		}
		view.showAlert(message);

	}


}
