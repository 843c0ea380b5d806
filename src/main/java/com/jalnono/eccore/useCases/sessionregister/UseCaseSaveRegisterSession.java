package com.jalnono.eccore.useCases.sessionregister;

import android.content.Context;

import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;

/**
 * Books a seat for the attendee in a session with limited capacity.
 */
public class UseCaseSaveRegisterSession {

    private final String eventId;
    private final DefaultRegistrerRepository repository;

    public UseCaseSaveRegisterSession(Context context, String eventId, DefaultRegistrerRepository repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    public void execute(Session session, String attendeeId, IECRepositoryResponse response) {
        repository.registerSession(eventId, attendeeId, session.getId(), response);
    }
}
