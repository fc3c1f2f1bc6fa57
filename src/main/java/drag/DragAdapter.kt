/*
 * Reorderable list adapter: every row is bound through bindViewHolder and then onItemBound, and
 * both are given the cached hiddenCount. That count changes only in refresh, so after the list
 * contents or isHide flags change, refresh must run before rows see the new total.
 */
package drag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zaldevel.agmnexus.ui.adapter.BindingViewHolder
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean

/**
 * 可拖拽排序的列表适配器。标题行（isTitle）把列表分成显示区和隐藏区，标题下方的条目为隐藏（isHide）。
 * 子类给出每种行的 binding 和绑定方式；hiddenCount 为当前隐藏条目的个数。
 */
abstract class DragAdapter<T : DragBean>(val list: MutableList<T>) : RecyclerView.Adapter<BindingViewHolder>() {

    var hiddenCount = 0
        private set

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun bindViewHolder(holder: BindingViewHolder, v: ViewBinding, t: T, position: Int, hiddenCount: Int)

    abstract fun getItemViewType(t: T): Int

    abstract fun onItemBound(v: ViewBinding, t: T, position: Int)

    /** 重新统计隐藏条目并刷新列表 */
    fun refresh() {
        // Title rows never count even if flagged hidden: [A, Title, C hidden, D hidden] gives 2.
        hiddenCount = list.count { !it.isTitle && it.isHide }
        // notifyDataSetChanged rebinds every visible row, so each one receives the new count.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = getItemViewType(list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val t = list[position]
        // bindViewHolder runs before onItemBound, so the hook sees the row already bound.
        bindViewHolder(holder, holder.binding, t, position, hiddenCount)
        onItemBound(holder.binding, t, position)
    }
}
