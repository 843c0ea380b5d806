package com.jalnono.attendees;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.SearchView;

import com.jalnono.AppDriver;

/** What the attendee screens' tests look for on screen: the action-bar search and list rows. */
public final class Screens {

    private Screens() {
    }

    /** Types into the action-bar search box as a user does, keystroke by keystroke settled. */
    public static void search(AppDriver driver, String text) {
        SearchView sv = find(driver.current().getWindow().getDecorView(), SearchView.class);
        android.view.Menu menu = org.robolectric.Shadows.shadowOf(driver.current()).getOptionsMenu();
        if (sv == null && menu != null && menu.findItem(com.jalnono.main.R.id.s_action_search) != null)
            sv = (SearchView) menu.findItem(com.jalnono.main.R.id.s_action_search).getActionView();
        if (sv == null) throw new AssertionError("no search box on " + driver.current());
        sv.setIconified(false);
        sv.setQuery(text, false);
        driver.settle();
    }

    /** The row of a list whose text shows the given name. */
    public static View row(View root, String name) {
        ListView list = find(root, ListView.class, name);
        if (list == null) throw new AssertionError("no row " + name);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    public static <T extends View> T find(View v, Class<T> type) {
        return find(v, type, null);
    }

    /** The first visible view of the type, holding a text view that shows the text when one is given. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v) && (text == null || (v instanceof TextView ? text.equals(((TextView) v).getText().toString()) : contains(v, text))))
            return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean contains(View v, String text) {
        return find(v, TextView.class, text) != null;
    }

    /** Taps the button of a detail screen's button row (a RecyclerView read by touch) with that id. */
    public static void tapDetailButton(AppDriver driver, int rowId, int buttonId) {
        androidx.recyclerview.widget.RecyclerView rv = driver.view(rowId);
        com.jalnono.components.adapter.DetailButtonsAdapter adapter = (com.jalnono.components.adapter.DetailButtonsAdapter) rv.getAdapter();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (adapter.getItem(rv.getChildAdapterPosition(child)).getId() != buttonId) continue;
            float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            driver.settle();
            return;
        }
        throw new AssertionError("no button " + driver.current().getResources().getResourceEntryName(buttonId));
    }

    /** Taps a list row as a user does. */
    public static void tapRow(AppDriver driver, String name) {
        View row = row(driver.current().getWindow().getDecorView(), name);
        ListView list = (ListView) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        driver.settle();
    }

    /**
     * Logs in from the launcher and returns the menu. The login is sent once more when the first
     * tap left the form on screen (seen now and then when the launch's token exchange is slow).
     */
    public static android.app.Activity menu(AppDriver driver, String mail, String password) {
        android.app.Activity a = driver.loginAs(mail, password);
        if (a.findViewById(com.jalnono.main.R.id.btnLogin) != null) a = driver.click(com.jalnono.main.R.id.btnLogin);
        return a;
    }
}
