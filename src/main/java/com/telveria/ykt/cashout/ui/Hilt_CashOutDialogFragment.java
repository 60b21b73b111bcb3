/*
 * Connects CashOutDialogFragment to Hilt through a wrapped context. Whichever attach callback runs
 * first wraps the host context, stores it and injects the fragment through
 * CashOutDialogFragmentInjector, and the null check turns the later call into a no-op. getContext
 * hands out that wrapper, and onGetLayoutInflater wraps each inflater the same way. The lazily
 * built component manager backs both generatedComponent and injection.
 */
package com.telveria.ykt.cashout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * A {@link BaseDialogFragment} that injects its members when it is first attached and supplies the
 * Hilt view model factory.
 */
public abstract class Hilt_CashOutDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach and never cleared here, which limits injection to one run per
   * instance.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_CashOutDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> function) {
    super(function);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment is attached again to an activity other than the
    // one its stored wrapper came from.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Wraps super.getContext(), the raw host context, because this class's own getContext would
      // still return null at this point.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public android.content.Context getContext() {
    // Returns null before the first attach, since only initComponentContext sets componentContext.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrapping the inflater's context lets the views this fragment inflates reach its Hilt
    // component.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field, so concurrent first calls still create only
    // one manager.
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
    ((CashOutDialogFragmentInjector) generatedComponent()).inject((CashOutDialogFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
