/*
 * Builds the embedded meetings page URL for one event from the base web URL, event path, embedded
 * view, lowercase device language and meetings panel, so language es ends in
 * lang=es&selectedPanel=meetings.
 */
package com.jalnono.main.menu;

import android.content.Context;

import com.jalnono.eccore.useCases.shared.GetBaseWLUseCase;

import java.util.Locale;

public class GetMeetsUrlUseCase {

    Context context;
    private String eventID;



    public GetMeetsUrlUseCase(String eventID, Context context) {
        this.eventID = eventID;
        this.context = context;
    }



    public String execute(){
        String baseWebUrl = new GetBaseWLUseCase(context).execute();
        return baseWebUrl + "/digitalvenue/#/event/" + eventID
            + "?view=embedded&lang=" + Locale.getDefault().getLanguage().toLowerCase()
            + "&selectedPanel=meetings";
    }
}
