package com.jalnono.eccore.mapper;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.manager.FirebaseManager;

/**
 * Turns an organizers' message into a chat message from the organizer side (id and uid
 * "organizer", named with the message title) to the signed-in user.
 */
public class MapperChatMessage {

    public static ChatMessageDTO getChatMessage(ChatOrganizerDTO organizerDTO) {
        ChatUserDTO organizer = new ChatUserDTO();
        organizer.setId(StaticResources.ORGANIZER_REFERENCE);
        organizer.setUid(StaticResources.ORGANIZER_REFERENCE);
        organizer.setFirstName(organizerDTO.getTitle());

        ChatUserDTO me = new ChatUserDTO();
        me.setUid(FirebaseManager.getInstance().getCurrentUserUid());

        ChatMessageDTO message = new ChatMessageDTO();
        message.setSender(organizer);
        message.setReceiver(me);
        message.setMessage(organizerDTO.getMessage());
        message.setCreatedAt(organizerDTO.getTimeStamp());
        return message;
    }
}
