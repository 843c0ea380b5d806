/*
 * Holds the mail and password typed on the login screen as a data-binding observable with bindable
 * getters; both start as empty strings, so an untouched form yields empty values rather than null.
 */
package com.jalnono.main.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class UserLoginData extends BaseObservable implements Serializable {

    String password="";
    String usermail="";

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getUsermail() {
        return usermail;
    }

    //region Setters

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsermail(String usermail) {
        this.usermail = usermail;
    }
    //endregion
}
