/*
 * Declares spacing for an item class per view type, kept at runtime so the adapter can read it by
 * reflection; each non-zero Int side is used directly, otherwise the matching Dimen value is
 * converted.
 */
package com.telveria.ykt.base.recycler

import java.lang.annotation.Inherited

@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ItemSpacing(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
    val viewType: Int = 0,
    val topDimen: Float = 0F,
    val bottomDimen: Float = 0F,
    val leftDimen: Float = 0F,
    val rightDimen: Float = 0F
)
