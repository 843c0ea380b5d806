/*
 * Pairs a user id with the client record it signs in under, both read from the JSON keys "user"
 * and "client". The nested classes implement Serializable so the whole pair can go through Java
 * serialization.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientLogin implements Serializable {

    @SerializedName("user")
    User user;
    @SerializedName("client")
    Client client;

    public ClientLogin(User user, Client client) {
        this.client = client;
        this.user = user;
    }

    public Client getClient() {
        return client;
    }

    public User getUser() {
        return user;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User implements Serializable {
        String id;

        public User(String id) {
            this.id = id;
        }

        /**
         * Lower-case getid, unlike Client's getId, so callers must use this exact name.
         */
        public String getid() {
            return id;
        }
    }

    /**
     * All three fields are final and have no setters, so a Client is fixed once constructed; a
     * change needs a new instance passed to setClient.
     */
    public static class Client implements Serializable {
        private final String id;
        private final String name;
        private final String main_domain;

        public Client(String id, String name, String main_domain) {
            this.id = id;
            this.name = name;
            this.main_domain = main_domain;
        }

        public String getId() {
            return id;
        }

        public String getMain_domain() {
            return main_domain;
        }

        public String getName() {
            return name;
        }

    }
}
