/*
 * Gives AppEnvironment the name DataContext for code importing from this package.
 */
package com.telveria.ykt.base.data

typealias DataContext = com.telveria.ykt.base.context.AppEnvironment
