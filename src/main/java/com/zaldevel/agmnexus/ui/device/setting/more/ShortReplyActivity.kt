/*
 * Lets the user view, add, edit and delete up to five quick-reply strings kept on a connected
 * device. On start it subscribes to two view-model flows, one for the read request and one for the
 * write request, and both drive one shared loading dialog; it then requests the current list. The
 * deviceShortReply LiveData copies each received list into the local replies buffer, which the
 * recycler adapter renders directly. Edits and deletions change that buffer first and then push
 * the whole list; a successful write triggers a fresh read, so the buffer is replaced by what the
 * device reports.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.RecyclerPanelBinding4
import app.ui.binding.EditFormBinding2
import app.ui.binding.SwitchItemBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder

@AndroidEntryPoint
class ShortReplyActivity : Hilt_ShortReplyActivity<RecyclerPanelBinding4, DeviceModel>(
    RecyclerPanelBinding4::inflate, DeviceModel::class.java
), View.OnClickListener {

    /**
     * editingText and editingIndex together set the dialog's mode: empty text means a new reply,
     * otherwise they name the row being replaced. Both are reset after each save and before each
     * add.
     */
    private var editingText = ""
    private var editingIndex = -1

    /**
     * Backing list handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val replies = ArrayList<String>()

    private lateinit var mDeviceMac: String
    private var mReplyMyDialog: MyDialog? = null

    private lateinit var loadDialg: Dialog

    private lateinit var dialogBinding: EditFormBinding2

    override fun initData() {
        super.initData()
        // Read-request state: loading toggles the shared dialog, and a success passes finish as
        // the callback to the command-state toast.
        launchRepeatOnStarted {
            viewModel.getShortReplyFlow().collect { state ->
                LogUtils.i("getDeviceShortReplyState -> " + GsonUtils.toJson(state))
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            // The isShowing check keeps overlapping read and write loads from
                            // showing the same dialog twice.
                            if (!loadDialg.isShowing) loadDialg.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialg)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?) {
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }

        // Requests the initial list; the result arrives through deviceShortReply below.
        viewModel.getDeviceShortReply()

        launchRepeatOnStarted {
            viewModel.shortReplyPostState.collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadDialg.isShowing) loadDialg.show()
                        } else {
                            DialogUtils.scheduleDismiss(loadDialg)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                        // Only a SUCCEED write re-reads the list, so after any other result the
                        // buffer keeps the local edit without a refresh.
                        if (state.result == SendCmdState.SUCCEED) viewModel.getDeviceShortReply()
                    }

                    else -> {}
                }
            }
        }

        val data = viewModel.deviceSetting.deviceShortReply
        data.observe(this) {
            // Null emissions are ignored, leaving the previous list on screen.
            if (it == null) return@observe
            LogUtils.i("快捷回复 ->" + it.size)
            replies.clear()
            replies.addAll(it)
            // With an empty list only the contentLayout prompt is visible; with one or more
            // entries the add button, the list and its hint show instead.
            binding.contentLayout.isVisible = replies.size <= 0
            getRightView()?.isVisible = replies.size > 0
            binding.recyclerView.isVisible = replies.size > 0
            binding.firstText.isVisible = replies.size > 0
            binding.recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.my_short_quick_reply)
        (getRightView() as? android.widget.ImageView)?.setImageResource(R.drawable.ic_add); getRightView()?.setOnClickListener(this)
        setOnClickListeners(this, binding.contentLayout)
        loadDialg = DialogUtils.createTextDialog(
            this
        )


        binding.firstText.text = getString(R.string.quick_reply_setting_hint)
        val macTemp = FitInfoStore.getInfo("DEVICE_MAC", "test")

        // An empty stored MAC closes the screen before the list is set up; mDeviceMac is only
        // assigned past this point.
        if (macTemp.isEmpty()) {
            finish()
            return
        }
        mDeviceMac = macTemp
        // RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShortReplyActivity)
            setHasFixedSize(true)
            adapter = createReplyAdapter()
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.titleBar.id

    private fun createReplyAdapter(): BaseBindingAdapter<String, SwitchItemBinding> {
        return object : BaseBindingAdapter<String, SwitchItemBinding>(replies) {
            override fun createBinding(
                parent: ViewGroup, viewType: Int
            ): SwitchItemBinding {
                return SwitchItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(
                binding: SwitchItemBinding, item: String, position: Int
            ) {
                binding.iconView.isVisible = false
                binding.toggleSwitch.isVisible = false
                // Rows are numbered from 1, so the third reply shows as "3. text".
                binding.subtitleText.text = "${position + 1}. $item"
                binding.badgeView.isVisible = true
                binding.badgeView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ShortReplyActivity, R.mipmap.edit_logo
                    )
                )
                // A tap stores the row's text and position, then opens the dialog in edit mode.
                binding.root.setOnClickListener {
                    editingText = item
                    editingIndex = position
                    showReplyDialog()
                }
                // A long press asks to delete that position; returning true consumes the event so
                // no tap follows.
                binding.root.setOnLongClickListener {
                    showDeleteDialog(position)
                    true
                }
            }
        }
    }


    private fun showReplyDialog() {
        // Both editing entry points refuse to open while disconnected, since saving pushes the
        // list to the device.
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.device_disconnected_hint)
            return
        }

        // The dialog and its binding are built once and reused; dialogBinding is lateinit and is
        // first assigned here.
        if (mReplyMyDialog == null) {
            // 懒加载
            dialogBinding = EditFormBinding2.inflate(layoutInflater)
            val view = dialogBinding.root
            mReplyMyDialog =
                DialogBuilder(this).createDialog().setCustomView(view).setCancelable(false).build()

            dialogBinding.titleLabel.setOnClickListener { mReplyMyDialog?.dismiss() }
            // Input is capped at 30 characters.
            dialogBinding. inputField.filters = InputFilterUtils.getLengthFilters(30)
            dialogBinding.rightLayout.setOnClickListener {
                KeyboardUtils.showSoftInput(
                    dialogBinding.inputField
                )
            }
            // Save handler: input that is blank after trimming is rejected with a toast.
            dialogBinding.subtitleLabel.setOnClickListener {
                val text = dialogBinding.inputField.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtils.showShort(R.string.message_empty)
                    return@setOnClickListener
                }
                // Empty editingText means the reply is appended at the end; otherwise the row at
                // editingIndex is replaced only if the text changed, though the list is pushed
                // either way.
                if (editingText.isEmpty()) {
                    // 新增
                    replies.add(text)
                } else {
                    if (!TextUtils.equals(text, editingText)) {
                        // 替换
                        replies[editingIndex] = text
                    }

                }

                binding.recyclerView.adapter?.notifyDataSetChanged()
                LogUtils.i("快捷回复 设置->" + GsonUtils.toJson(replies))
                pushReplies(replies)
                mReplyMyDialog?.dismiss()
                // Returns to add mode so the next open starts clean.
                editingIndex = -1
                editingText = ""
            }


        }

        // Edit mode fills the field with the old text and puts the cursor at its end; add mode
        // clears any leftover input from an earlier use of the reused dialog.
        if (editingText.isNotEmpty() && editingIndex != -1) {
            dialogBinding.inputField.setText(editingText)
            dialogBinding.inputField.setSelection(
                dialogBinding.inputField.text.toString().trim().length
            )
            dialogBinding.hintLabel.text = getString(R.string.msg_edit)
        } else {
            dialogBinding.inputField.setText("")
            dialogBinding.hintLabel.text = getString(R.string.message_hint)
        }

        mReplyMyDialog?.show()
    }


    /**
     * Shown by onClick when five replies already exist.
     */
    private fun showMaxRepliesTip() {

        val dialog1 = DialogUtils.createTitledRightMessageDialog(
            ActivityUtils.getTopActivity(), null, getString(
                R.string.max_reply_reached
            ),

            getString(R.string.confirm_button), null
        )
        dialog1.show()
    }


    fun showDeleteDialog(index: Int) {
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.device_disconnected_hint)
            return
        }


        // Only the second button removes the entry; the first does nothing, which leaves the list
        // unchanged.
        val dialog1 = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(), null, getString(
                R.string.reminder
            ),
            getString(R.string.delete_reply_confirm),
            getString(R.string.confirm_button),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {

                }

                override fun onSecondButtonClick() {
                    // index is the adapter position captured at bind time; the removal is local
                    // first, then the full list is sent.
                    replies.removeAt(index)
                    binding.recyclerView.adapter?.notifyDataSetChanged()

                    pushReplies(replies)
                }

            })
        dialog1?.show()
    }


    private fun pushReplies(list: ArrayList<String>) {
        // Sends the whole list rather than a single change.
        viewModel.postDeviceShortReply(list)


    }

    override fun onClick(v: View) {
        when (v.id) {
            // The empty-state prompt and the add button share this branch; a null right-view id is
            // simply a case that matches nothing.
            binding.contentLayout.id, getRightView()?.id, -> {
                // With 0 to 4 replies the dialog opens in add mode, so the list can grow to five;
                // at five the limit tip appears instead.
                if (replies.size < 5) {
                    editingText = ""
                    editingIndex = -1
                    showReplyDialog()
                } else {
                    showMaxRepliesTip()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes an open edit dialog when the screen leaves the foreground, discarding unsaved
        // input.
        mReplyMyDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
