/*
 * Declares a type with no fields or methods, so instances carry no data beyond their class.
 */
package com.telveria.ykt.network.entity;

public class Logout {
}
