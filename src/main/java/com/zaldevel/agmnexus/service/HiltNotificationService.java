/*
 * Base class for a notification listener service that takes its dependencies from a Hilt
 * component. onCreate injects before the platform's own onCreate runs. It does so through a
 * ServiceComponentManager that is created lazily under a lock, and that component must implement
 * MyNotificationsServiceInjector.
 */
package com.zaldevel.agmnexus.service;

import android.service.notification.NotificationListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNotificationService extends NotificationListenerService implements GeneratedComponentManager<Object> {
   /**
    * volatile so a manager created inside the lock is visible to other threads at the unlocked
    * first check.
    */
   private volatile ServiceComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ServiceComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so any later inject call does nothing, even
         // after a failure.
         this.injected = true;
         ((MyNotificationsServiceInjector) this.generatedComponent()).injectMyNotificationsService(UnsafeCasts.<MyNotificationsService>unsafeCast(this));
      }
   }

   @Override
   public void onCreate() {
      this.inject();
      super.onCreate();
   }
}
