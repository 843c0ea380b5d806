package com.jalnono;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Menu items the seed's menu lacks, added to the server's live state before the app asks for it. */
public final class MenuItems {

    private MenuItems() {
    }

    /** Adds an item (or, for an action already there, replaces its object). */
    public static void put(String action, String title, String object) {
        AppDriver.server.edit(state -> {
            JsonArray items = state.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject it = items.get(i).getAsJsonObject();
                if (it.get("action").getAsString().equals(action)) {
                    it.addProperty("object", object);
                    return;
                }
            }
            JsonObject it = items.get(0).getAsJsonObject().deepCopy();
            it.addProperty("id", String.valueOf(100 + items.size()));
            it.addProperty("order", 100 + items.size());
            it.addProperty("action", action);
            it.addProperty("title", title);
            it.addProperty("object", object);
            items.add(it);
        });
    }

    /** Taps the menu item of this action on the menu on screen. */
    public static android.app.Activity tap(AppDriver driver, String action) {
        android.view.View v = driver.current().getWindow().getDecorView().findViewWithTag(action);
        if (v == null) throw new AssertionError("no menu item " + action + " on " + driver.texts());
        v.performClick();
        return driver.settle();
    }
}
