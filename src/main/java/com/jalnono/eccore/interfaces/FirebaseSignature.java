/*
 * Callback pair for a Firebase login result; only the success call receives a Context.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

public interface FirebaseSignature {
	
	void onFirebaseLoggedOK(Context context);
	void onFailFirebasetLogged();
}
