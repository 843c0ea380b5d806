/*
 * Turns a filter code into the number the repository stores: "1" saves 1, "2" saves 2, any other
 * non-null text saves 0, and null saves nothing.
 */
package com.jalnono.eccore.useCases.events.filter;

import com.jalnono.eccore.repositories.events.filter.SelectedFilterRepository;

public final class SaveSelectedFilterUseCase {
    private static final String INCOMING = "2";
    private static final String PAST = "1";

    private final SelectedFilterRepository repository;

    public SaveSelectedFilterUseCase(SelectedFilterRepository repository) {
        this.repository = repository;
    }

    public void execute(String filter) {
        if (filter == null) return;

        int value;
        // A switch on a String compares with equals, so " 2" with a space falls to default and
        // saves 0.
        switch (filter) {
            case PAST:
                value = 1;
                break;
            case INCOMING:
                value = 2;
                break;
            default:
                value = 0;
                break;
        }

        repository.save(value);
    }
}
