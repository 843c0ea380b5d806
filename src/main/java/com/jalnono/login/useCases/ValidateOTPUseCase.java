/*
 * Accepts a one-time code only if it is non-null and exactly six digits 0 to 9, so "12345" and
 * "12a456" fail.
 */
package com.jalnono.login.useCases;

import java.util.regex.Pattern;

public class ValidateOTPUseCase {

    public boolean execute(String otp) {
        Pattern pattern = Pattern.compile("^[0-9]*$");

        if (otp == null) {
            return false;
        }

        if(otp.length()!=6){
            return false;
        }

        return pattern.matcher(otp).matches();
    }
}
