package com.jalnono.chat.roommain;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * The conversation screen as MainMessagesPresenter drives it.
 */
public interface IMainMessagesView extends IBaseView {
    void clearUnreadAndPendingNode();

    /**
     * The conversation is known: start listening to conversationKey; otherUId, when not null, is
     * the other user's Firebase uid.
     */
    void readyForSend(String conversationKey, String otherUId);

    void restoreMessageEditText();

    void setListViewAtLastPosition();

    void setUpAttendeeChatView();

    void setUpOrganizerView();

    void showEmojiKeyBoard(boolean isShowing);

    void showMeet(String meetId, int from, String meetServerId, String name);
}
