package com.jalnono.eccore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.DialogueResponseButton;
import com.jalnono.eccore.interfaces.IShowDialog;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.useCases.shared.GetAuthorizedHeaders;
import com.jalnono.ecstaticresources.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers of the app: logging, the headers of the API requests, language, connectivity,
 * alerts, text formatting, and the device checks run by BaseActivity.
 */
public class Utils {

    private static final String TAG = "eccore";

    /** Where su binaries are installed on rooted devices. */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/data/local/xbin/su",
            "/data/local/bin/su", "/data/local/su", "/su/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/vendor/bin/su"};

    /** Root managers. */
    private static final String[] ROOT_PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu",
            "com.noshufou.android.su", "com.koushikdutta.superuser", "com.thirdparty.superuser",
            "com.yellowes.su"};

    /** Hooking frameworks that can change the app while it runs. */
    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer",
            "org.lsposed.manager", "com.saurik.substrate", "io.va.exposed"};
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2"};
    private static final String[] HOOK_FILES = {"/data/local/tmp/frida-server", "/data/local/tmp/re.frida.server"};

    private static final List<String> FILE_TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt",
            "pptx", "txt", "csv", "zip", "jpg", "jpeg", "png", "gif");
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif");

    public static void printMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    // region requests

    /**
     * The headers of every API request: those of GetAuthorizedHeaders (the app's bearer token,
     * the signature and the language) and, when a user is given, the user's token.
     */
    public static Map<String, String> getHeaders(User user, Context context) {
        Map<String, String> headers = new HashMap<>(new GetAuthorizedHeaders(context).invoke());
        if (user != null && user.getUser_token(context) != null) {
            headers.put(StaticResources.PARAM_EVENT_USERTOKEN, user.getUser_token(context));
        }
        return headers;
    }

    /** The language of the app's resources, e.g. "es". */
    public static String getISOLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** The language as the first query parameter, e.g. "languaje=es". */
    public static String getLanguage(Context context) {
        return StaticResources.PARAM_LANGUAGE + "=" + getISOLanguage(context);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A receiver that is not registered is ignored. */
    public static void unregisterFromReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            printMessage("Receiver not registered");
        }
    }
    // endregion

    // region device checks

    /** Whether the device is rooted: an su binary or a root manager is present. */
    public static boolean isDeviceRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return isAnyInstalled(context, ROOT_PACKAGES);
    }

    /** Whether the app can be tampered with while it runs: a hooking framework is present. */
    public static boolean isDeviceTampered(Context context) {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name);
                return true;
            } catch (ClassNotFoundException e) {
                // not loaded
            }
        }
        for (String path : HOOK_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return isAnyInstalled(context, HOOK_PACKAGES);
    }

    private static boolean isAnyInstalled(Context context, String[] packages) {
        PackageManager manager = context.getPackageManager();
        for (String name : packages) {
            try {
                manager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /** A copy of the database in the app's external files, for debugging (AppConfig.EXPORT_DATABASE). */
    public static void exportDatabase(Context context) {
        if (!Boolean.TRUE.equals(AppConfig.EXPORT_DATABASE)) {
            return;
        }
        File source = context.getDatabasePath(AppConfig.DATABASE_NAME);
        File target = new File(context.getExternalFilesDir(null), AppConfig.DATABASE_NAME + ".db");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            printMessage("Database not exported: " + e.getMessage());
        }
    }
    // endregion

    // region alerts

    private static AlertDialog.Builder alert(String message, Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name_title))
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert);
    }

    public static void showAlert(String message, Context context) {
        alert(message, context)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showAlert(String message, Context context, final DialogueResponseButton response) {
        alert(message, context)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        response.onOK();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        response.onCancel();
                    }
                })
                .show();
    }

    /** Shown on the activity's UI thread, so it may be called from any thread. */
    public static void showAlertFromActivity(final String message, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlert(message, activity);
            }
        });
    }

    /** Asks the user to log in; accepting calls back.onUserRegistrationRequest. */
    public static void showAlertUserLogged(String message, final IUserRegistrationBack back, final Context context) {
        alert(message, context)
                .setPositiveButton(R.string.navbar_log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (back != null) back.onUserRegistrationRequest(context);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** As showAlertUserLogged, for the given event. */
    public static void showUserAlertForLoginWithEventId(String message, final IUserRegistrationBack back,
                                                        final Context context, final String eventId) {
        alert(message, context)
                .setPositiveButton(R.string.navbar_log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (back != null) back.onUserRegistrationRequestWithEventId(context, eventId);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** One button, labelled buttonText, that calls listener.onUserRegistrationRequest. */
    public static void showAlertDialogWithMessage(String title, String message, String buttonText,
                                                  final IUserRegistrationBack listener, final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onUserRegistrationRequest(context);
                    }
                })
                .show();
    }

    public static void showAlertPossitiveAndNegative(String message, String possitiveAnswer, String negativeAnswer,
                                                     Activity activity, boolean cancelable, final IShowDialog listener) {
        alert(message, activity)
                .setCancelable(cancelable)
                .setPositiveButton(possitiveAnswer, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPositiveButton();
                    }
                })
                .setNegativeButton(negativeAnswer, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnCancelButton();
                    }
                })
                .show();
    }

    /**
     * The forced update: the only button opens the link (the store page) and closes the app.
     */
    public static void showMessageAcceptToCloseApp(String message, final String link, final Activity activity) {
        alert(message, activity)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (link != null && !link.equals("")) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            } catch (Exception e) {
                                printMessage(e.getMessage());
                            }
                        }
                        activity.finishAffinity();
                    }
                })
                .show();
    }
    // endregion

    // region views

    public static void setStatusBarCustomColor(Activity activity, String eventId) {
        activity.getWindow().setStatusBarColor(Styles.getInstance().getBarColor(eventId));
    }

    /**
     * Shows the stream's name on a bar of its colour; without a stream the bar is hidden.
     */
    public static void setStreamColors(Stream stream, TextView streamText, TextView titleText, View streamLayout) {
        if (stream == null || stream.getName() == null || stream.getName().equals("")) {
            streamLayout.setVisibility(View.GONE);
            return;
        }
        streamLayout.setVisibility(View.VISIBLE);
        streamText.setText(stream.getName());
        try {
            streamLayout.setBackgroundColor(Color.parseColor(stream.getColor()));
        } catch (IllegalArgumentException | NullPointerException e) {
            printMessage("Stream colour not valid: " + stream.getColor());
        }
    }

    public static float convertDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertPxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the language of the app (e.g. "EN"): the default locale, the resources and the stored
     * "language" that Translation reads.
     */
    public static void setLocale(Context context, String language) {
        String code = language.toLowerCase();
        Locale.setDefault(new Locale(code));
        SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        preferences.edit().putString("language", code).apply();
        Translation.setLanguage(context, code);
    }
    // endregion

    // region files

    /** The extension of the file a URL points at, in lower case; "" when it has none. */
    public static String getTypeFromUri(String uri) {
        if (uri == null) {
            return "";
        }
        String path = Uri.parse(uri).getLastPathSegment();
        if (path == null || !path.contains(".")) {
            return "";
        }
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase();
    }

    /** The icon of a file answer, or null when the text is not a link to a known file type. */
    public static Drawable getFileDrawableFromUri(String uri, Context context) {
        if (uri == null || !uri.startsWith("http") || !FILE_TYPES.contains(getTypeFromUri(uri))) {
            return null;
        }
        int icon = IMAGE_TYPES.contains(getTypeFromUri(uri)) ? android.R.drawable.ic_menu_gallery : android.R.drawable.ic_menu_save;
        return context.getResources().getDrawable(icon);
    }

    /** The underlined file name with its type, as HTML, e.g. "<u>guide.pdf</u> (PDF)". */
    public static String getFileLabelFromType(String uri, String type, Context context) {
        String name = Uri.parse(uri).getLastPathSegment();
        return "<u>" + name + "</u> (" + type.toUpperCase() + ")";
    }
    // endregion

    // region text

    /** "[a, b]" (a list's text) becomes "a,b". */
    public static String formatFilterResult(String result) {
        return result.replace("[", "").replace("]", "").replace(" ", "");
    }

    /** "a,b" becomes the list [a, b]; "" or null an empty list. */
    public static ArrayList<String> formatFilterResultToArray(String result) {
        ArrayList<String> list = new ArrayList<>();
        if (result == null) {
            return list;
        }
        for (String id : formatFilterResult(result).split(",")) {
            if (!id.equals("")) list.add(id);
        }
        return list;
    }

    /** The ids joined with commas, e.g. "1,2". */
    public static String getFormattedString(List<String> list) {
        return android.text.TextUtils.join(",", list);
    }

    public static String checkForNull(String value) {
        return value == null ? "" : value;
    }

    /** null, and the text "null" of a missing JSON value, read as "". */
    public static String getStringNotNull(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    /** "first last", leaving out a missing part. */
    public static String getNameString(String firstName, String lastName) {
        return (checkForNull(firstName).trim() + " " + checkForNull(lastName).trim()).trim();
    }

    public static String getFullName(String firstName, String lastName) {
        return getNameString(firstName, lastName);
    }

    /** The surname first: "last, first" (or the one that is present). */
    public static String getFormattedName(String lastName, String firstName) {
        String last = checkForNull(lastName).trim();
        String first = checkForNull(firstName).trim();
        if (last.equals("") || first.equals("")) {
            return (last + first).trim();
        }
        return last + ", " + first;
    }

    /** The capital initials of the names, e.g. "AR". */
    public static String getInitials(String firstName, String lastName) {
        String first = checkForNull(firstName).trim();
        String last = checkForNull(lastName).trim();
        String initials = (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1));
        return initials.toUpperCase();
    }

    /** A chat message time (milliseconds) as "dd/MM/yyyy HH:mm". */
    public static String converteTimestamp(Long timestamp) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }
    // endregion

    // region chat

    /** The key of the conversation of two users; the same whichever user comes first. */
    public static String getCombinedMessagesKey(String uid1, String uid2) {
        return uid1.compareTo(uid2) < 0 ? uid1 + "_" + uid2 : uid2 + "_" + uid1;
    }

    /** A message that can be sent: some text, and a sender and a receiver with their uids. */
    public static boolean isWellFormedMessage(ChatMessageDTO message) {
        return message != null && message.getMessage() != null && !message.getMessage().trim().isEmpty()
                && message.getSender() != null && message.getSender().getUid() != null
                && message.getReceiver() != null && message.getReceiver().getUid() != null;
    }

    /** A message read back that can be shown: well formed and with its time set by the server. */
    public static boolean checkChatMessageIfWellFormed(ChatMessageDTO message) {
        return isWellFormedMessage(message) && message.getCreatedAt() instanceof Long;
    }

    /** The photo of a user for chat; "" for none or the default avatar, so initials are shown. */
    public static String checkPhotoUrl(String photoUrl) {
        if (photoUrl == null || photoUrl.endsWith("/img/user2.png")) {
            return "";
        }
        return photoUrl;
    }

    /** The attendee's own web page, "" when it has none. */
    public static String getProfileUrl(Attendee attendee) {
        return attendee.getWebsite();
    }
    // endregion
}
