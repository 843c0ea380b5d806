/*
 * Declares one hook that hands an implementer a list of objects of any type.
 */
package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

public interface ArgumentTesting {
    void setArgumentsForTesting(ArrayList<Object> args);
}
