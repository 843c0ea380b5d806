package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

public interface IRefreshFilterExhibitorsBack {

    /**
     * The ids of the exhibitor filters chosen.
     */
    void onRefreshRequest(ArrayList<String> filtersList);

}
