/*
 * Drives DownloadDialog under Robolectric in two cases. With a live activity, the dialog is shown,
 * its progress bar takes a value, and destroying the activity closes it. With a null activity,
 * show builds nothing and the progress bar stays null.
 */
package com.zaldevel.agmnexus.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldevel.agmnexus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The transfer progress dialog: shown over its screen, fed progress, closed with that screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    @Test
    public void showsProgressAndClosesWithItsActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.setup().get();
        // The theme is set on the activity before the dialog is created from it.
        activity.setTheme(R.style.AppTheme);

        DownloadDialog dialog = new DownloadDialog(activity, "Dial", "");
        dialog.show();
        // show may post work to the main looper, and idling runs that work before isShowing is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getProgressBar());
        // With a max of 200, a progress of 50 is in range, so it reads back unchanged.
        dialog.getProgressBar().setMax(200);
        dialog.getProgressBar().setProgress(50);
        assertEquals(50, dialog.getProgressBar().getProgress());

        // The dialog is never dismissed directly; taking the controller through pause, stop and
        // destroy and then idling is what must close it.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAnActivityNothingIsBuilt() {
        DownloadDialog dialog = new DownloadDialog(null, "Dial", "");
        dialog.show();
        assertFalse(dialog.isShowing());
        assertEquals(null, dialog.getProgressBar());
    }
}
