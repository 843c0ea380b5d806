/*
 * Reads a stored screen width from the app preferences.
 */
package com.jalnono.sponsors.useCases;

import android.content.Context;

import com.jalnono.eccore.utilities.Preferences;

public class GetScreenWidhUseCase {
    private Context context;

    public GetScreenWidhUseCase(Context context) {
        this.context = context;
    }

    public int execute() {
        // The value is stored under the key "width", and 250 is passed as the default.
        int screenWidth = Preferences.getInt("width", 250, context);
        return screenWidth;
    }
}
