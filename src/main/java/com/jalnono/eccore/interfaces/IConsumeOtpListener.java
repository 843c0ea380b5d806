/*
 * Result callback for consuming an OTP: an untyped Object on success, or a String on error.
 */
package com.jalnono.eccore.interfaces;

public interface IConsumeOtpListener {

    void onConsumeOTPResponse(Object object);
    void onConsumeOTPError(String error);

}
