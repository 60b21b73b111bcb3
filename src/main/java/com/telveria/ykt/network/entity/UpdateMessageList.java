package com.telveria.ykt.network.entity;

/**
 * Declares an empty class whose instances carry no data beyond their type.
 */
public class UpdateMessageList {
}
