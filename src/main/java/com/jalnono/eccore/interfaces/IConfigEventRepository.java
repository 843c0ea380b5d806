/*
 * Synchronous lookup of an EventConfig by string key; unlike most repositories here, it does not
 * extend IRepository.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.EventConfig;

public interface IConfigEventRepository {

     EventConfig getConfigFromRepository(String key);

}
