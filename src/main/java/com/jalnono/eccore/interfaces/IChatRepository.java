/*
 * Repository variant whose conversation query both takes a response callback and returns a
 * ChatMessageDTO.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

public interface IChatRepository<T> extends IRepository<T> {

    ChatMessageDTO getAllConversations(IRepositoryResponse response);

}
