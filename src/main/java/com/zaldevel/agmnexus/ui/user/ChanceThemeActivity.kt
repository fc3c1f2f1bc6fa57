/*
 * Lets the user pick one of three theme modes from checkbox rows and applies the pick by
 * restarting the app. initView reads the saved DEVICE_THEME_ID to check the matching row. A row
 * click must pass a cooldown check; it then checks that row, reports it and opens a confirmation
 * dialog. Confirming saves the new id, applies the theme mode and relaunches the app, while
 * declining puts back the row that was saved at startup, held in themeIndex.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Dialog
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.CheckBoxListBinding
import com.zaldevel.agmnexus.expansion.applyThemeMode
import com.zaldevel.agmnexus.expansion.finishWithTransition
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper

class ChanceThemeActivity : BaseActivity<CheckBoxListBinding, BaseViewModel>(
    CheckBoxListBinding::inflate,
    BaseViewModel::class.java
), View.OnClickListener {
    private val TAG = ChanceThemeActivity::class.java.simpleName
    private var loadingDialog: Dialog? = null
    /**
     * Theme id read from storage in initView. The dialog's first button restores the checkboxes to
     * it, and it is not changed when a row is clicked.
     */
    private var themeIndex = 0
    override fun initView() {
        super.initView()

        loadingDialog = DialogUtils.createTextDialog(this);
        binding.labelSix.setOnClickListener { goBack(it) }
        // labelSix closes the screen, while the three rows share onClick, which tells them apart
        // by view id.
        setOnClickListeners(this, binding.firstRow, binding.thirdRow, binding.secondRow)
        themeIndex = FitInfoStore.getInfo("DEVICE_THEME_ID", "2").toInt()
        setThemeSelection(FitInfoStore.getInfo("DEVICE_THEME_ID", "2").toInt())

    }

    private fun goBack(view: View) {
        finishWithTransition()
    }

    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        // Each row maps to an id: the first row checks -1 but passes 0 to the dialog, the second
        // row uses 2, and the third row uses 1.
        if (viewId == binding.firstRow.id) {
            //时间间隔不能小于3s
            val currentTime = FitInfoStore.getInfo("CHANCE_THEME_TIME", "0").toLong()
            // At least 3000 ms must have passed since the stored CHANCE_THEME_TIME. With the
            // default "0" the difference is the whole current time, so the check passes.
            if (System.currentTimeMillis() - currentTime < 3000) {
                ToastHelper.showToast(getString(2131886295))
                return
            }
            setThemeSelection(-1)
            showRebootDialog(0)

        } else if (viewId == binding.secondRow.id) {
            //时间间隔不能小于3s
            val currentTime = FitInfoStore.getInfo("CHANCE_THEME_TIME", "0").toLong()
            if (System.currentTimeMillis() - currentTime < 3000) {
                ToastHelper.showToast(getString(2131886295))
                return
            }
            setThemeSelection(2)
            showRebootDialog(2)
        } else if (viewId == binding.thirdRow.id) {
            //时间间隔不能小于3s
            val currentTime = FitInfoStore.getInfo("CHANCE_THEME_TIME", "0").toLong()
            if (System.currentTimeMillis() - currentTime < 3000) {
                ToastHelper.showToast(getString(2131886295))
                return
            }
            setThemeSelection(1)
            showRebootDialog(1)
        }
    }


    /**
     * Index -1, 1 and 2 check the first, third and second box; any other index changes nothing.
     * The tracked value is the row position 0, 1 or 2, so id 1 reports "2" and id 2 reports "1".
     * isCancel skips tracking when a selection is only being restored.
     */
    private fun setThemeSelection(index: Int, isCancel: Boolean = false) {
        when (index) {
            -1 -> {
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = false
                binding.thirdCheckBox.isChecked = false
                if (!isCancel)
                    viewModel.track("13", "0")
            }

            1 -> {
                binding.firstCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = false
                binding.thirdCheckBox.isChecked = true
                if (!isCancel)
                    viewModel.track("13", "2")
            }

            2 -> {
                binding.firstCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = true
                binding.thirdCheckBox.isChecked = false
                if (!isCancel)
                    viewModel.track("13", "1")
            }
        }
    }

    /**
     * index is 0, 1 or 2 as passed by onClick. The first button only restores the checkboxes, and
     * the second commits the choice.
     */
    private fun showRebootDialog(index: Int) {
        DialogUtils.createTitledMessageDialogWithLeft(this@ChanceThemeActivity,
            null,
            getString(2131886288),
            getString(2131886495),
            getString(2131886497),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                    // Restore the selection that was active before the dialog opened
                    setThemeSelection(themeIndex, true)

                }

                override fun onSecondButtonClick() {
                    // The first row arrives here as 0 and is stored as "-1". Other indexes are
                    // stored as they are.
                    if (index == 0) {
                        FitInfoStore.putInfo("DEVICE_THEME_ID", "-1")
                    } else {
                        FitInfoStore.putInfo("DEVICE_THEME_ID", index.toString())
                    }
                    // applyThemeMode gets the raw index, so for the first row it receives 0 while
                    // storage holds "-1".
                    this@ChanceThemeActivity.applyThemeMode(index)
                    AppUtils.relaunchApp()
                }
            })?.let {
            // Runs only if the dialog was created. Blocking back presses and outside touches
            // leaves the two buttons as the only way out, so the checkboxes are always either
            // restored or committed.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }

    }


}
