package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "Multiple clients" login error: the user exists in several clients and must pick one.
 */
public class MulticlientError extends ECError {

    @SerializedName("clients")
    ArrayList<Client> clients;

    public MulticlientError(String status, String code, String msg, String detail) {
        super(status, code, msg, detail);
    }

    public ArrayList<Client> getClients() {
        return clients;
    }

    public static class Client {

        @SerializedName("id")
        String id;
        @SerializedName("name")
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
