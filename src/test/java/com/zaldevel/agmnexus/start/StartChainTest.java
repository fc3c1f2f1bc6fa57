package com.zaldevel.agmnexus.start;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start chain of start/steps.txt from the launcher: privacy consent, sign-in against the
 * stand-in backend, the guide page, Home and its four tabs, and a restart that lands on Home with
 * its first tab checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {watch.ShadowWatchGatt.class, com.zaldevel.agmnexus.testing.ShadowNetworkUtils.class},
        instrumentedPackages = "com.blankj.utilcode.util")
public class StartChainTest {

    @Test
    public void launcherToHomeAndBack() throws Exception {
        StartApp start = new StartApp();
        start.run("start/steps.txt");
        // The screen on top after each of these steps, in order (the sign-in answers in its own time).
        List<String> checkpoints = Arrays.asList(
                "start -> PrivacyStatementActivity",
                "click positive_button -> LoginActivity",
                "wait 2000 -> GuidePageActivity",
                "click action_button_dc -> HomeActivity",
                "click subtitle_view_114 -> HomeActivity",
                "click sport_tab -> HomeActivity",
                "click device_tab -> HomeActivity",
                "click mine_tab -> HomeActivity",
                "click healthy_tab -> HomeActivity",
                "restart -> HomeActivity");
        assertEquals(checkpoints, start.tops.stream().filter(checkpoints::contains).collect(Collectors.toList()));
        android.widget.RadioGroup tabs = start.top().findViewById(com.zaldevel.agmnexus.R.id.tab_group);
        assertEquals(com.zaldevel.agmnexus.R.id.healthy_tab, tabs.getCheckedRadioButtonId());
        start.close();
    }
}
