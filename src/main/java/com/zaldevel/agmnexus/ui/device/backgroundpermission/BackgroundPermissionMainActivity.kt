/*
 * Shows a brand-specific guide to the system settings that let the app keep running in the
 * background, and records when its battery-optimization exemption changes. On start,
 * loadPhoneTypes fills beanList with nine labelled brand groups, picks one from Build.BRAND and
 * passes it to applyPhoneType, which rebuilds the rows under thirdLayout. The wheel picker can
 * later replace that choice through the shared phoneType field. Each row opens
 * BackgroundDetailsActivity with phoneType and a module code. initData stores the current
 * exemption state under POWER_OPTIMIZATIONS and may ask the system for the exemption, and onResume
 * compares that stored state with the live one.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.CustomMaterialSwitch
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoopBannerBinding
import com.zaldevel.agmnexus.view.wheelview.PickerItem
import java.io.Serializable
import java.util.Locale

@AndroidEntryPoint
class BackgroundPermissionMainActivity :
    Hilt_BackgroundPermissionMainActivity<LoopBannerBinding, DeviceModel>(LoopBannerBinding::inflate, DeviceModel::class.java), View.OnClickListener {
    /**
     * Created on first use and reused for every row that addInfoRows inflates.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.background_model)
        loadPhoneTypes()
        // Both header areas are handled by onClick, which tells them apart by view id.
        setOnClickListeners(this, binding.secondLayout, binding.firstLayout)
    }

    /**
     * Lets the base class find the toolbar inside this binding.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.toolbar.id
    }

    /**
     * Picker entries in order, where each value equals its index from 0 to 8; showPhoneTypePicker
     * relies on this when it stores the wheel position as the type.
     */
    private val beanList = mutableListOf<Bean>()
    /**
     * Must run before any picker or row is shown, since both read beanList and phoneType.
     */
    private fun loadPhoneTypes() {
        // add phone types
        beanList.run {
            add(Bean(0, getString(R.string.go_do_not_disturb_mode)))
            add(Bean(1, getString(R.string.goto_the_battery_background_manager)))
            add(Bean(2, getString(R.string.go_battery_power)))
            add(Bean(3, getString(R.string.go_battery_background_manager)))
            add(Bean(4, getString(R.string.go_autostart)))
            add(Bean(5, getString(R.string.go_battery_optimizations)))
            add(Bean(6, getString(R.string.go_background_manager)))
            add(Bean(7, getString(R.string.go_launch_management)))
            add(Bean(8, getString(R.string.fix_connection_not_keep_alive)))
        }
        val brand = Build.BRAND
        LogUtils.i("Build.BRAND -- $brand")
        // Brands are matched by lowercase prefix, tested top to bottom, so the first match wins.
        // For example, "POCO" becomes "poco" and gives 1, and "Xiaomi" passes the "xiaomi" test
        // and gives 1. A brand matching none of the prefixes falls to 8, the generic entry.
        phoneType = when {
            brand.lowercase(Locale.ENGLISH).startsWith("samsung") -> 0
            brand.lowercase(Locale.ENGLISH).startsWith("redmi") || brand.lowercase(
                Locale.ENGLISH
            ).startsWith("mi") || brand.lowercase(Locale.ENGLISH).startsWith("xiaomi") || brand.lowercase(
                Locale.ENGLISH
            ).startsWith("poco") -> {
                1
            }
            brand.lowercase(Locale.ENGLISH).startsWith("oppo") -> 2
            brand.lowercase(Locale.ENGLISH).startsWith("vivo") -> 3
            brand.lowercase(Locale.ENGLISH).startsWith("oneplus") -> 4
            brand.lowercase(Locale.ENGLISH).startsWith("google") -> 5
            brand.lowercase(Locale.ENGLISH).startsWith("motorola") -> 6
            // 华为  荣耀
            brand.lowercase(Locale.ENGLISH).startsWith("huawei") || brand.lowercase(Locale.ENGLISH)
                .startsWith("honor") -> 7
            else -> 8
        }
        applyPhoneType(phoneType)
    }

    /**
     * Shows the chosen entry's label in both loop text views, then replaces every row under
     * thirdLayout. Clearing first keeps rows from piling up when the picker is used more than
     * once. A value outside 0 to 8 has no bean, so the texts stay unchanged and thirdLayout is
     * left empty.
     */
    private fun applyPhoneType(phoneTypeValue: Int) {
        val bean = beanList.firstOrNull { it.value == phoneTypeValue }
        bean?.let {
            binding.loopTextOne.text = it.text
            binding.loopTextTwo.text = it.text
        }
        binding.thirdLayout.removeAllViews()
        when (phoneTypeValue) {
            0 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager)
            )

            1 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager),
                getString(R.string.power_management)
            )

            // Type 2 is the only group with a memory management row, which maps to module "8" on
            // click.
            2 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager),
                getString(R.string.power_management),
                getString(R.string.memory_management)
            )

            3 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager),
                getString(R.string.power_management)
            )

            4 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager)
            )

            5 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.background_manager)
            )

            6 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.background_manager)
            )

            7 -> addInfoRows(
                getString(R.string.sleep),
                getString(R.string.toggle_enable),
                getString(R.string.background_manager),
                getString(R.string.power_management)
            )

            // The generic type gets one row whose label matches none of the cases in addInfoRows,
            // so a click opens the details screen with module "7".
            8 -> addInfoRows(getString(R.string.sleep_model))

            else -> Unit
        }
    }

    /**
     * Current brand group, set by brand detection and by the picker. Rows read it when clicked,
     * not when they are built.
     */
    private var phoneType = 0
    private fun showPhoneTypePicker(defaultValue: Int) {
        // This is -1 if no bean has that value, and the index goes straight to the dialog as the
        // starting position.
        val index = beanList.indexOfFirst { it.value == defaultValue }
        val wp = WheelPickerDialog(this)
        // The wheel position is stored as the type value, which holds because each bean's value
        // equals its position.
        wp.setOnItemSelectedListener { position, item ->
            phoneType = position
            applyPhoneType(position)
        }
        wp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_dialog))
        wp.setData(beanList)
        wp.setDefaultPosition(index)
        wp.getWheelView().setCyclicEnabled(true)
        wp.show()
    }


    /**
     * Adds one settings-style row per label to thirdLayout and hides the icon and the switch, so
     * only the title shows. Only the last row loses its divider: with two labels, row 0 keeps its
     * line and row 1 hides it.
     */
    private fun addInfoRows(vararg labels: String) {
        for (i in labels.indices) {
            val row = inflater.inflate(com.zaldevel.agmnexus.R.layout.input_settings_toggle_item, null)
            row.findViewById<ImageView>(com.zaldevel.agmnexus.R.id.icon).visibility = View.GONE
            row.findViewById<CustomMaterialSwitch>(com.zaldevel.agmnexus.R.id.toggle_switch).visibility =
                View.GONE
            if (i == labels.size - 1) row.findViewById<View>(com.zaldevel.agmnexus.R.id.line).visibility =
                View.GONE
            val label = row.findViewById<android.widget.TextView>(com.zaldevel.agmnexus.R.id.title)
            label.text = labels[i]
            // Row and title padding are converted from 12 dp to pixels at run time, so spacing
            // scales with screen density.
            row.setPadding(
                ConvertUtils.dp2px(12.0f),
                0,
                ConvertUtils.dp2px(12.0f),
                0
            )

            label.setPadding(0, 0, ConvertUtils.dp2px(12.0f), 0)
            binding.thirdLayout.addView(row)
            setOnClickListeners(
                {
                    val intent = Intent(this, BackgroundDetailsActivity::class.java)
                    intent.putExtra("phoneType", phoneType)
                    // The module code is chosen by comparing the shown label with localized
                    // strings, so the first case whose text equals the label wins. Any label that
                    // matches no case gets "7".
                    when (labels[i]) {
                        getString(R.string.background_manager) -> intent.putExtra("module", "1")
                        getString(R.string.launch_management) -> intent.putExtra("module", "2")
                        getString(R.string.power_management) -> intent.putExtra("module", "3")
                        getString(R.string.toggle_enable) -> intent.putExtra("module", "4")
                        getString(R.string.sleep) -> intent.putExtra("module", "5")
                        getString(R.string.background_keep_alive) -> intent.putExtra("module", "6")
                        getString(R.string.memory_management) -> intent.putExtra("module", "8")
                        else -> intent.putExtra("module", "7")
                    }
                    startActivity(intent)
                },
                row
            )
        }
    }

    /**
     * Picker item holding a brand group number and its label; provideText supplies the text shown
     * on the wheel.
     */
    class Bean : Serializable, PickerItem {
        val value: Int
        val text: String

        constructor(value: Int, text: String) {
            this.value = value
            this.text = text
        }

        override fun provideText(): String = text
    }

    /**
     * Records the exemption state before asking for it, so onResume has a baseline to compare with
     * after the user comes back from the system prompt.
     */
    override fun initData() {
        super.initData()
        FitInfoStore.putInfo("POWER_OPTIMIZATIONS", if (AppUtils.isIgnoringBatteryOptimizations()) "1" else "0")
        // The exemption request and the isIgnoringBatteryOptimizations check exist only from API
        // 23. Any exception while starting the request is printed, and the screen carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent = Intent();
                val packageName = packageName;
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.setData(Uri.parse("package:" + packageName))
                    startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * secondLayout reopens the picker at the current group, and firstLayout opens the keep-alive
     * switch screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.secondLayout.id -> {
                showPhoneTypePicker(phoneType)
            }

            binding.firstLayout.id -> startActivity(
                Intent(
                    this,
                    KeepaliveActivity::class.java
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Logs one tracking event each time the exemption changes. If the stored value is "0" and the
     * exemption is now granted, it logs switch status "1" and stores "1". If the stored value is
     * "1" and the exemption is gone, it logs "0" and stores "0". When the two already agree,
     * nothing is logged, so repeated resumes add no events.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.i("后台保活状态：" + AppUtils.isIgnoringBatteryOptimizations())
        val status = FitInfoStore.getInfo("POWER_OPTIMIZATIONS", "0")
        if (TextUtils.equals(status, "0") && AppUtils.isIgnoringBatteryOptimizations()) {
            val behaviorLog = AppTrackingManager.createBehaviorLog("12", "39")
            behaviorLog.functionStatus = "1"
            behaviorLog.functionSwitchStatus = "1"
            AppTrackingManager.saveBehaviorLog(behaviorLog)
            FitInfoStore.putInfo("POWER_OPTIMIZATIONS", "1")
        } else if (TextUtils.equals(status, "1") && !AppUtils.isIgnoringBatteryOptimizations()) {
            val behaviorLog = AppTrackingManager.createBehaviorLog("12", "39")
            behaviorLog.functionStatus = "1"
            behaviorLog.functionSwitchStatus = "0"
            AppTrackingManager.saveBehaviorLog(behaviorLog)
            FitInfoStore.putInfo("POWER_OPTIMIZATIONS", "0")
        }
    }


}
