package com.jalnono.eccore.useCases.menu;

import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Menu;

/**
 * Fetches the menu of an event from the platform and stores it; answers the stored Menu.
 */
public class FetchMenuUseCase {

    private final IMenuRepository source;
    private final IMenuRepository destination;

    public FetchMenuUseCase(IMenuRepository source, IMenuRepository destination) {
        this.source = source;
        this.destination = destination;
    }

    public void execute(final String eventId, final IRepositoryResponse response) {
        source.getMenu(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object menu, int code) {
                destination.saveMenu((Menu) menu, eventId, response);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        });
    }
}
