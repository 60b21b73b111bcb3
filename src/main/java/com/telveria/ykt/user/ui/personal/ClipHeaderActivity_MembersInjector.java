/*
 * Assigns ClipHeaderActivity's single mAppProvide field from one provider. injectMembers delegates
 * to injectFields, which reads the provider once and passes the value to a public static setter.
 */
package com.telveria.ykt.user.ui.personal;

import com.telveria.ykt.common.provider.VideoPlayerControl;

import javax.inject.Provider;

public final class ClipHeaderActivity_MembersInjector implements dagger.MembersInjector<ClipHeaderActivity> {
    private final Provider<VideoPlayerControl> appProvide;

    @Override
    public void injectMembers(ClipHeaderActivity instance) {
        // Each call reads the provider again, so repeated injection can replace the field.
        injectFields(instance);
    }

    public ClipHeaderActivity_MembersInjector(Provider<VideoPlayerControl> appProvide) {
        this.appProvide = appProvide;
    }

    public static dagger.MembersInjector<ClipHeaderActivity> create(Provider<VideoPlayerControl> appProvide) {
        return new ClipHeaderActivity_MembersInjector(appProvide);
    }

    public void injectFields(ClipHeaderActivity instance) {
        // Calls get exactly once per injection.
        injectMAppProvide(instance, this.appProvide.get());
    }

    public static void injectMAppProvide(ClipHeaderActivity instance, VideoPlayerControl mAppProvide) {
        // Writes the field directly, so it must stay non-private and visible within this package.
        instance.mAppProvide = mAppProvide;
    }
}
