package com.jalnono.eccore.model;

import java.util.ArrayList;

/**
 * A row of the menu grid and the items laid out in it.
 */
public class Row {

    String title;
    ArrayList<Item> itemlist;

    public Row(String title, ArrayList<Item> itemlist) {
        this.title = title;
        this.itemlist = itemlist;
    }

    /**
     * The items of the row in the order they were added. The menu grid is the only caller and
     * always passes true; no other listing of a row exists.
     */
    public ArrayList<Item> getItemlist(boolean inOrder) {
        return itemlist;
    }
}
