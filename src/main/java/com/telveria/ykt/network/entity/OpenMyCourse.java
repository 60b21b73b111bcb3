/*
 * Defines a class with no state or behaviour, so only its type can tell instances apart.
 */
package com.telveria.ykt.network.entity;

public class OpenMyCourse {
}
