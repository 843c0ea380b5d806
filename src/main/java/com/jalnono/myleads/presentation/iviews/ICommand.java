package com.jalnono.myleads.presentation.iviews;

/**
 * A step to run once the presenter has finished what it was asked to do first.
 */
public interface ICommand {
    void execute();
}
