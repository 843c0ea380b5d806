package com.jalnono.main.domain;

import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Looks up a banner by id in the banner repository; the Banner (or null) arrives through the
 * response callback.
 */
public class UseCaseGetBanner {

    private IBannerRepository bannerRepository;

    public UseCaseGetBanner(IBannerRepository bannerRepository) {
        this.bannerRepository = bannerRepository;
    }

    public UseCaseGetBanner execute(String bannerId, IRepositoryResponse response) {
        bannerRepository.getBannerById(bannerId, response);
        return this;
    }
}
