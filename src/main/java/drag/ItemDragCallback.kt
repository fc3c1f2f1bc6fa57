/*
 * Drag-to-reorder callback for a DragAdapter: rows move one adjacent swap at a time in the shared
 * list, and a row crossing a title flips its isHide flag. The list must be the adapter's own,
 * since positions come from the adapter. clearView recounts hidden rows through refresh and
 * reports one move per gesture.
 */
package drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import java.util.Collections

/**
 * 上下拖拽排序。标题行不能拖动；条目向下越过标题行即变为隐藏，向上越过即变为显示。
 * longPressDrag 为 true 时长按也可开始拖拽，否则只能由拖拽句柄 startDrag。
 */
class ItemDragCallback<T : DragBean> @JvmOverloads constructor(
    private val adapter: DragAdapter<T>,
    private val list: MutableList<T>,
    private val longPressDrag: Boolean = false,
    private val listener: OnItemMovedListener? = null
) : ItemTouchHelper.Callback() {

    constructor(adapter: DragAdapter<T>, list: MutableList<T>, listener: OnItemMovedListener?) :
        this(adapter, list, false, listener)

    interface OnItemMovedListener {
        fun onItemMoved(fromPos: Int, toPos: Int)
    }

    private var dragFrom = -1

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val pos = viewHolder.bindingAdapterPosition
        // Titles and out-of-range positions get 0 flags and cannot be dragged; swipe is never
        // enabled.
        if (pos < 0 || pos >= list.size || list[pos].isTitle) return 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0 || from >= list.size || to >= list.size) return false
        // onMove fires for each row passed, so only the first call records where the gesture
        // started.
        if (dragFrom == -1) dragFrom = from
        val item = list[from]
        val step = if (to > from) 1 else -1
        var i = from
        // Walks one adjacent swap at a time: dragging A in [A, Title, B] from 0 to 2 passes Title
        // going down, marks A hidden and leaves [Title, B, A].
        while (i != to) {
            val other = list[i + step]
            if (other.isTitle) item.isHide = step > 0
            Collections.swap(list, i, i + step)
            i += step
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled() = longPressDrag

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val to = viewHolder.bindingAdapterPosition
        val from = dragFrom
        dragFrom = -1
        adapter.refresh()
        // When dragFrom is still -1 no move happened, so the listener is told nothing.
        if (from != -1) listener?.onItemMoved(from, to)
    }
}
