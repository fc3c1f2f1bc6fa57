/*
 * Shows one switch that turns Health Connect syncing on or off and keeps the FitInfoStore flag in
 * step with the permission outcome. initView registers the permission launcher first, loads the
 * switch from the stored flag, and then attaches the change listener. Turning the switch on clears
 * the flag and checks availability. Codes 1 to 4 turn the switch back off with a toast, and any
 * other code starts a coroutine that either stores true at once or launches the permission
 * request. handlePermissionResult then sets the flag and the switch together, based on whether
 * every default permission was granted.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Dialog
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.ActivityHealthConnectBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.HealthConnectManager
import kotlinx.coroutines.launch

class HealthConnectActivity : BaseActivity<ActivityHealthConnectBinding, BaseViewModel>(
    ActivityHealthConnectBinding::inflate, BaseViewModel::class.java
) {

    private val tag = HealthConnectActivity::class.java.simpleName

    private lateinit var loadDialog: Dialog
    /**
     * Set in initPermissionLauncher. registerForActivityResult is only allowed before the activity
     * is started.
     */
    private lateinit var permissionController: ActivityResultLauncher<Set<String>>

    private fun initPermissionLauncher() {
        permissionController =
            registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { gr ->
                handlePermissionResult(gr)
            }
    }

    override fun initView() {
        super.initView()
        initPermissionLauncher()

        val title = getString(R.string.health_connect)
        setTitleText(title)
        loadDialog = DialogUtils.createTextDialog(this)
        binding.tvDescription.text = getString(R.string.health_connect_des)
        // The stored state is applied before the listener is attached, so loading it does not run
        // onSwitchChanged.
        binding.switchHealthConnect.isChecked = FitInfoStore.isHealthConnectOn()
        binding.switchHealthConnect.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(buttonView, isChecked)
        }
    }

    private fun onSwitchChanged(buttonView: CompoundButton, checked: Boolean) {
        if (checked) {
            // The flag is cleared first, so it stays false unless a later permission check or
            // request succeeds.
            FitInfoStore.setHealthConnectSwitch(false)
            LogManager.info(
                tag,
                "check status = ${HealthConnectManager.getAvailabilityStatus(this)}"
            )
            val checkStatus =
                HealthConnectManager.getAvailabilityStatus(this)
            // Status codes as returned by HealthConnectManager
            when (checkStatus) {
                // Codes 1 and 2 also send the user to the Play Store page. Codes 3 and 4 only show
                // a toast. Any other value proceeds to the permission check.
                1 -> {
                    // Unchecking the switch here re-enters onSwitchChanged with false, which
                    // stores false again.
                    binding.switchHealthConnect.isChecked = false
                    ToastHelper.showResToast(2131888005)
                    HealthConnectManager.openHealthConnectInPlayStore(this)
                }

                2 -> {
                    binding.switchHealthConnect.isChecked = false
                    ToastHelper.showResToast(2131888004)
                    HealthConnectManager.openHealthConnectInPlayStore(this)
                }

                3 -> {
                    binding.switchHealthConnect.isChecked = false
                    ToastHelper.showResToast(2131887436)
                }

                4 -> {
                    binding.switchHealthConnect.isChecked = false
                    ToastHelper.showResToast(2131887307)
                }

                else -> {
                    // The permission check is a suspend call, so it runs in lifecycleScope and is
                    // cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        val hasAllPermission =
                            HealthConnectManager.checkDefaultHealthPermission()
                        if (hasAllPermission) {
                            LogManager.info(
                                tag,
                                "check permission 完整"
                            )
                            // The switch is already checked from the user's tap, so only the
                            // stored flag needs to change.
                            FitInfoStore.setHealthConnectSwitch(true)
                        } else {
                            LogManager.info(
                                tag,
                                "check permission 不完整,执行申请权限"
                            )
                            // 启动权限申请
                            permissionController.launch(HealthConnectManager.getDefaultPermissions())
                        }
                    }
                }
            }
        } else {
            FitInfoStore.setHealthConnectSwitch(false)
        }
    }

    private fun handlePermissionResult(granted: Set<String>) {
        // The loading dialog is handed to scheduleDismiss on every result, whether granted or not.
        DialogUtils.scheduleDismiss(loadDialog)

        val required: Set<String> = HealthConnectManager.getDefaultPermissions()

        LogUtils.i("DDQ", "granted:${granted}, required:${required}")

        // Extra grants are ignored. With required {A, B}, granted {A, B, C} turns the switch on,
        // while granted {A} or an empty set from a cancelled request turns it off.
        if (granted.containsAll(HealthConnectManager.getDefaultPermissions())) {
            LogManager.info(
                tag,
                "request permission 完整"
            )
            FitInfoStore.setHealthConnectSwitch(true)
            // The switch is normally still checked from the user's tap, so this assignment usually
            // fires no change event.
            binding.switchHealthConnect.isChecked = true
        } else {
            LogManager.warn(
                tag,
                "request permission 不完整"
            )
            FitInfoStore.setHealthConnectSwitch(false)
            // If the switch was checked, this fires onSwitchChanged with false, which stores false
            // again.
            binding.switchHealthConnect.isChecked = false
        }
    }

    /**
     * Returns the toolbar's view id from the title bar binding, for use by BaseActivity.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.toolbar.id
    }
}
