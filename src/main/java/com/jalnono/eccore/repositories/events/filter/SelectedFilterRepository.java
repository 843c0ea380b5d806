package com.jalnono.eccore.repositories.events.filter;

/**
 * Holds one selected filter as an int. How long it lasts depends on the implementation.
 */
public interface SelectedFilterRepository {

    /**
     * Get the stored filter
     * @return the stored filter
     */
    int get();

    /**
     * Save the selected filter
     * @param selectedFilter filter
     */
    void save(int selectedFilter);
}
