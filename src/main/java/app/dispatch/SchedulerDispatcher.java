/*
 * Backs a coroutine dispatcher with its own CoroutineScheduler, which the constructor builds from
 * the stored pool sizes, keep-alive time and name. dispatch and dispatchYield both submit with the
 * non-blocking context and differ only in the tail-dispatch flag, while dispatchInternal forwards
 * whatever context the caller passes.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
   private final int corePoolSize;
   private final int maxPoolSize;
   private final long idleWorkerKeepAliveNs;
   private final String schedulerName;
   /**
    * Assigned only in the constructor, and read by every dispatch path and by getExecutor.
    */
   private CoroutineScheduler scheduler;

   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
      this.schedulerName = schedulerName;
      // This must stay after the field assignments, because createScheduler reads all four fields;
      // called earlier, it would see zero sizes and a null name.
      this.scheduler = this.createScheduler();
   }

   private final CoroutineScheduler createScheduler() {
      return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
   }

   public void dispatch(CoroutineContext context, Runnable block) {
      this.scheduler.dispatch(block, TasksKt.NonBlockingContext, false);
   }

   public void dispatchYield(CoroutineContext context, Runnable block) {
      this.scheduler.dispatch(block, TasksKt.NonBlockingContext, true);
   }

   public Executor getExecutor() {
      // The scheduler itself is the Executor view, so work submitted through it bypasses dispatch and dispatchYield.
      return this.scheduler;
   }

   /**
    * Unlike dispatch and dispatchYield, this lets callers choose the task context.
    */
   public final void dispatchInternal(Runnable block, TaskContext context, boolean tailDispatch) {
      this.scheduler.dispatch(block, context, tailDispatch);
   }
}
