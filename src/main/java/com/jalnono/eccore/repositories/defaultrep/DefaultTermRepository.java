/*
 * Keeps the user's terms in step between the platform and local storage, and gives every
 * successful result to an IRepositoryResponse with SERVICE_TERMS. getPendingTerms and acceptTerms
 * go to the network through send, which holds the shared URL, the stored user's headers and an
 * error handler that prefers the server's ECError message. saveTerms and getTerms only touch
 * ORMTerm and answer on the caller's thread before they return. acceptTerms changes ORMTerm only
 * after the POST succeeds, so a failed request leaves the stored terms as they were.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMTerm;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's terms and conditions: users/{u}/terms on the platform (GET lists them with their
 * accepted flag, POST accepts the given ids and versions) and termsTable (ORMTerm) locally.
 * Answers SERVICE_TERMS.
 */
public class DefaultTermRepository implements ITermsRepository {

    private final Context context;

    public DefaultTermRepository(Context context) {
        this.context = context;
    }

    @Override
    public void getPendingTerms(String userId, final IRepositoryResponse response) {
        send(Request.Method.GET, userId, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // The body is read as a bare JSON array of Term, not wrapped in an object.
                ArrayList<Term> terms = new Gson().fromJson(body, new TypeToken<ArrayList<Term>>() {
                }.getType());
                ArrayList<Term> pending = new ArrayList<>();
                // Keeps only the terms not yet accepted. For example, three terms flagged true,
                // false and false give a pending list of two.
                for (Term term : terms) {
                    if (!term.isAccepted()) pending.add(term);
                }
                response.onResponse(pending, StaticResources.SERVICE_TERMS);
            }
        }, response);
    }

    @Override
    public void saveTerms(String eventId, ArrayList<Term> terms, IRepositoryResponse response) {
        // The list is stored under eventId first, then the same list object is passed back.
        ORMTerm.getInstance(context).insertTerms(eventId, terms);
        response.onResponse(terms, StaticResources.SERVICE_TERMS);
    }

    @Override
    public void getTerms(String eventId, IRepositoryResponse response) {
        // Answers at once from local storage, with no network call.
        response.onResponse(ORMTerm.getInstance(context).getTerms(eventId), StaticResources.SERVICE_TERMS);
    }

    /**
     * POST with ids and versions, comma separated in the same order.
     */
    @Override
    public void acceptTerms(String userId, final ArrayList<Term> terms, final IRepositoryResponse response) {
        // Builds two parallel lists whose positions must match. For example, terms (id 4, version
        // 2) and (id 7, version 1) give ids "4,7" and versions "2,1".
        StringBuilder ids = new StringBuilder();
        StringBuilder versions = new StringBuilder();
        for (Term term : terms) {
            // A comma goes before every item except the first, so there is no trailing comma. An
            // empty list sends two empty strings.
            if (ids.length() > 0) {
                ids.append(",");
                versions.append(",");
            }
            ids.append(term.getId());
            versions.append(term.getVersion());
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids.toString());
        params.put("versions", versions.toString());
        send(Request.Method.POST, userId, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Storage is marked only once the server has accepted, and the caller gets back
                // the same terms it sent.
                ORMTerm.getInstance(context).markAccepted(terms);
                response.onResponse(terms, StaticResources.SERVICE_TERMS);
            }
        }, response);
    }

    /**
     * params is null for GET and holds the form fields for POST. listener handles the success body
     * for each caller.
     */
    private void send(int method, String userId, Map<String, String> params, Response.Listener<String> listener,
                      final IRepositoryResponse response) {
        // The user is read when the request is built, and getHeaders uses this snapshot.
        final User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext request = new CustomStringRequestContext(context, method,
                String.format("https://client.example/api/v2/users/%s/terms", userId), listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The platform explains a refusal in an ECError body ({"msg": ...}).
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            try {
                                ECError ecError = new Gson().fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), ECError.class);
                                // A body that parses but has no msg falls through to the text
                                // fallback, the same as a body that does not parse.
                                if (ecError != null && ecError.getMsg() != null) {
                                    response.onError(ecError.getMsg());
                                    return;
                                }
                            } catch (Exception ignored) {
                                // not an ECError body; reported as text below
                            }
                        }
                        response.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        // GET calls pass null, so they set no parameters.
        if (params != null) request.setParams(params);
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }
}
