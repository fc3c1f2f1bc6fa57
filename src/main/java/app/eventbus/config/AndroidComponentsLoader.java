package app.eventbus.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponentsLoader {

    /**
     * Loads AndroidComponentsImpl by name only to learn whether it is there.
     */
    public static boolean hasAndroidComponents() {
        try {
            // Declares the checked exception so that the catch below is allowed
            if (false) {
                throw (ClassNotFoundException) null;
            }
            @SuppressWarnings("unused")
            Class<?> ignored = Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static EventBusComponents loadAndroidComponents() {
        try {
            AndroidComponents components = AndroidComponentsImpl.class.getConstructor().newInstance();
            // Any failure here, including a missing class or a failing constructor, yields null
            // instead of an exception.
            return new EventBusComponents(components.logger, components.defaultMainThreadSupport) { };
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Goes through reflection so this class still loads on a plain JVM where android.os.Looper is
     * absent.
     */
    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method m = looperClass.getDeclaredMethod("getMainLooper");
            // The method is static, so the receiver is null. An exception thrown by getMainLooper
            // itself arrives as InvocationTargetException and counts as unavailable.
            Object mainLooper = m.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }


}
