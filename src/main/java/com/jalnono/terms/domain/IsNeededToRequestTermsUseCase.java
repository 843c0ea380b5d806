package com.jalnono.terms.domain;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;

/**
 * Asks whether the logged-in user still has terms to accept: answers
 * SERVICE_TERMS_OPTIONS_PENDING (49) with the pending terms, or SERVICE_TERMS_OPTIONS_CLEAR (50).
 * Without a logged-in user it fails with "no user found"; server errors are passed on as they
 * come (e.g. "Action not allowed").
 */
public class IsNeededToRequestTermsUseCase {

    private IUserRepository userRepository;
    private ITermsRepository termsRepository;

    public IsNeededToRequestTermsUseCase(IUserRepository userRepository, ITermsRepository termsRepository) {
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
    }

    public void execute(final IRepositoryResponse response) {
        User user = (User) userRepository.getUser();
        if (user == null || user.getId() == null || user.getId().equals("")) {
            response.onError("no user found");
            return;
        }
        termsRepository.getPendingTerms(user.getId(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                ArrayList<Term> pending = (ArrayList<Term>) data;
                if (pending != null && !pending.isEmpty()) {
                    response.onResponse(pending, StaticResources.SERVICE_TERMS_OPTIONS_PENDING);
                } else {
                    response.onResponse(pending, StaticResources.SERVICE_TERMS_OPTIONS_CLEAR);
                }
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        });
    }
}
