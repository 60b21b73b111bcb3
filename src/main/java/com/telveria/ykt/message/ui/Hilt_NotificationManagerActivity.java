/*
 * Base for NotificationManagerActivity that has Hilt inject it at the start of onCreate. inject
 * casts the component from the lazily built ActivityComponentManager to
 * NotificationManagerActivityInjector and passes this activity in. View models come from Hilt's
 * factory when it supplies one. The only shared state is the component manager, created once under
 * a lock.
 */
package com.telveria.ykt.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_NotificationManagerActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
	/**
	 * Read without the lock in componentManager(); volatile makes that read see a fully built
	 * manager.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();

	Hilt_NotificationManagerActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
		super(bindingInflater);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inject dependencies before super.onCreate.
		inject();
		// Runs after inject so code reached from super.onCreate onward can use injected fields.
		super.onCreate(savedInstanceState);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Creates the component manager for this activity.
	 */
	protected ActivityComponentManager getHandler() {
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
		if (factory != null) {
			return factory;
		}
		return super.getDefaultViewModelProviderFactory();
	}

	/**
	 * Double-checked locking: the first caller builds the manager through getHandler, later
	 * callers reuse that instance.
	 */
	protected final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = getHandler();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Requires this to be a NotificationManagerActivity, or the cast fails.
	 */
	protected void inject() {
		((NotificationManagerActivityInjector) generatedComponent()).injectNotificationManagerActivity(((NotificationManagerActivity) UnsafeCasts.unsafeCast(this)));
	}
}
