package com.telveria.ykt.app;

/**
 * The app's name for Hilt's FragmentComponentBuilder: the builder type the components hand out.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
