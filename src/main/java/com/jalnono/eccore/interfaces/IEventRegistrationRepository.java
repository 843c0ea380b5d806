/*
 * Reads event-registration configuration, either for all events or for one event by id.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.EventRegistrationConfiguration;

public interface IEventRegistrationRepository<T> extends IRepository<T> {

     /**
      * Returns a list DTO and also takes a callback, so the data may arrive by either path.
      */
     EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO getEventRegistrationConfigurationList(IRepositoryResponse response);

     void getEventConfiguration(String eventId, IRepositoryResponse response);

}
