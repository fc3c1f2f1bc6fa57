/*
 * Lets EventBus deliver events on Android's main thread by posting through a handler bound to the
 * main looper, and detects the main thread by comparing loopers.
 */
package app.eventbus.config;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidMainThreadSupport implements MainThreadSupport {
    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        // myLooper returns null on threads that have no looper, so those threads count as not
        // main.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
