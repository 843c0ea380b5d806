/*
 * Declares the contract between the menu screen and its presenter. The view side is the list of
 * click actions, plus binding, Firebase sign-in, topic subscription, alerts, language-button
 * visibility and replacing the menu rows. The presenter side exposes the current user and event
 * id.
 */
package com.jalnono.main.menu;

import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.model.User;

public interface MenuInterface {

    /**
     * Implemented by MenuActivity; each clickOn* method opens or acts on one kind of menu entry.
     */
    interface IMenuView extends IBaseView {

        void clickOn121(String url);
        void clickOnAgenda();
        void clickOnAttendees();
        void clickOnChat();
        void clickOnEmbedWeb(String url, String title);
        void clickOnEvents();
        void clickOnExhibitorGame();
        void clickOnExhibitors();
        void clickOnExternalWeb(String url);
        void clickOnFeed();
        void clickOnGame();
        void clickOnLeaderBoard();
        void clickOnLeads();
        void clickOnLogin(User user);
        void clickOnMaps();
        void clickOnMeet();
        void clickOnMeetingsDV(String item, String web);
        void clickOnMyFavs();
        void clickOnMyProfile();
        void clickOnMySchedule();
        void clickOnPostSurvey();
        void clickOnQA(String url);
        void clickOnQR();
        void clickOnSpeakers();
        void clickOnSponsors();
        void clickOnTabs(String id);
        void clickOnTwitter(String web);
        void clickOnWeb(String url);


        void doBinding();

        void exitToEvents();

        void exit();

        void setVisibilityIfLanguageButtons(boolean visibility);

        void subscribeToTopics();

        void singToFirebase();

        void showAlert(String message);
        void addItemsToMenuLayout(MenuRowLayout menuRowLayout);
    }

    /**
     * Gives the view the user and event id it needs for topic subscription and routing.
     */
    interface IMenuctivityPresenter  {

        User getUser();

        String getEventId();

    }

}
