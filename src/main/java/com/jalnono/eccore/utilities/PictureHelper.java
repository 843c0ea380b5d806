package com.jalnono.eccore.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PictureHelper {

    /**
     * The picture of the file turned by angle degrees, or null when it cannot be read.
     */
    public static Bitmap getRotateImage(int angle, File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** The bitmap as JPEG bytes. */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /** The path of the image file, or null for no file. */
    public static String getPathFromImage(File file) {
        return file == null ? null : file.getAbsolutePath();
    }
}
