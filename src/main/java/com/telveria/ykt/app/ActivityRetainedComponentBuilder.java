package com.telveria.ykt.app;

/**
 * The app's name for Hilt's ActivityRetainedComponentBuilder: the builder type the components hand out.
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
