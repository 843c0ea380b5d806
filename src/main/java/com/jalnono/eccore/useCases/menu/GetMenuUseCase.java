package com.jalnono.eccore.useCases.menu;

import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * The stored menu of an event; answers a Menu.
 */
public class GetMenuUseCase {

    private final IMenuRepository repository;

    public GetMenuUseCase(IMenuRepository repository) {
        this.repository = repository;
    }

    public void execute(String eventId, IRepositoryResponse response) {
        repository.getMenu(eventId, response);
    }
}
