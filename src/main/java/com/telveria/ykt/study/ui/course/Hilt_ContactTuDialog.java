/*
 * Base for ContactTuDialog that injects it through Hilt on its first attach. Both onAttach
 * variants call initContext. initContext wraps the host context in a fragment context wrapper and
 * injects the dialog only the first time, so later attaches keep the first wrapper. getContext and
 * onGetLayoutInflater hand out wrapped contexts. The FragmentComponentManager behind
 * generatedComponent is built lazily, once, under a lock.
 */
package com.telveria.ykt.study.ui.course;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_ContactTuDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. Its non-null state is what marks the dialog as already injected.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_ContactTuDialog(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.contextWrapper;
    // A repeat attach must come from the same activity as the first. A different one fails this
    // check, since the stored wrapper and injected fields belong to the earlier host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // super.getContext reaches the raw host context, because this class's getContext returns the
      // wrapper, which is still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached. Otherwise it returns the wrapper, which is null only if this
    // runs before initContext, for example inside super.onAttach.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the superclass inflater so that views this dialog inflates see a context
    // tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field: readers skip the lock once the manager exists,
    // and the inner check prevents a second manager when two threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The fragment component must implement ContactTuDialogInjector or the cast fails. The unchecked
   * cast assumes this is a ContactTuDialog.
   */
  protected void inject() {
    ((ContactTuDialogInjector) generatedComponent()).inject(((ContactTuDialog) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's fragment factory when one is returned, else the one from BaseDialogFragment.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
