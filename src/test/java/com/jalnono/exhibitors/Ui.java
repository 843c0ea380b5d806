/*
 * Test helpers that find views and fragments in the top activity and perform taps, searches and
 * action-item clicks the way a finger would. Each action ends with driver.settle, so callers get
 * back the activity left on top. Lookups walk view and fragment trees depth first and skip
 * anything not visible or not added. When a target is missing, they throw an AssertionError that
 * carries what was shown.
 */
package com.jalnono.exhibitors;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;

import java.util.ArrayList;
import java.util.List;

/** What a user's finger does on lists, the action bar's search and menu items, as the screens build them. */
public final class Ui {
    private Ui() {
    }

    /** The added fragment of that class, at any depth of the top activity. */
    public static <T extends Fragment> T page(AppDriver d, Class<T> cls) {
        return find(((FragmentActivity) d.current()).getSupportFragmentManager(), cls);
    }

    /**
     * Checks each fragment and then its children before moving to the next sibling, so a match
     * nested under an earlier fragment wins over a later top-level one. Fragments that are not
     * added are skipped together with their children, and null means none matched.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The visible texts under a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * A view that is not visible prunes its whole subtree. Empty TextViews are left out, so the
     * list holds only non-empty texts, in depth-first order. Buttons and EditTexts are included
     * because they are TextViews.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Types into the action bar's open search field. */
    public static Activity search(AppDriver d, String query) {
        SearchView sv = first(d.current().getWindow().getDecorView(), SearchView.class);
        if (sv == null) throw new AssertionError("no search on " + d.current());
        // The field is expanded before the query is set. Passing false sets the text without
        // submitting it, so the screen reacts only through its text-change handling.
        sv.setIconified(false);
        sv.setQuery(query, false);
        return d.settle();
    }

    /** Taps an action bar item. */
    public static Activity menuItem(AppDriver d, int id) {
        for (ActionMenuItemView v : all(d.current().getWindow().getDecorView(), ActionMenuItemView.class)) {
            // Only a shown item with this id is clicked, so a hidden item carrying the same id is
            // passed over.
            if (v.getItemData().getItemId() == id && v.isShown()) {
                v.performClick();
                return d.settle();
            }
        }
        throw new AssertionError("no action item " + id + " on " + d.current());
    }

    /** Taps the row (of a list or a clickable parent) that shows the text. */
    public static Activity tap(AppDriver d, View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        // Climbs from the matched text toward the root and acts at the first level that takes a
        // tap: a RecyclerView row, an AdapterView row, or a clickable view. The list checks look
        // at the parent, so the whole row receives the click, not the text inside it.
        for (View c = v; c != null && c.getParent() instanceof View; c = (View) c.getParent()) {
            View parent = (View) c.getParent();
            if (parent instanceof RecyclerView) {
                if (c.hasOnClickListeners()) c.performClick();
                else touch((RecyclerView) parent, c);
                return d.settle();
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // The row's position and item id are passed, so the list's item click listener
                // sees the same values as for a real tap.
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return d.settle();
            }
            if (c.hasOnClickListeners() || c.isClickable()) {
                c.performClick();
                return d.settle();
            }
        }
        throw new AssertionError("nothing takes a tap on \"" + text + "\"");
    }

    /** Taps the view with that id inside the row that shows the text. */
    public static Activity tapIn(AppDriver d, View root, String text, int id) {
        View v = withText(root, text);
        // Searches the matched view first and then each ancestor, so the nearest enclosing row
        // that contains the id wins. If the text is not found, v is null and control goes straight
        // to the AssertionError.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            View target = c.findViewById(id);
            if (target != null) {
                target.performClick();
                return d.settle();
            }
        }
        throw new AssertionError("no view " + id + " by \"" + text + "\"");
    }

    /** A finger down and up on a RecyclerView child, as its item touch listeners expect. */
    public static void touch(RecyclerView rv, View child) {
        // The touch lands at the child's centre in the RecyclerView's coordinates; for example, a
        // child with left 0, width 200, top 100 and height 60 is touched at (100, 130).
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event follows the down by 50 ms at the same spot, which reads as a tap.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }

    /** Taps the button (a DetailItem id such as R.id.detail_fav) of a detail screen's button row. */
    public static Activity button(AppDriver d, int rowId, int itemId) {
        RecyclerView rv = d.current().findViewById(rowId);
        // The row's adapter must be a DetailButtonsAdapter. Buttons are matched by their
        // DetailItem id, not by position.
        com.jalnono.components.adapter.DetailButtonsAdapter adapter = (com.jalnono.components.adapter.DetailButtonsAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == itemId) {
                // findViewHolderForAdapterPosition gives a holder only for a position that is laid
                // out, so the button has to be on screen already.
                touch(rv, rv.findViewHolderForAdapterPosition(i).itemView);
                return d.settle();
            }
        }
        throw new AssertionError("no button " + itemId + " in " + texts(rv));
    }

    /** Fails with what is shown when some wanted text is not. */
    public static void assertShows(List<String> shown, String... wanted) {
        for (String w : wanted) {
            if (!shown.contains(w)) throw new AssertionError("\"" + w + "\" not in " + shown);
        }
    }

    public static View withText(View root, String text) {
        // Matches the whole text exactly. The search is depth first, so the first match in layout
        // order wins and hidden subtrees are skipped.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = withText(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static <T extends View> T first(View root, Class<T> cls) {
        List<T> found = all(root, cls);
        // Returns the first instance that is shown with all its ancestors, or null when none is.
        for (T v : found) if (v.isShown()) return v;
        return null;
    }

    public static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // The root counts if it matches, followed by its descendants in depth-first order.
        if (cls.isInstance(root)) out.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }
}
