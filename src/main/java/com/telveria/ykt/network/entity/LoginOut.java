package com.telveria.ykt.network.entity;

/**
 * Empty class; it has no fields and serves as a type only.
 */
public class LoginOut {
}
