package app.dispatch;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Owns one CoroutineScheduler, built from the pool sizes, keep-alive nanoseconds and name given at
 * construction.
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
   private final int corePoolSize;
   private final int maxPoolSize;
   private final long idleWorkerKeepAliveNs;
   private final String schedulerName;
   private CoroutineScheduler scheduler;

   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
      this.schedulerName = schedulerName;
      // This must stay after the four assignments, because createScheduler reads those fields.
      this.scheduler = this.createScheduler();
   }

   private final CoroutineScheduler createScheduler() {
      return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
   }

   public void l(CoroutineContext context, Runnable block) {
      // No task context is passed. tailDispatch is false here and true in m.
      CoroutineScheduler.h(this.scheduler, block, (TaskContext)null, false, 6, (Object)null);
   }

   public void m(CoroutineContext context, Runnable block) {
      CoroutineScheduler.h(this.scheduler, block, (TaskContext)null, true, 2, (Object)null);
   }

   public Executor s() {
      // The scheduler itself is the Executor view, so work submitted through it bypasses l and m.
      return this.scheduler;
   }

   /**
    * Unlike l and m, this lets callers choose the task context.
    */
   public final void dispatchInternal(Runnable block, TaskContext context, boolean tailDispatch) {
      this.scheduler.g(block, context, tailDispatch);
   }
}
