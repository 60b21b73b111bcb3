package com.telveria.ykt.app;

/**
 * The app's name for Hilt's ServiceComponentBuilder: the builder type the components hand out.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
