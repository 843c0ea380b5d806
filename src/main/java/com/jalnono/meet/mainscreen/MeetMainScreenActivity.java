package com.jalnono.meet.mainscreen;

import android.os.Bundle;
import android.widget.TextView;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

/**
 * The meeting screen for the meeting in the extras ("meetId", "title", "videocall", "audio",
 * "camara", "meetFrom", "bundle"). Leaving a meeting opened from a chat reopens that chat (ids in
 * the bundle's "user_id" and "eventId"); otherwise it returns to the screen below.
 */
public class MeetMainScreenActivity extends BaseActivity {

    /**
     * MeetRouter's "from" of a meeting opened from a chat link.
     */
    private static final int FROM_CHAT = 2;

    private int meetFrom;
    private Bundle returnBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.meet_call_screen);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        meetFrom = extras.getInt("meetFrom");
        returnBundle = extras.getBundle("bundle");
        TextView title = findViewById(R.id.meet_title);
        title.setText(extras.getString("title"));
        findViewById(R.id.meet_leave).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (meetFrom == FROM_CHAT && returnBundle != null) {
            RoutingManager.getInstance().openChatActivity(this, returnBundle.getString("user_id"), returnBundle.getString("eventId"), 12);
        }
        finish();
    }
}
