/*
 * Dagger factory that builds a PermissionManager from the activity an injected provider supplies.
 * get() asks the provider for the activity on each call and passes it to newInstance, so every
 * call returns a new manager.
 */
package com.obritra.muslim.qibla.permission;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<AppCompatActivity> activityProvider;

  public PermissionManager_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return newInstance(activityProvider.get());
  }

  public static PermissionManager_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new PermissionManager_Factory(activityProvider);
  }

  public static PermissionManager newInstance(AppCompatActivity activity) {
    return new PermissionManager(activity);
  }
}
