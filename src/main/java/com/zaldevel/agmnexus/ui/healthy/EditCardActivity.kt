/*
 * Lets the user reorder, and see as shown or hidden, the cards held in Global.editCardList,
 * working on a cloned copy. initData clones the global list into tempList. The adapter and the
 * ItemTouchHelper callback are both given that same tempList instance. Pressing a row's drag
 * handle starts an ItemTouchHelper drag, and a real move refreshes the whole list. Saving needs at
 * least two shown cards; it then clones tempList back into the global list, stores it as JSON
 * under a key tied to the user id, returns RESULT_OK and notifies listeners.
 */
package com.zaldevel.agmnexus.ui.healthy

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.RecyclerPanelBinding5
import com.zaldevel.agmnexus.databinding.IconRowBinding
import app.ui.binding.TextRowBinding
import com.zaldevel.agmnexus.ui.adapter.BindingViewHolder
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper

import drag.DragAdapter
import drag.ItemDragCallback

/**
 * 卡片编辑（拖拽排序）页面：
 * 按下拖拽句柄时开始拖拽，保存时至少需要显示两张卡片
 */
class EditCardActivity : BaseActivity<RecyclerPanelBinding5, BaseViewModel>({ layoutInflater -> RecyclerPanelBinding5.inflate(layoutInflater) }, BaseViewModel::class.java), View.OnClickListener {
    // This is the working copy, so leaving through the subtitle view drops every change made here.
    private val tempList = mutableListOf<DragBean>()
    private val tag = EditCardActivity::class.java.simpleName
    private fun createAdapter()=object : DragAdapter<DragBean>(tempList) {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding {
            // View type 0 is a title row and any other type is an icon row, matching
            // getItemViewType.
            return if (viewType == 0) {
                TextRowBinding.inflate(
                    layoutInflater, parent, false
                )
            } else {
                IconRowBinding.inflate(
                    layoutInflater, parent, false
                )
            }
        }

        // A touch-down on the handle starts the drag. Returning false leaves the event unconsumed,
        // so the handle still gets its normal touch handling.
        private fun EditCardActivity.onItemTouch(
            holder: BindingViewHolder,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // dragCallback is assigned in initView right after the adapter is created, so it
                // is set before any bound row can receive touches.
                dragCallback.startDrag(holder)
            }
            return false
        }

        override fun bindViewHolder(
            holder: BindingViewHolder,
            v: ViewBinding,
            t: DragBean,
            position: Int,
            hiddenCount: Int
        ) {
            if (t.isTitle) {
                val binding = (v as TextRowBinding)
                binding.titleView.setText(t.centerTextId)
                // The title row shows its content layout only when the adapter reports zero hidden
                // items.
                if (hiddenCount > 0) {
                    binding.contentLayout.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                }
            } else {
                val binding = (v as IconRowBinding)
                // The background and alpha are set on every bind because recycled rows can still
                // carry another card's state.
                binding.root.background = this@EditCardActivity.getDrawable(R.drawable.recycler_list_item_selector)
                binding.iconView.setImageResource(t.leftImg)
                binding.labelView.setText(t.centerTextId)
                // Hidden cards stay in the list and can still be dragged; they are only drawn at
                // half opacity.
                if (t.isHide) {
                    binding.root.alpha = 0.5f
                } else {
                    binding.root.alpha = 1.0f
                }
                // The listener is set again on every bind so that it uses the holder currently
                // bound to this row.
                binding.dragHandle    .setOnTouchListener { view, event ->
                onItemTouch(holder, view, event) }
            }
        }

        override fun getItemViewType(t: DragBean): Int {
            if (!t.isTitle) {
                return 1
            } else {
                return 0
            }
        }


        override fun onItemBound(v: ViewBinding, t: DragBean, position: Int) {
        }
    }
    private var listener: ItemDragCallback.OnItemMovedListener = object : ItemDragCallback.OnItemMovedListener {
        override fun onItemMoved(fromPos: Int, toPos: Int) {
            // Only a real move refreshes the list; a move from 2 to 2, or one involving -1, is
            // ignored.
            if (fromPos != -1 && toPos != -1 && fromPos != toPos) {
                binding.listView.adapter?.notifyDataSetChanged()
            }
        }
    }

    private lateinit var dragCallback: ItemTouchHelper
    private fun saveCardList() {
        var showCount = 0
        // Title rows and hidden cards are not counted. For example, five cards with four hidden
        // gives a count of 1, so a toast appears and nothing is saved.
        for (i in 0 until tempList.size) {
            if (!tempList[i].isTitle && !tempList[i].isHide) {
                showCount++
            }
        }
        if (showCount < 2) {
            ToastHelper.showToast(getString(R.string.edit_card_show_tips))
            return
        }
        // The global list is rebuilt from clones of the working items in their current order.
        Global.editCardList.clear()
        for (i in 0 until tempList.size) {
            Log.i(tag, "saveListData() i = " + i + " editCardTempList[i] = " + tempList[i])
            Global.editCardList.add(tempList[i].clone())
        }
        //保存到手机
        val data= GsonUtils.toJson(Global.editCardList)
        // The key is the constant name followed by the stored USER_ID, or an empty string when no
        // USER_ID is stored.
        FitInfoStore.putInfo("EDIT_CARD_ITEM_LIST_VALUE"+FitInfoStore.getInfo("USER_ID", ""), data)
        // The result is set before finish so the calling screen receives RESULT_OK. Listeners are
        // notified after the global list and storage are updated.
        setResult(RESULT_OK)
        Global.notifyCardsChanged()
        finish()
    }

    override fun onBackKeyPressed() {
        super.onBackKeyPressed()
        Log.i(tag, "onBackPress()")
    }

    override fun getTitleBarViewId() = binding.headerLayout
        .apply {
            fitsSystemWindows = false
        }.id

    override fun initView() {
        super.initView()
        setOnClickListeners(this, binding.subtitleView, binding.footerView)
        val mDragView = binding.listView
        mDragView.layoutManager = LinearLayoutManager(this)
        mDragView.setHasFixedSize(true)
        mDragView.adapter = createAdapter()
        // The cast only works because the adapter was just set from createAdapter. The callback
        // gets the same adapter, list and move listener.
        dragCallback =
            ItemTouchHelper(ItemDragCallback(binding.listView.adapter as DragAdapter<DragBean>,tempList,listener))
        dragCallback.attachToRecyclerView(binding.listView)

    }

    override fun initData() {
        super.initData()
        // Clearing first stops a repeated initData from adding the items twice.
        tempList.clear()
        for (i in 0 until Global.editCardList.size) {
            Log.i(tag, "initView() i = " + i + " editCardList[i] = " + Global.editCardList[i])
            tempList.add(Global.editCardList[i].clone())
        }
        (binding.listView.adapter as? DragAdapter<*>)?.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The subtitle view closes the screen without saving.
            binding.subtitleView.id -> finish()
            binding.footerView.id -> saveCardList()
        }
    }
}
