/*
 * Reads and writes app settings through Android shared preferences, with typed getters and a put
 * method that picks the storage call from the value's runtime type. Users and events are stored as
 * Gson JSON strings. A few keys (the chosen event ID, authorization, current user) are also kept
 * in StaticResources, which the getters check first and some setters update. Every read and write
 * shown goes through the default shared preferences. getEncryptedPreferences builds and caches a
 * separate encrypted store that no other method here uses.
 */
package com.jalnono.eccore.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Class to get or persist shared preferences (or encrypted shared preferences).
 */


public class Preferences {

    /**
     * Values for mode: APPLY writes in the background with apply(), COMMIT writes synchronously
     * with commit().
     */
    public static final int APPLY = 0;
    public static final int COMMIT = 1;
    /**
     * Chooses apply or commit for put and remove; as a static int it starts at 0, which equals
     * APPLY.
     */
    private static int mode;

    /**
     * Cache for getEncryptedPreferences, built on the first call and returned to every later
     * caller.
     */
    static private SharedPreferences encryptedSharedPrefs;


    /**
     * The user JSON is stored under PREF_USER, and each event under PREF_EVENT plus "_" plus its
     * ID.
     */
    public static String PREF_USER = "u";
    public static String PREF_EVENT = "e";
    public static String PREF_CUSTOM_CATEGORY_EVENTS = "ec";


    /**
     * The resource ID is first turned into its string with context.getString, so the lookup key is
     * the resource's text, not the number; the other int-key getters work the same way.
     */
    public static boolean getBoolean(int key, boolean defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getBoolean(context.getString(key), defValue);
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }


    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Returns the same default preferences as the one-argument overload; the flag does not change
     * the store, so keys routed here with true still land in the plain default file.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context, boolean valorEncrypted) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    public static SharedPreferences getEncryptedPreferences(Context context) {


        // The default preferences are assigned first so that, if creating the key or the encrypted
        // file throws, the cache still holds a usable store and later calls return it without
        // retrying.
        if (encryptedSharedPrefs == null) {
            encryptedSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            try {

                // Gets or creates an AES-256-GCM master key in the Android keystore, then opens
                // the file "secret_shared_prefs" with keys encrypted by AES-256-SIV and values by
                // AES-256-GCM.
                String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                encryptedSharedPrefs = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );

            } catch (GeneralSecurityException | IOException e) {
                Utils.printMessage(e.getMessage());
            }
        }

        return encryptedSharedPrefs;

    }


    /**
     * Method to get an event object.
     *
     * @param eventId Event ID.
     * @param context Context of the activitiy calling this method.
     * @return Event requested.
     */
    public static Event getEvent(String eventId, Context context) {
        Date date = new Date();
        long milliseconds = date.getTime();
        // A null context skips the lookup and returns null, as does a missing entry, because the
        // default "" is treated as absent.
        if (context != null) {
            SharedPreferences sharedPreferences = Preferences.getDefaultSharedPreferences(context);
            Gson gson = new GsonBuilder().create();
            // Events are keyed per ID, so ID "42" is read from "e_42", matching what putEvent
            // writes.
            String jsonEvent = sharedPreferences.getString(PREF_EVENT + "_" + eventId, "");
            if (!jsonEvent.equals("")) {
                Event event = gson.fromJson(jsonEvent, Event.class);
                return event;
            }
        }

        return null;

    }

    public static float getFloat(int key, float defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getFloat(context.getString(key), defValue);
    }


    public static int getInt(int key, int defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getInt(context.getString(key), defValue);
    }

    public static int getInt(String key, int defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getInt(key, defValue);
    }

    /**
     * Method to get the languages preference.
     *
     * @param viewName View name to get the preference.
     * @param context  Context of the activitiy calling this method.
     * @return ArrayList of language Strings.
     */
    public static ArrayList<String> getLanguages(String viewName, Context context) {
        String sLanguages = Preferences.getString("L_" + viewName, "", context);
        // Splits on the comma and any spaces around it, so "en, es" as written by putLanguages
        // yields "en" and "es"; an empty value yields an empty list.
        ArrayList<String> myList = sLanguages.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(sLanguages.split("\\s*,\\s*")));
        return myList;
    }

    public static long getLong(int key, long defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getLong(context.getString(key), defValue);
    }

    public static long getLong(String key, long defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context, false).getLong(key, defValue);
    }

    public static String getString(int key, String defValue, Context context) {
        return Preferences.getDefaultSharedPreferences(context).getString(context.getString(key), defValue);
    }

    public static String getString(String key, String defValue, Context context) {
        SharedPreferences pref;
        // The keys token, signatureCodified, refresh and firebaseToken are read through the
        // true-flag store. eventId and aut are served from StaticResources when cached, and every
        // other key reads the default preferences.
        if (key.equals("token") || key.equals("signatureCodified") || key.equals("refresh") || key.equals("firebaseToken")) {
            pref = getDefaultSharedPreferences(context, true);
        } else {
            if (key.equals("eventId")) {
                String eventId;
                pref = getDefaultSharedPreferences(context, false);
                // A cached value of "-1" or "" counts as not cached. The stored value is then read
                // and copied into StaticResources, so the next call skips the preferences.
                if (StaticResources.getEventChoosed().equals("-1") || StaticResources.getEventChoosed().equals("")) {
                    //not in static resources
                    eventId = pref.getString(key, defValue);
                    Utils.printMessage("PR eventId pref");
                    StaticResources.setEventChoosed(eventId);
                } else {
                    //value in static resources is faster
                    eventId = StaticResources.getEventChoosed();
                    Utils.printMessage("PR eventId stat " + context);
                }
                return eventId;

            }
            if (key.equals("aut")) {

                // Unlike eventId, a value read from preferences here is not copied into
                // StaticResources, so each call reads preferences again until the cached
                // authorization is set elsewhere.
                if (StaticResources.getAuthorization().equals("-1")) {
                    pref = getDefaultSharedPreferences(context, true);
                    String aut = pref.getString(key, defValue);
                    Utils.printMessage("PR ENC getAuthorization pref");
                    return aut;
                } else {
                    Utils.printMessage("PR ENC  getAuthorization STAT");
                    return StaticResources.getAuthorization();
                }

            }


            pref = getDefaultSharedPreferences(context);
        }

        return pref.getString(key, defValue);
    }


    /**
     * Method to get the user object.
     *
     * @param context Context of the activitiy calling this method.
     * @return User stored, or null if there is none.
     */
    public static User getUser(Context context) {

        // A cached user whose ID is "-1" counts as absent. The stored JSON is then parsed and the
        // result replaces the cache.
        if (StaticResources.getCurrentUser() != null && !StaticResources.getCurrentUser().getId().equals("-1")) {
            return StaticResources.getCurrentUser();
        } else {
            SharedPreferences sharedPreferences = Preferences.getDefaultSharedPreferences(context);
            Gson gson = new GsonBuilder().create();
            String jsonUser = sharedPreferences.getString(PREF_USER, "");
            if (!jsonUser.equals("")) {
                User user = gson.fromJson(jsonUser, User.class);
                StaticResources.setCurrentUser(user);
                return user;
            }
            // Reached when nothing is stored under PREF_USER, including after putUser(null) has
            // removed the entry.
            return null;
        }
    }

    /**
     * Resolves the resource ID to its string and delegates, so both overloads store under the same
     * text key.
     */
    public static void put(int key, Object object, Context context) {
        Preferences.put(context.getString(key), object, context);
    }

    @SuppressLint("CommitPrefEdits")
    public static void put(String key, Object object, Context context) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);

        // The secret keys, aut included, are written through the true-flag store, but aut is not
        // mirrored into StaticResources. A String eventId also refreshes the StaticResources
        // cache, so getString("eventId") returns it without reading preferences.
        if (key.equals("token") || key.equals("signatureCodified") || key.equals("refresh") || key.equals("aut") || key.equals("firebaseToken")) {
            sharedPreferences = Preferences.getDefaultSharedPreferences(context, true);

        } else if (key.equals("eventId")) {
            sharedPreferences = Preferences.getDefaultSharedPreferences(context, false);
            if (object instanceof String) {
                StaticResources.setEventChoosed((String) object);
            }
        }
        // The branch is chosen by the value's runtime type. A null value or any other type, such
        // as Double, matches no branch and is only logged, leaving the stored value unchanged.
        if (object instanceof String) {
            if (mode == APPLY) {
                sharedPreferences.edit().putString(key, (String) object).apply();
            } else {
                sharedPreferences.edit().putString(key, (String) object).commit();
            }
        } else if (object instanceof Integer) {
            if (mode == APPLY) {
                sharedPreferences.edit().putInt(key, (Integer) object).apply();
            } else {
                sharedPreferences.edit().putInt(key, (Integer) object).commit();
            }
        } else if (object instanceof Boolean) {
            if (mode == APPLY) {
                sharedPreferences.edit().putBoolean(key, (Boolean) object).apply();
            } else {
                sharedPreferences.edit().putBoolean(key, (Boolean) object).commit();
            }
        } else if (object instanceof Float) {
            if (mode == APPLY) {
                sharedPreferences.edit().putFloat(key, (Float) object).apply();
            } else {
                sharedPreferences.edit().putFloat(key, (Float) object).commit();
            }

        } else if (object instanceof Long) {
            if (mode == APPLY) {
                sharedPreferences.edit().putLong(key, (Long) object).apply();
            } else {
                sharedPreferences.edit().putLong(key, (Long) object).commit();
            }

        } else {
            Utils.printMessage("UNKNOWN TYPE OF VALUE");
        }
    }

    /**
     * Method to persist an event as a shared preferences.
     *
     * @param event   Event to be saved.
     * @param context Context of the activity calling this method.
     */
    public static void putEvent(Event event, Context context) {
        // A null event is ignored. Otherwise its ID becomes the chosen event in StaticResources,
        // then its JSON is saved under "e_<id>" with apply(), whatever mode holds.
        if (event != null) {
            StaticResources.setEventChoosed(event.getId());

            SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
            Gson gson = new GsonBuilder().create();
            String jsonEvent = gson.toJson(event);
            sharedPreferences.edit().putString(PREF_EVENT + "_" + event.getId(), jsonEvent).apply();
        }
    }


    /**
     * Method to persist the languages preference.
     *
     * @param myList   ArrayList of languages Strings.
     * @param viewName View name.
     * @param context  Context of the activitiy calling this method.
     */
    public static void putLanguages(ArrayList<String> myList, String viewName, Context context) {

        // ArrayList.toString gives "[en, es]", and removing the brackets leaves "en, es", which
        // getLanguages splits back into a list. An empty list becomes "", which getLanguages reads
        // as an empty list.
        String sLanguages = myList.toString().replaceAll("\\[", "").trim().replaceAll("]", "").trim();
        Preferences.put("L_" + viewName, sLanguages, context);


    }

    /**
     * Method to persist an user object.
     *
     * @param user    User to save.
     * @param context Context of the activitiy calling this method.
     */
    public static void putUser(User user, Context context) {

        // The cache is updated first, so getUser returns this user at once, even before the
        // apply() write finishes.
        StaticResources.setCurrentUser(user);

        SharedPreferences sharedPreferences = Preferences.getDefaultSharedPreferences(context);
        Gson gson = new GsonBuilder().create();
        if (user == null) {
            // Putting a null string removes the PREF_USER entry, so getUser then finds the default
            // "" and returns null.
            sharedPreferences.edit().putString(PREF_USER, null).apply();
        } else {

            String jsonUser = gson.toJson(user);

            sharedPreferences.edit().putString(PREF_USER, jsonUser).apply();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove(int key, Context context) {
        // Both remove overloads delete only from the default preferences, using apply() or
        // commit() according to mode.
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
        int modeTMP = mode;
        if (modeTMP == APPLY) {
            sharedPreferences.edit().remove(context.getString(key)).apply();
        } else {
            sharedPreferences.edit().remove(context.getString(key)).commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove(String key, Context context) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
        int modeTMP = mode;
        if (modeTMP == APPLY) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().remove(key).commit();
        }

    }


}
