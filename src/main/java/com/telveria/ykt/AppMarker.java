/*
 * Declares an empty public class with no fields or methods.
 */
package com.telveria.ykt;

public class AppMarker {
}
