package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The main menu of an event: its items and the look of the menu screen.
 */
public class Menu {

    @SerializedName("items")
    ArrayList<Item> itemList;
    @SerializedName("config")
    Config config;

    public Menu() {
    }

    public Config getConfig() {
        return config;
    }

    public ArrayList<Item> getItemList() {
        return itemList;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setItemList(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }
}
