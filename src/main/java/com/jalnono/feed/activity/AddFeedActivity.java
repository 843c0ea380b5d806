/*
 * Composes a feed post. The screen binds a presenter that holds the post's state and shows the
 * signed-in user's name. A picked image is decoded in onActivityResult, handed to the presenter as
 * bytes and shown in the preview; the typed text is read only when send is tapped.
 */
package com.jalnono.feed.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.feed.presenter.AddFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFeedMessageBinding;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Writes a post for the event's feed (activity_feed_message): the author's name, the text, a photo
 * from the gallery (camera button, shown below the text), send.
 */
public class AddFeedActivity extends BaseActivity {

    private ActivityFeedMessageBinding binding;
    private AddFeedActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_message);
        super.onCreate(savedInstanceState);
        // The send listener calls this presenter, so it must exist before any tap is possible.
        presenter = new AddFeedActivityPresenter(this);
        binding.setPresenter(presenter);
        User user = ORMUser.getInstance(this).getUser();
        // Without a stored user, the name field keeps whatever the layout gives it.
        if (user != null) {
            binding.feedItemUserName.setText(Utils.getFullName(user.getFirst_name(), user.getLast_name()));
        }
        binding.buttonCamera.setOnClickListener(v -> EasyImage.openChooserWithGallery(this, "", 0));
        // The text is read at tap time, so whatever the field holds then is sent; any image was
        // given to the presenter earlier.
        binding.buttonSend.setOnClickListener(v -> presenter.send(binding.feedMessage.getText().toString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. A null bitmap leaves both the presenter and
                // the preview unchanged.
                Bitmap photo = PictureHelper.getRotateImage(0, imageFiles.get(0));
                if (photo == null) return;
                // The bytes go to the presenter for sending, while the bitmap itself only feeds
                // the preview.
                presenter.setImage(PictureHelper.bitmapToByte(photo));
                binding.feedShowimage.setImageBitmap(photo);
                binding.feedShowimage.setVisibility(View.VISIBLE);
            }
        });
    }
}
