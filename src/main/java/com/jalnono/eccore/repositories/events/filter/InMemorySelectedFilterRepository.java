/*
 * Keeps the selected filter in a static field: it is shared by all instances, starts at 2 and is
 * lost when the process ends.
 */
package com.jalnono.eccore.repositories.events.filter;

public final class InMemorySelectedFilterRepository implements SelectedFilterRepository {

    private static int selectedFilter = 2;

    @Override
    public int get() {
        return selectedFilter;
    }

    @Override
    public void save(int selectedFilter) {
        // Writes the static field, so every instance sees the new value.
        InMemorySelectedFilterRepository.selectedFilter = selectedFilter;
    }
}
