/*
 * Runs the entrance check: it asks whether terms must be accepted, then opens the terms screen,
 * the registration form or the full banner, or leaves the choice to DoRouting. Each step is an
 * asynchronous callback, so navigation happens in whichever innermost callback completes, and
 * several outcomes navigate nowhere. The current event id is read from ORMInfo once, when the use
 * case is built, so execute does not see later changes to the current event.
 */
package com.jalnono.entrance;

import android.app.Activity;
import android.widget.Toast;

import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.useCases.registration.UseCaseGetEventRegistration;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.terms.domain.FetchTermsUseCase;
import com.jalnono.terms.domain.IsNeededToRequestTermsUseCase;

public class EntranceManagementUseCase {
    private IUserRepository userRepository;
    private ITermsRepository termsRepository;
    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;
    private String eventId;
    private DoRouting doRouting;
    private DefaultTermRepository defaultTermRepository;

    public EntranceManagementUseCase(Activity activity,
                                     IUserRepository userRepository,
                                     ITermsRepository termsRepository, IConfigEventRepository eventRepository) {
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
        this.activity = activity;
        getAppStatus = new GetAppStatus(userRepository, activity);
        getEventStatus = new GetEventStatus(userRepository, eventRepository, activity);
        doRouting = new DoRouting(activity);
        this.defaultTermRepository = new DefaultTermRepository(activity);
        // Captured once here. An empty id later sends the code 50 path straight to DoRouting,
        // without the registration check.
        this.eventId = ORMInfo.getInstance(activity).getCurrentEvent();

    }

    public void execute() {
        new IsNeededToRequestTermsUseCase(userRepository, termsRepository).execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {
                // Only these two messages lead to routing. Any other error string leaves the user
                // on the current screen.
                switch (error) {
                    case "Action not allowed":
                        // For "Action not allowed", routing happens only when the stored user's id
                        // is null or ""; a user with an id gets no navigation.
                        if (userRepository.getUser().getId() == null || userRepository.getUser().getId().equals(""))
                            doRouting.getDestiny();
                        break;
                    case "no user found":
                        doRouting.getDestiny();
                        break;
                }
            }

            // Only codes 49 and 50 are handled. Both tests are separate ifs, so any other code
            // ends without navigation.
            @Override
            public void onResponse(Object data, int code) {
                // The terms are fetched first, and "specialStatus" is set to 17 before the terms
                // screen opens. A fetch error is shown to the user, and no navigation happens then.
                if(code == 49){ // terms have to be accepted
                    // The fetch uses the event id captured at construction and the current user's
                    // id, and receives both the default and the injected terms repositories.
                    new FetchTermsUseCase(eventId,defaultTermRepository,termsRepository).execute(activity, userRepository.getUser().getId(), new IRepositoryResponse() {

                        @Override
                        public void onError(String error) {
                            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(Object data, int code) {
                            Preferences.put("specialStatus", 17, activity);
                            RoutingManager.getInstance().openTermAndConditionActivity(activity, eventId);
                        }
                    });
                }
                if(code == 50){ // no terms agreement needed
                    // With no current event there is nothing to check registration against, so
                    // DoRouting picks the destination.
                    if ("".equals(eventId)){
                        doRouting.getDestiny();
                        return;
                    }
                    // The registration list request must succeed before the local registration
                    // configuration is read. On error DoRouting decides.
                    ECEventService.handleRequestEventRegistrationList(activity, userRepository.getUser().getId(), new VolleyResponseListener() {
                        @Override
                        public void onError(String error) {
                            doRouting.getDestiny();
                        }

                        @Override
                        public void onResponse(Object data, int code) {
                            //Verificar con base da datos si hay que mostrar campos faltantes
                            ORMEventRegistrationConfiguration ormEventRegistrationConfiguration = new ORMEventRegistrationConfiguration(activity);
                            // Runs only after the registration list request succeeds, and reads
                            // this event's registration configuration from the local
                            // ORMEventRegistrationConfiguration store.
                            new UseCaseGetEventRegistration(eventId, ormEventRegistrationConfiguration)
                                    .execute(new IRepositoryResponse() {
                                        // An error from this lookup leads to no navigation and no
                                        // message.
                                        @Override
                                        public void onError(String error) {

                                        }

                                        @Override
                                        public void onResponse(Object data, int code) {
                                            // With no configuration returned, DoRouting decides.
                                            // Otherwise the form flag chooses between the
                                            // registration screen and the full banner; unlike
                                            // DoRouting, this banner call receives the injected
                                            // user repository.
                                            if (data == null)
                                                doRouting.getDestiny();
                                            else {
                                                if(((EventRegistrationConfiguration) data).hasToShowRegistrationForm())
                                                    RoutingManager.getInstance().openRegistrationActivity(activity);
                                                else new FullBannerRoutingEntranceUseCase(activity,userRepository).execute();
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }
}
