/*
 * Base for NotificationFragment that has Hilt inject it on first attach and routes its context,
 * layout inflation and view-model creation through Hilt. Attaching creates a context wrapper once
 * and then calls inject, which takes the component from the lazily built FragmentComponentManager
 * and passes this fragment to NotificationFragmentInjector. getContext and onGetLayoutInflater
 * hand out wrapped contexts. The view-model factory comes from Hilt when it supplies one. The
 * component manager and the context wrapper are the shared state; the wrapper is set once and
 * never replaced.
 */
package com.telveria.ykt.message.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_NotificationFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
	/**
	 * Built at most once by componentManager(); volatile so the read outside the lock sees a fully
	 * constructed manager.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();

	/**
	 * Null until the first attach; once set, it marks the fragment as already injected, so later
	 * attaches skip inject().
	 */
	private ContextWrapper contextWrapper;

	Hilt_NotificationFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
		super(bindingInflater);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		injectIfNeeded();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Passes on the first attach or a reattach to the same activity; a reattach to a different
		// activity throws IllegalStateException.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		injectIfNeeded();
	}

	// Wraps the host context once and injects on first attach.
	private void injectIfNeeded() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			inject();
		}
	}

	/**
	 * Returns the Hilt wrapper rather than the host context; while not attached this is null.
	 */
	@Override
	public Context getContext() {
		if (super.getContext() == null) {
			return null;
		}
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the inflater's context ties views inflated through this fragment to its
		// component rather than only to the host activity.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Overridable hook; componentManager() calls it at most once per fragment instance.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Precondition: this object is a NotificationFragment and the component implements
	 * NotificationFragmentInjector, otherwise a cast fails.
	 */
	protected void inject() {
		((NotificationFragmentInjector) generatedComponent()).injectNotificationFragment(((NotificationFragment) UnsafeCasts.unsafeCast(this)));
	}

	/**
	 * Prefers Hilt's factory and falls back to the superclass default only when Hilt returns null.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
		if (factory != null) {
			return factory;
		}
		return super.getDefaultViewModelProviderFactory();
	}
}
