package com.jalnono.eccore.model;

/**
 * The client (app owner) answered by apps/{appId}. No member of it is read.
 */
public class Client {
}
