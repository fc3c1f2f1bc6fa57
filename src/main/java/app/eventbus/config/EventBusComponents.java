package app.eventbus.config;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class EventBusComponents {

    /**
     * Set once at class load and never reassigned; it stays null when there is no main Looper or
     * the Android components fail to load.
     */
    private static final EventBusComponents instance;

    static {
        EventBusComponents components = null;
        // The main Looper is checked first so that plain JVM runs never touch Android classes.
        if (AndroidComponentsLoader.isMainLooperAvailable()) {
            components = AndroidComponentsLoader.loadAndroidComponents();
        }
        instance = components;
    }

    public final Logger logger;
    public final MainThreadSupport config;

    public EventBusComponents(Logger logger, MainThreadSupport config) {
        this.logger = logger;
        this.config = config;
    }

    /** Whether we are running in an Android environment (with some basic classes) */
    public static boolean isAvailable() {
        return instance != null;
    }

    /**
     * @return In Android environments, returns an instance with Android specific components loaded. In other
     * environments, returns null.
     */
    public static EventBusComponents getInstance() {
        return instance;
    }
}
