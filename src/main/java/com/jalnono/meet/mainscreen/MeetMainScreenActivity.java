/*
 * onCreate reads the extras, wires the leave and chat buttons and builds the chat dialog once. It
 * subscribes to the chat only when a Firebase user is signed in. Each chat answer is a full list
 * that showMessages redraws from scratch. send writes one message and adds no row itself.
 * onDestroy ends the subscription and the dialog set up in onCreate. onBackPressed is the only
 * exit, used by both the back key and the leave button.
 */
package com.jalnono.meet.mainscreen;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;
import com.jalnono.main.R;
import com.jalnono.main.databinding.DialogMeetChatBinding;
import com.jalnono.main.databinding.ItemMeetChatBinding;
import com.jalnono.main.databinding.ItemMeetMeBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The meeting screen for the meeting in the extras ("meetId", "title", "videocall", "audio",
 * "camara", "meetFrom", "bundle"). Leaving a meeting opened from a chat reopens that chat (ids in
 * the bundle's "user_id" and "eventId"); otherwise it returns to the screen below. The chat button
 * shows the meeting's chat (dialog_meet_chat), which follows meets/<meetId>/chat while the screen
 * lives: everyone's messages, the user's own in item_meet_me rows.
 */
public class MeetMainScreenActivity extends BaseActivity {

    /**
     * MeetRouter's "from" of a meeting opened from a chat link.
     */
    private static final int FROM_CHAT = 2;

    /**
     * Read from the extras. getInt gives 0 when "meetFrom" is missing, which never matches
     * FROM_CHAT.
     */
    private int meetFrom;
    /**
     * May be null. Leaving then returns to the screen below, even for a chat.
     */
    private Bundle returnBundle;
    /**
     * Created before the sign-in check, so onDestroy always has a repository to release.
     */
    private FirebaseMeetChatRepository chatRepository;
    private Dialog chatDialog;
    private LinearLayout chatRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.meet_call_screen);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        meetFrom = extras.getInt("meetFrom");
        returnBundle = extras.getBundle("bundle");
        TextView title = findViewById(R.id.meet_title);
        title.setText(extras.getString("title"));
        // Leave uses the same path as the back key, so the return-to-chat rule applies to both.
        findViewById(R.id.meet_leave).setOnClickListener(v -> onBackPressed());

        // The dialog view is inflated once and reused each time the chat button opens it.
        View chat = DialogMeetChatBinding.inflate(getLayoutInflater()).getRoot();
        chatRows = chat.findViewById(R.id.meet_chat_list);
        EditText input = chat.findViewById(R.id.meet_chat_message);
        // The input field is captured here, so send always reads this dialog's field.
        chat.findViewById(R.id.meet_chat_send).setOnClickListener(v -> send(input));
        chatDialog = new Dialog(this);
        chatDialog.setContentView(chat);
        findViewById(R.id.meet_chat).setOnClickListener(v -> chatDialog.show());
        chatRepository = new FirebaseMeetChatRepository(this, extras.getString("meetId"));
        // Without a Firebase user the repository has no paths: no chat.
        if (FirebaseManager.getInstance().getCurrentUserUid().isEmpty()) {
            findViewById(R.id.meet_chat).setVisibility(View.GONE);
            return;
        }
        // Subscribes to the chat. Each answer replaces every row through showMessages.
        chatRepository.getMeetMeessages(new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                showMessages((ArrayList<MeetChat>) data);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void send(EditText input) {
        // Leading and trailing spaces are trimmed, so a message of only spaces counts as empty.
        String text = input.getText().toString().trim();
        User user = ORMUser.getInstance(this).getUser();
        // Nothing is sent for empty text or when no user is stored. The typed text then stays in
        // the field.
        if (text.isEmpty() || user == null) return;
        MeetChat message = new MeetChat();
        message.setMessage(text);
        message.setUserName(Utils.getFullName(user.getFirst_name(), user.getLast_name()));
        // The Firebase uid stored here is what showMessages compares to put the user's own
        // messages in item_meet_me rows.
        message.setUserUid(FirebaseManager.getInstance().getCurrentUserUid());
        // The device clock sets the time shown beside the message.
        message.setTimestamp(System.currentTimeMillis());
        // No callback: a failed save is not reported, and the field is still cleared.
        chatRepository.saveMeetMeessages(message, null);
        input.setText("");
    }

    private void showMessages(ArrayList<MeetChat> messages) {
        // Every answer holds the whole chat, so old rows are removed before redrawing.
        chatRows.removeAllViews();
        String me = FirebaseManager.getInstance().getCurrentUserUid();
        // Short time of the default locale, hour and minutes only.
        DateFormat hour = DateFormat.getTimeInstance(DateFormat.SHORT);
        for (MeetChat m : messages) {
            // A timestamp that is not a Number leaves the time blank, so no cast can fail.
            String time = m.getTimestamp() instanceof Number ? hour.format(new Date(((Number) m.getTimestamp()).longValue())) : "";
            // A message without a uid is shown as someone else's.
            if (m.getUserUid() != null && m.getUserUid().equals(me)) {
                // Inflating with attachToParent true adds the row to chatRows at once.
                ItemMeetMeBinding row = ItemMeetMeBinding.inflate(getLayoutInflater(), chatRows, true);
                row.userName.setText(m.getUserName());
                row.messageText.setText(m.getMessage());
                row.messageHour.setText(time);
            } else {
                ItemMeetChatBinding row = ItemMeetChatBinding.inflate(getLayoutInflater(), chatRows, true);
                row.userName.setText(m.getUserName());
                row.messageText.setText(m.getMessage());
                row.messageHour.setText(time);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops following the chat, so no answer arrives after the screen is gone.
        chatRepository.removeMeetMessagesChat();
        // Dismissing before destruction keeps an open dialog from outliving its window.
        chatDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only a meeting opened from a chat with a return bundle reopens that chat. The 12 is
        // passed on unchanged.
        if (meetFrom == FROM_CHAT && returnBundle != null) {
            RoutingManager.getInstance().openChatActivity(this, returnBundle.getString("user_id"), returnBundle.getString("eventId"), 12);
        }
        // finish runs in every case, and super.onBackPressed is never called.
        finish();
    }
}
