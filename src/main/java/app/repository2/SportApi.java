package app.repository2;

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface  SportApi {
    Object saveSportInfo(SportModleInfo sportModleInfo, Continuation c);
    Object deleteSport(String sportId, Continuation c);
    Object sportStart(boolean delayExit, Continuation c);
    Object getSportList(Continuation  c);
    Object saveSportList(List sportModleInfoList, Continuation c);
    Object sportStop(Continuation c);
    Object setSpeed(float speed, Continuation c);
    Object pauseSport(Continuation c);
    Object resumeSport(Continuation c);
    Object saveSportPair(String first, String second, Continuation c);
    Object getSportSummary(Continuation c);
    Object setSportLevel(int level, Continuation c);
    Object setSportRange(int start, int end, Continuation c);
    Object setSportType(int type, Continuation c);
    Object getSportState(Continuation c);
    /**
     * Strings sit on both sides of the boolean and the int; swapping first and second still
     * compiles.
     */
    Object saveSportRecord(String first, boolean enabled, int type, String second, Continuation c);
    /**
     * Bridge for calling sportStart with default arguments. A non-null handler marks a super call,
     * which this target rejects.
     */
    abstract class DefaultRepositoryImpls{
        // Calls sportStart with the default value of delayExit when bit 0 of mask is set
        public static Object sportStart(SportApi sportApi,boolean delayExit, Continuation continuation,int mask,Object handler){
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sportStart");
            }
            // An omitted delayExit becomes false. For example, mask 1 with delayExit true still
            // calls sportStart(false, continuation).
            if ((mask&1)!=0) delayExit=false;
            return sportApi.sportStart(delayExit,continuation);
        }
    }
}
