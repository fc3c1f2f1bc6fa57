/*
 * Tracks pending outcomes of sent commands, keyed by function id, and reports each outcome once to
 * the registered listeners on the main thread. Registering a listener also queues a timeout thread
 * under the same id. `startTimeOut` must be called afterwards to launch it. Three things end a
 * wait: a device reply through `callbackState` resolves every listener of that id and cancels its
 * timeouts; a fired timeout reports TIMEOUT to its own listener only; `initParams` fails
 * everything with UNINITIALIZED. Both static maps are created lazily and are changed under the
 * class lock in most paths. A listener can tie itself to a `Lifecycle` so that destruction
 * discards its id's entries silently.
 */
package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.callback.SendCmdStateCallBack;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.ThreadPoolService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParsingStateManager {
    private static final String TAG = ParsingStateManager.class.getSimpleName();
    /**
     * The singleton holds no instance state; all bookkeeping lives in the static fields, so
     * `getInstance` is optional for using the static methods.
     */
    private static ParsingStateManager instance = null;
    /**
     * Function id to the listeners still waiting for that id's outcome; stays null until the first
     * registration.
     */
    private static ConcurrentHashMap<Integer, CopyOnWriteArrayList<SendCmdStateListener>> stateListenerMap;
    /**
     * Every listener callback is posted through this main-looper handler, so `onState` always runs
     * on the UI thread whichever thread resolved the command.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Function id to the timeout threads created for that id's listeners, one per registration.
     */
    private static ConcurrentHashMap<Integer, CopyOnWriteArrayList<ParsingTimeOut>> timeoutMap;

    private ParsingStateManager() {
    }

    /**
     * Double-checked creation: the lock is taken only while `instance` is still null.
     */
    public static ParsingStateManager getInstance() {
        if (instance == null) {
            synchronized (ParsingStateManager.class) {
                if (instance == null) {
                    instance = new ParsingStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds `listener` to the waiting list for `functionId` and queues a timeout of the full
     * `PARSING_TIME_OUT` for it. A null listener is ignored and no timeout is created.
     */
    public static synchronized void addSendCmdStateListener(int functionId, SendCmdStateListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // Lazy creation happens under the class lock, which makes the null check and
            // assignment atomic with the other synchronized writers.
            if (stateListenerMap == null) {
                stateListenerMap = new ConcurrentHashMap<>();
            }
            CopyOnWriteArrayList<SendCmdStateListener> listeners = stateListenerMap.get(functionId);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
            }
            // No duplicate check: registering the same listener twice stores it twice and creates
            // two timeouts.
            listeners.add(listener);
            stateListenerMap.put(functionId, listeners);
            // The timeout is only created and stored here; it does not run until
            // `startTimeOut(functionId)` is called.
            addTimeOut(functionId, false, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to `addSendCmdStateListener` except that the queued timeout uses a third of
     * `PARSING_TIME_OUT`.
     */
    public static synchronized void addBerrySendCmdStateListener(int functionId, SendCmdStateListener listener) {
        if (listener == null) {
            return;
        }
        try {
            if (stateListenerMap == null) {
                stateListenerMap = new ConcurrentHashMap<>();
            }
            CopyOnWriteArrayList<SendCmdStateListener> listeners = stateListenerMap.get(functionId);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
            }
            listeners.add(listener);
            stateListenerMap.put(functionId, listeners);
            addTimeOut(functionId, true, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a per-listener expiry action in a `ParsingTimeOut` and files it under `functionId`.
     * With integer division, a constant of 10000 would give a 3333 timeout for the `berry` case.
     */
    private static void addTimeOut(int functionId, boolean berry, SendCmdStateListener sendDataStateCallBack) {
        // 超时监听
        ParsingTimeOut timeOut = new ParsingTimeOut(berry ? (BleCommonAttributes.PARSING_TIME_OUT / 3L) : BleCommonAttributes.PARSING_TIME_OUT, () -> {
            // Taking the class lock serializes the expiry with `callbackState` and `initParams`,
            // so a listener already resolved and removed there is no longer found here and gets no
            // TIMEOUT.
            synchronized (ParsingStateManager.class) {
            try {
                if (stateListenerMap != null) {
                    CopyOnWriteArrayList<SendCmdStateListener> listeners = stateListenerMap.get(functionId);
                    if (listeners != null) {
                        if (listeners.contains(sendDataStateCallBack)) {
                            // Only this listener is told TIMEOUT; other listeners under the same
                            // id keep waiting. `remove` drops one occurrence of a duplicated
                            // listener.
                            mHandler.post(() -> sendDataStateCallBack.onState(SendCmdState.TIMEOUT));
                            listeners.remove(sendDataStateCallBack);

                        }
                        // The id's key is dropped once no listener is left, but its `timeoutMap`
                        // entry stays until `callbackState`, `onActivityDestroy` or `initParams`
                        // clears it.
                        if (listeners.size() == 0) {
                            stateListenerMap.remove(functionId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });
        try {
            if (timeoutMap == null) {
                timeoutMap = new ConcurrentHashMap<>();
            }
            // One list per id, because several listeners may be waiting on the same function id at
            // once.
            CopyOnWriteArrayList<ParsingTimeOut> uart_parsingTimeOuts = timeoutMap.get(functionId);
            if (uart_parsingTimeOuts == null) {
                uart_parsingTimeOuts = new CopyOnWriteArrayList<>();
            }
            uart_parsingTimeOuts.add(timeOut);
            timeoutMap.put(functionId, uart_parsingTimeOuts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts every not-yet-started timeout thread queued for `functionId`. Does nothing if none
     * are queued.
     */
    public static void startTimeOut(int functionId) {
        try {
            CopyOnWriteArrayList<ParsingTimeOut> uart_timeout = timeoutMap == null ? null : timeoutMap.get(functionId);
            if (uart_timeout != null && uart_timeout.size() > 0) {
                for (ParsingTimeOut parsingTimeOut : uart_timeout) {
                    // A `Thread` can be started only once, so threads that are running, finished
                    // or were started by an earlier call are skipped and not started again.
                    if (parsingTimeOut != null && !parsingTimeOut.isAlive() && parsingTimeOut.getState() == Thread.State.NEW) {
                        try {
                            parsingTimeOut.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves every listener waiting on `functionId` with the state that matches the device's
     * error code, and cancels that id's timeouts. Nothing happens if no listener was ever
     * registered, since the listener map is then null.
     */
    public static void callbackState(int functionId, CommonProtos.SEErrorCode errorCode) {
        synchronized (ParsingStateManager.class) {
            try {
                if (stateListenerMap != null) {
                    CopyOnWriteArrayList<SendCmdStateListener> listeners = stateListenerMap.get(functionId);
                    // The entry is removed before dispatching, so a timeout firing afterwards
                    // finds no list and cannot report TIMEOUT as well.
                    stateListenerMap.remove(functionId);
                    if (timeoutMap != null) {
                        CopyOnWriteArrayList<ParsingTimeOut> uart_timeout = timeoutMap.get(functionId);
                        if (uart_timeout != null && uart_timeout.size() > 0) {
                            for (ParsingTimeOut parsingTimeOut : uart_timeout) {
                                parsingTimeOut.cancel();
                            }
                        }
                        timeoutMap.remove(functionId);
                    }
                    if (listeners != null) {

                        for (SendCmdStateListener listener : listeners) {
                            // Error code 0 maps to SUCCEED, 1 to NOT_SUPPORT, 2 to
                            // DEPENDENCY_NOT_READY, 3 to FAILED, 4 to PARAM_ERROR; any other
                            // number, say 7, is reported as UNKNOWN.
                            switch (errorCode.getNumber()) {
                                case 0:
                                    mHandler.post(() -> listener.onState(SendCmdState.SUCCEED));
                                    break;
                                case 1:
                                    mHandler.post(() -> listener.onState(SendCmdState.NOT_SUPPORT));
                                    break;
                                case 2:
                                    mHandler.post(() -> listener.onState(SendCmdState.DEPENDENCY_NOT_READY));
                                    break;
                                case 3:
                                    mHandler.post(() -> listener.onState(SendCmdState.FAILED));
                                    break;
                                case 4:
                                    mHandler.post(() -> listener.onState(SendCmdState.PARAM_ERROR));
                                    break;
                                default:
                                    mHandler.post(() -> listener.onState(SendCmdState.UNKNOWN));
                                    break;
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A command-outcome listener that can also observe a `Lifecycle`. When that lifecycle is
     * destroyed, the pending entries for its function id are discarded without calling `onState`.
     */
    public static abstract class SendCmdStateListener implements SendCmdStateCallBack, LifecycleObserver {
        private Lifecycle mLifecycle;
        private int functionId = -1;

        public SendCmdStateListener() {
        }

        public SendCmdStateListener(Lifecycle lifecycle) {
            mLifecycle = lifecycle;
            if (mLifecycle != null) {
                // Registration is posted to the main looper, since androidx
                // `Lifecycle.addObserver` must run on the main thread. The observer is therefore
                // attached slightly after construction.
                mHandler.post(() -> mLifecycle.addObserver(SendCmdStateListener.this));
            }
        }

        /**
         * Finds which function id this listener waits on and discards that id's listeners and
         * timeouts. It then detaches from the lifecycle. No state is reported to any listener.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onActivityDestroy() {
            try {
                if (stateListenerMap != null) {
                    // The scan does not stop at the first match; if the listener sits under
                    // several ids, the last one iterated wins.
                    for (Map.Entry<Integer, CopyOnWriteArrayList<SendCmdStateListener>> entry : stateListenerMap.entrySet()) {
                        if (entry.getValue().contains(this)) {
                            functionId = entry.getKey();
                        }
                    }
                    if (functionId != -1) {
                        BleLogger.d(TAG, "Destroy functionId --->" + functionId + " " + WearProtos.SEWear.SEFunctionId.forNumber(functionId));
                        // The whole list is removed, so other listeners waiting on the same id are
                        // dropped too.
                        stateListenerMap.remove(functionId);
                        if (timeoutMap != null) {
                            CopyOnWriteArrayList<ParsingTimeOut> uart_timeout = timeoutMap.get(functionId);
                            if (uart_timeout != null && uart_timeout.size() > 0) {
                                for (ParsingTimeOut parsingTimeOut : uart_timeout) {
                                    if (parsingTimeOut != null) {
                                        parsingTimeOut.cancel();
                                    }
                                }
                            }
                            timeoutMap.remove(functionId);
                        }
                    }
                }
                // Detaching and nulling the lifecycle makes a second destroy event unable to reach
                // this observer.
                if (mLifecycle != null) {
                    mLifecycle.removeObserver(this);
                    mLifecycle = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asynchronously abandons every pending command. Timeouts are cancelled, each waiting listener
     * is told UNINITIALIZED on the main thread, and both maps are emptied. The work runs on the
     * thread pool under the class lock, so the caller is not blocked.
     */
    public static void initParams() {
        ThreadPoolService.getInstance().post(new Runnable() {
            @Override
            public void run() {
                synchronized (ParsingStateManager.class) {
                    try {
                        if (stateListenerMap != null) {
                            Set<Integer> keySet = stateListenerMap.keySet();
                            for (Integer functionId : keySet) {
                                if (timeoutMap != null) {
                                    CopyOnWriteArrayList<ParsingTimeOut> uart_timeout = timeoutMap.get(functionId);
                                    if (uart_timeout != null && uart_timeout.size() > 0) {
                                        for (ParsingTimeOut parsingTimeOut : uart_timeout) {
                                            if (parsingTimeOut != null) {
                                                parsingTimeOut.cancel();
                                            }
                                        }
                                        timeoutMap.remove(functionId);
                                    }
                                }
                                CopyOnWriteArrayList<SendCmdStateListener> listeners = stateListenerMap.get(functionId);
                                if (listeners != null && listeners.size() > 0) {
                                    // The posted task keeps its own reference to the list, so
                                    // listeners are still notified after the map entry is removed
                                    // below.
                                    mHandler.post(() -> {
                                        for (SendCmdStateListener listener : listeners) {
                                            BleLogger.d(TAG, "FAILED --> functionId:" + WearProtos.SEWear.SEFunctionId.forNumber(functionId));
                                            listener.onState(SendCmdState.UNINITIALIZED);
                                        }
                                    });
                                    stateListenerMap.remove(functionId);
                                }
                            }
                            // Clearing both maps afterwards also drops entries the loop skipped,
                            // such as ids whose timeout list was empty.
                            stateListenerMap.clear();
                            if (timeoutMap != null) {
                                timeoutMap.clear();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
