package com.jalnono.eccore.mapper;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;

/**
 * Turns an organizers' message into a chat message sent by the organizer side.
 */
public class MapperChatMessage {

    public static ChatMessageDTO getChatMessage(ChatOrganizerDTO organizerDTO) {
        ChatUserDTO organizer = new ChatUserDTO();
        organizer.setId(StaticResources.ORGANIZER_REFERENCE);
        organizer.setUid(StaticResources.ORGANIZER_REFERENCE);
        organizer.setFirstName(organizerDTO.getTitle());

        ChatMessageDTO message = new ChatMessageDTO();
        message.setSender(organizer);
        message.setMessage(organizerDTO.getMessage());
        message.setCreatedAt(organizerDTO.getTimeStamp());
        return message;
    }
}
