package com.zaldevel.agmnexus.testing;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app asks whether the internet is there by a DNS lookup of a public name, which a test
 * machine may not have: here it is there when the (shadowed) connectivity says it is connected, as
 * the stand-in backend on this machine is reachable then. Needs
 * instrumentedPackages = "com.blankj.utilcode.util.NetworkUtils" (a prefix: the whole package would also put
 * blankj's clock, TimeUtils, on Robolectric's 1970 one).
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {
    @Implementation
    public static boolean isAvailable() {
        return NetworkUtils.isConnected();
    }
}
