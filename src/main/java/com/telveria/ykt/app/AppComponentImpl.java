/*
 * Builds the application's dependency graph for Hilt. An application-level component lazily
 * creates one shared instance each of the dictionary, teacher, assist-teacher, login, playback,
 * replay-record and Umeng objects. It nests retained, activity, fragment, service and view
 * components that pass those objects, or freshly built repositories, to activities, fragments and
 * view-model factories. Objects reach consumers either through per-type inject methods or through
 * small switching providers that map an integer index to a creation method. A graph starts from
 * builder(), which needs an ApplicationContextModule before build(). Activity components come from
 * a retained component's builder, and fragment components come from an activity component's
 * builder.
 */
package com.telveria.ykt.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telveria.ykt.agoralive.di.AgoraLivePresenter;
import com.telveria.ykt.agoralive.di.AgoraLivePresenterFactory;
import com.telveria.ykt.agoralive.di.AgoraLivePresenterMembersInjector;
import com.telveria.ykt.agoralive.repository.AgoraLiveLocalDataSource;
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl_Factory;
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl_MembersInjector;
import com.telveria.ykt.agoralive.repository.LiveRepositoryImpl;
import com.telveria.ykt.agoralive.ui.bar.AgoraBottomBarFragment;
import com.telveria.ykt.agoralive.ui.bar.AgoraSettingDialog;
import com.telveria.ykt.agoralive.ui.bar.AgoraTopBarFragment;
import com.telveria.ykt.agoralive.ui.chat.AgoraChatFragment;
import com.telveria.ykt.agoralive.ui.live.AgoraLiveActivity;
import com.telveria.ykt.agoralive.ui.pb.AgoraPlayBackActivity;
import com.telveria.ykt.agoralive.ui.pb.AgoraPlayBackActivityMembersInjector;
import com.telveria.ykt.agoralive.viewmodels.LiveViewModelAssistedFactory_Factory;
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel_AssistedFactory;
import com.telveria.ykt.agoralive.viewmodels.PPTViewModelAssistedFactory_Factory;
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel_AssistedFactory;
import com.telveria.ykt.bjy.inject.BjyLauncher;
import com.telveria.ykt.captcha.BlockPuzzleDialog;
import com.telveria.ykt.captcha.CaptchaViewModelAssistedFactory_Factory;
import com.telveria.ykt.captcha.CaptchaViewModel_AssistedFactory;
import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl;
import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl_Factory;
import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl_MembersInjector;
import com.telveria.ykt.captcha.data.LocalCaptchaDataSource;
import com.telveria.ykt.captcha.data.RemoteCaptchaDataSource;
import com.telveria.ykt.captcha.dialog.CaptchaDialogHandlerImpl;
import com.telveria.ykt.cashout.ui.CashOutActivity;
import com.telveria.ykt.cashout.ui.CashOutDialogFragment;
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel_AssistedFactory;
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel_Factory;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;
import com.telveria.ykt.common.db.provide.AReplayRecordProvide;
import com.telveria.ykt.common.db.provide.AssistTeacherProvide;
import com.telveria.ykt.common.db.provide.DictionaryProvide;
import com.telveria.ykt.common.db.provide.PlaybackProvide;
import com.telveria.ykt.common.db.provide.TeacherProvide;
import com.telveria.ykt.coupon.promotion.CouponDialogPresenter;
import com.telveria.ykt.di.AppStateProviderImpl;
import com.telveria.ykt.login.data.LoginRepository;
import com.telveria.ykt.login.data.LoginRepository_Factory;
import com.telveria.ykt.login.data.LoginRepository_MembersInjector;
import com.telveria.ykt.login.di.LoginProvide;
import com.telveria.ykt.login.ui.login.LoginActivity;
import com.telveria.ykt.login.ui.login.LoginActivity_MembersInjector;
import com.telveria.ykt.login.ui.login.LoginViewModel_AssistedFactory;
import com.telveria.ykt.login.ui.login.LoginViewModel_AssistedFactory_Factory;
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetActivity;
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetActivity_MembersInjector;
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModel_AssistedFactory;
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModel_AssistedFactory_Factory;
import com.telveria.ykt.login.ui.setpwd.SetPwdActivity;
import com.telveria.ykt.login.ui.setpwd.SetPwdViewModel_AssistedFactory;
import com.telveria.ykt.login.ui.setpwd.SetPwdViewModel_AssistedFactory_Factory;
import com.telveria.ykt.main.data.ConfigFactory;
import com.telveria.ykt.main.data.ConfigMembersInjector;
import com.telveria.ykt.main.data.MainLocalDataSource;
import com.telveria.ykt.main.data.MainRemoteDataSource;
import com.telveria.ykt.main.data.MainRepositoryImpl;
import com.telveria.ykt.main.ui.main.MainActivity;
import com.telveria.ykt.main.ui.main.MainActivity_MembersInjector;
import com.telveria.ykt.main.ui.main.MainViewModel_AssistedFactory;
import com.telveria.ykt.main.ui.main.MainViewModel_AssistedFactory_Factory;
import com.telveria.ykt.main.ui.startup.StartUpActivity;
import com.telveria.ykt.main.ui.startup.StartUpActivity_MembersInjector;
import com.telveria.ykt.main.ui.startup.StartUpViewModel_AssistedFactory;
import com.telveria.ykt.main.ui.startup.StartUpViewModel_AssistedFactory_Factory;
import com.telveria.ykt.message.data.LocalMessageDataSource;
import com.telveria.ykt.message.data.MessageHolder_Factory;
import com.telveria.ykt.message.data.MessageHolder_MembersInjector;
import com.telveria.ykt.message.data.MessageRepositoryImpl;
import com.telveria.ykt.message.data.RemoteMessageDataSource;
import com.telveria.ykt.message.ui.MessageViewModelAssistedFactoryProvider;
import com.telveria.ykt.message.ui.MessageViewModel_AssistedFactory;
import com.telveria.ykt.message.ui.NotificationFragment;
import com.telveria.ykt.message.ui.NotificationManagerActivity;
import com.telveria.ykt.message.ui.NotificationMessageActivity;
import com.telveria.ykt.playback.data.DataRepository;
import com.telveria.ykt.playback.data.DataRepository_Factory;
import com.telveria.ykt.playback.data.DataRepository_MembersInjector;
import com.telveria.ykt.playback.data.LocalDataSource;
import com.telveria.ykt.playback.data.RemoteDataSource;
import com.telveria.ykt.playback.di.PlaybackRouterImpl;
import com.telveria.ykt.playback.ui.activity.PBRoomActivity;
import com.telveria.ykt.playback.ui.activity.PBViewModelAssistedFactory_Factory;
import com.telveria.ykt.shop.ui.MarketFragment;
import com.telveria.ykt.shop.ui.MarketFragment_MembersInjector;
import com.telveria.ykt.study.di.DownloadManagerImpl;
import com.telveria.ykt.study.di.EvaluationLauncherImpl;
import com.telveria.ykt.study.ui.LiveViewModelAssistedFactoryFactory;
import com.telveria.ykt.study.ui.calendar.CalendarActivity;
import com.telveria.ykt.study.ui.calendar.CalendarActivityMembersInjector;
import com.telveria.ykt.study.ui.course.ContactTuDialog;
import com.telveria.ykt.study.ui.course.ContactTuDialogMembersInjector;
import com.telveria.ykt.study.ui.course.CourseDetailActivity;
import com.telveria.ykt.study.ui.course.CourseDetailActivityMembersInjector;
import com.telveria.ykt.study.ui.evaluation.LessonEvaluationActivity;
import com.telveria.ykt.study.ui.evaluation.LessonEvaluationActivityMembersInjector;
import com.telveria.ykt.study.ui.lesson.LessonDetailActivity;
import com.telveria.ykt.study.ui.lesson.LessonDetailActivityMembersInjector;
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity;
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivityMembersInjector;
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivity;
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivityMembersInjector;
import com.telveria.ykt.study.ui.main.CourseListFragment;
import com.telveria.ykt.study.ui.main.CourseListFragmentMembersInjector;
import com.telveria.ykt.study.ui.main.StudyMainFragment;
import com.telveria.ykt.study.ui.main.StudyMainFragmentMembersInjector;
import com.telveria.ykt.study.ui.report.LessonReportActivity;
import com.telveria.ykt.study.ui.report.LessonReportMembersInjector;
import com.telveria.ykt.user.data.AccountDataFactory;
import com.telveria.ykt.user.data.AccountMembersInjector;
import com.telveria.ykt.user.data.UserLocalDataSource;
import com.telveria.ykt.user.data.UserRemoteDataSource;
import com.telveria.ykt.user.data.UserRepositoryImpl;
import com.telveria.ykt.user.ui.assist.AssistTeacherActivity;
import com.telveria.ykt.user.ui.assist.AssistTeacherViewModelAssistedFactory_Factory;
import com.telveria.ykt.user.ui.assist.AssistTeacherViewModel_AssistedFactory;
import com.telveria.ykt.user.ui.mine.MineFragment;
import com.telveria.ykt.user.ui.mine.MineFragment_MembersInjector;
import com.telveria.ykt.user.ui.mine.MineViewModel_AssistedFactory;
import com.telveria.ykt.user.ui.mine.MineViewModel_AssistedFactory_Factory;
import com.telveria.ykt.user.ui.mine.SwitchCourseActivity;
import com.telveria.ykt.user.ui.personal.ClipHeaderActivity;
import com.telveria.ykt.user.ui.personal.ClipHeaderActivity_MembersInjector;
import com.telveria.ykt.user.ui.personal.NameModifyActivity;
import com.telveria.ykt.user.ui.personal.NickNameModifyActivity;
import com.telveria.ykt.user.ui.personal.PersonalAvatarActivity;
import com.telveria.ykt.user.ui.personal.PersonalAvatarActivity_MembersInjector;
import com.telveria.ykt.user.ui.personal.PersonalInfoEditActivity;
import com.telveria.ykt.user.ui.personal.PersonalInfoEditActivityMembersInjector;
import com.telveria.ykt.user.ui.personal.PersonalInfoEditViewModel_AssistedFactory;
import com.telveria.ykt.user.ui.personal.PersonalInfoEditViewModel_AssistedFactory_Factory;
import com.telveria.ykt.user.ui.personal.SchoolModifyActivity;
import com.telveria.ykt.user.ui.setting.AccountSafeActivity;
import com.telveria.ykt.user.ui.setting.PasswordModifyActivity;
import com.telveria.ykt.user.ui.setting.PasswordResetActivity;
import com.telveria.ykt.user.ui.setting.PasswordResetActivityMembersInjector;
import com.telveria.ykt.user.ui.setting.PhoneModifyActivity;
import com.telveria.ykt.user.ui.setting.PhoneModifyActivityMembersInjector;
import com.telveria.ykt.user.ui.setting.SetPasswordActivity;
import com.telveria.ykt.user.ui.setting.SettingActivity;
import com.telveria.ykt.user.ui.setting.SettingActivityMembersInjector;
import com.telveria.ykt.user.ui.setting.SettingViewModel_AssistedFactory;
import com.telveria.ykt.user.ui.setting.SettingViewModel_AssistedFactory_Factory;
import com.telveria.ykt.umeng.push.UmengServiceImpl;
import com.telveria.ykt.web.WebViewActivity;
import com.telveria.ykt.web.WebViewActivityMembersInjector;

import com.telveria.ykt.app.FragmentComponentBuilder;
import com.telveria.ykt.app.ViewComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency graph of the application component and its subcomponents.
 */
public final class AppComponentImpl extends HiltComponents.ApplicationComponent {

    /**
     * Holds the UmengServiceImpl once getUmengHelper has built it. Until then it holds a
     * MemoizedSentinel, which is also the lock the first builder takes, so this build never waits
     * on another lazy field's build.
     */
    private volatile Object lazyFields;
    /**
     * Stays null until getDictionaryProviderHolder first runs, then keeps a SwitchingProvider with
     * index 0. The other Provider fields here follow the same pattern with their own index, and
     * volatile makes the stored provider visible to other threads.
     */
    private volatile Provider<DictionaryProvide> dictionaryProvider;
    /**
     * Starts as its own MemoizedSentinel and is replaced once by the built DictionaryProvide. The
     * other Object fields ending in Lazy work the same way for their own types.
     */
    private volatile Object dictionaryLazy;
    private volatile Object teacherLazy;
    private volatile Provider<AssistTeacherProvide> assistTeacherProvider;
    private volatile Provider<UmengServiceImpl> umengHelperProvider;
    /**
     * Backs index 3: every get builds and injects a new AgoraLiveRepositoryImpl, so this provider
     * is a factory, not a cache.
     */
    private volatile Provider<AgoraLiveRepositoryImpl> agoraLiveProvider;
    /**
     * Backs index 4: every get builds a new AgoraLivePresenter around a new repository, though the
     * presenter's teacher provider is the shared one.
     */
    private volatile Provider<AgoraLivePresenter> agoraLiveRepositoryProvider;
    /**
     * Backs index 5, which constructs a new BjyLauncher on each get.
     */
    private volatile Provider<BjyLauncher> bjyRepositoryProvider;
    private volatile Object replayRecordLazy;
    private volatile Object loginLazy;
    /**
     * Backs index 6, which returns the memoized LoginProvide, so every holder of this provider
     * sees the same login object.
     */
    private volatile Provider<LoginProvide> loginProviderHolder;
    private volatile Object playbackLazy;
    /**
     * Backs index 7, which returns the same memoized TeacherProvide that getTeacherDao and the
     * direct injections receive.
     */
    private volatile Provider<TeacherProvide> teacherProviderHolder;
    private volatile Object assistTeacherLazy;
    /**
     * Passed to ApplicationContextModule_ProvideApplicationFactory whenever an activity or
     * fragment component needs the Application for its view-model factories. It is set once in the
     * constructor and never replaced.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Reached only through ApplicationComponentBuilder.build. Each lazy field needs its own
     * MemoizedSentinel here, because the getters build only when they find the sentinel. A field
     * left null would fail that test and be cast and returned as null, with nothing built.
     */
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.lazyFields = new MemoizedSentinel();
        this.dictionaryLazy = new MemoizedSentinel();
        this.teacherLazy = new MemoizedSentinel();
        this.replayRecordLazy = new MemoizedSentinel();
        this.loginLazy = new MemoizedSentinel();
        this.playbackLazy = new MemoizedSentinel();
        this.assistTeacherLazy = new MemoizedSentinel();
        this.applicationContextModule = applicationContextModuleParam;
    }

    @Override
    public void inject(App app){
        // The application is injected through injectApplication, so the push helper it receives is
        // the same memoized instance handed out to later consumers.
        this.injectApplication(app);
    }

    @Override
    public DictionaryDao getDictionaryDao() {
        // Returns the memoized DictionaryProvide under its DictionaryDao type. Code reading the
        // DAO through the component therefore shares state with every activity and fragment that
        // has the dictionary provider injected.
        return getDictionaryProvide();
    }

    @Override
    public TeacherDao getTeacherDao() {
        // Shares in the same way as getDictionaryDao: the TeacherDao handed out is the single
        // TeacherProvide built by getTeacherProvide.
        return getTeacherProvide();
    }

    @Override
    public com.telveria.ykt.app.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder per call. Each retained component it builds gets its own
        // ActivityRetainedLifecycle but still reads application-level objects from this instance.
        return new ActivityRetainedComponentBuilder();
    }

    @Override
    public com.telveria.ykt.app.ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new builder per call; the service must be supplied before build, or the
        // builder throws.
        return new ServiceComponentBuilder();
    }

    public static ApplicationComponentBuilder builder() {
        // Creates the graph's builder, which must receive an ApplicationContextModule before
        // build.
        return  new ApplicationComponentBuilder();
    }

    private App injectApplication(App app) {
        // getUmengHelper builds the UmengServiceImpl on first use, so if the application is
        // injected before anything else asks for it, this call creates it.
        AppMembersInjector.setUmengProvide(app, getUmengHelper());
        return app;
    }

    private AgoraLiveLocalDataSource createAgoraLiveRepository() {
        // Wraps the memoized PlaybackProvide, so every AgoraLiveRepositoryImpl built here reads
        // and writes through one playback provider even though each data source object is new.
        return new AgoraLiveLocalDataSource(getPlaybackProvide());
    }

    private AgoraLiveRepositoryImpl createAgoraLiveViewModelFactory() {
        // Builds through the no-argument factory and then sets the data sources as fields. Nothing
        // is cached, so indexes 3 and 4 and both Agora view-model factories get a distinct
        // repository on every request.
        return injectAgoraLiveRepository(AgoraLiveRepositoryImpl_Factory.newInstance());
    }

    private AgoraLivePresenter createAgoraLiveBarRepository() {
        // The repository is fully field-injected before createPresenter receives it, and the
        // teacher provider is set on the presenter afterwards. LessonDetailActivity,
        // LessonDownloadedActivity and index 4 each end up with their own presenter and
        // repository.
        return injectAgoraLivePresenter(AgoraLivePresenterFactory.createPresenter(createAgoraLiveViewModelFactory()));
    }

    private DictionaryProvide getDictionaryProvide() {
        // Builds lazily with double-checked locking. The field is read once without a lock, and
        // only while it still holds the sentinel does the thread lock on that sentinel and read
        // again, since another thread may have finished the build in between. On the first call
        // the thread sees the sentinel, builds and stores; later calls see the DictionaryProvide
        // and return without locking.
        Object obj = this.dictionaryLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.dictionaryLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new DictionaryProvide();
                    // Dagger's reentrantCheck returns the new object. It throws
                    // IllegalStateException if a recursive call during construction has already
                    // stored a different instance, so two copies are never kept silently.
                    this.dictionaryLazy = DoubleCheck.reentrantCheck(this.dictionaryLazy, obj);
                }
            }
        }
        return (DictionaryProvide) obj;
    }

    private Provider<DictionaryProvide> getDictionaryProviderHolder() {
        // Not locked: two racing threads may each create a SwitchingProvider with index 0, and the
        // last write wins. Either result works, because the provider holds only its index and
        // resolves through the memoized getter.
        Provider<DictionaryProvide> provider = this.dictionaryProvider;
        Provider<DictionaryProvide> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<DictionaryProvide>(0);
            this.dictionaryProvider = obj;
        }
        return obj;
    }

    private AssistTeacherProvide getAssistTeacherProvide() {
        // Uses the same sentinel-and-lock build as getDictionaryProvide. The single
        // AssistTeacherProvide goes to ContactTuDialog and, through index 1, to the
        // assist-teacher, main and mine view-model factories.
        Object obj = this.assistTeacherLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.assistTeacherLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new AssistTeacherProvide();
                    this.assistTeacherLazy = DoubleCheck.reentrantCheck(this.assistTeacherLazy, obj);
                }
            }
        }
        return (AssistTeacherProvide) obj;
    }

    private Provider<AssistTeacherProvide> getAssistTeacherProviderHolder() {
        // Index 1 makes gets on this holder return the memoized AssistTeacherProvide, so factories
        // holding it see the same object the dialog receives.
        Provider<AssistTeacherProvide> provider = this.assistTeacherProvider;
        Provider<AssistTeacherProvide> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<AssistTeacherProvide>(1);
            this.assistTeacherProvider = obj;
        }
        return obj;
    }

    private Provider<UmengServiceImpl> getUmengHelperProviderHolder() {
        // Index 2 routes through getUmengHelper. The cash-out view-model factory receives this
        // holder, so its pulls return the application-wide helper.
        Provider<UmengServiceImpl> provider = this.umengHelperProvider;
        Provider<UmengServiceImpl> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<UmengServiceImpl>(2);
            this.umengHelperProvider = obj;
        }
        return obj;
    }

    private UmengServiceImpl getUmengHelper() {
        // Locks on the sentinel read from lazyFields. After the build the field holds the
        // UmengServiceImpl itself, so the instanceof test fails and later calls skip the lock.
        Object obj = this.lazyFields;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.lazyFields;
                if (obj instanceof MemoizedSentinel) {
                    obj = new UmengServiceImpl();
                    this.lazyFields = DoubleCheck.reentrantCheck(this.lazyFields, obj);
                }
            }
        }
        return (UmengServiceImpl) obj;
    }

    private Provider<AgoraLiveRepositoryImpl> getAgoraLiveProviderHolder() {
        // Its index-3 case calls createAgoraLiveViewModelFactory on every get. The Agora
        // LiveViewModel and PPTViewModel factories both hold this provider, and neither ever gets
        // a repository the other has.
        Provider<AgoraLiveRepositoryImpl> provider = this.agoraLiveProvider;
        Provider<AgoraLiveRepositoryImpl> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<AgoraLiveRepositoryImpl>(3);
            this.agoraLiveProvider = obj;
        }
        return obj;
    }

    private Provider<AgoraLivePresenter> getAgoraLiveRepositoryProviderHolder() {
        // Index 4 builds a new presenter per get through createAgoraLiveBarRepository; this holder
        // is passed to the study LiveViewModel factory.
        Provider<AgoraLivePresenter> provider = this.agoraLiveRepositoryProvider;
        Provider<AgoraLivePresenter> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<AgoraLivePresenter>(4);
            this.agoraLiveRepositoryProvider = obj;
        }
        return obj;
    }

    private Provider<BjyLauncher> getBjyRepositoryProviderHolder() {
        // Index 5 is passed to the study LiveViewModel factory alongside index 4; each get
        // constructs a new BjyLauncher.
        Provider<BjyLauncher> provider = this.bjyRepositoryProvider;
        Provider<BjyLauncher> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<BjyLauncher>(5);
            this.bjyRepositoryProvider = obj;
        }
        return obj;
    }

    private AgoraLivePresenter injectAgoraLivePresenter(AgoraLivePresenter agoraLivePresenter) {
        // Sets the memoized TeacherProvide on a presenter that createAgoraLiveBarRepository has
        // just built.
        AgoraLivePresenterMembersInjector.injectTeacherProvider(agoraLivePresenter, getTeacherProvide());
        return agoraLivePresenter;
    }

    private TeacherProvide getTeacherProvide() {
        // Uses the same locked lazy build as the other providers. The TeacherProvide built here is
        // the object behind getTeacherDao, index 7 and every direct teacher injection in
        // activities, fragments and the presenter.
        Object obj = this.teacherLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.teacherLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new TeacherProvide();
                    this.teacherLazy = DoubleCheck.reentrantCheck(this.teacherLazy, obj);
                }
            }
        }
        return (TeacherProvide) obj;
    }

    private AgoraLiveRepositoryImpl injectAgoraLiveRepository(AgoraLiveRepositoryImpl agoraLiveRepositoryImpl) {
        // The remote source is a new LiveRepositoryImpl, and the local source comes from
        // createAgoraLiveRepository, which wraps the shared playback provider. Both are set before
        // the repository is returned.
        AgoraLiveRepositoryImpl_MembersInjector.injectRemoteDataSource(agoraLiveRepositoryImpl, new LiveRepositoryImpl());
        AgoraLiveRepositoryImpl_MembersInjector.injectLocalDataSource(agoraLiveRepositoryImpl, createAgoraLiveRepository());
        return agoraLiveRepositoryImpl;
    }

    private Provider<LoginProvide> getLoginProviderHolder() {
        // Index 6 goes to the login view-model factory, whose pulls return the same LoginProvide
        // that activities and fragments get injected directly.
        Provider<LoginProvide> provider = this.loginProviderHolder;
        Provider<LoginProvide> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<LoginProvide>(6);
            this.loginProviderHolder = obj;
        }
        return obj;
    }

    private Provider<TeacherProvide> getTeacherProviderHolder() {
        // Index 7 is shared by the main and mine view-model factories. This field is separate from
        // teacherLazy, which stores the instance itself.
        Provider<TeacherProvide> provider = this.teacherProviderHolder;
        Provider<TeacherProvide> obj = provider;
        if (provider == null) {
            obj = new SwitchingProvider<TeacherProvide>(7);
            this.teacherProviderHolder = obj;
        }
        return obj;
    }

    private AReplayRecordProvide getReplayRecordProvide() {
        // Builds the replay record provider with the locked lazy build; AgoraPlayBackActivity
        // injection is its consumer here.
        Object obj = this.replayRecordLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.replayRecordLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new AReplayRecordProvide();
                    this.replayRecordLazy = DoubleCheck.reentrantCheck(this.replayRecordLazy, obj);
                }
            }
        }
        return (AReplayRecordProvide) obj;
    }

    private LoginProvide getLoginProvide() {
        // Builds, with the locked lazy build, the LoginProvide shared within this component by
        // login, main, settings, web, download and fragment injections.
        Object obj = this.loginLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.loginLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new LoginProvide();
                    this.loginLazy = DoubleCheck.reentrantCheck(this.loginLazy, obj);
                }
            }
        }
        return (LoginProvide) obj;
    }

    private PlaybackProvide getPlaybackProvide() {
        // Builds, with the locked lazy build, the PlaybackProvide that the Agora local data source
        // and the playback LocalDataSource wrap and that MainActivity receives.
        Object obj = this.playbackLazy;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = this.playbackLazy;
                if (obj instanceof MemoizedSentinel) {
                    obj = new PlaybackProvide();
                    this.playbackLazy = DoubleCheck.reentrantCheck(this.playbackLazy, obj);
                }
            }
        }
        return (PlaybackProvide) obj;
    }

    /**
     * Resolves an application-level binding by its index.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Selects which case of get runs; each holder getter fixes it when it creates the
         * provider.
         */
        private final int id;

        SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Cases 0, 1, 2, 6 and 7 return memoized objects, so repeated gets give the same
            // instance; cases 3, 4 and 5 build a new object per get. The unchecked cast to T holds
            // only if each holder's declared type matches the case its index selects, so indexes
            // and holder types must change together.
            switch (id) {
                case 0:
                    return (T) getDictionaryProvide();
                case 1:
                    return (T) getAssistTeacherProvide();
                case 2:
                    return (T) getUmengHelper();
                case 3:
                    return (T) createAgoraLiveViewModelFactory();
                case 4:
                    return (T) createAgoraLiveBarRepository();
                case 5:
                    return (T) new BjyLauncher();
                case 6:
                    return (T) getLoginProvide();
                case 7:
                    return (T) getTeacherProvide();
            }
            // Reached only for an index outside 0 to 7; the AssertionError's message is that
            // index.
            throw new AssertionError(this.id);
        }
    }

    /**
     * Collects the one required module. build can be called more than once, and each call yields
     * an independent component with its own memoized objects.
     */
    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        private ApplicationComponentBuilder() {
        }

        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModuleParam) {
            // Rejects null at once with a NullPointerException, so a null module never reaches
            // build through this setter.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
            return this;
        }

        public HiltComponents.ApplicationComponent build() {
            // Throws IllegalStateException when applicationContextModule was never called.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.applicationContextModule);
        }

    }

    private final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedComponent.Builder {

        @Override
        public HiltComponents.ActivityRetainedComponent build() {
            // Creates a new retained component on each build, each with its own lifecycle and its
            // own activity component builders.
            return new ActivityRetainedComponentImpl();
        }

    }

    private final class ServiceComponentImpl extends HiltComponents.ServiceComponent {

        private ServiceComponentImpl(Service service) {
        }

    }

    /**
     * Needs a Service before build; the resulting service component carries no bindings of its
     * own.
     */
    private final class ServiceComponentBuilder implements HiltComponents.ServiceComponent.Builder {

        private Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Rejects null here with a NullPointerException.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceComponent build() {
            // Throws IllegalStateException if service was never called.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.service);
        }
    }

    /**
     * Sits between the application and activity components, holding only its lifecycle and
     * creating activity component builders.
     */
    private final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
        /**
         * Created once with the component and returned unchanged by getActivityRetainedLifecycle,
         * so every caller observes the same lifecycle object.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public com.telveria.ykt.app.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a fresh builder per call. Activity components built through it are inner
            // instances that reach application-level objects through AppComponentImpl.this.
            return new ActivityComponentBuilder();
        }

        /**
         * Holds one activity's graph: field injection for activities, a lazily filled set of
         * providers indexed 0 to 21, and the class-name map that view-model factories look up.
         * Fragment and view components are nested inside it so they share those providers.
         */
        private final class ActivityComponentImpl extends HiltComponents.ActivityComponent {
            /**
             * Passed to the activity view-model factory in getViewModelFactory.
             */
            private final Activity activity;

            /**
             * Each provider field here stays null until its getter first runs. The getter then
             * stores an ActivityScopedSwitchingProvider whose index picks the matching create
             * method.
             */
            private volatile Provider<StartUpViewModel_AssistedFactory> startUpViewModelFactoryProvider;
            private volatile Provider<UserRepositoryImpl> userRepositoryProvider;
            private volatile Provider<AssistTeacherViewModel_AssistedFactory> assistTeacherViewModelFactoryProvider;
            private volatile Provider<CaptchaRepositoryImpl> captchaRepositoryProvider;
            private volatile Provider<CaptchaViewModel_AssistedFactory> captchaViewModelFactoryProvider;
            private volatile Provider<CashOutViewModel_AssistedFactory> cashOutViewModelFactoryProvider;
            private volatile Provider<LiveViewModel_AssistedFactory> liveViewModelFactoryProvider;
            private volatile Provider<com.telveria.ykt.study.ui.LiveViewModel_AssistedFactory> studyLiveViewModelFactoryProvider;
            private volatile Provider<LoginViewModel_AssistedFactory> loginViewModelFactoryProvider;
            private volatile Provider<LoginRepository> loginRepositoryProvider;
            private volatile Provider<MainViewModel_AssistedFactory> mainViewModelFactoryProvider;
            private volatile Provider<MainRepositoryImpl> mainRepositoryProvider;
            private volatile Provider<MessageViewModel_AssistedFactory> messageViewModelFactoryProvider;
            private volatile Provider<MessageRepositoryImpl> messageRepositoryProvider;
            private volatile Provider<MineViewModel_AssistedFactory> mineViewModelFactoryProvider;
            private volatile Provider<com.telveria.ykt.playback.ui.activity.PBViewModel_AssistedFactory> pbViewModelFactoryProvider;
            private volatile Provider<DataRepository> dataRepositoryProvider;
            private volatile Provider<PPTViewModel_AssistedFactory> pPTViewModel_AssistedFactoryProvider;
            private volatile Provider<PasswordForgetViewModel_AssistedFactory> passwordForgetViewModelFactoryProvider;
            private volatile Provider<PersonalInfoEditViewModel_AssistedFactory> personalInfoEditViewModelFactoryProvider;
            private volatile Provider<SetPwdViewModel_AssistedFactory> setPwdViewModelFactoryProvider;
            private volatile Provider<SettingViewModel_AssistedFactory> settingViewModelFactoryProvider;

            private ActivityComponentImpl(Activity paramActivity) {
                this.activity = paramActivity;
            }

            @Override
            public void inject(AgoraPlayBackActivity activity) {
                // Java overload resolution picks the injectActivity that takes
                // AgoraPlayBackActivity. The other non-empty inject methods delegate the same way
                // to the overload for their type.
                injectActivity(activity);
            }

            @Override
            public void inject(AgoraLiveActivity activity) {
            }

            @Override
            public void inject(LoginActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(PasswordForgetActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(MainActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(StartUpActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(CashOutActivity activity) {
            }

            @Override
            public void inject(SetPwdActivity activity) {
            }

            @Override
            public void inject(NotificationManagerActivity activity) {
            }

            @Override
            public void inject(NotificationMessageActivity activity) {
            }

            @Override
            public void inject(PBRoomActivity activity) {
            }

            @Override
            public void inject(CalendarActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(CourseDetailActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(LessonEvaluationActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(LessonDetailActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(LessonDownloadedActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(LessonDownloadActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(LessonReportActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(AssistTeacherActivity activity) {
            }

            @Override
            public void inject(SwitchCourseActivity activity) {
            }

            @Override
            public void inject(NameModifyActivity nameModifyActivity) {
            }

            @Override
            public void inject(NickNameModifyActivity activity) {
            }

            @Override
            public void inject(SchoolModifyActivity activity) {
            }

            @Override
            public void inject(ClipHeaderActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(PersonalAvatarActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(PersonalInfoEditActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(AccountSafeActivity activity) {
            }

            @Override
            public void inject(PasswordModifyActivity activity) {
            }

            @Override
            public void inject(PasswordResetActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(PhoneModifyActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(SettingActivity activity) {
                injectActivity(activity);
            }

            @Override
            public void inject(SetPasswordActivity activity) {
            }

            @Override
            public void inject(WebViewActivity activity) {
                injectActivity(activity);
            }

            private Provider<StartUpViewModel_AssistedFactory> getStartUpViewModelFactoryProvider() {
                Provider<StartUpViewModel_AssistedFactory> provider = this.startUpViewModelFactoryProvider;
                Provider<StartUpViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    // Index 21. The provider object is reused afterwards, but every get on it
                    // still builds a new StartUpViewModel_AssistedFactory.
                    obj = new ActivityScopedSwitchingProvider<>(21);
                    this.startUpViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private StartUpViewModel_AssistedFactory createStartUpViewModelFactory() {
                // Passes the main repository provider rather than a repository, so the factory
                // gets a new MainRepositoryImpl each time it pulls from it.
                return StartUpViewModel_AssistedFactory_Factory.newInstance(getMainRepositoryProvider());
            }

            private UserRepositoryImpl createUserRepository() {
                // AccountDataFactory.newInstance supplies the bare UserRepositoryImpl, and
                // injectUserRepository then sets its two data sources.
                return injectUserRepository(AccountDataFactory.newInstance());
            }

            private Provider<UserRepositoryImpl> getUserRepositoryProvider() {
                Provider<UserRepositoryImpl> provider = this.userRepositoryProvider;
                Provider<UserRepositoryImpl> obj = provider;
                if (provider == null) {
                    // Index 1. The assist-teacher, mine, personal-info-edit and setting factories
                    // all receive this provider, and each get produces a separate repository with
                    // its own data sources.
                    obj = new ActivityScopedSwitchingProvider<>(1);
                    this.userRepositoryProvider = obj;
                }
                return obj;
            }

            private Provider<AssistTeacherViewModel_AssistedFactory> getAssistTeacherViewModelFactoryProvider() {
                Provider<AssistTeacherViewModel_AssistedFactory> provider = this.assistTeacherViewModelFactoryProvider;
                Provider<AssistTeacherViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    // Index 0, which selects createAssistTeacherViewModelFactory.
                    obj = new ActivityScopedSwitchingProvider<>(0);
                    this.assistTeacherViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private AssistTeacherViewModel_AssistedFactory createAssistTeacherViewModelFactory() {
                // Combines the activity-level user repository provider with application holders 0
                // and 1. The casts to raw Provider are unchecked, so the factory receives whatever
                // each holder's index returns.
                return AssistTeacherViewModelAssistedFactory_Factory.newInstance(getUserRepositoryProvider(), (Provider) AppComponentImpl.this.getDictionaryProviderHolder(), (Provider) AppComponentImpl.this.getAssistTeacherProviderHolder());
            }

            private Provider<CaptchaRepositoryImpl> getCaptchaRepositoryProvider() {
                Provider<CaptchaRepositoryImpl> provider = this.captchaRepositoryProvider;
                Provider<CaptchaRepositoryImpl> obj = provider;
                if (provider == null) {
                    // Index 3; the captcha view-model factory pulls its repositories from this
                    // provider.
                    obj = new ActivityScopedSwitchingProvider<>(3);
                    this.captchaRepositoryProvider = obj;
                }
                return obj;
            }

            private CaptchaRepositoryImpl createCaptchaRepository() {
                // Builds the repository bare, then gives it new local and remote captcha sources.
                return injectCaptchaRepository(CaptchaRepositoryImpl_Factory.newInstance());
            }

            private Provider<CaptchaViewModel_AssistedFactory> getCaptchaViewModelFactoryProvider() {
                Provider<CaptchaViewModel_AssistedFactory> provider = this.captchaViewModelFactoryProvider;
                Provider<CaptchaViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(2);
                    this.captchaViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private CaptchaViewModel_AssistedFactory createCaptchaViewModelFactory() {
                // The factory holds the repository provider, so each pull yields a repository with
                // fresh captcha sources.
                return CaptchaViewModelAssistedFactory_Factory.newInstance(getCaptchaRepositoryProvider());
            }

            private Provider<CashOutViewModel_AssistedFactory> getCashOutViewModelFactoryProvider() {
                Provider<CashOutViewModel_AssistedFactory> provider = this.cashOutViewModelFactoryProvider;
                Provider<CashOutViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    // Index 4, which selects createCashOutViewModelFactory.
                    obj = new ActivityScopedSwitchingProvider<>(4);
                    this.cashOutViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private CashOutViewModel_AssistedFactory createCashOutViewModelFactory() {
                // Receives application holder 2, so the cash-out factory's pulls return the one
                // memoized UmengServiceImpl.
                return CashOutViewModel_Factory.newAssistedFactory((Provider) AppComponentImpl.this.getUmengHelperProviderHolder());
            }

            private Provider<LiveViewModel_AssistedFactory> getLiveViewModelFactoryProvider() {
                Provider<LiveViewModel_AssistedFactory> provider = this.liveViewModelFactoryProvider;
                Provider<LiveViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(5);
                    this.liveViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private LiveViewModel_AssistedFactory createLiveViewModelFactory() {
                // Takes application holder 3, so each pull builds an injected
                // AgoraLiveRepositoryImpl; the PPT factory receives the same holder.
                return LiveViewModelAssistedFactory_Factory.newInstance(AppComponentImpl.this.getAgoraLiveProviderHolder());
            }

            private Provider<com.telveria.ykt.study.ui.LiveViewModel_AssistedFactory> getStudyLiveViewModelFactoryProvider() {
                Provider<com.telveria.ykt.study.ui.LiveViewModel_AssistedFactory> provider = this.studyLiveViewModelFactoryProvider;
                Provider<com.telveria.ykt.study.ui.LiveViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(6);
                    this.studyLiveViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private com.telveria.ykt.study.ui.LiveViewModel_AssistedFactory createStudyLiveViewModelFactory() {
                // Takes holders 4 and 5, each of which builds a new presenter or launcher per
                // pull. The teacher and playback providers inside the presenter chain are the
                // memoized ones.
                return LiveViewModelAssistedFactoryFactory.newInstance((Provider) AppComponentImpl.this.getAgoraLiveRepositoryProviderHolder(), (Provider) AppComponentImpl.this.getBjyRepositoryProviderHolder());
            }

            private Provider<LoginViewModel_AssistedFactory> getLoginViewModelFactoryProvider() {
                Provider<LoginViewModel_AssistedFactory> provider = this.loginViewModelFactoryProvider;
                Provider<LoginViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(7);
                    this.loginViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private LoginViewModel_AssistedFactory createLoginViewModelFactory() {
                // Combines the login repository provider (index 8, a new repository per pull) with
                // application holder 6, which returns the shared LoginProvide.
                return LoginViewModel_AssistedFactory_Factory.newInstance(getLoginRepositoryProvider(), (Provider) AppComponentImpl.this.getLoginProviderHolder());
            }

            private Provider<LoginRepository> getLoginRepositoryProvider() {
                Provider<LoginRepository> provider = this.loginRepositoryProvider;
                Provider<LoginRepository> obj = provider;
                if (provider == null) {
                    // Index 8 is shared by the login, password-forget and set-password factories.
                    obj = new ActivityScopedSwitchingProvider<>(8);
                    this.loginRepositoryProvider = obj;
                }
                return obj;
            }

            private LoginRepository createLoginRepository() {
                // Builds a bare repository with LoginRepository_Factory, then sets new remote and
                // local login sources as fields.
                return injectLoginRepository(LoginRepository_Factory.newInstance());
            }

            private Provider<MainViewModel_AssistedFactory> getMainViewModelFactoryProvider() {
                Provider<MainViewModel_AssistedFactory> provider = this.mainViewModelFactoryProvider;
                Provider<MainViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(9);
                    this.mainViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private MainViewModel_AssistedFactory createMainViewModelFactory() {
                // Combines the main repository provider with application holders 0, 7 and 1. Each
                // pull gives a fresh repository, while the dictionary, teacher and assist-teacher
                // objects are the memoized ones.
                return MainViewModel_AssistedFactory_Factory.newInstance(getMainRepositoryProvider(), (Provider) AppComponentImpl.this.getDictionaryProviderHolder(), (Provider) AppComponentImpl.this.getTeacherProviderHolder(), (Provider) AppComponentImpl.this.getAssistTeacherProviderHolder());
            }

            private Provider<MainRepositoryImpl> getMainRepositoryProvider() {
                Provider<MainRepositoryImpl> provider = this.mainRepositoryProvider;
                Provider<MainRepositoryImpl> obj = provider;
                if (provider == null) {
                    // Index 10 is used by both the main and start-up factories.
                    obj = new ActivityScopedSwitchingProvider<>(10);
                    this.mainRepositoryProvider = obj;
                }
                return obj;
            }

            private MainRepositoryImpl createMainRepository() {
                // ConfigFactory.newBuildConfig returns the MainRepositoryImpl, and
                // injectMainRepository completes it with its remote and local sources.
                return injectMainRepository(ConfigFactory.newBuildConfig());
            }

            private Provider<MessageViewModel_AssistedFactory> getMessageViewModelFactoryProvider() {
                Provider<MessageViewModel_AssistedFactory> provider = this.messageViewModelFactoryProvider;
                Provider<MessageViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(11);
                    this.messageViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private MessageViewModel_AssistedFactory createMessageViewModelFactory() {
                // Holds message repository provider index 12, so each pull yields a repository
                // with new message sources.
                return MessageViewModelAssistedFactoryProvider.newInstance(getMessageRepositoryProvider());
            }

            private Provider<MessageRepositoryImpl> getMessageRepositoryProvider() {
                Provider<MessageRepositoryImpl> provider = this.messageRepositoryProvider;
                Provider<MessageRepositoryImpl> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(12);
                    this.messageRepositoryProvider = obj;
                }
                return obj;
            }

            private MessageRepositoryImpl createMessageRepository() {
                // MessageHolder_Factory supplies the MessageRepositoryImpl, and
                // injectMessageRepository completes it.
                return injectMessageRepository(MessageHolder_Factory.newInstance());
            }

            private Provider<MineViewModel_AssistedFactory> getMineViewModelFactoryProvider() {
                Provider<MineViewModel_AssistedFactory> provider = this.mineViewModelFactoryProvider;
                Provider<MineViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(13);
                    this.mineViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private MineViewModel_AssistedFactory createMineViewModelFactory() {
                // Has the same shape as the main factory but is built on the user repository
                // provider instead of the main one.
                return MineViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider(), (Provider) AppComponentImpl.this.getDictionaryProviderHolder(), (Provider) AppComponentImpl.this.getTeacherProviderHolder(), (Provider) AppComponentImpl.this.getAssistTeacherProviderHolder());
            }

            private Provider<com.telveria.ykt.playback.ui.activity.PBViewModel_AssistedFactory> getPbViewModelFactoryProvider() {
                Provider<com.telveria.ykt.playback.ui.activity.PBViewModel_AssistedFactory> provider = this.pbViewModelFactoryProvider;
                Provider<com.telveria.ykt.playback.ui.activity.PBViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(14);
                    this.pbViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private com.telveria.ykt.playback.ui.activity.PBViewModel_AssistedFactory createPBViewModelFactory() {
                // Wraps data repository provider index 15.
                return PBViewModelAssistedFactory_Factory.newInstance(getDataRepositoryProvider());
            }

            private Provider<DataRepository> getDataRepositoryProvider() {
                Provider<DataRepository> provider = this.dataRepositoryProvider;
                Provider<DataRepository> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(15);
                    this.dataRepositoryProvider = obj;
                }
                return obj;
            }

            private DataRepository createDataRepository() {
                // Builds the DataRepository bare, then gives it a new remote source and the
                // playback-backed local source.
                return injectDataRepository(DataRepository_Factory.newInstance());
            }

            private Provider<PPTViewModel_AssistedFactory> getPPTViewModelFactoryProvider() {
                Provider<PPTViewModel_AssistedFactory> provider = this.pPTViewModel_AssistedFactoryProvider;
                Provider<PPTViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(16);
                    this.pPTViewModel_AssistedFactoryProvider = obj;
                }
                return obj;
            }

            private PPTViewModel_AssistedFactory createPPTViewModelFactory() {
                // Uses the same application holder 3 as the Agora LiveViewModel factory, so both
                // kinds of view model draw separately built repositories.
                return PPTViewModelAssistedFactory_Factory.newInstance(AppComponentImpl.this.getAgoraLiveProviderHolder());
            }

            private Provider<PasswordForgetViewModel_AssistedFactory> getPasswordForgetViewModelFactoryProvider() {
                Provider<PasswordForgetViewModel_AssistedFactory> provider = this.passwordForgetViewModelFactoryProvider;
                Provider<PasswordForgetViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(17);
                    this.passwordForgetViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private PasswordForgetViewModel_AssistedFactory createPasswordForgetViewModelFactory() {
                // Shares login repository index 8 with the login and set-password factories.
                return PasswordForgetViewModel_AssistedFactory_Factory.newInstance(getLoginRepositoryProvider());
            }

            private Provider<PersonalInfoEditViewModel_AssistedFactory> getPersonalInfoEditViewModelFactoryProvider() {
                Provider<PersonalInfoEditViewModel_AssistedFactory> provider = this.personalInfoEditViewModelFactoryProvider;
                Provider<PersonalInfoEditViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(18);
                    this.personalInfoEditViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private PersonalInfoEditViewModel_AssistedFactory createPersonalInfoEditViewModelFactory() {
                // Built on user repository index 1.
                return PersonalInfoEditViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider());
            }

            private Provider<SetPwdViewModel_AssistedFactory> getSetPwdViewModelFactoryProvider() {
                Provider<SetPwdViewModel_AssistedFactory> provider = this.setPwdViewModelFactoryProvider;
                Provider<SetPwdViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(19);
                    this.setPwdViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private SetPwdViewModel_AssistedFactory createSetPwdViewModelFactory() {
                // Built on login repository index 8, like the password-forget factory.
                return SetPwdViewModel_AssistedFactory_Factory.newInstance(getLoginRepositoryProvider());
            }

            private Provider<SettingViewModel_AssistedFactory> getSettingViewModelFactoryProvider() {
                Provider<SettingViewModel_AssistedFactory> provider = this.settingViewModelFactoryProvider;
                Provider<SettingViewModel_AssistedFactory> obj = provider;
                if (provider == null) {
                    obj = new ActivityScopedSwitchingProvider<>(20);
                    this.settingViewModelFactoryProvider = obj;
                }
                return obj;
            }

            private SettingViewModel_AssistedFactory createSettingViewModelFactory() {
                // Built on user repository index 1, like the mine and personal-info-edit
                // factories.
                return SettingViewModel_AssistedFactory_Factory.newInstance(getUserRepositoryProvider());
            }

            private AgoraPlayBackActivity injectActivity(AgoraPlayBackActivity agoraPlayBackActivity) {
                // The replay record provider is the memoized application object, shared by every
                // AgoraPlayBackActivity this component injects.
                AgoraPlayBackActivityMembersInjector.injectIAReplayRecordProvide(agoraPlayBackActivity, AppComponentImpl.this.getReplayRecordProvide());
                return agoraPlayBackActivity;
            }

            private LoginActivity injectActivity(LoginActivity loginActivity) {
                // The LoginProvide is shared. The captcha handler is constructed anew on every
                // injection, so separate LoginActivity instances never share one.
                LoginActivity_MembersInjector.injectMLoginProvide(loginActivity, AppComponentImpl.this.getLoginProvide());
                LoginActivity_MembersInjector.injectICaptchaProvide(loginActivity, new CaptchaDialogHandlerImpl());
                return loginActivity;
            }

            private PasswordForgetActivity injectActivity(PasswordForgetActivity passwordForgetActivity) {
                // The captcha handler is new per injection, as it is for LoginActivity,
                // PasswordResetActivity and PhoneModifyActivity.
                PasswordForgetActivity_MembersInjector.injectICaptchaProvide(passwordForgetActivity, new CaptchaDialogHandlerImpl());
                return passwordForgetActivity;
            }

            private MainActivity injectActivity(MainActivity mainActivity) {
                // The coupon presenter and download manager are new per activity, while the login
                // and playback providers are the application-wide instances.
                MainActivity_MembersInjector.injectCouponProvide(mainActivity, new CouponDialogPresenter());
                MainActivity_MembersInjector.injectDownloadProvide(mainActivity, new DownloadManagerImpl());
                MainActivity_MembersInjector.injectILoginProvide(mainActivity, AppComponentImpl.this.getLoginProvide());
                MainActivity_MembersInjector.injectPlaybackProvide(mainActivity, AppComponentImpl.this.getPlaybackProvide());
                return mainActivity;
            }

            private StartUpActivity injectActivity(StartUpActivity startUpActivity) {
                // A new AppStateProviderImpl per injection; ClipHeaderActivity,
                // PersonalAvatarActivity and MineFragment each get their own as well.
                StartUpActivity_MembersInjector.injectAppProvide(startUpActivity, new AppStateProviderImpl());
                return startUpActivity;
            }

            private CalendarActivity injectActivity(CalendarActivity calendarActivity) {
                // A new EvaluationLauncherImpl per injection, not shared with CourseDetailActivity
                // or the lesson screens.
                CalendarActivityMembersInjector.injectEvaluationLauncher(calendarActivity, new EvaluationLauncherImpl());
                return calendarActivity;
            }

            private CourseDetailActivity injectActivity(CourseDetailActivity courseDetailActivity) {
                CourseDetailActivityMembersInjector.injectEvaluationLauncher(courseDetailActivity, new EvaluationLauncherImpl());
                // The evaluation launcher is new; the teacher provider is the shared
                // TeacherProvide.
                CourseDetailActivityMembersInjector.injectTeacherProvider(courseDetailActivity, AppComponentImpl.this.getTeacherProvide());
                return courseDetailActivity;
            }

            private LessonEvaluationActivity injectActivity(LessonEvaluationActivity lessonEvaluationActivity) {
                LessonEvaluationActivityMembersInjector.injectTeacherProvider(lessonEvaluationActivity, AppComponentImpl.this.getTeacherProvide());
                return lessonEvaluationActivity;
            }

            private LessonDetailActivity injectActivity(LessonDetailActivity lessonDetailActivity) {
                // createAgoraLiveBarRepository runs the whole repository-then-presenter chain for
                // each activity. The router and launcher are also new, while the teacher provider
                // is shared.
                LessonDetailActivityMembersInjector.setAgoraLiveProvide(lessonDetailActivity, AppComponentImpl.this.createAgoraLiveBarRepository());
                LessonDetailActivityMembersInjector.setBJYPlaybackProvide(lessonDetailActivity, new PlaybackRouterImpl());
                LessonDetailActivityMembersInjector.setEvaluationProvide(lessonDetailActivity, new EvaluationLauncherImpl());
                LessonDetailActivityMembersInjector.setTeacherProvide(lessonDetailActivity, AppComponentImpl.this.getTeacherProvide());
                return lessonDetailActivity;
            }

            private LessonDownloadedActivity injectActivity(LessonDownloadedActivity lessonDownloadedActivity) {
                // Gets the same presenter chain, router and launcher as LessonDetailActivity,
                // without the teacher provider.
                LessonDownloadedActivityMembersInjector.setAgoraLiveProvide(lessonDownloadedActivity, AppComponentImpl.this.createAgoraLiveBarRepository());
                LessonDownloadedActivityMembersInjector.setBJYPlaybackProvide(lessonDownloadedActivity, new PlaybackRouterImpl());
                LessonDownloadedActivityMembersInjector.setEvaluationProvide(lessonDownloadedActivity, new EvaluationLauncherImpl());
                return lessonDownloadedActivity;
            }

            private LessonDownloadActivity injectActivity(LessonDownloadActivity lessonDownloadActivity) {
                // Receives the shared LoginProvide.
                LessonDownloadActivityMembersInjector.setLogin(lessonDownloadActivity, AppComponentImpl.this.getLoginProvide());
                return lessonDownloadActivity;
            }

            private LessonReportActivity injectActivity(LessonReportActivity lessonReportActivity) {
                // Receives the shared UmengServiceImpl, the same object the application itself was
                // given.
                LessonReportMembersInjector.injectUmengProvide(lessonReportActivity, AppComponentImpl.this.getUmengHelper());
                return lessonReportActivity;
            }

            private ClipHeaderActivity injectActivity(ClipHeaderActivity clipHeaderActivity) {
                ClipHeaderActivity_MembersInjector.injectMAppProvide(clipHeaderActivity, new AppStateProviderImpl());
                return clipHeaderActivity;
            }

            private PersonalAvatarActivity injectActivity(PersonalAvatarActivity personalAvatarActivity) {
                PersonalAvatarActivity_MembersInjector.injectMAppProvide(personalAvatarActivity, new AppStateProviderImpl());
                return personalAvatarActivity;
            }

            private PersonalInfoEditActivity injectActivity(PersonalInfoEditActivity personalInfoEditActivity) {
                // Receives the memoized DictionaryProvide, which is also reachable as
                // getDictionaryDao.
                PersonalInfoEditActivityMembersInjector.injectMDictProvide(personalInfoEditActivity, AppComponentImpl.this.getDictionaryProvide());
                return personalInfoEditActivity;
            }

            private PasswordResetActivity injectActivity(PasswordResetActivity passwordResetActivity) {
                PasswordResetActivityMembersInjector.injectICaptchaProvide(passwordResetActivity, new CaptchaDialogHandlerImpl());
                return passwordResetActivity;
            }

            private PhoneModifyActivity injectActivity(PhoneModifyActivity phoneModifyActivity) {
                PhoneModifyActivityMembersInjector.injectICaptchaProvide(phoneModifyActivity, new CaptchaDialogHandlerImpl());
                return phoneModifyActivity;
            }

            private SettingActivity injectActivity(SettingActivity settingActivity) {
                // Both values are application-wide memoized instances.
                SettingActivityMembersInjector.injectILoginProvide(settingActivity, AppComponentImpl.this.getLoginProvide());
                SettingActivityMembersInjector.injectIUmengProvide(settingActivity, AppComponentImpl.this.getUmengHelper());
                return settingActivity;
            }

            private WebViewActivity injectActivity(WebViewActivity webViewActivity) {
                // Receives the same shared login and Umeng objects as SettingActivity.
                WebViewActivityMembersInjector.injectILoginProvide(webViewActivity, AppComponentImpl.this.getLoginProvide());
                WebViewActivityMembersInjector.injectMUmengProvide(webViewActivity, AppComponentImpl.this.getUmengHelper());
                return webViewActivity;
            }

            private UserRepositoryImpl injectUserRepository(UserRepositoryImpl userRepositoryImpl) {
                // Both sources are new per repository, so two repositories pulled from index 1
                // share no source objects.
                AccountMembersInjector.injectDataSource(userRepositoryImpl, new UserRemoteDataSource());
                AccountMembersInjector.injectRepository(userRepositoryImpl, new UserLocalDataSource());
                return userRepositoryImpl;
            }

            private CaptchaRepositoryImpl injectCaptchaRepository(CaptchaRepositoryImpl captchaRepositoryImpl) {
                // New captcha sources per repository, so captcha state is not shared across
                // repositories through these fields.
                CaptchaRepositoryImpl_MembersInjector.injectLocalDataSource(captchaRepositoryImpl, new LocalCaptchaDataSource());
                CaptchaRepositoryImpl_MembersInjector.injectRemoteDataSource(captchaRepositoryImpl, new RemoteCaptchaDataSource());
                return captchaRepositoryImpl;
            }

            private LoginRepository injectLoginRepository(LoginRepository loginRepository) {
                // The fully qualified names separate the login sources from the playback
                // RemoteDataSource and LocalDataSource imported at the top.
                LoginRepository_MembersInjector.injectRemoteDataSource(loginRepository, new com.telveria.ykt.login.data.RemoteDataSource());
                LoginRepository_MembersInjector.injectLocalDataSource(loginRepository, new com.telveria.ykt.login.data.LocalDataSource());
                return loginRepository;
            }

            private MainRepositoryImpl injectMainRepository(MainRepositoryImpl mainRepositoryImpl) {
                // ConfigMembersInjector.injectRepository receives the remote main source and
                // injectModel the local one; both are new per repository.
                ConfigMembersInjector.injectRepository(mainRepositoryImpl, new MainRemoteDataSource());
                ConfigMembersInjector.injectModel(mainRepositoryImpl, new MainLocalDataSource());
                return mainRepositoryImpl;
            }

            private MessageRepositoryImpl injectMessageRepository(MessageRepositoryImpl messageRepositoryImpl) {
                // setModel receives the remote message source and setRepository the local one,
                // each new per repository.
                MessageHolder_MembersInjector.setModel(messageRepositoryImpl, new RemoteMessageDataSource());
                MessageHolder_MembersInjector.setRepository(messageRepositoryImpl, new LocalMessageDataSource());
                return messageRepositoryImpl;
            }

            private DataRepository injectDataRepository(DataRepository dataRepository) {
                DataRepository_MembersInjector.injectRemoteDataSource(dataRepository, new RemoteDataSource());
                // The local source comes from createLocalDataSource, which wraps the shared
                // playback provider; the remote source is new.
                DataRepository_MembersInjector.injectLocalDataSource(dataRepository, createLocalDataSource());
                return dataRepository;
            }

            private LocalDataSource createLocalDataSource() {
                // A new wrapper per repository around the memoized PlaybackProvide.
                return new LocalDataSource(AppComponentImpl.this.getPlaybackProvide());
            }

            /**
             * Builds the lookup from view-model class name to assisted-factory provider that the
             * activity and fragment view-model factories receive.
             */
            public Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getLazyClassKeyMap() {
                // The capacity of 16 matches the sixteen entries. The map is rebuilt on every
                // call, but its values are the providers cached in this component's fields, so
                // repeated calls share them. The two LiveViewModel keys differ by package, so both
                // can coexist.
                return
                    MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(16)
                            .put("com.telveria.ykt.user.ui.assist.AssistTeacherViewModel", (Provider) getAssistTeacherViewModelFactoryProvider())
                            .put("com.telveria.ykt.captcha.CaptchaViewModel", (Provider) getCaptchaViewModelFactoryProvider())
                            .put("com.telveria.ykt.cashout.viewmodel.CashOutViewModel", (Provider) getCashOutViewModelFactoryProvider())
                            .put("com.telveria.ykt.agoralive.viewmodels.LiveViewModel", (Provider) getLiveViewModelFactoryProvider())
                            .put("com.telveria.ykt.study.ui.LiveViewModel", (Provider) getStudyLiveViewModelFactoryProvider())
                            .put("com.telveria.ykt.login.ui.login.LoginViewModel", (Provider) getLoginViewModelFactoryProvider())
                            .put("com.telveria.ykt.main.ui.main.MainViewModel", (Provider) getMainViewModelFactoryProvider())
                            .put("com.telveria.ykt.message.ui.MessageViewModel", (Provider) getMessageViewModelFactoryProvider())
                            .put("com.telveria.ykt.user.ui.mine.MineViewModel", (Provider) getMineViewModelFactoryProvider())
                            .put("com.telveria.ykt.playback.ui.activity.PBViewModel", (Provider) getPbViewModelFactoryProvider())
                            .put("com.telveria.ykt.agoralive.viewmodels.PPTViewModel", (Provider) getPPTViewModelFactoryProvider())
                            .put("com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModel", (Provider) getPasswordForgetViewModelFactoryProvider())
                            .put("com.telveria.ykt.user.ui.personal.PersonalInfoEditViewModel", (Provider) getPersonalInfoEditViewModelFactoryProvider())
                            .put("com.telveria.ykt.login.ui.setpwd.SetPwdViewModel", (Provider) getSetPwdViewModelFactoryProvider())
                            .put("com.telveria.ykt.user.ui.setting.SettingViewModel", (Provider) getSettingViewModelFactoryProvider())
                            .put("com.telveria.ykt.main.ui.startup.StartUpViewModel", (Provider) getStartUpViewModelFactoryProvider())
                            .build();
            }

            private ViewModelProvider.Factory getViewModelFactory() {
                // Combines this activity, the Application from the context module and the
                // class-name map into one ViewModelProvider.Factory. Each call produces a new
                // factory and a new map.
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(this.activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), getLazyClassKeyMap());
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Fragment components built from this builder are inner instances, so they reuse
                // this activity component's providers and map.
                return new ActivityFragmentComponentBuilder();
            }

            /**
             * Supplies the Application and puts the activity factory set in the activity slot,
             * leaving the fragment slot empty; the fragment component fills the opposite slot.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // No view model uses Hilt's own key set, so the view-model component builder is
                // never asked for; the activity's set is the default factory.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), Collections.<String>emptySet(), null, getActivityViewModelFactory(), Collections.<ViewModelProvider.Factory>emptySet());
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                // Returns a set holding one newly built factory per call.
                return Collections.singleton(getViewModelFactory());
            }

            @Override
            public ViewComponentBuilder viewComponentBuilder() {
                // Each build yields a view component belonging to this activity component.
                return new ActivityViewComponentBuilder();
            }

            /**
             * Works like SwitchingProvider at activity level: each instance keeps one index and
             * calls the matching create method of the enclosing activity component.
             */
            private final class ActivityScopedSwitchingProvider<T> implements Provider<T> {
                private final int id;

                ActivityScopedSwitchingProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // Every case calls a create method, so each get builds a new object, unlike
                    // application cases 0, 1, 2, 6 and 7. For example, index 10 calls
                    // createMainRepository, which returns a new MainRepositoryImpl with new remote
                    // and local sources each time.
                    switch (id) {
                        case 0:
                            return (T) createAssistTeacherViewModelFactory();
                        case 1:
                            return (T) createUserRepository();
                        case 2:
                            return (T) createCaptchaViewModelFactory();
                        case 3:
                            return (T) createCaptchaRepository();
                        case 4:
                            return (T) createCashOutViewModelFactory();
                        case 5:
                            return (T) createLiveViewModelFactory();
                        case 6:
                            return (T) createStudyLiveViewModelFactory();
                        case 7:
                            return (T) createLoginViewModelFactory();
                        case 8:
                            return (T) createLoginRepository();
                        case 9:
                            return (T) createMainViewModelFactory();
                        case 10:
                            return (T) createMainRepository();
                        case 11:
                            return (T) createMessageViewModelFactory();
                        case 12:
                            return (T) createMessageRepository();
                        case 13:
                            return (T) createMineViewModelFactory();
                        case 14:
                            return (T) createPBViewModelFactory();
                        case 15:
                            return (T) createDataRepository();
                        case 16:
                            return (T) createPPTViewModelFactory();
                        case 17:
                            return (T) createPasswordForgetViewModelFactory();
                        case 18:
                            return (T) createPersonalInfoEditViewModelFactory();
                        case 19:
                            return (T) createSetPwdViewModelFactory();
                        case 20:
                            return (T) createSettingViewModelFactory();
                        case 21:
                            return (T) createStartUpViewModelFactory();
                    }
                    // Reached for any index outside 0 to 21; the error's message is the index.
                    throw new AssertionError(this.id);
                }
            }

            private final class ActivityViewComponentImpl extends HiltComponents.ViewComponent {
                private ActivityViewComponentImpl(View param1View) {}

            }

            /**
             * Needs a View before build.
             */
            private final class ActivityViewComponentBuilder implements HiltComponents.ViewComponent.Builder {
                private View view;

                private ActivityViewComponentBuilder() {
                }

                @Override
                public ActivityViewComponentBuilder view(View paramView) {
                    // Rejects null here with a NullPointerException.
                    this.view = Preconditions.checkNotNull(paramView);
                    return this;
                }

                @Override
                public HiltComponents.ViewComponent build() {
                    // Throws IllegalStateException if view was never called.
                    Preconditions.checkBuilderRequirement(this.view, View.class);
                    return new ActivityViewComponentImpl(this.view);
                }
            }

            /**
             * Needs a Fragment before build.
             */
            private final class ActivityFragmentComponentBuilder implements HiltComponents.FragmentComponent.Builder {
                private Fragment fragment;

                private ActivityFragmentComponentBuilder() {

                }

                @Override
                public ActivityFragmentComponentBuilder fragment(Fragment paramFragment) {
                    // Rejects null here with a NullPointerException.
                    this.fragment = Preconditions.checkNotNull(paramFragment);
                    return this;
                }

                @Override
                public HiltComponents.FragmentComponent build() {
                    // Throws IllegalStateException if fragment was never called.
                    Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
                    return new FragmentComponentImpl(this.fragment);
                }
            }

            /**
             * Holds a fragment's graph inside the activity component. It injects fragments and
             * dialogs from application-level objects and resolves view models through the
             * enclosing activity's class-name map.
             */
            private final class FragmentComponentImpl extends HiltComponents.FragmentComponent {
                /**
                 * Passed to the fragment view-model factory.
                 */
                private final Fragment fragment;

                private FragmentComponentImpl(Fragment param1Fragment) {
                    this.fragment = param1Fragment;
                }

                @Override
                public void inject(MarketFragment fragment) {
                    // Overload resolution selects the injectFragment for MarketFragment;
                    // ContactTuDialog, CourseListFragment, StudyMainFragment and MineFragment
                    // delegate the same way.
                    injectFragment(fragment);
                }

                @Override
                public void inject(AgoraBottomBarFragment fragment) {

                }

                @Override
                public void inject(AgoraSettingDialog dialog) {

                }

                @Override
                public void inject(AgoraTopBarFragment fragment) {

                }

                @Override
                public void inject(AgoraChatFragment fragment) {

                }

                @Override
                public void inject(ContactTuDialog dialog) {
                    injectFragment(dialog);
                }

                @Override
                public void inject(CourseListFragment fragment) {
                    injectFragment(fragment);
                }

                @Override
                public void inject(StudyMainFragment fragment) {
                    injectFragment(fragment);
                }

                @Override
                public void inject(BlockPuzzleDialog dialog) {

                }

                @Override
                public void inject(MineFragment fragment) {
                    injectFragment(fragment);
                }

                @Override
                public void inject(CashOutDialogFragment fragment) {

                }

                @Override
                public void inject(NotificationFragment fragment) {

                }

                private MarketFragment injectFragment(MarketFragment param1MarketFragment) {
                    // The login and Umeng values are the application-wide memoized instances.
                    MarketFragment_MembersInjector.injectLoginProvide(param1MarketFragment, AppComponentImpl.this.getLoginProvide());
                    MarketFragment_MembersInjector.injectUmengProvide(param1MarketFragment, AppComponentImpl.this.getUmengHelper());
                    return param1MarketFragment;
                }

                /**
                 * Uses the fragment rather than the activity, but takes the map from
                 * ActivityComponentImpl.this. A fragment and its host activity therefore resolve
                 * the same sixteen keys through the same cached providers.
                 */
                private ViewModelProvider.Factory getViewModelFactory() {
                    return
                        ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(this.fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), ActivityComponentImpl.this.getLazyClassKeyMap());
                }

                private ContactTuDialog injectFragment(ContactTuDialog param1ContactTuDialog) {
                    // Receives the memoized AssistTeacherProvide.
                    ContactTuDialogMembersInjector.injectAssistTeacherProvider(param1ContactTuDialog, AppComponentImpl.this.getAssistTeacherProvide());
                    return param1ContactTuDialog;
                }

                private CourseListFragment injectFragment(CourseListFragment param1CourseListFragment) {
                    // setCourseProvide receives the DictionaryProvide; the teacher and login
                    // values are also the memoized ones.
                    CourseListFragmentMembersInjector.setCourseProvide(param1CourseListFragment, AppComponentImpl.this.getDictionaryProvide());
                    CourseListFragmentMembersInjector.setTeacherProvide(param1CourseListFragment, AppComponentImpl.this.getTeacherProvide());
                    CourseListFragmentMembersInjector.setLogin(param1CourseListFragment, AppComponentImpl.this.getLoginProvide());
                    return param1CourseListFragment;
                }

                private StudyMainFragment injectFragment(StudyMainFragment param1StudyMainFragment) {
                    // A new evaluation launcher together with the shared LoginProvide.
                    StudyMainFragmentMembersInjector.setEvaluationProvide(param1StudyMainFragment, new EvaluationLauncherImpl());
                    StudyMainFragmentMembersInjector.setLogin(param1StudyMainFragment, AppComponentImpl.this.getLoginProvide());
                    return param1StudyMainFragment;
                }

                /**
                 * Mirrors the activity version: the activity factory set is empty, and the
                 * fragment set comes from getFragmentViewModelFactory, with an empty key set and
                 * null as the third argument.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), Collections.<String>emptySet(), null, Collections.<ViewModelProvider.Factory>emptySet(), getFragmentViewModelFactory());
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // Returns a set holding one newly built factory per call.
                    return Collections.singleton(getViewModelFactory());
                }

                @Override
                public com.telveria.ykt.app.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
                    // Returns a new view-with-fragment builder per call.
                    return new ViewWithFragmentComponentBuilder();
                }

                private MineFragment injectFragment(MineFragment mineFragment) {
                    // A new AppStateProviderImpl, while the login, Umeng and dictionary providers
                    // are shared.
                    MineFragment_MembersInjector.injectAppProvide(mineFragment, new AppStateProviderImpl());
                    MineFragment_MembersInjector.injectLoginProvide(mineFragment, AppComponentImpl.this.getLoginProvide());
                    MineFragment_MembersInjector.injectUmengProvide(mineFragment, AppComponentImpl.this.getUmengHelper());
                    MineFragment_MembersInjector.injectDictionaryProvide(mineFragment, AppComponentImpl.this.getDictionaryProvide());
                    return mineFragment;
                }

                private final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentComponent {
                    private ViewWithFragmentComponentImpl(View param2View) {

                    }

                }

                /**
                 * Needs a View before build.
                 */
                private final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentComponent.Builder {
                    private View view;

                    private ViewWithFragmentComponentBuilder() {

                    }

                    @Override
                    public ViewWithFragmentComponentBuilder view(View view) {
                        // Rejects null here with a NullPointerException.
                        this.view = Preconditions.checkNotNull(view);
                        return this;
                    }

                    @Override
                    public HiltComponents.ViewWithFragmentComponent build() {
                        // Throws IllegalStateException if view was never called.
                        Preconditions.checkBuilderRequirement(this.view, View.class);
                        return new ViewWithFragmentComponentImpl(this.view);
                    }
                }
            }

        }

        /**
         * Needs an Activity before build; each component it builds keeps that activity for its
         * view-model factory.
         */
        private final class ActivityComponentBuilder implements HiltComponents.ActivityComponent.Builder {
            private Activity activity;

            private ActivityComponentBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity paramActivity) {
                // Rejects null here with a NullPointerException.
                this.activity = Preconditions.checkNotNull(paramActivity);
                return this;
            }

            @Override
            public HiltComponents.ActivityComponent build() {
                // Throws IllegalStateException if activity was never called.
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponentImpl(this.activity);
            }
        }

    }

}
