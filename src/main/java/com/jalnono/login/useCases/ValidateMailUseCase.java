package com.jalnono.login.useCases;

import java.util.regex.Pattern;

public class ValidateMailUseCase {

    /**
     * Accepts an address of the form local@domain.tld: "ana@example.com" passes, while
     * "ana@example", "ana.example.com", "" and null fail.
     */
    public boolean execute(String mail) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

        if (mail == null) {
            return false;
        }

        return pattern.matcher(mail.trim()).matches();
    }
}
