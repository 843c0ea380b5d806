// Stand-in for EasyImage, for running the app under Robolectric; called members only. Opening the
// picker starts an ACTION_PICK intent for an image; the result's data Uri is copied to a file in
// the cache folder and that file is handed to the callback.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class EasyImage {

    public enum ImageSource {
        GALLERY
    }

    private static final int REQUEST_PICK_PICTURE = 0x3e21;
    private static int lastType;

    /**
     * In both forms chooserTitle is ignored and only the gallery is opened, whereas EasyImage
     * itself shows a titled chooser that also offers the camera.
     */
    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        lastType = type;
        fragment.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PICTURE);
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        lastType = type;
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PICTURE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQUEST_PICK_PICTURE) return;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callbacks.onCanceled(ImageSource.GALLERY, lastType);
            return;
        }
        File folder = new File(activity.getCacheDir(), "EasyImage");
        File file = new File(folder, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            folder.mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, lastType);
            return;
        }
        callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, lastType);
    }
}
