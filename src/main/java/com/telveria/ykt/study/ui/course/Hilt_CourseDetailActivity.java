package com.telveria.ykt.study.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.b.c_2;
import dagger.hilt.b.f;

import kotlin.jvm.functions.Function1;

/**
 * Base for CourseDetailActivity that injects members before the superclass onCreate.
 */
public abstract class Hilt_CourseDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements c_2<Object> {
  private volatile dagger.hilt.android.internal.c.a_2 componentManager;

  private final Object componentLock = new Object();

  Hilt_CourseDetailActivity(Function1<? super LayoutInflater, ? extends T> bindingDelegate) {
    super(bindingDelegate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must run before super.onCreate so injected fields are ready for base-class setup.
    inject();
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.c.a_2 getHandler() {
    return new dagger.hilt.android.internal.c.a_2(this);
  }

  protected final dagger.hilt.android.internal.c.a_2 getComponentManager() {
    // Double-checked locking on a volatile field creates one manager even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = getHandler();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((CourseDetailActivityInjector) generatedComponent()).inject(((CourseDetailActivity) f.a(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass default factory when none is returned.
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.b.c.a(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
