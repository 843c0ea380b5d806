/*
 * Starts the login screens hosted by LoadContentActivity. Each open method builds an explicit
 * Intent for that activity and sets the same three launch flags. It attaches the screen's data as
 * extras, plus an integer under "fragmenttype" that tells the activity which screen to show, then
 * launches it from the given Context. The view models reach the router through getInstance, which
 * hands back one shared router once the first instance exists.
 */
package com.jalnono.login;

import android.content.Context;
import android.content.Intent;

import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.main.platform.LoadContentActivity;

public class LogInRouter {

    /**
     * Set by the constructor, so it holds the most recently constructed router; getInstance reads
     * it to avoid building a new router on each call.
     */
    public static LogInRouter INSTANCE = null;

    /**
     * The first call finds INSTANCE null and returns a new router, whose constructor stores itself
     * in INSTANCE; later calls return that stored object for as long as INSTANCE stays set.
     */
    public static LogInRouter getInstance() {
        if (INSTANCE != null)
            return INSTANCE;
        else
            return new LogInRouter();
    }

    LogInRouter() {
        INSTANCE = this;
    }

    public void openWLFragment(Context context, ListClientLoginDTO dto) {
        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        // NEW_TASK lets the launch work from a non-Activity Context. CLEAR_TOP removes activities
        // above an existing LoadContentActivity in the task, and NO_HISTORY keeps this launch out
        // of the back stack once the user leaves it. Every open method below uses the same three
        // flags.
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        openPlatformFromSystem.putExtra("fragmenttype", 37);
        // putExtra accepts the DTO only because it is Serializable or Parcelable;
        // ChooseWhiteLabelFragment stores the same type with putSerializable.
        openPlatformFromSystem.putExtra("clients_list_dto", dto);
        context.startActivity(openPlatformFromSystem);
    }

    public void openLoginOTPFragment(Context context, String mail) {

        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        openPlatformFromSystem.putExtra("user_mail", mail);
        openPlatformFromSystem.putExtra("fragmenttype", 36);
        context.startActivity(openPlatformFromSystem);
    }


    public void openLoginPasswordFragment(Context context, String mail, Boolean showOTP) {
        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // LoginMailViewModel passes true here when the login-methods reply lists both password and
        // otp, or lists neither of them.
        openPlatformFromSystem.putExtra("show_otp", showOTP);
        openPlatformFromSystem.putExtra("user_mail", mail);
        openPlatformFromSystem.putExtra("fragmenttype", 34);
        context.startActivity(openPlatformFromSystem);

    }

    public void openLoginMailFragment(Context context, String mail) {
        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        openPlatformFromSystem.putExtra("user_mail", mail);
        openPlatformFromSystem.putExtra("fragmenttype", 1);
        context.startActivity(openPlatformFromSystem);

    }

    public void openLoginOtpMailSentFragment(Context context, String mail, boolean direct_tap) {
        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        openPlatformFromSystem.putExtra("user_mail", mail);
        // direct_tap is sent under the key only_otp; LoginMailViewModel passes true when otp is
        // the only login method in the reply.
        openPlatformFromSystem.putExtra("only_otp", direct_tap);
        openPlatformFromSystem.putExtra("fragmenttype", 35);
        context.startActivity(openPlatformFromSystem);

    }
    public void openLoginOTPErrorCodeFragment(Context context, String mail) {
        Intent openPlatformFromSystem = new Intent(context, LoadContentActivity.class);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPlatformFromSystem.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        openPlatformFromSystem.putExtra("user_mail", mail);
        openPlatformFromSystem.putExtra("fragmenttype", 38);
        context.startActivity(openPlatformFromSystem);

    }



}
