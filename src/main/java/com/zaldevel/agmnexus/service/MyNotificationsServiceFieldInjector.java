/*
 * Static setters that write dependencies straight into MyNotificationsService fields, replacing
 * any earlier value without checks.
 */
package com.zaldevel.agmnexus.service;

import app.repository2.HealthDataApi;
import app.repository2.LocalCacheStore;
import app.repository2.WatchSettingsApi;

public abstract class MyNotificationsServiceFieldInjector {
    /**
     * Writes healthDataApi; the next two setters write watchSettingsApi and localCacheStore
     * respectively.
     */
    public static void setMessageListener(
            MyNotificationsService instance, HealthDataApi healthDataApi) {
        instance.healthDataApi = healthDataApi;
    }

    public static void setNotificationListener(
            MyNotificationsService instance, WatchSettingsApi watchSettingsApi) {
        instance.watchSettingsApi = watchSettingsApi;
    }

    public static void setCallbackListener(
            MyNotificationsService instance, LocalCacheStore localCacheStore) {
        instance.localCacheStore = localCacheStore;
    }
}
