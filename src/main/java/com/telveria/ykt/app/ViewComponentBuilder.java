package com.telveria.ykt.app;

/**
 * The app's name for Hilt's ViewComponentBuilder: the builder type the components hand out.
 */
public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
}
