package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.o_2;

final class DefaultDispatcher extends CoroutineDispatcher {
   public static final DefaultDispatcher instance = new DefaultDispatcher();

   private DefaultDispatcher() {
   }

   public void l(CoroutineContext context, Runnable block) {
      // Both l and m use the non-blocking context; only tailDispatch differs.
      DefaultScheduler.instance.dispatchInternal(block, SchedulerConstants.nonBlockingContext, false);
   }

   public void m(CoroutineContext context, Runnable block) {
      DefaultScheduler.instance.dispatchInternal(block, SchedulerConstants.nonBlockingContext, true);
   }

   public CoroutineDispatcher q(int parallelism) {
      o_2.a(parallelism);
      // A limit at or above maxParallelism would add nothing, so this dispatcher is returned
      // unchanged.
      return parallelism >= SchedulerConstants.maxParallelism ? this : super.q(parallelism);
   }
}
