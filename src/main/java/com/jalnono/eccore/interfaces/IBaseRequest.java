/*
 * One method that receives a String-to-String parameter map; it returns nothing, so an implementer
 * can act only through that map or its own state.
 */
package com.jalnono.eccore.interfaces;

import java.util.HashMap;

public interface IBaseRequest {

    void getParameters(HashMap<String,String> params);

}
