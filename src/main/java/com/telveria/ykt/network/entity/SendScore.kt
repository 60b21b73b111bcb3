/*
 * Declares an empty class with no fields, members or behaviour.
 */
package com.telveria.ykt.network.entity

class SendScore
