/*
 * Repository variant that looks up one banner by id; it returns nothing, so any result must come
 * through the response callback.
 */
package com.jalnono.eccore.interfaces;

public interface IBannerRepository<T> extends IRepository<T> {

     void getBannerById(String bannerId, IRepositoryResponse response);

}
