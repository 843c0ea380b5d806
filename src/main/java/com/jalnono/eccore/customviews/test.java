/*
 * Declares an empty final class with no members or behavior.
 */
package com.jalnono.eccore.customviews;

public final class test {}
