package com.jalnono.myleads.domain.interactor;

import android.content.Context;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Lead;
import com.jalnono.myleads.repositories.DefaultLeadRepository;

import java.util.ArrayList;

/**
 * Builds the use cases of the leads screen for one event: remote fetch into the local table,
 * local reads and search, and the attendee lookup of a scanned QR.
 */
public class UseCaseLeadsFactory {

    /**
     * One prepared step; its answer goes to the response.
     */
    public interface UseCase {
        void execute(IRepositoryResponse response);
    }

    private final String eventId;
    private final DefaultLeadRepository leadRepository;
    private final ORMLeads<Lead> ormLeads;
    private final Context context;

    public UseCaseLeadsFactory(String eventId, DefaultLeadRepository leadRepository, ORMLeads<Lead> ormLeads, Context context) {
        this.eventId = eventId;
        this.leadRepository = leadRepository;
        this.ormLeads = ormLeads;
        this.context = context;
    }

    /**
     * Finds the attendee of this event whose QR code is the scanned text; answers the Attendee or
     * null. The first store matches the QR, the second one gives the stored attendee.
     */
    public UseCase checkQRLead(ORMAttendee qrStore, ORMAttendee attendeeStore, String qr) {
        return response -> {
            Attendee found = qrStore.getAttendeeByQr(qr, eventId);
            response.onResponse(found == null ? null : attendeeStore.getAttendeeById(found.getId(), eventId), 0);
        };
    }

    /**
     * Reads the leads from the platform and replaces the event's stored ones with them.
     */
    public UseCase fetchLeads() {
        return response -> leadRepository.getList(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                ormLeads.insertLeadsList((ArrayList<Lead>) data, eventId);
                response.onResponse(data, code);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        });
    }

    public UseCase getLeads() {
        return response -> ormLeads.getList(eventId, response);
    }

    public UseCase getLeadsBySearchWord(String eventId, String word) {
        return response -> ormLeads.getListBySearchwordAndEventid(eventId, word, response);
    }
}
