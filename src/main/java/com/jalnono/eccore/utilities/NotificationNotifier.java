/*
 * Posts Android notifications that open one of the activity classes given to the constructor
 * through a PendingIntent. The web, sponsor, speaker, session, general and default notifications
 * use the shared general_notifications channel from defaultChannel. Chat messages go through
 * notifyMessage, which creates one channel per other party. Tags and ids decide which
 * notifications replace each other: web, sponsor, general and session share one slot, speaker has
 * its own, and default and chat share id 0. The EVENTID, action and id extras of the general
 * notification are the keys NotificationRouterHelper reads.
 */
package com.jalnono.eccore.utilities;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMChat;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.ChatMessage;
import com.jalnono.eccore.model.ChatRoom;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;

import java.util.Date;
import java.util.List;

public class NotificationNotifier {

    Class secondaryActivityClass;
    /**
     * notifyMessage opens chatActivityClass, while every other compose method opens
     * targetActivityClass. Mind the constructor order: the first argument is the chat class and
     * the third is the target class.
     */
    Class chatActivityClass;
    Class targetActivityClass;

    public NotificationNotifier(Class chatActivity, Class secondaryVControl, Class detailMessageClass) {
        this.secondaryActivityClass = secondaryVControl;
        this.chatActivityClass = chatActivity;
        this.targetActivityClass = detailMessageClass;
    }

    /**
     * On API 26 and later, this creates the general_notifications channel if it is missing, named
     * with the app label at default importance. It returns the channel id on every version.
     */
    private static String defaultChannel(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel("general_notifications") == null) {
                manager.createNotificationChannel(new NotificationChannel("general_notifications",
                        ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return "general_notifications";
    }

    public void composeDefaultNotification(Context ctx, String msg, String subject) {
        PendingIntent pi;
        Intent notificationIntent = new Intent(ctx, targetActivityClass);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int mutableFlag = 0;
        // Android 12 (API 31) and later require an explicit mutability flag.
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // The fixed request code 1234 with FLAG_UPDATE_CURRENT means each default notification
        // reuses one PendingIntent and overwrites its extras.
        pi = PendingIntent.getActivity(ctx, 1234, notificationIntent, mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, defaultChannel(ctx));
        builder.setSmallIcon(R.drawable.ic_notification) // required
                .setColor(ctx.getResources().getColor(R.color.notification))
                .setContentText(msg)
                .setContentTitle(subject)
                .setAutoCancel(true)
                .setContentIntent(pi);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 with no tag is the same slot notifyMessage uses, so a default notification and a
        // chat notification replace each other.
        manager.notify(0, notification);

    }

    /**
     * Notifies only when a user is stored and that user is an attendee with chat rights for the
     * current event from ORMInfo. Otherwise it returns without posting anything.
     */
    public void composeChatMessageNotification(Context ct,String msg,String userid,String eventId,String userName,String chatId){
        User currentUser = ORMUser.getInstance(ct).getUser();
        String eventChoosed = ORMInfo.getInstance(ct).getCurrentEvent();
        if(currentUser == null) return;
        boolean hasRights = ORMAttendee.getInstance(ct).isUserAttendee(currentUser.getId(), eventChoosed);
        boolean chatEnabled = ORMAttendee.getInstance(ct).hasAttendeeRightForChat(currentUser.getId(),eventChoosed);

        if(!hasRights) return;
        if(!chatEnabled) return;
        // A non-empty chat id is saved under the eventId preference before notifyMessage runs.
        if(!chatId.equals("")) Preferences.put("eventId",chatId,ct);

        notifyMessage(ct,userName,msg,userid,eventId,chatActivityClass,chatId);
    }

    /**
     * The tap intent carries the message id under NOTIFICATION, iD under EVENTID, objectType under
     * ID and isPrivate under OBJECT. linkTxt becomes the title, and there is no body text.
     */
    public void composeWebMessageNotification(Context ct, int messageid, String iD, String objectType, String linkTxt,String isPrivate) {
        Intent notificationIntent = new Intent(ct, targetActivityClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Masking with 0xfffffff keeps the low 28 bits, giving a non-negative int below
        // 268,435,456. For example, 268,435,457 ms gives 1. Used as the request code, it lets
        // notifications posted at different milliseconds keep separate PendingIntents and extras.
        int notificationId1 = (int) (System.currentTimeMillis() & 0xfffffff);
        Bundle b1 = new Bundle();
        b1.putInt("NOTIFICATION", messageid);
        b1.putString("EVENTID", iD);
        b1.putString("ID", objectType);
        b1.putString("OBJECT", isPrivate);
        notificationIntent.putExtras(b1);

        int mutableFlag = 0;
        // From API 31 on, the flag is FLAG_MUTABLE alone, without the FLAG_UPDATE_CURRENT that
        // composeDefaultNotification adds.
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = PendingIntent.getActivity(ct, notificationId1, notificationIntent, mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, defaultChannel(ct));
        builder.setSmallIcon(R.drawable.ic_notification).setColor(ct.getResources().getColor(R.color.notification))// required
                .setContentTitle(linkTxt)
                .setAutoCancel(true)
                .setContentIntent(pi);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag "12" with id 12345 is shared with the sponsor, general and session notifications, so
        // the newest of these replaces the previous one.
        manager.notify("12", 12345, notification);
    }

    /**
     * Follows the same flow as the web notification, with sponsorId under ID and no OBJECT extra.
     */
    public void composeSponsorDetailMessageNotification(Context ct,int messageId,String eventId,String sponsorId,String title) {

        Intent notificationIntent = new Intent(ct, targetActivityClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int notificationId1 = (int) (System.currentTimeMillis() & 0xfffffff);
        Bundle b1 = new Bundle();
        b1.putInt("NOTIFICATION", messageId);
        b1.putString("EVENTID", eventId);
        b1.putString("ID",sponsorId);

        notificationIntent.putExtras(b1);

        int mutableFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = PendingIntent.getActivity(ct, notificationId1, notificationIntent, mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, defaultChannel(ct));
        builder.setSmallIcon(R.drawable.ic_notification).setColor(ct.getResources().getColor(R.color.notification))// required
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pi);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("12", 12345, notification);

    }

    /**
     * Besides posting, this stores a placeholder organizer chat room under organizerId and
     * broadcasts that an unread message arrived.
     */
    public void composeGeneralMessageNotification(Context ct, int messageid, String organizerId, String title) {

        Intent notificationIntent = new Intent(ct, targetActivityClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int notificationId1  = (int) (System.currentTimeMillis() & 0xfffffff);
        Bundle b1 = new Bundle();
        b1.putInt("NOTIFICATION",messageid);
        // The action "chat", the id "organizer" and EVENTID are the keys NotificationRouterHelper
        // reads to route to the organizer chat.
        b1.putString("action","chat");
        b1.putString("id","organizer");
        b1.putString("EVENTID",organizerId);

        notificationIntent.putExtras(b1);

        int mutableFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = PendingIntent.getActivity(ct,notificationId1 , notificationIntent,  mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, defaultChannel(ct));
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setColor(ct.getResources().getColor(R.color.notification))
                .setAutoCancel(true)
                .setContentIntent(pi);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("12", 12345, notification);

        Date date = new Date();
        Long currentTime = date.getTime();

        // This is a placeholder organizer room whose id "00000000" is the one notificationRouter
        // looks up for "organizer".
        ChatMessage m = new ChatMessage("0000",title,currentTime,false,"","");
        ChatRoom cr = new ChatRoom("00000000","0000","me",m,"organizer");
        ORMChat.getInstance(ct).insertChat(cr,organizerId);

        // This implicit broadcast is sent only after the room is stored, so a receiver that
        // reloads chats finds it.
        Intent intent = new Intent("com.jalnono.newmessagenotread");
        ct.sendBroadcast(intent);

    }

    /**
     * Same flow as the sponsor notification, with speakerId under ID. It is posted under tag
     * "123", so it never replaces the tag "12" notifications.
     */
    public void composeSpeakerDetailMessageNotification(Context ct,int messageId,String eventId,String speakerId,String title){

        Intent notificationIntent = new Intent(ct, targetActivityClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int notificationId1  = (int) (System.currentTimeMillis() & 0xfffffff);
        Bundle b1 = new Bundle();
        b1.putInt("NOTIFICATION",messageId);
        b1.putString("EVENTID",eventId);
        b1.putString("ID",speakerId);

        notificationIntent.putExtras(b1);

        int mutableFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = PendingIntent.getActivity(ct,notificationId1, notificationIntent,  mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, defaultChannel(ct));
        builder.setSmallIcon(R.drawable.ic_notification).setColor(ct.getResources().getColor(R.color.notification))// required
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pi);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("123", 12345, notification);

    }

    /**
     * Same flow with sessionId under ID, posted in the shared tag "12" slot.
     */
    public void composeSessionReminderMessageNotification(Context ct,int messageId,String eventId,String sessionId,String title) {

        Intent notificationIntent = new Intent(ct, targetActivityClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int notificationId1  = (int) (System.currentTimeMillis() & 0xfffffff);
        Bundle b1 = new Bundle();
        b1.putInt("NOTIFICATION",messageId);
        b1.putString("EVENTID",eventId);
        b1.putString("ID",sessionId);

        notificationIntent.putExtras(b1);

        int mutableFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = PendingIntent.getActivity(ct, notificationId1, notificationIntent, mutableFlag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, defaultChannel(ct));
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title).setColor(ct.getResources().getColor(R.color.notification))// required
                .setAutoCancel(true)
                .setContentIntent(pi);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("12", 12345, notification);

    }

    /**
     * Builds the chat-screen intent and resolves the displayed name. It posts only when the top
     * activity's class name does not contain the main chat activity name. The PendingIntent is
     * created even when nothing is posted.
     */
    public void notifyMessage(Context ct, String id, String otherid, String subject,
                              String nameOfSender, Class targetActivity, String chatid) {

        Intent intent;
        PendingIntent pendingIntent = null;
        ActivityManager am = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task. With no task info, the activity name is
        // empty.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.isEmpty() ? null : taskInfo.get(0).topActivity;
        String activityName = componentInfo == null ? "" : componentInfo.getClassName();
        String jalnoNoName = "";
        intent = new Intent(ct, targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId",chatid);
        intent.putExtra(StaticResources.INTENT_PARAM_OTHER_ID, otherid);
        intent.putExtra("uid",id);
        ChatUserDTO remCur1;
        remCur1 = new ChatUserDTO();
        String nameOfReceiver = nameOfSender;
        // For the organizer, the event whose id is chatid supplies the displayed name and becomes
        // the chosen event in StaticResources and in the eventId preference.
        if (otherid.equals("organizer")) {

            Event e = ORMEvents.getInstance(ct).getEventById(chatid);
            jalnoNoName = e.getTitle();
            nameOfReceiver = jalnoNoName;
            StaticResources.setEventChoosed(e.getId());
            Preferences.put("eventId",e.getId(),ct);

        }
        // The DTO describes the other party: the receiver name as first name, otherid as id and
        // the id argument as uid.
        remCur1.setFirstName(nameOfReceiver);
        remCur1.setId(otherid);
        remCur1.setUid(id);
        intent.putExtra("dto", remCur1);
        int mutableFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) mutableFlag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else mutableFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        // With request code 1234 and FLAG_UPDATE_CURRENT, a newer chat message's extras replace
        // those held by the PendingIntent from an earlier one.
        pendingIntent = PendingIntent.getActivity(ct, 1234,intent, mutableFlag);

        // No notification while the chat screen is already in front
        if (!activityName.contains(StaticResources.MAIN_CHAT_ACTIVITY)) {

            NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // There is one channel per other party, keyed by otherid and named after the
                // receiver when first created. Later calls reuse it and keep that first name.
                if (notificationManager.getNotificationChannel(otherid) == null) {
                    NotificationChannel notificationChannel = new NotificationChannel(otherid, nameOfReceiver,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                builder = new NotificationCompat.Builder(ct, otherid).setContentTitle(nameOfReceiver).setSmallIcon(R.drawable.ic_notification)
                        .setContentText(subject)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

            } else {
                // Before API 26 there are no channels, so PRIORITY_HIGH on the builder sets how
                // prominently the notification is shown.
                builder = new NotificationCompat.Builder(ct)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(nameOfReceiver)
                        .setContentText(subject)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH);
                builder.setContentIntent(pendingIntent);

            }
            // Id 0 without a tag means each chat notification replaces the last one.
            notificationManager.notify( 0, builder.build());
        }
    }
}
