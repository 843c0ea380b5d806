package com.jalnono.eccore.DTO;

/**
 * The element type of the conversation lists (user conversations and the organizer one).
 */
public class ListOfConversationsDTO {
}
