package com.jalnono.eccore.interfaces;

/**
 * The answer of a repository: the same two methods as VolleyResponseListener, of which it is a
 * kind, so a repository listener can also take a request's answer.
 */
public interface IRepositoryResponse extends VolleyResponseListener {
}
