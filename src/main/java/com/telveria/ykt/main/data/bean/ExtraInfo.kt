/*
 * Declares an empty class with no properties or behaviour.
 */
package com.telveria.ykt.main.data.bean

class ExtraInfo {
}
