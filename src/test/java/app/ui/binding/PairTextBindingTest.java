/*
 * Inflates PairTextBinding attached to a fresh parent. It checks that the binding's root is the
 * view actually added as the parent's first child, and that two bound views carry exactly the
 * numeric ids written in the test. Any change in how those ids are assigned makes this test fail.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: a binding inflates its layout by the numeric id written in the code. */
@RunWith(RobolectricTestRunner.class)
public class PairTextBindingTest {
    @Test
    public void inflatesItsLayoutByNumericIdAndBindsItsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PairTextBinding binding = PairTextBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), parent, true);

        // With attachToParent true, the binding's root must be the parent's child itself, so
        // assertSame compares identity.
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertEquals(0x7f0906e3, binding.titleText.getId());
        assertEquals(0x7f0906e4, binding.infoText2.getId());
    }
}
