/*
 * Drives a RegistrationView. OnViewCreated runs its setup steps in order and loads the event's
 * registration_form page, and OnMenuCreated wires the menu buttons.
 */
package com.jalnono.main.registration.platform;

import android.content.Context;

import com.jalnono.eccore.database.IAttendeeRepository;

public class RegistrationPresenter {

    RegistrationView view;
    IAttendeeRepository attendeeRepository;
    Context context;
    String eventId;

    public RegistrationPresenter(String eventId, RegistrationView view, IAttendeeRepository attendeeRepository, Context context){
        this.view = view;
        this.attendeeRepository = attendeeRepository;
        this.context = context;
        this.eventId = eventId;
    }

    public void OnMenuCreated(){
        view.setUpMenuButtons();
    }

    public void OnViewCreated(){

        // The web client and the progress dialog are set up before the dialog is shown and the URL
        // is loaded; a null eventId puts null in the path.
        view.setUpActionBar();
        view.setUpWebClient();
        view.setUpProgressBar();
        view.showProgressBar();

        String url = String.format("https://events.example/api/v2/events/%s/registration_form", eventId);
        view.loadUrlOnWebview(url);
    }
}
