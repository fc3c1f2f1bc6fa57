package app.dispatch;

import kotlinx.coroutines.h0_2;

public final class RunnableTask extends BaseTask {
   public final Runnable block;

   public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
      super(submissionTime, taskContext);
      this.block = block;
   }

   /**
    * afterTask runs in finally, so it is called even when the block throws, and the exception
    * still propagates.
    */
   public void run() {
      try {
         this.block.run();
      } finally {
         taskContext.afterTask();
      }

   }

   public String toString() {
      return "Task[" + h0_2.a(this.block) + "@" + h0_2.b(this.block) + ", " + this.submissionTime + ", " + this.taskContext + "]";
   }
}
