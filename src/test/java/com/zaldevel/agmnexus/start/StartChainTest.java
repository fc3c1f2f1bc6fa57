package com.zaldevel.agmnexus.start;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.zaldevel.agmnexus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start chain of start/steps.txt from the launcher: privacy consent, sign-in against the
 * stand-in backend, the guide page, Home and its four tabs, a restart that lands on Home, then the
 * device tab's Add device row, the stand-in watch found by the scan and bound, and the device tab
 * showing it connected with the menus the watch's listed features allow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {watch.ShadowWatchGatt.class, com.zaldevel.agmnexus.testing.ShadowNetworkUtils.class},
        instrumentedPackages = "com.blankj.utilcode.util.NetworkUtils")
public class StartChainTest {

    @Test
    public void launcherToHomeAndBack() throws Exception {
        StartApp start = new StartApp();
        try {
            start.run("start/steps.txt");
            // The screen on top after each of these steps, in order (the sign-in answers in its own time).
            List<String> checkpoints = Arrays.asList(
                    "start -> PrivacyStatementActivity",
                    "click positive_button -> LoginActivity",
                    "wait 4000 -> GuidePageActivity",
                    "click action_button_dc -> HomeActivity",
                    "click subtitle_view_114 -> HomeActivity",
                    "click sport_tab -> HomeActivity",
                    "click device_tab -> HomeActivity",
                    "click mine_tab -> HomeActivity",
                    "click healthy_tab -> HomeActivity",
                    "restart -> HomeActivity",
                    "tap Add device -> DeviceManageActivity",
                    "tap Bind device -> ScanDeviceActivity",
                    "tap AGM Nexus W1 -> BindDeviceActivity",
                    "wait 5000 -> HomeActivity");
            List<String> seen = start.tops.stream().filter(checkpoints::contains).distinct().collect(Collectors.toList());
            assertEquals(checkpoints, seen);
            android.app.Activity home = start.top();
            assertEquals("AGM Nexus W1", ((android.widget.TextView) home.findViewById(R.id.tv_device_name)).getText().toString());
            assertEquals(home.getString(R.string.start_connected),
                    ((android.widget.TextView) home.findViewById(R.id.tv_device_state)).getText().toString());
            // the stand-in backend lists the watch's features: the tab shows the menus it supports
            assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.row_notifications).getVisibility());
        } finally {
            start.close();
        }
    }
}
