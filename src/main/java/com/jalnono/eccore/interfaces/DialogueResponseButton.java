/*
 * Callback pair for the two outcomes of a dialogue: confirm or cancel.
 */
package com.jalnono.eccore.interfaces;

public interface DialogueResponseButton {
	void onOK();
	void onCancel();
}
