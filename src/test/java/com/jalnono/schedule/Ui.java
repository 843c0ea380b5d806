package com.jalnono.schedule;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.eccore.model.Session;

import java.util.ArrayList;
import java.util.List;

/** Finds what the user sees on the schedule screens and taps it. */
public final class Ui {

    private Ui() {
    }

    /** The shown list of sessions whose rows hold the session with this title. */
    public static ListView listWith(AppDriver driver, String title) {
        for (int wait = 0; wait < 20; wait++) { // the answer of the server may still be on its way
            try {
                return findListWith(driver, title);
            } catch (AssertionError notYet) {
                driver.settle();
            }
        }
        return findListWith(driver, title);
    }

    private static ListView findListWith(AppDriver driver, String title) {
        for (View v : all(driver.current().getWindow().getDecorView())) {
            if (v instanceof ListView && v.isShown()) {
                ListView list = (ListView) v;
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    if (item instanceof Session && title.equals(((Session) item).getTitle())) return list;
                }
            }
        }
        throw new AssertionError("no list shows " + title + " on " + driver.current());
    }

    /** Taps the row of the session with this title. */
    public static void tapRow(AppDriver driver, String title) {
        ListView list = listWith(driver, title);
        int pos = position(list, title);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
        driver.settle();
    }

    /** The row view of the session with this title, as its list draws it. */
    public static View row(AppDriver driver, String title) {
        ListView list = listWith(driver, title);
        int pos = position(list, title);
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(pos, null, list);
    }

    private static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((Session) list.getAdapter().getItem(i)).getTitle())) return i;
        }
        throw new AssertionError(title);
    }

    /** Taps the detail button with this id (a RecyclerView row, tapped with a finger). */
    public static void tapButton(AppDriver driver, int id) {
        View button = driver.view(id);
        View row = button;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rv = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        driver.settle();
    }

    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The shown view with this text. */
    public static View text(AppDriver driver, String text) {
        for (int wait = 0; wait < 20 && !driver.texts().contains(text); wait++) driver.settle();
        for (View v : all(driver.current().getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no text " + text + " on " + driver.current() + ": " + driver.texts());
    }

    /** Taps the text as a finger would: the first clickable view that holds it takes the tap. */
    public static void tapText(AppDriver driver, String text) {
        View v = text(driver, text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof android.widget.AdapterView) { // a row of a list: the list takes the tap
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        driver.settle();
    }

    /** Whether the server holds a row of this table with these field values. */
    public static boolean stored(String table, String... fieldValues) {
        for (int wait = 0; wait < 50 && !holds(table, fieldValues); wait++) {
            try {
                Thread.sleep(20); // a request may still be on its way
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return holds(table, fieldValues);
    }

    /** Whether the server no longer holds such a row (waiting a moment for a request on its way). */
    public static boolean gone(String table, String... fieldValues) {
        for (int wait = 0; wait < 50 && holds(table, fieldValues); wait++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return !holds(table, fieldValues);
    }

    private static boolean holds(String table, String... fieldValues) {
        for (JsonElement el : AppDriver.server.state().getAsJsonArray(table)) {
            JsonObject o = el.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= o.has(fieldValues[i]) && !o.get(fieldValues[i]).isJsonNull() && fieldValues[i + 1].equals(o.get(fieldValues[i]).getAsString());
            }
            if (all) return true;
        }
        return false;
    }
}
