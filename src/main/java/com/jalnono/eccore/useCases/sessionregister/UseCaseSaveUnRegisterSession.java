package com.jalnono.eccore.useCases.sessionregister;

import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;

/**
 * Cancels the attendee's seat in a session.
 */
public class UseCaseSaveUnRegisterSession {

    private final String eventId;
    private final DefaultRegistrerRepository repository;

    public UseCaseSaveUnRegisterSession(String eventId, DefaultRegistrerRepository repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    public void execute(Session session, String attendeeId, IECRepositoryResponse response) {
        repository.unregisterSession(eventId, attendeeId, session.getId(), response);
    }
}
