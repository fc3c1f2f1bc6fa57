/*
 * Wraps a Runnable as a scheduler Task that carries its submission time and task context.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class RunnableTask extends Task {
   public final Runnable block;

   public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
      super(submissionTime, taskContext);
      this.block = block;
   }

   public void run() {
      try {
         this.block.run();
      } finally {
         // afterTask sits in finally so the context is notified even when the block throws.
         taskContext.afterTask();
      }

   }

   public String toString() {
      return "Task[" + DebugStringsKt.getClassSimpleName(this.block) + "@" + DebugStringsKt.getHexAddress(this.block) + ", " + this.submissionTime + ", " + this.taskContext + "]";
   }
}
