package com.telveria.ykt.app;

/**
 * The app's name for Hilt's ActivityComponentBuilder: the builder type the components hand out.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
