package app.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.b_2;

/**
 * The observe* methods return b_2 values without suspending, and countStats is synchronous. The
 * rest suspend.
 */
public interface StatsRepository {
   b_2 observeLive();

   b_2 observeHistory();

   b_2 observeSummary();

   int countStats(int start, int end);

   b_2 observeStats(int type);

   b_2 observeByType(int type);

   Object loadStats(Continuation continuation);

   Object refreshStats(Continuation continuation);

   Object clearStats(Continuation continuation);

   Object setStatsEnabled(boolean enabled, Continuation continuation);

   Object setThreshold(float threshold, Continuation continuation);
}
