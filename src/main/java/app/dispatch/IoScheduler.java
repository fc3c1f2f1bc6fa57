/*
 * A lock-free queue of scheduler tasks, created with singleConsumer set to false.
 */
package app.dispatch;

import kotlinx.coroutines.internal.LockFreeTaskQueue;
import kotlinx.coroutines.scheduling.Task;

public final class IoScheduler extends LockFreeTaskQueue<Task> {
   public IoScheduler() {
      super(false);
   }
}
