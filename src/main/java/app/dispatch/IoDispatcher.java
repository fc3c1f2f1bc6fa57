/*
 * Exposes a parallelism-limited view of DefaultDispatcher as an executor-backed dispatcher, with
 * the view built once in the static initializer. Every dispatch, yield and execute call forwards
 * to that view, and close always throws so the shared instance cannot be shut down.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
   public static final IoDispatcher instance = new IoDispatcher();
   private static final CoroutineDispatcher dispatcher;

   private IoDispatcher() {
   }

   public void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
   }

   /**
    * Executor submissions carry no coroutine context, so the empty context is passed.
    */
   public void execute(Runnable runnable) {
      dispatch(EmptyCoroutineContext.INSTANCE, runnable);
   }

   public void dispatch(CoroutineContext context, Runnable block) {
      dispatcher.dispatch(context, block);
   }

   public void dispatchYield(CoroutineContext context, Runnable block) {
      dispatcher.dispatchYield(context, block);
   }

   public Executor getExecutor() {
      return this;
   }

   public String toString() {
      return "Dispatchers.IO";
   }

   static {
      DefaultDispatcher base = DefaultDispatcher.instance;
      // The limit comes from the kotlinx.coroutines.io.parallelism system property, which must lie
      // in 1..Integer.MAX_VALUE and defaults to the larger of 64 and the processor count; for
      // example, 8 cores give 64 and 128 cores give 128.
      dispatcher = base.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", RangesKt.coerceAtLeast(64, SystemPropsKt.getAVAILABLE_PROCESSORS()), 1, Integer.MAX_VALUE));
   }
}
