package com.jalnono.eccore.utilities;

import android.content.Context;

import com.jalnono.eccore.model.MeetUser;

import java.util.UUID;

/**
 * A random id made once per installation and kept in the preferences, so each device of a user
 * gets its own key.
 */
public class DeviceUuidGenerator {

    private static final String PREF_DEVICE_UUID = "deviceUuid";

    private final Context context;

    public DeviceUuidGenerator(Context context) {
        this.context = context;
    }

    private String getDeviceUuid() {
        String uuid = Preferences.getString(PREF_DEVICE_UUID, "", context);
        if (uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            Preferences.put(PREF_DEVICE_UUID, uuid, context);
        }
        return uuid;
    }

    /**
     * The key of this user on this device in a meet: user uuid and device id.
     */
    public String getDeviceUuidForMeet(MeetUser meetUser) {
        return meetUser.getUserUuid() + "_" + getDeviceUuid();
    }
}
