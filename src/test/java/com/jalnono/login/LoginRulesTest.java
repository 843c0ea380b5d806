/*
 * Checks the one-time-code rule without Android or the server: exactly six characters, all digits.
 * A leading zero is allowed, and null returns false rather than throwing.
 */
package com.jalnono.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnono.login.useCases.ValidateOTPUseCase;

import org.junit.Test;

/** The rules the login screens check before they call the server. */
public class LoginRulesTest {

    @Test
    public void aOneTimeCodeIsExactlySixDigits() {
        ValidateOTPUseCase validate = new ValidateOTPUseCase();
        assertTrue(validate.execute("012345"));
        assertFalse(validate.execute("12345"));
        assertFalse(validate.execute("12a456"));
        assertFalse(validate.execute(null));
    }
}
