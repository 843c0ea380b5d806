/*
 * Measures five equal cells, draws a ten-point star path in each, and fills stars up to the
 * rating, so a fractional rating fills part of one star. A finger lift turns the touch x into a
 * whole-star rating from 1 to 5. setRating clamps every change and triggers a redraw. The colour
 * setters recolour the two paints that all five stars share.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5. A tap on the n-th star sets the rating to n,
 * tells the OnRatingBarChangeListener (fromUser true) and then performs a click, so the screen can
 * also react to the tap itself.
 */
public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * Drives measuring, cell width, drawing and the clamp of the rating.
     */
    private static final int NUM_STARS = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Kept between 0 and 5 by setRating; 3.5 fills three stars and half of the fourth.
     */
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        super(context);
        init();
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2dp outline; at density 3 it is 6 pixels wide.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Stars stay gray until a screen sets a colour.
        setStarsColor(Color.GRAY);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // For example, 7 becomes 5, -1 becomes 0 and 3.5 stays 3.5.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    /**
     * Stars of a user who may rate: filled and outlined in the given color.
     */
    public void setStarsColor(int color) {
        fillPaint.setColor(color);
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Stars of a user who may not rate (not logged in, or not an attendee): the same color, faded.
     */
    public void setColorForAttendeeNotLoggedIn(int color) {
        // An alpha of 90 out of 255 is about 35% opacity with the same RGB; any alpha in color is
        // replaced.
        int faded = Color.argb(90, Color.red(color), Color.green(color), Color.blue(color));
        fillPaint.setColor(faded);
        borderPaint.setColor(faded);
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36dp per star: at density 2, 72 pixels, so 360 wide plus padding unless the parent's
        // spec limits it.
        int starSize = Math.round(36 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        // A 400-pixel-wide view without padding gives 80-pixel cells.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The star fits the smaller of the cell width and the inner height, so it stays square.
        float size = Math.min(starWidth(), getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + starWidth() * i + starWidth() / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            // An outer radius of 0.45 of the size keeps the points inside the cell.
            buildStar(cx, cy, size * 0.45f);
            // With rating 3.5: stars 0–2 get 1, star 3 gets 0.5, and star 4 gets 0 and is not
            // filled.
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                // A partly filled star is clipped at its share of the width.
                int count = canvas.save();
                // The clip starts at the left edge of the star's box and covers part of its width.
                canvas.clipRect(cx - size / 2f, 0, cx - size / 2f + size * part, getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restoreToCount(count);
            }
            // Drawn for every star after the fill, so empty stars still show their outline.
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Inner points sit at 0.45 of the outer radius.
        float inner = outer * 0.45f;
        starPath.reset();
        for (int p = 0; p < 10; p++) {
            // Starts at the top point (π/2) and steps 36° at a time, alternating outer and inner
            // points; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = (p % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores the touch and leaves it to its parents.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // With 80-pixel cells, x 100 gives ceil(1.25) = 2 stars; a tap left of the first cell
            // gives 0 or less and the clamp below raises it to 1.
            int stars = (int) Math.ceil(x / starWidth());
            // A tap always sets 1 to 5 stars, never 0.
            setRating(Math.max(1, Math.min(NUM_STARS, stars)));
            if (listener != null) {
                // The listener gets the clamped rating, with fromUser true.
                listener.onRatingChanged(this, rating, true);
            }
            // Click listeners run after the rating listener.
            performClick();
        }
        // Every event is consumed while enabled, so the view also gets the ACTION_UP after the
        // ACTION_DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
