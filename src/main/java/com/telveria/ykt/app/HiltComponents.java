/*
 * Declares the Dagger component tree for the app: a singleton ApplicationComponent at the root, an
 * ActivityRetainedComponent below it, then ActivityComponent, with FragmentComponent and
 * ViewComponent under that and ViewWithFragmentComponent under fragments, while ServiceComponent
 * sits directly under the root. Each child is reached through a small module that declares it as a
 * subcomponent and binds its Builder to a shared builder interface, which the component managers
 * then fetch through entry-point methods on the parent. Injection into a given activity or
 * fragment works because the matching component implements that class's injector interface, and
 * some of those interface methods forward to abstract inject overloads that Dagger implements.
 */
package com.telveria.ykt.app;

import androidx.lifecycle.ViewModelProvider;

import com.telveria.ykt.common.db.di.DBDi;
import com.telveria.ykt.common.provider2.DictionaryDatabase;
import com.telveria.ykt.common.provider2.TeacherDatabase;
import com.telveria.ykt.message.ui.NotificationFragment;
import com.telveria.ykt.message.ui.NotificationManagerActivity;
import com.telveria.ykt.message.ui.NotificationMessageActivity;
import com.telveria.ykt.shop.ui.MarketFragment;
import com.telveria.ykt.study.ui.report.LessonReportActivity;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

/**
 * 项目中所有需要hilt的类的component
 */
public final class HiltComponents {

  /**
   * View scope with access to its fragment. It is a child of FragmentComponent and is reached
   * through ViewWithFragmentBuilderModule in FragmentComponent's module list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentComponent
      implements dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger generates the implementation of this builder; ViewWithFragmentBuilderModule aliases
     * it to ViewWithFragmentComponentBuilder so the view manager can ask for it by that type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Plain view scope, a child of ActivityComponent through ViewBuilderModule. Views created here
   * cannot see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewComponent
      implements dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ViewBuilderModule, which ActivityComponent installs,
     * and handed out by ActivityComponent's viewComponentBuilder().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service scope, a child of ApplicationComponent through ServiceBuilderModule.
   */
  @Subcomponent
  public abstract static class ServiceComponent
      implements dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder through ServiceBuilderModule and handed out by
     * ApplicationComponent's serviceComponentBuilder().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment scope, a child of ActivityComponent. Each FragmentInjector interface adds an inject
   * method for one fragment. A fragment missing from this list cannot be injected, and the failure
   * shows up when it is created.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentBuilderModule.class}
  )
  public abstract static class FragmentComponent
      implements com.telveria.ykt.agoralive.ui.bar.AgoraTopBarFragmentInjector,
      com.telveria.ykt.agoralive.ui.bar.AgoraBottomBarFragmentInjector,
      com.telveria.ykt.agoralive.ui.bar.AgoraSettingDialogInjector,
      com.telveria.ykt.agoralive.ui.chat.AgoraChatFragmentInjector,
      com.telveria.ykt.captcha.BlockPuzzleDialogInjector,
      com.telveria.ykt.cashout.ui.CashOutDialogFragmentInjector,
      com.telveria.ykt.message.ui.NotificationFragmentInjector,
      com.telveria.ykt.shop.ui.MarketFragmentInjector,
      com.telveria.ykt.study.ui.course.ContactTuDialogInjector,
      com.telveria.ykt.study.ui.main.StudyMainFragmentInjector,
      com.telveria.ykt.study.ui.main.CourseListFragmentInjector,
      com.telveria.ykt.user.ui.mine.MineFragmentComponent,
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentBuilderModule in ActivityComponent's module
    // list; each fragment gets its own component built from a fresh builder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

    // Dagger writes the body, setting the fragment's injected members from bindings visible in
    // this scope and its ancestors; injectNotificationFragment forwards here.
    public abstract void inject(NotificationFragment fragment);

    // Same pattern as the overload above, reached through injectMarketFragment; Java picks the
    // overload from the static parameter type.
    public abstract void inject(MarketFragment fragment);

    // Returns the set of ViewModelProvider.Factory bindings visible at fragment level; Dagger
    // merges set contributions from ancestor components, so factories from the retained scope's
    // modules are included.
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();

    // Implements the view-with-fragment entry point; each call yields a new
    // ViewWithFragmentComponent.Builder, since builder bindings carry no scope.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Satisfies the injectNotificationFragment method declared by one of the implemented injector
    // interfaces by delegating to the abstract inject overload, so Dagger only has to generate
    // inject(NotificationFragment); final keeps a subclass from bypassing that delegation.
    @Override
    public final void injectNotificationFragment(NotificationFragment fragment) {
      inject(fragment);
    }

    // Delegates to inject(MarketFragment) in the same way as the notification method above.
    @Override
    public final void injectMarketFragment(MarketFragment fragment) {
      inject(fragment);
    }
  }

  /** 配置于application阶段 */
  @Component(
      modules = {
          com.telveria.ykt.agoralive.di.AgoraLiveComponent.class,
          com.telveria.ykt.di.AppStateModule.class,
          ActivityRetainedBuilderModule.class,
          ServiceBuilderModule.class,
          ApplicationContextModule.class,
          com.telveria.ykt.bjy.inject.BjyBindingModule.class,
          com.telveria.ykt.playback.di.PlaybackModule.class,
          com.telveria.ykt.captcha.dialog.CaptchaDialogModule.class,
          com.telveria.ykt.coupon.promotion.CouponDialogComponent.class,
          DBDi.class,
          com.telveria.ykt.study.di.DownloadModule.class,
          com.telveria.ykt.study.di.EvaluationModule.class,
          com.telveria.ykt.login.di.LoginModule.class,
          com.telveria.ykt.umeng.push.UmengServiceModule.class}
  )
  @Singleton
  public abstract static class ApplicationComponent
      implements AppInjector,
      DictionaryDatabase,
      TeacherDatabase,
      dagger.hilt.components.SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    // Entry point for the activity-retained manager; the builder comes from
    // ActivityRetainedBuilderModule, listed in this component's modules, and a new builder is
    // produced for each call.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Entry point used by ServiceComponentManager; like the retained builder, every call returns a
    // new ServiceComponent.Builder, so each service gets its own component.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Retained scope, a child of ApplicationComponent. The ViewModel modules are installed here, so
   * their bindings are shared by every ActivityComponent created under one retained instance. A
   * new ViewModel needs its module added to this list.
   */
  @Subcomponent(
      modules = {
          ActivityBuilderModule.class,
          com.telveria.ykt.user.ui.assist.AssistTeacherViewModelModule.class,
          com.telveria.ykt.cashout.viewmodel.CashOutViewModelModule.class,
          com.telveria.ykt.study.ui.ViewModelAssistedFactoryModule.class,
          com.telveria.ykt.login.ui.login.LoginViewModelModule.class,
          com.telveria.ykt.main.ui.main.MainViewModelModule.class,
          com.telveria.ykt.message.ui.MessageViewModelModule.class,
          com.telveria.ykt.user.ui.mine.MineViewModelModule.class,
          com.telveria.ykt.playback.ui.activity.PBViewModelFactoryModule.class,
          com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModelModule.class,
          com.telveria.ykt.user.ui.personal.PersonalInfoEditViewModelModule.class,
          com.telveria.ykt.login.ui.setpwd.SetPwdViewModelModule.class,
          com.telveria.ykt.user.ui.setting.SettingViewModelModule.class,
          com.telveria.ykt.main.ui.startup.StartUpViewModelModule.class}
  )
  public abstract static class ActivityRetainedComponent
      implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedBuilderModule, which is listed in ApplicationComponent's modules.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }

    // Reached through ActivityComponentBuilderEntryPoint; every activity built under one retained
    // instance shares that retained component as its parent, which is why ViewModel bindings from
    // this component's modules are common to them.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
  }

  /**
   * Activity scope, a child of ActivityRetainedComponent. Every activity that receives injection
   * needs its ActivityInjector listed here.
   */
  @Subcomponent(
      modules = {
          FragmentBuilderModule.class,
          ViewBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
  )
  public abstract static class ActivityComponent
      implements com.telveria.ykt.agoralive.ui.live.AgoraLiveActivityInjector,
      com.telveria.ykt.agoralive.ui.pb.AgoraPlayBackActivityInjector,
      com.telveria.ykt.cashout.ui.CashOutActivityInjector,
      com.telveria.ykt.login.ui.login.LoginActivityComponent,
      com.telveria.ykt.login.ui.passwordforget.PasswordForgetActivityComponent,
      com.telveria.ykt.login.ui.setpwd.SetPwdActivityComponent,
      com.telveria.ykt.main.ui.main.MainActivityInjector,
      com.telveria.ykt.main.ui.startup.StartUpActivityInjector,
      com.telveria.ykt.message.ui.NotificationManagerActivityInjector,
      com.telveria.ykt.message.ui.NotificationMessageActivityInjector,
      com.telveria.ykt.playback.ui.activity.PBRoomActivityInjector,
      com.telveria.ykt.study.ui.calendar.CalendarActivityInjector,
      com.telveria.ykt.study.ui.course.CourseDetailActivityInjector,
      com.telveria.ykt.study.ui.evaluation.LessonEvaluationActivityInjector,
      com.telveria.ykt.study.ui.lesson.LessonDetailActivityInjector,
      com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivityInjector,
      com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivityInjector,
      com.telveria.ykt.study.ui.report.LessonReportComponent,
      com.telveria.ykt.user.ui.assist.AssistTeacherActivityInjector,
      com.telveria.ykt.user.ui.mine.SwitchCourseActivityComponent,
      com.telveria.ykt.user.ui.personal.PersonalInfoEditActivityComponent,
      com.telveria.ykt.user.ui.personal.NickNameModifyActivityComponent,
      com.telveria.ykt.user.ui.personal.NameModifyActivityComponent,
      com.telveria.ykt.user.ui.personal.PersonalAvatarActivityComponent,
      com.telveria.ykt.user.ui.personal.ClipHeaderActivityComponent,
      com.telveria.ykt.user.ui.personal.SchoolModifyActivityComponent,
      com.telveria.ykt.user.ui.setting.AccountSafeActivityComponent,
      com.telveria.ykt.user.ui.setting.PasswordModifyActivityComponent,
      com.telveria.ykt.user.ui.setting.PasswordResetActivityComponent,
      com.telveria.ykt.user.ui.setting.PhoneModifyActivityComponent,
      com.telveria.ykt.user.ui.setting.SettingActivityComponent,
      com.telveria.ykt.user.ui.setting.SetPasswordActivityComponent,
      com.telveria.ykt.web.WebViewComponent,
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    // Bound by ActivityBuilderModule, which is listed in ActivityRetainedComponent's modules.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

    // Dagger generates this injection; injectNotificationManagerActivity delegates to it.
    public abstract void inject(NotificationManagerActivity activity);

    // Generated injection for NotificationMessageActivity, called from
    // injectNotificationMessageActivity.
    public abstract void inject(NotificationMessageActivity activity);

    // Marked @Override because one of the implemented interfaces declares
    // inject(LessonReportActivity) itself, so unlike the two notification activities no forwarding
    // method is needed and Dagger implements it directly.
    @Override
    public abstract void inject(LessonReportActivity activity);

    // Activity-level counterpart of the fragment factory set; it includes contributions from the
    // retained scope's ViewModel modules because set multibindings accumulate down the tree.
    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();

    // Builder comes from FragmentBuilderModule; FragmentComponentManager calls this through
    // FragmentComponentBuilderEntryPoint for each fragment.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Builder comes from ViewBuilderModule; views created through it see activity bindings but
    // none from a fragment.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Forwards the interface's per-activity method to the generated inject overload; the parameter
    // type selects inject(NotificationManagerActivity).
    @Override
    public final void injectNotificationManagerActivity(NotificationManagerActivity activity) {
      inject(activity);
    }

    // Same forwarding as above, selecting inject(NotificationMessageActivity) by parameter type.
    @Override
    public final void injectNotificationMessageActivity(NotificationMessageActivity activity) {
      inject(activity);
    }
  }

  /**
   * Declares ViewWithFragmentComponent as a subcomponent and exposes its builder under the Hilt
   * builder type. Removing this breaks view-with-fragment creation.
   */
  @Module(subcomponents = ViewWithFragmentComponent.class)
  interface ViewWithFragmentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentComponent.Builder builder);
  }

  /**
   * Declares ViewComponent and binds its builder. Without it, views inside activities cannot get
   * a component.
   */
  @Module(subcomponents = ViewComponent.class)
  interface ViewBuilderModule {
    /**
     * Aliases ViewComponent.Builder to ViewComponentBuilder; the assignability comes from Builder
     * extending that interface.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewComponent.Builder builder);
  }

  /**
   * Declares ServiceComponent and binds its builder for ServiceComponentManager.
   */
  @Module(subcomponents = ServiceComponent.class)
  interface ServiceBuilderModule {
    /**
     * Aliases ServiceComponent.Builder to ServiceComponentBuilder for the service entry point on
     * ApplicationComponent.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceComponent.Builder builder);
  }

  /**
   * Declares FragmentComponent and binds its builder for FragmentComponentManager.
   */
  @Module(subcomponents = FragmentComponent.class)
  interface FragmentBuilderModule {
    /**
     * Aliases FragmentComponent.Builder so FragmentComponentBuilder can be requested inside
     * ActivityComponent, where this module is installed.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentComponent.Builder builder);
  }

  /**
   * Declares ActivityRetainedComponent and binds its builder so the application component can
   * create it.
   */
  @Module(subcomponents = ActivityRetainedComponent.class)
  interface ActivityRetainedBuilderModule {
    /**
     * Aliases ActivityRetainedComponent.Builder; installed on ApplicationComponent, so retained
     * components exist only beneath the singleton root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedComponent.Builder builder);
  }

  /**
   * Declares ActivityComponent and binds its builder for ActivityComponentManager.
   */
  @Module(subcomponents = ActivityComponent.class)
  interface ActivityBuilderModule {
    /**
     * Aliases ActivityComponent.Builder; installed on ActivityRetainedComponent, so activity
     * components are always children of a retained component.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityComponent.Builder builder);
  }

  /**
   * Private constructor keeps other classes from instantiating this holder of nested declarations.
   */
  private HiltComponents() {}
}
