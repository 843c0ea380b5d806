/*
 * Reads, straight from the local schedule store on each call, the favourite sessions of one event
 * day filtered by a search word and an id, and the number of schedule categories.
 */
package com.jalnono.myschedule.viewModels;

import android.content.Context;

import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.model.Session;

import java.util.ArrayList;

public class MySchedulePageFragmentViewModel {
    private Context context;
    public MySchedulePageFragmentViewModel(Context ctx){
        this.context = ctx;
    }

    public ArrayList<Session> getFavsSessions(String eventDayId,String s,String spkId){
        return ORMSchedule.getInstance(this.context).getFavsSessionsbyEventDayBySearchWordByStream(eventDayId,s,spkId);
    }

    public int getCountScheduleCat(){
        return ORMSchedule.getInstance(context).getCountScheduleCategories();
    }
}
