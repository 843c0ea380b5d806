/*
 * Menu per user id: fetch and save, each taking a response callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Menu;

public interface IMenuRepository<T> extends IRepository<T> {

    void getMenu(final String userId, IRepositoryResponse response);
    void saveMenu(Menu menu, String userId, IRepositoryResponse response);

}
