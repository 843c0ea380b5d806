package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Term;

import java.util.ArrayList;

/**
 * Terms and conditions of the user (client terms and event terms). The remote side is
 * users/{userId}/terms (BrandingResources.URL_PATH_TERMS); the terms fetched are kept in termsTable
 * for the terms screen.
 */
public interface ITermsRepository {

    /**
     * Asks the server for the user's terms; answers the ArrayList<Term> of those still to be
     * accepted (empty when none), or onError with the server message (e.g. "Action not allowed").
     */
    void getPendingTerms(String userId, IRepositoryResponse response);

    /**
     * Replaces the stored terms of the event with these; answers the same list.
     */
    void saveTerms(String eventId, ArrayList<Term> terms, IRepositoryResponse response);

    /**
     * The stored terms of the event (ArrayList<Term>).
     */
    void getTerms(String eventId, IRepositoryResponse response);

    /**
     * Tells the server that the user accepts these terms (ids and versions of the given terms);
     * the stored terms are marked accepted.
     */
    void acceptTerms(String userId, ArrayList<Term> terms, IRepositoryResponse response);
}
