package com.jalnono.eccore.mapper;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.model.User;

/**
 * The signed-in user as a participant of a meet: their name and Firebase uid.
 */
public class MapperMeetUser {

    public static MeetUser getMeetUser(Context context) {
        User user = ORMUser.getInstance(context).getUser();
        String name = (user != null) ? Utils.getNameString(user.getFirst_name(), user.getLast_name()) : "";
        return new MeetUser(name, FirebaseManager.getInstance().getCurrentUserUid());
    }
}
