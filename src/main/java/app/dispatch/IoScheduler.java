package app.dispatch;

import kotlinx.coroutines.internal.r_2;

/**
 * Only fixes the r_2 constructor flag to false and adds nothing else.
 */
public final class IoScheduler extends r_2 {
   public IoScheduler() {
      super(false);
   }
}
