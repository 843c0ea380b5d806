/*
 * Chains two asynchronous steps. It gets the user's pending terms from the remote repository,
 * saves them under eventId in the terms repository, and only then answers the caller. An error
 * from either step is handed to the caller's onError unchanged.
 */
package com.jalnono.terms.domain;

import android.app.Activity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;

import java.util.ArrayList;

/**
 * Gets the user's pending terms from the server (remote repository) and keeps them, under the
 * event, in the terms repository that the terms screen reads; answers SERVICE_TERMS (51) with the
 * list.
 */
public class FetchTermsUseCase {

    private String eventId;
    private DefaultTermRepository remoteRepository;
    private ITermsRepository termsRepository;

    public FetchTermsUseCase(String eventId, DefaultTermRepository remoteRepository, ITermsRepository termsRepository) {
        this.eventId = eventId;
        this.remoteRepository = remoteRepository;
        this.termsRepository = termsRepository;
    }

    public void execute(Activity activity, String userId, final IRepositoryResponse response) {
        remoteRepository.getPendingTerms(userId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // The server data is cast to a list of Term. The caller is answered only after the
                // save, so whoever reads the terms repository next finds them.
                termsRepository.saveTerms(eventId, (ArrayList<Term>) data, new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object saved, int code) {
                        // The caller receives the object reported by the save and the
                        // SERVICE_TERMS code, whatever code the save passed.
                        response.onResponse(saved, StaticResources.SERVICE_TERMS);
                    }

                    @Override
                    public void onError(String error) {
                        response.onError(error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        });
    }
}
