package com.jalnono.eccore.model;

/**
 * An (id, name) pair, as used by the exhibitor filter lists.
 */
public class Dupla {

    String id;
    String name;

    public Dupla(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
