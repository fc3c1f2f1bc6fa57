/*
 * Routes every block to the shared DefaultScheduler with the blocking task context, telling
 * ordinary dispatch apart from yield only by the tail-dispatch flag. The single instance is the
 * base that narrower views are built from through limitedParallelism.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

final class DefaultDispatcher extends CoroutineDispatcher {
   public static final DefaultDispatcher instance = new DefaultDispatcher();

   private DefaultDispatcher() {
   }

   public void dispatch(CoroutineContext context, Runnable block) {
      // Both dispatch and dispatchYield use the blocking context; only tailDispatch differs.
      DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, false);
   }

   public void dispatchYield(CoroutineContext context, Runnable block) {
      DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, true);
   }

   public CoroutineDispatcher limitedParallelism(int parallelism) {
      LimitedDispatcherKt.checkParallelism(parallelism);
      // checkParallelism rejects invalid values first; a limit at or above MAX_POOL_SIZE cannot
      // restrict anything, so the dispatcher returns itself instead of wrapping.
      return parallelism >= TasksKt.MAX_POOL_SIZE ? this : super.limitedParallelism(parallelism);
   }
}
