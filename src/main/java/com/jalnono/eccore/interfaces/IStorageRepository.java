package com.jalnono.eccore.interfaces;

public interface IStorageRepository<T> extends IRepository<T> {

    /**
     * Uploads the bytes under path; the response gets the download URL.
     */
    void saveImage(String path, byte[] byteArray, IRepositoryResponse response);

}
