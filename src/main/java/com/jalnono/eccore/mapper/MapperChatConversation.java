/*
 * Builds a conversation from two sources: the last message comes from MapperChatMessage, whose
 * sender carries the message title, while the other side is built here from the stored current
 * event and carries the event title.
 */
package com.jalnono.eccore.mapper;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.model.Event;

/**
 * Builds the organizer conversation of the current event from its latest organizers' message.
 * The other side is the organizer (id "organizer"), named after the event.
 */
public class MapperChatConversation {

    public static ChatConversationDTO getChatConversation(Context context, ChatOrganizerDTO organizerDTO) {
        ChatConversationDTO conversation = new ChatConversationDTO();
        // getChatMessage reads the title, message and time stamp from organizerDTO without a null
        // check, so organizerDTO must not be null.
        conversation.setLastMessage(MapperChatMessage.getChatMessage(organizerDTO));
        conversation.setOther(getOrganizer(context));
        return conversation;
    }

    public static ChatUserDTO getOrganizer(Context context) {
        // Looks up the current event id in the events table; if no event matches, event is null
        // and the first name below becomes "" rather than null.
        Event event = ORMEvents.getInstance(context).getEventById(ORMInfo.getInstance(context).getCurrentEvent());

        ChatUserDTO organizer = new ChatUserDTO();
        // Both id and uid get the organizer reference, the same values MapperChatMessage gives the
        // sender, so both sides of the conversation point at the same organizer.
        organizer.setId(StaticResources.ORGANIZER_REFERENCE);
        organizer.setUid(StaticResources.ORGANIZER_REFERENCE);
        organizer.setFirstName(event != null ? event.getTitle() : "");
        return organizer;
    }
}
