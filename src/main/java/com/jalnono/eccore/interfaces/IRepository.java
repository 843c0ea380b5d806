package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

public interface IRepository<T> {

    /**
     * Every answer arrives through the response callback, not a return value.
     */
    void getList(String value, IRepositoryResponse response);
    void getListBySearchword(String searchword, IRepositoryResponse response);
    void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse response);
    void getObjectById(String id, IRepositoryResponse response);
    void saveList(ArrayList<T> list, IRepositoryResponse response);

}
