package com.telveria.ykt.app;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.telveria.ykt.common.db.di.DBDi;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import com.telveria.ykt.app.ActivityComponent;
import com.telveria.ykt.app.ActivityRetainedComponent;
import com.telveria.ykt.app.ApplicationComponent;
import com.telveria.ykt.app.FragmentComponent;
import com.telveria.ykt.app.ServiceComponent;
import com.telveria.ykt.app.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import com.telveria.ykt.app.ActivityComponentBuilder;
import com.telveria.ykt.app.ActivityRetainedComponentBuilder;
import com.telveria.ykt.app.FragmentComponentBuilder;
import com.telveria.ykt.app.ServiceComponentBuilder;
import com.telveria.ykt.app.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * 项目中所有需要hilt的类的component
 */
public final class HiltComponents {

  /**
   * View scope with access to its fragment. It is a child of FragmentC and is reached through
   * ViewWithFragmentBuilderModule in FragmentC's module list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC
      implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Plain view scope, a child of ActivityC through ViewBuilderModule. Views created here cannot
   * see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC
      implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service scope, a child of ApplicationC through ServiceBuilderModule.
   */
  @Subcomponent
  public abstract static class ServiceC
      implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment scope, a child of ActivityC. Each FragmentInjector interface adds an inject method
   * for one fragment. A fragment missing from this list cannot be injected, and the failure shows
   * up when it is created.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
          }
  )
  public abstract static class FragmentC
      implements com.telveria.ykt.agoralive.ui.bar.TopBarFragmentInjector,
      com.telveria.ykt.agoralive.ui.bar.BottomBarFragmentInjector,
      com.telveria.ykt.agoralive.ui.bar.SideBarFragmentInjector,
      com.telveria.ykt.agoralive.ui.chat.ChatFragmentInjector,
      com.telveria.ykt.captcha.CaptchaFragmentInjector,
      com.telveria.ykt.cashout.ui.CashoutFragmentInjector,
      com.telveria.ykt.message.ui.MessageFragmentInjector,
      com.telveria.ykt.shop.ui.ShopFragmentInjector,
      com.telveria.ykt.study.ui.course.CourseFragmentInjector,
      com.telveria.ykt.study.ui.main.StudyFragmentInjector,
      com.telveria.ykt.study.ui.main.LessonListFragmentInjector,
      com.telveria.ykt.user.ui.mine.MineFragmentInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentBuilderModule, which is how
    // FragmentComponentManager creates this component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

  }

  /** 配置于application阶段 */
  @Component(
      modules = {
          com.telveria.ykt.agoralive.di.AgoraLiveModule.class,
          com.telveria.ykt.di.AppModule.class,
          ActivityRetainedBuilderModule.class,
          ServiceBuilderModule.class,
          ApplicationContextModule.class,
          com.telveria.ykt.bjy.di.BjyModule.class,
          com.telveria.ykt.playback.di.PlaybackModule.class,
          com.telveria.ykt.captcha.di.CaptchaModule.class,
          com.telveria.ykt.coupon.di.CouponModule.class,
          DBDi.class,
          com.telveria.ykt.study.di.StudyModule.class,
          com.telveria.ykt.study.di.StudyRepositoryModule.class,
          com.telveria.ykt.login.di.LoginModule.class,
          com.telveria.ykt.umeng.di.UmengModule.class}
  )
  @Singleton
  public abstract static class ApplicationC
      implements AppInjector,
      com.telveria.ykt.common.provider.di.CommonEntryPoint,
      com.telveria.ykt.common.provider.di.ProviderEntryPoint,
      ApplicationComponent,
      dagger.hilt.android.internal.c.g,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {}

  /**
   * Retained scope, a child of ApplicationC. The ViewModel modules are installed here, so their
   * bindings are shared by every ActivityC created under one retained instance. A new ViewModel
   * needs its module added to this list.
   */
  @Subcomponent(
      modules = {
          ActivityBuilderModule.class,
          com.telveria.ykt.user.ui.assist.AssistViewModelModule.class,
          com.telveria.ykt.captcha.CaptchaViewModelModule.class,
          com.telveria.ykt.cashout.viewmodel.CashoutViewModelModule.class,
          com.telveria.ykt.agoralive.viewmodels.LiveViewModelModule.class,
          com.telveria.ykt.study.ui.StudyViewModelModule.class,
          com.telveria.ykt.login.ui.login.LoginViewModelModule.class,
          com.telveria.ykt.main.ui.main.MainViewModelModule.class,
          com.telveria.ykt.message.ui.MessageViewModelModule.class,
          com.telveria.ykt.user.ui.mine.MineViewModelModule.class,
          com.telveria.ykt.playback.ui.activity.PlaybackViewModelModule.class,
          com.telveria.ykt.agoralive.viewmodels.PbViewModelModule.class,
          com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModelModule.class,
          com.telveria.ykt.user.ui.personal.PersonalViewModelModule.class,
          com.telveria.ykt.login.ui.setpwd.SetPwdViewModelModule.class,
          com.telveria.ykt.user.ui.setting.SettingViewModelModule.class,
          com.telveria.ykt.main.ui.startup.StartupViewModelModule.class}
  )
  public abstract static class ActivityRetainedC
      implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedBuilderModule, which is listed in ApplicationC's modules.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity scope, a child of ActivityRetainedC. Every activity that receives injection needs its
   * ActivityInjector listed here.
   */
  @Subcomponent(
      modules = {
          FragmentBuilderModule.class,
          ViewBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          dagger.hilt.android.internal.modules.e.class,
          ViewModelFactoryModules.ActivityModule.class}
  )
  public abstract static class ActivityC
      implements com.telveria.ykt.agoralive.ui.live.LiveActivityInjector,
      com.telveria.ykt.agoralive.ui.pb.PbActivityInjector,
      com.telveria.ykt.cashout.ui.CashoutActivityInjector,
      com.telveria.ykt.login.ui.login.LoginActivityInjector,
      com.telveria.ykt.login.ui.passwordforget.PasswordForgetActivityInjector,
      com.telveria.ykt.login.ui.setpwd.SetPwdActivityInjector,
      com.telveria.ykt.main.ui.main.MainActivityInjector,
      com.telveria.ykt.main.ui.startup.StartupActivityInjector,
      com.telveria.ykt.message.ui.MessageActivityInjector,
      com.telveria.ykt.message.ui.MessageDetailActivityInjector,
      com.telveria.ykt.playback.ui.activity.PlaybackActivityInjector,
      com.telveria.ykt.study.ui.calendar.CalendarActivityInjector,
      com.telveria.ykt.study.ui.course.CourseActivityInjector,
      com.telveria.ykt.study.ui.evaluation.EvaluationActivityInjector,
      com.telveria.ykt.study.ui.lesson.LessonActivityInjector,
      com.telveria.ykt.study.ui.lessondownload.downloaded.DownloadedActivityInjector,
      com.telveria.ykt.study.ui.lessondownload.list.DownloadListActivityInjector,
      com.telveria.ykt.study.ui.report.ReportActivityInjector,
      com.telveria.ykt.user.ui.assist.AssistActivityInjector,
      com.telveria.ykt.user.ui.mine.MineActivityInjector,
      com.telveria.ykt.user.ui.personal.PersonalActivityInjector,
      com.telveria.ykt.user.ui.personal.EditNicknameActivityInjector,
      com.telveria.ykt.user.ui.personal.EditAvatarActivityInjector,
      com.telveria.ykt.user.ui.personal.SelectGradeActivityInjector,
      com.telveria.ykt.user.ui.personal.AddressActivityInjector,
      com.telveria.ykt.user.ui.personal.BindPhoneActivityInjector,
      com.telveria.ykt.user.ui.setting.AboutActivityInjector,
      com.telveria.ykt.user.ui.setting.AccountSecurityActivityInjector,
      com.telveria.ykt.user.ui.setting.FeedbackActivityInjector,
      com.telveria.ykt.user.ui.setting.ModifyPasswordActivityInjector,
      com.telveria.ykt.user.ui.setting.SettingActivityInjector,
      com.telveria.ykt.user.ui.setting.CancelAccountActivityInjector,
      com.telveria.ykt.web.WebActivityInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    // Bound by ActivityBuilderModule, which is listed in ActivityRetainedC's modules.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

  }

  /**
   * Declares ViewWithFragmentC as a subcomponent and exposes its builder under the Hilt builder
   * type. Removing this breaks view-with-fragment creation.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares ViewC and binds its builder. Without it, views inside activities cannot get a
   * component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewBuilderModule {
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * Declares ServiceC and binds its builder for ServiceComponentManager.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceBuilderModule {
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }

  /**
   * Declares FragmentC and binds its builder for FragmentComponentManager.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentBuilderModule {
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC and binds its builder so the application component can create it.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ActivityC and binds its builder for ActivityComponentManager.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityBuilderModule {
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * Holder of nested types only; never instantiated.
   */
  private HiltComponents() {}
}
