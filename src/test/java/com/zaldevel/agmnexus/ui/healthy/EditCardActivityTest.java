/*
 * Fills the shared Global edit-card list, opens EditCardActivity on it and checks what the
 * footer's save does after a simulated drag. The drag helper builds its own ItemDragCallback over
 * the adapter's list and calls onMove then clearView, as ItemTouchHelper does for a move and a
 * drop. A save with enough cards shown rewrites Global's list, stores the order under
 * EDIT_CARD_ITEM_LIST_VALUE, posts TRUE to RefreshHealthyFragment and finishes the screen. A
 * refused save leaves both the list and the screen as they were.
 */
package com.zaldevel.agmnexus.ui.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.ui.data.Global;
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean;
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyFragment;
import com.zaldevel.agmnexus.utils.FitInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import drag.DragAdapter;
import drag.ItemDragCallback;

/** The card editor: a drag reorders the cards, a drag below the title row hides one, saving keeps two shown. */
@RunWith(RobolectricTestRunner.class)
public class EditCardActivityTest {

    private static DragBean card(String name, boolean title) {
        DragBean b = new DragBean();
        b.setCenterTextId(name);
        b.setTitle(title);
        b.setLeftImg(android.R.drawable.ic_menu_info_details);
        return b;
    }

    private static EditCardActivity open(String... names) {
        // Global is a singleton shared by every test, so it is emptied first; the activity is then
        // set up on this list.
        Global.INSTANCE.getEditCardList().clear();
        // Only the card named "hidden" is built as a title row, so in each test the title row sits
        // last and every card above it starts shown.
        for (String n : names) Global.INSTANCE.getEditCardList().add(card(n, n.equals("hidden")));
        EditCardActivity activity = Robolectric.buildActivity(EditCardActivity.class).setup().visible().get();
        // Idling runs work posted while the activity was created, so the rows exist before the
        // drag looks up their view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags the row at from onto the row at to, the way ItemTouchHelper does, and drops it. */
    @SuppressWarnings("unchecked")
    private static void drag(EditCardActivity activity, int from, int to) {
        RecyclerView list = activity.binding.listView;
        DragAdapter<DragBean> adapter = (DragAdapter<DragBean>) list.getAdapter();
        // The third argument is passed as null; the callback works on the same list the adapter
        // shows.
        ItemDragCallback<DragBean> callback = new ItemDragCallback<>(adapter, adapter.getList(), null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        // With from 0 and to 1 this swaps the first two rows; clearView then ends the drag as a
        // drop would.
        callback.onMove(list, holder, list.findViewHolderForAdapterPosition(to));
        callback.clearView(list, holder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragReordersTheCardsAndSavingStoresTheOrder() {
        EditCardActivity activity = open("steps", "sleep", "heart", "hidden");
        // Three cards sit above the title row, so after steps and sleep trade places all three
        // stay shown and the save goes through.
        drag(activity, 0, 1);

        activity.binding.footerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("sleep", Global.INSTANCE.getEditCardList().get(0).getCenterTextId());
        assertEquals("steps", Global.INSTANCE.getEditCardList().get(1).getCenterTextId());
        // The stored value is a single string, so the order check compares where each name first
        // appears in it.
        assertTrue(FitInfoStore.INSTANCE.getInfo("EDIT_CARD_ITEM_LIST_VALUE", "").indexOf("sleep")
                < FitInfoStore.INSTANCE.getInfo("EDIT_CARD_ITEM_LIST_VALUE", "").indexOf("steps"));
        assertEquals(Boolean.TRUE, RefreshHealthyFragment.INSTANCE.getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingIsRefusedWhenFewerThanTwoCardsStayShown() {
        EditCardActivity activity = open("steps", "sleep", "hidden");
        // Moving sleep from 1 to 2 puts it after the title row, which hides it and leaves only
        // steps shown.
        drag(activity, 1, 2);
        DragAdapter<?> adapter = (DragAdapter<?>) activity.binding.listView.getAdapter();
        assertTrue(adapter.getList().get(2).isHide());
        assertEquals(1, adapter.getHiddenCount());

        activity.binding.footerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Global still has sleep at index 1, the order from before the drag, so the refused save
        // rewrote nothing.
        assertEquals("sleep", Global.INSTANCE.getEditCardList().get(1).getCenterTextId());
        assertFalse(activity.isFinishing());
    }
}
