/*
 * Adds a second map to the fake server, logs in, opens the floor map and checks both the stored
 * image list for event 10 and the number of images shown. It then reopens the floor map with no
 * network and expects the same count, taken from what was stored.
 */
package com.jalnono.maps;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.database.ORMMaps;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The event's floor maps, opened from the menu. */
public class MapsTest extends AppTest {

    /** The map images the maps screen lists. */
    private int listedMaps() {
        // The count is the number of children of the scroll view's first child, and the scroll
        // view sits as the first child of the fragment's root. Any change to that layout nesting
        // breaks this helper.
        ScrollView maps = (ScrollView) ((ViewGroup) driver.fragments().get(0).getView()).getChildAt(0);
        return ((ViewGroup) maps.getChildAt(0)).getChildCount();
    }

    @Test
    public void theFloorMapListsTheEventsMapsFromTheServerAndOfflineTheStoredOnes() {
        AppDriver.server.edit(state -> {
            // deepCopy keeps the first map's other fields, while the id and image are changed on
            // the copy only.
            JsonObject map = state.getAsJsonArray("maps").get(0).getAsJsonObject().deepCopy();
            map.addProperty("id", "2");
            map.addProperty("image", "https://www.example.org/maps/hall-2.png");
            state.getAsJsonArray("maps").add(map);
        });
        Activity menu = driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "floor_map");
        assertEquals(Arrays.asList("https://www.example.org/maps/venue.png", "https://www.example.org/maps/hall-2.png"),
                ORMMaps.getInstance(menu).getMapImages("10"));
        assertEquals(2, listedMaps());

        driver.current().onBackPressed();
        driver.settle();
        Shadows.shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MenuItems.tap(driver, "floor_map");
        assertEquals(2, listedMaps());
    }
}
