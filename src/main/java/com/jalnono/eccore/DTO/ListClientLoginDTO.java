/*
 * Holds an authentication token and a list of ClientLogin entries, filled by Gson from the JSON
 * keys auth_token and clients, and hands that list out through the IListDTO interface.
 */
package com.jalnono.eccore.DTO;

import com.jalnono.eccore.interfaces.IListDTO;
import com.jalnono.eccore.model.ClientLogin;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ListClientLoginDTO implements Serializable, IListDTO {

    @SerializedName("auth_token")
    String auth_token;

    @SerializedName("clients")
    ArrayList<ClientLogin> clientLogins;

    public ListClientLoginDTO(String auth_token, ArrayList<ClientLogin> clientLogins){
        this.auth_token = auth_token;
        this.clientLogins = clientLogins;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public ArrayList<ClientLogin> getClients() {
        return clientLogins;
    }

    /**
     * Always returns null; this object offers only the list form.
     */
    @Override
    public HashMap getHashOfObjects(Class pClass) {
        return null;
    }

    /**
     * Ignores pClass and returns the very list held in clientLogins, so changes a caller makes to
     * it show up here too.
     */
    @Override
    public ArrayList getListOfObjects(Class pClass) {
        return getClients();
    }

    public void setAttendees(ArrayList<ClientLogin> clientLogins) {
        this.clientLogins = clientLogins;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }
}
