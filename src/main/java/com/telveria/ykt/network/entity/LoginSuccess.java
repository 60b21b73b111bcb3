package com.telveria.ykt.network.entity;

/**
 * Empty class; it carries no data.
 */
public class LoginSuccess {
}
