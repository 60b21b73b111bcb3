package com.telveria.ykt.study.ui.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.b.c;
import dagger.hilt.b.c_2;
import dagger.hilt.b.f;

import kotlin.jvm.functions.Function1;

/**
 * Base for LessonEvaluationActivity that injects members before the superclass onCreate.
 */
public abstract class Hilt_LessonEvaluationActivity<T extends ViewBinding> extends BaseActivity<T> implements c_2<Object> {
  private volatile dagger.hilt.android.internal.c.a_2 componentManager;

  private final Object componentLock = new Object();

  Hilt_LessonEvaluationActivity(Function1<? super LayoutInflater, ? extends T> bindingDelegate) {
    super(bindingDelegate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection precedes super.onCreate so fields are set before base-class setup.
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
    // Double-checked locking guarantees a single lazily created component manager.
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
    ((LessonEvaluationActivityInjector) generatedComponent()).inject(((LessonEvaluationActivity) f.a(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is used only when none is returned here.
    ViewModelProvider.Factory defaultFactory = c.a(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
