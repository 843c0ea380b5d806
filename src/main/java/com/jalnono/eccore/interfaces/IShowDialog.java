/*
 * A dialog's result, with one callback for the positive button and one for cancel.
 */
package com.jalnono.eccore.interfaces;

public interface IShowDialog {

    void OnPositiveButton();
    void OnCancelButton();

}
