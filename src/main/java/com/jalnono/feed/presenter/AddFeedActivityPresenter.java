package com.jalnono.feed.presenter;

/**
 * The presenter of the add-post screen (activity_feed_message binding variable "presenter"). The
 * binding only holds it.
 */
public class AddFeedActivityPresenter {
}
