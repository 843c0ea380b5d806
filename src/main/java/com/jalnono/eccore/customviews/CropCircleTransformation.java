/*
 * Draws the same round crop as CircleGlideTransform without an intermediate bitmap. The shader
 * reads the whole source, and a translation lines its centred square up with the size×size result,
 * which comes from Glide's pool when one is available.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the centre square of the image and masks it with a circle
 * (round profile photos).
 */
public class CropCircleTransformation extends BitmapTransformation {

    public CropCircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A 200×300 source gives size 200, x 0 and y 50.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // A square source has both offsets at 0, so it needs no matrix.
        if (x != 0 || y != 0) {
            // Move the source so that its centre square lands on the result.
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // The shift of (-x, -y) maps result pixel (0,0) to source pixel (x, y); with y 50,
            // source row 50 becomes the top row.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // A fixed string is the Glide cache key, so every instance shares it.
        return "CropCircleTransformation()";
    }
}
