/*
 * Builds the cycle explanation activity through Robolectric's full start-up. It then checks that
 * the activity's view binding root is the first child of the content frame, and that the view
 * named by the activity's title bar id can be found.
 */
package com.zaldevel.agmnexus.ui.healthy.history.womenhealth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The women's cycle explanation page opens and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class WomenCycleExplainActivityTest {
    @Test
    public void opensAndShowsItsPage() {
        WomenCycleExplainActivity activity = Robolectric.buildActivity(WomenCycleExplainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        assertNotNull(activity.findViewById(activity.getTitleBarViewId()));
    }
}
