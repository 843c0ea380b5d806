package com.jalnono.eccore.utilities;

import com.jalnono.eccore.model.Session;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in seconds since the epoch, as the session table keeps them (se_openingTime,
 * se_closingTime).
 */
public class TimeHelper {

    /**
     * A time in seconds as date and hour in the style of the current locale (e.g. "6/15/21 11:36
     * PM" in English, "15/6/21 23:36" in Spanish).
     */
    public String getFormatDependingOnLocale(long seconds) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                .format(new Date(seconds * 1000));
    }

    public static long getNowInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The start of the session in seconds: its time, or, for a session without one, the day
     * (dayTimestamp, its midnight in seconds) at its "HH:mm" opening.
     */
    public static long getBeginTimeSession(Session session, String dayTimestamp) {
        try {
            return Long.parseLong(session.getTime());
        } catch (NumberFormatException e) {
            return Long.parseLong(dayTimestamp) + secondsOfDay(session.getOpening());
        }
    }

    /**
     * The end of the session in seconds: its start plus the time from its opening to its closing
     * ("HH:mm"); a closing before the opening falls on the next day.
     */
    public static long getEndTimeSession(Session session, String dayTimestamp) {
        long length = secondsOfDay(session.getClosing()) - secondsOfDay(session.getOpening());
        if (length < 0) {
            length += 24 * 60 * 60;
        }
        return getBeginTimeSession(session, dayTimestamp) + length;
    }

    /** "HH:mm" (or "HH:mm:ss") as seconds after midnight; a missing hour is 0. */
    private static long secondsOfDay(String hour) {
        if (hour == null || !hour.contains(":")) {
            return 0;
        }
        String[] parts = hour.trim().split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
    }
}
