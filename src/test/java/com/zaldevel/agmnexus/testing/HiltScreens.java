package com.zaldevel.agmnexus.testing;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts a Hilt screen while the app's generated Hilt component is not in the build: the screen's
 * Hilt_ base gets an activity component that injects nothing and hands out the view model given.
 */
public final class HiltScreens {
    private static final String KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
    private static final String RETAINED = "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager";

    private HiltScreens() {
    }

    public static <A extends Activity> ActivityController<A> start(Class<A> screen, Intent intent,
            Class<? extends ViewModel> modelType, ViewModel model) throws Exception {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent);
        A activity = controller.get();
        RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
        Constructor<?> factories = DefaultViewModelFactories.InternalFactoryFactory.class.getDeclaredConstructors()[0];
        factories.setAccessible(true);
        Object factory = factories.newInstance(Collections.emptyMap(), null);
        Object component = Proxy.newProxyInstance(HiltScreens.class.getClassLoader(), new Class<?>[] {
                GeneratedComponent.class, ActivityRetainedComponent.class, DefaultViewModelFactories.ActivityEntryPoint.class,
                Class.forName(RETAINED + "$ActivityRetainedLifecycleEntryPoint")}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getHiltInternalFactoryFactory": return factory;
                        case "getActivityRetainedLifecycle": return lifecycle;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });
        Class<?> hilt = activity.getClass();
        while (!hilt.getSimpleName().startsWith("Hilt_")) {
            hilt = hilt.getSuperclass();
        }
        set(hilt, activity, "injected", true);
        set(hilt, activity, "componentManager", new ActivityComponentManager(activity) {
            @Override
            protected Object createComponent() {
                return component;
            }
        });
        Class<?> retained = Class.forName(RETAINED + "$ActivityRetainedComponentViewModel");
        Constructor<?> holder = SavedStateHandleHolder.class.getDeclaredConstructor(CreationExtras.class);
        holder.setAccessible(true);
        Constructor<?> retainedModel = retained.getDeclaredConstructor(ActivityRetainedComponent.class, SavedStateHandleHolder.class);
        retainedModel.setAccessible(true);
        ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) activity).getViewModelStore();
        store.put(KEY + retained.getCanonicalName(),
                (ViewModel) retainedModel.newInstance(component, holder.newInstance(CreationExtras.Empty.INSTANCE)));
        store.put(KEY + modelType.getCanonicalName(), model);
        return controller.setup();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
