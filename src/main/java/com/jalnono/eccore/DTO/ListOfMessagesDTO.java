package com.jalnono.eccore.DTO;

/**
 * The element type the messages repository is declared with.
 */
public class ListOfMessagesDTO {
}
