/*
 * Empty final class with no members.
 */
package com.jalnono.eccore.repositories;

public final class RepositoryHolder {
}
