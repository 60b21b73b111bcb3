package com.telveria.ykt.base.recycler

import androidx.annotation.LayoutRes

/**
 * Read by [SimpleAdapter]: an item class either names its own view type with [ViewType] (and its
 * [Layout], [Click], [LongClick], [ItemSpacing]), or lists them per view type with [Layouts],
 * [Clicks], [LongClicks] and [ItemSpacings].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ViewType(val viewType: Int)

/**
 * viewType defaults to 0, the type used when an item has one layout. The ANNOTATION_CLASS target
 * lets Layouts hold it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Layout(@LayoutRes val layoutId: Int, val viewType: Int = 0)

/**
 * One Layout per view type. An item with more than one view type lists them here.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Layouts(vararg val value: Layout)

/**
 * Both members have defaults, so a bare Click means clickable for view type 0.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Click(val clickable: Boolean = true, val viewType: Int = 0)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Clicks(vararg val value: Click)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class LongClick(val longClickable: Boolean = true, val viewType: Int = 0)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LongClicks(vararg val value: LongClick)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ItemSpacings(vararg val value: ItemSpacing)
