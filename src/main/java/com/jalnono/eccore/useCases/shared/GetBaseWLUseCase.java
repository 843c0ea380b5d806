/*
 * Returns the white-label base URL from the client_wl preference with a scheme ensured.
 * Scheme-like fragments that lack their colon are removed first.
 */
package com.jalnono.eccore.useCases.shared;

import android.content.Context;

import com.jalnono.eccore.utilities.Preferences;

public class GetBaseWLUseCase {
    Context context;

    public GetBaseWLUseCase(Context context) {
        this.context = context;
    }

    public String execute() {
        String baseWL = Preferences.getString("client_wl", "https://client.platform.example", context);

        if (baseWL.contains("http//")) baseWL = baseWL.replace("http//", "");
        if (baseWL.contains("https//")) baseWL = baseWL.replace("https//", "");

        if (baseWL.contains("https://") || baseWL.contains("http://")) return baseWL;

        baseWL = "https://".concat(baseWL);


        return baseWL;
    }
}
