/*
 * Connects the activity's banner callbacks to the banner data. prepareBanner and leavingBanner
 * open and close the banner's lifetime through the view. refreshBannerContent passes the
 * broadcast's "banner" string to UseCaseGetBanner with the repository, casts the result to Banner
 * and loads its image path into the given ImageView. An error or null result leaves the current
 * image as it is.
 */
package com.jalnono.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.domain.UseCaseGetBanner;
import com.jalnono.main.iview.LoadContentView;

public class LoadContentPresenter {
    /**
     * Holds the value that execute returns; it is only assigned here.
     */
    UseCaseGetBanner bannerUseCase;
    IBannerRepository bannerRepository;
    Context context;
    LoadContentView view;

    public LoadContentPresenter(LoadContentView view, Context context, IBannerRepository bannerRepository) {
        this.view = view;
        this.context = context;
        this.bannerRepository = bannerRepository;
    }


    public void leavingBanner() {
        view.unregisterBanner();
    }

    /**
     * setUpBanner runs first, so bannerImage is already found when a broadcast reaches
     * RefreshUIBanner after registration.
     */
    public void prepareBanner() {
        view.setUpBanner();
        view.registerBanner();
    }

    public void refreshBannerContent(Intent intent, final ImageView bannerImage, final Activity activity) {
        String response  = intent.getStringExtra("banner");
        bannerUseCase = new UseCaseGetBanner(bannerRepository).execute(response, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int code) {
                // A null banner skips the image load.
                Banner banner = (Banner) response;
                if (banner != null) {
                    BannerUtils.uploadColoredbanner(activity, bannerImage, banner.getImagePath());
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Sets up the banner views, then applies the action bar and status bar styling for the current
     * event.
     */
    public void setUpActivityHeader() {
        view.setUpBanner();
        view.setUpActionBar();
    }
}
