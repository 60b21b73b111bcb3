/*
 * Fills MineFragment's four dependency fields from four providers. injectMembers delegates to
 * injectFields, which calls get once on each provider in a fixed order and hands each value to a
 * static setter. The static setters are public, so a single field can also be assigned directly
 * without a provider.
 */
package com.telveria.ykt.user.ui.mine;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider.ShareHandler;
import com.telveria.ykt.common.provider.VideoPlayerControl;
import com.telveria.ykt.common.provider2.DictionaryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    /**
     * The other three providers follow the same rule: each is read once per injectMembers call,
     * and whether it returns a new or a shared instance depends on its binding.
     */
    private final Provider<VideoPlayerControl> appProvide;
    private final Provider<LoadingViewModel> loadingViewModelProvider;
    private final Provider<ShareHandler> shareHandlerProvider;
    private final Provider<DictionaryDao> dictionaryDaoProvider;

    @Override
    public void injectMembers(MineFragment instance) {
        // A provider that throws in injectFields leaves the fields assigned before it set and the
        // later ones untouched.
        injectFields(instance);
    }

    public MineFragment_MembersInjector(Provider<VideoPlayerControl> appProvide, Provider<LoadingViewModel> loadingViewModelProvider, Provider<ShareHandler> shareHandlerProvider, Provider<DictionaryDao> dictionaryDaoProvider) {
        this.appProvide = appProvide;
        this.loadingViewModelProvider = loadingViewModelProvider;
        this.shareHandlerProvider = shareHandlerProvider;
        this.dictionaryDaoProvider = dictionaryDaoProvider;
    }

    /**
     * Static factory that is equivalent to the constructor; it stores the providers without
     * calling them.
     */
    public static MembersInjector<MineFragment> create(Provider<VideoPlayerControl> appProvide, Provider<LoadingViewModel> loadingViewModelProvider, Provider<ShareHandler> shareHandlerProvider, Provider<DictionaryDao> dictionaryDaoProvider) {
        return new MineFragment_MembersInjector(appProvide, loadingViewModelProvider, shareHandlerProvider, dictionaryDaoProvider);
    }

    /**
     * Order matters only for provider side effects: mAppProvide, then iLoginProvide, iUmengProvide
     * and mDictProvide.
     */
    public void injectFields(MineFragment instance) {
        injectAppProvide(instance, this.appProvide.get());
        injectLoginProvide(instance, this.loadingViewModelProvider.get());
        injectUmengProvide(instance, this.shareHandlerProvider.get());
        injectDictionaryProvide(instance, this.dictionaryDaoProvider.get());
    }

    /**
     * Writes the field directly, so MineFragment must keep it non-private and visible within this
     * package.
     */
    public static void injectAppProvide(MineFragment instance, VideoPlayerControl appProvide) {
        instance.mAppProvide = appProvide;
    }

    /**
     * Stores the LoadingViewModel value in the field iLoginProvide.
     */
    public static void injectLoginProvide(MineFragment instance, LoadingViewModel loadingViewModel) {
        instance.iLoginProvide = loadingViewModel;
    }

    /**
     * Stores the ShareHandler value in the field iUmengProvide.
     */
    public static void injectUmengProvide(MineFragment instance, ShareHandler shareHandler) {
        instance.iUmengProvide = shareHandler;
    }

    public static void injectDictionaryProvide(MineFragment instance, DictionaryDao dictionaryDao) {
        instance.mDictProvide = dictionaryDao;
    }
}
