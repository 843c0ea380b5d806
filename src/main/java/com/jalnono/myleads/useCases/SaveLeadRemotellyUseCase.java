/*
 * Sends a lead DTO through DefaultLeadRepository and, when the platform answers with success,
 * merges the returned lead into the locally stored leads of the same event before reporting to the
 * caller. The stored list is rewritten as a whole: stored leads with a different attendee id are
 * kept, the returned lead is appended, and the list is written back through insertLeadsList. On
 * error nothing local is written and the completion gets false.
 */
package com.jalnono.myleads.useCases;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.myleads.repositories.DefaultLeadRepository;

import java.util.ArrayList;

/**
 * Saves a lead on the platform and, once stored there, in the local leads table. The completion
 * gets true when the platform stored it.
 */
public class SaveLeadRemotellyUseCase {

    private final Context context;

    public SaveLeadRemotellyUseCase(Context context) {
        this.context = context;
    }

    public void execute(LeadDTO lead, ICompletion completion) {
        new DefaultLeadRepository(context).saveLead(lead, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // The response is read as the saved lead in JSON text; Gson maps it to Lead so its
                // attendee id can be compared with the stored ones.
                Lead saved = new Gson().fromJson(data.toString(), Lead.class);
                ORMLeads<Lead> ormLeads = new ORMLeads<>(context);
                ArrayList<Lead> leads = new ArrayList<>();
                for (Lead stored : ormLeads.getLeadByUserIdEventId(lead.getEventId())) {
                    // Dropping the stored lead with the same attendee id keeps one entry per
                    // attendee: saving attendee A twice leaves a single A, the one just returned.
                    if (!stored.getAttendeeId().equals(saved.getAttendeeId())) {
                        leads.add(stored);
                    }
                }
                leads.add(saved);
                ormLeads.insertLeadsList(leads, lead.getEventId());
                completion.completion(true);
            }

            @Override
            public void onError(String error) {
                completion.completion(false);
            }
        });
    }
}
