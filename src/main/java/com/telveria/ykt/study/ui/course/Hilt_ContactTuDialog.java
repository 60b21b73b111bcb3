package com.telveria.ykt.study.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.c.f;
import dagger.hilt.b.c_2;
import dagger.hilt.b.e;

import kotlin.jvm.functions.Function3;

/**
 * Base for ContactTuDialog that wraps its context and injects members on first attach.
 */
public abstract class Hilt_ContactTuDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements c_2<Object> {
  private ContextWrapper contextWrapper;

  private volatile f componentManager;

  private final Object componentLock = new Object();

  Hilt_ContactTuDialog(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads call initContext; the null check there keeps injection to a single
    // run.
    super.onAttach(context);
    initContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.contextWrapper;
    // A retained fragment reattached to a different activity would keep the old wrapped context,
    // so this check fails in that case.
    e.b(wrappedActivity == null || f.a(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  private void initContext() {
    // The wrapper is created once; while it is null, getContext returns null, as before attach.
    if (contextWrapper == null) {
      contextWrapper = f.a(super.getContext(), this);
      // Injection happens only after the context wrapper exists, since the component is resolved
      // from this fragment.
      inject();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context so views inflated by this fragment see the fragment-scoped
    // context.
    return LayoutInflater.from(f.a(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected f createComponentManager() {
    return new f(this);
  }

  protected final f getComponentManager() {
    // Double-checked locking keeps the component manager a single lazily created instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((ContactTuDialogInjector) generatedComponent()).inject(((ContactTuDialog) dagger.hilt.b.f.a(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the superclass factory only when none is returned here.
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.b.c.a(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
