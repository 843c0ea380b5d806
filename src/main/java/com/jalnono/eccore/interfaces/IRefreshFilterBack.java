package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;

public interface IRefreshFilterBack {

    /**
     * A sponsor category or a stream was chosen as the filter.
     */
    void onRefreshRequest(SponsorCategory category);
    void onRefreshRequest(Stream stream);

}
