/*
 * Repository variant that sends a notification for one ChatMessageDTO and reports back through the
 * callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

public interface INotificationRepository<T> extends IRepository<T> {

    void doNotification(ChatMessageDTO chatMessage, IRepositoryResponse response);

}
