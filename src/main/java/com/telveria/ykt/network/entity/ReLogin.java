/*
 * A type with no state or behaviour, so all instances are alike.
 */
package com.telveria.ykt.network.entity;

public class ReLogin {
}
