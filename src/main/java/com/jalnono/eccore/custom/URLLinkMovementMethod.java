package com.jalnono.eccore.custom;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that first asks a listener about a tapped URL: when the listener answers
 * true the link is not opened.
 */
public class URLLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        /** @return true when the tap is handled and the link must not be opened */
        boolean shouldInterruptLinkOnClick(TextView textView, String url);
    }

    private static URLLinkMovementMethod instance;

    private OnLinkClickListener onLinkClickListener;

    public static URLLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new URLLinkMovementMethod();
        }
        return instance;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
            if (spans.length > 0 && onLinkClickListener.shouldInterruptLinkOnClick(widget, spans[0].getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
