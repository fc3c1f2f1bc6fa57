/*
 * Shows an about screen with the app icon, a list of rows built from a string array, and a button
 * that opens an agree dialog. initView loads the icon, wires the title and button clicks, fills
 * the list, then registers the update launcher and runs a first update check. Row taps are routed
 * by their label text: a network check runs first, then a policy screen, an agreement screen or a
 * second update check opens. Activity and permission results go to the update service when there
 * is one, and onDestroy releases the update manager.
 */
package com.zaldevel.agmnexus.ui.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.ListScrollBinding
import app.ui.binding.InputRowBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.debug.DebugFeedbackActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyPolicyActivity
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.RoundedCornersTransform
import com.zaldevel.agmnexus.utils.ToastHelper

class AboutActivity : BaseActivity<ListScrollBinding, BaseViewModel>(
    ListScrollBinding::inflate, BaseViewModel::class.java
), View.OnClickListener {
    private val tag = AboutActivity::class.java.simpleName
    /**
     * Rows for the list, one map per row. The adapter is built from this list, and fillItems
     * clears and refills it.
     */
    private val items: MutableList<Map<String, Any>> = ArrayList()
    /**
     * Assigned in initUpdateCheck. Row taps for the update check pass it to
     * AppUpdateManager.checkUpdate.
     */
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    override fun getTitleBarViewId(): Int {
        return binding.dividerView.id
    }

    /**
     * Each row gets the keys content, right and hasNext. For example, index 2 with version "1.2.0"
     * gets right = "1.2.0", or "1.2.0_Beta" in beta builds, and hasNext = false. Every other row
     * gets an empty right and hasNext = true.
     */
    private fun fillItems() {
        items.clear()
        val contents =
            resources.getStringArray(R.array.about_item_labels)
        for (i in contents.indices) {
            val item: MutableMap<String, Any> = HashMap()
            item["content"] = contents[i]

            // The third row shows the version name instead of an arrow
            var right = ""
            if (i == 2) {
                right = AppUtils.getAppVersionName()
                if (AppUtils.isBeta())
                    right += "_Beta"
            }
            item["right"] = right
            item["hasNext"] = (i != 2)
            items.add(item)
        }

        // The beta-only feedback row goes after all array rows. It has no hasNext key, unlike the
        // rows above.
        if (AppUtils.isBeta()) {
            val item: MutableMap<String, Any> =
                LinkedHashMap()
            item["content"] = "问题反馈"
            item["right"] = ""
            items.add(item)
        }
    }

    private fun createAdapter(): BaseBindingAdapter<Any?, ViewBinding> {
        return object : BaseBindingAdapter<Any?, ViewBinding>(this.items) {
            override fun onBindItem(
                holder: ViewBinding,
                item: Any?,
                position: Int
            ) {
                // The casts hold because every item comes from fillItems as a map, and
                // createBinding below always inflates InputRowBinding.
                bindItem(holder as InputRowBinding, item as MutableMap<String, Any>, position)
            }

            private fun bindItem(
                binding: InputRowBinding,
                item: MutableMap<String, Any>,
                position: Int
            ) {
                binding.leftLabel.text = item["content"].toString()
                binding.rightLabel.text =
                    item["right"].toString()

                // Only the row whose label equals the check_update string has its right-side
                // drawables cleared.
                if (TextUtils.equals(
                        item["content"].toString(),
                        getString(R.string.check_update))
                ) {
                    binding.rightLabel.setCompoundDrawables(null, null, null, null)
                }

                // Taps are dispatched by comparing the shown label with string resources, not by
                // position. Renaming a string changes which branch a row takes.
                binding.contentLayout.setOnClickListener { v: View? ->
                    try {
                        val text = binding.leftLabel.text.toString().trim()
                        if (text == getString(R.string.reg_privacy_policy)) {
                            // The network check is asynchronous. The toast or the new screen comes
                            // from its callback, which runs after this listener has returned.
                            NetworkUtils.isAvailableAsync { b: Boolean? ->
                                if (!b!!) {
                                    ToastHelper.showResToast(R.string.login_net_error)
                                } else startActivity(
                                    Intent(
                                        this@AboutActivity,
                                        PrivacyPolicyActivity::class.java
                                    )
                                )
                            }
                        } else if (text == getString(R.string.register_title)) {
                            NetworkUtils.isAvailableAsync { b: Boolean? ->
                                if (!b!!) {
                                    ToastHelper.showResToast(R.string.login_net_error)
                                } else startActivity(
                                    Intent(
                                        this@AboutActivity,
                                        UseAgreementActivity::class.java
                                    )
                                )
                            }
                        } else if (text == getString(R.string.check_update)) {
                            // Passes true here, where the first check in initUpdateCheck passes
                            // false, with the same launcher.
                            NetworkUtils.isAvailableAsync { b: Boolean? ->
                                if (!b!!) {
                                    ToastHelper.showResToast(R.string.login_net_error)
                                } else AppUpdateManager.checkUpdate(
                                    this@AboutActivity,
                                    true,
                                    launcher
                                )
                            }
                        }
                        // This is a separate if rather than another else-if. It matches only the
                        // feedback row, and only in beta builds.
                        if (AppUtils.isBeta() && TextUtils.equals(
                                "问题反馈",
                                binding.leftLabel.text.toString().trim())
                        ) {
                            val debugFeedBackIntent =
                                Intent(this@AboutActivity, DebugFeedbackActivity::class.java)
                            startActivity(debugFeedBackIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): InputRowBinding {
                return InputRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
        }
    }

    private fun initRecyclerView() {
        fillItems()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Marks the list's size as fixed.
        recyclerView.setHasFixedSize(true)
        val adapter = createAdapter()
        recyclerView.adapter = adapter
    }

    private fun initUpdateCheck() {
        // Under the Activity Result API, registration has to happen before the activity reaches
        // STARTED. The callback only logs whether the launched update flow returned RESULT_OK.
        launcher = registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult? ->
            if (result!!.resultCode != RESULT_OK) {
                LogManager.info(tag, "launch update task result no")
            } else {
                LogManager.error(tag, "launch update task result ok")
            }
        }
        // The first check runs once, with false, as soon as the launcher exists.
        AppUpdateManager.checkUpdate(this, false, launcher)
    }

    override fun initView() {
        // Loads the launcher icon center-cropped with corner radius 45 into the header image.
        ImageLoader.with(this).load(R.mipmap.icon_512)
            .transform(CenterCrop(), RoundedCornersTransform(45))
            .into(binding.iconImage)
        binding.titleText.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        initRecyclerView()
        initUpdateCheck()
    }

    /**
     * The request code goes to the update service if AppUpdateManager has one. If getUpdateService
     * returns null, nothing more happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val updateService = AppUpdateManager.getUpdateService()
        updateService?.onActivityResult(requestCode)
    }

    /**
     * A tap on the title text closes the screen. A tap on the action button asks for agreement in
     * a dialog.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.titleText.id) {
            finish()
        } else if (id == binding.actionButton.id) {
            val dialog = DialogUtils.createTitledMessageDialogWithLeft(
                this, null,
                getString(R.string.member_text),
                getString(R.string.dialog_cancel),
                getString(R.string.common_agree),
                object : DialogUtils.ClickCallback {
                    // Cancel does nothing beyond what DialogUtils itself does.
                    override fun onFirstButtonClick() {
                    }

                    override fun onSecondButtonClick() {
                        // Agreeing submits "0" through the view model.
                        viewModel.submitAction("0")
                    }
                })
            // Showing a dialog for an activity that is finishing or destroyed can throw a window
            // token error. The dialog may also be null.
            if (!isFinishing && !isDestroyed) {
                dialog?.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the update manager used by checkUpdate and getUpdateService.
        AppUpdateManager.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val updateService = AppUpdateManager.getUpdateService()
        // Like onActivityResult, this only reaches the update service when one exists.
        updateService?.onRequestPermissionsResult(requestCode, grantResults)
    }
}
