package com.jalnono.eccore.useCases.registration;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * The stored registration state of the user in an event; answers an
 * EventRegistrationConfiguration, or null when none is stored.
 */
public class UseCaseGetEventRegistration {

    private final String eventId;
    private final ORMEventRegistrationConfiguration repository;

    public UseCaseGetEventRegistration(String eventId, ORMEventRegistrationConfiguration repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        response.onResponse(repository.getRegistrationConfiguration(eventId), StaticResources.SERVICE_EVENT_REGISTRATION_CONFIG_USER);
    }
}
