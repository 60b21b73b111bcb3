package com.telveria.ykt.app;

/**
 * The app's name for Hilt's ViewWithFragmentComponentBuilder: the builder type the components hand out.
 */
public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
}
