package com.jalnono.feed.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.feed.presenter.AddFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFeedMessageBinding;

/**
 * Writes a post for the event's feed (activity_feed_message): the author's name, the text, send.
 */
public class AddFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityFeedMessageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_message);
        super.onCreate(savedInstanceState);
        AddFeedActivityPresenter presenter = new AddFeedActivityPresenter(this);
        binding.setPresenter(presenter);
        User user = ORMUser.getInstance(this).getUser();
        if (user != null) {
            binding.feedItemUserName.setText(Utils.getFullName(user.getFirst_name(), user.getLast_name()));
        }
        binding.buttonSend.setOnClickListener(v -> presenter.send(binding.feedMessage.getText().toString()));
    }
}
