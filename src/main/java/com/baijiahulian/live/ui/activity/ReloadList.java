/*
 * Empty class with no fields, constructors or methods.
 */
package com.baijiahulian.live.ui.activity;

public class ReloadList {
}
