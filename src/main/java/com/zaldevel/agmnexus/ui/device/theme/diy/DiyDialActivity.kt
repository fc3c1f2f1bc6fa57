/*
 * Edits and installs a DIY watch face. `dialId` loads the face info, and its resources are
 * downloaded through DiyDialDownloadListener. The watch reports its current setup through a global
 * callback into `applyDialConfig`. Picking a slot's function in FunctionSelectActivity changes
 * `currentConfig` in place and sends it. Install first asks the watch whether it has room and
 * sends the setup when it answers READY.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import android.app.Dialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityDiyDialBinding
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.ui.adapter.FunctionsAdapter
import com.zaldevel.agmnexus.ui.device.bean.diydial.MyDiyDialUtils
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean.FunctionsConfig
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener
import com.zaldevel.ble.callback.WatchFaceListCallBack
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

/**
 * A DIY watch face ("dialId"): its resources are downloaded, the watch reports the face's current
 * setup, each complication slot is picked in FunctionSelectActivity and sent to the watch, and the
 * install button puts the face on the watch.
 */
@AndroidEntryPoint
class DiyDialActivity : Hilt_DiyDialActivity<ActivityDiyDialBinding, DeviceModel>(
    DiyDialActivityInflater, DeviceModel::class.java
) {
    private var progressDialog: Dialog? = null
    /**
     * The setup last reported by the watch; both edits and install send this object.
     */
    private var currentConfig: DiyWatchFaceConfigBean? = null
    private var dialInfo: DiyDialInfoResponse? = null
    /**
     * Adapter list. It holds the same FunctionsConfig objects as `currentConfig.functionsConfigs`.
     */
    private val functions = ArrayList<FunctionsConfig>()
    /**
     * Slot being edited; -1 until a row is tapped, and not reset afterwards.
     */
    private var editing = -1

    /**
     * Read from outside this class.
     */
    fun getProgressDialog(): Dialog? = progressDialog

    fun getCurrentConfig(): DiyWatchFaceConfigBean? = currentConfig

    override fun initView() {
        super.initView()
        setTitleText(R.string.devices_detail_theme)
        progressDialog = DialogUtils.createTextDialog(this)
        binding.functionList.layoutManager = LinearLayoutManager(this)
        // A tap passes the row position to `selectFunction`.
        binding.functionList.adapter = FunctionsAdapter(this, functions) { position -> selectFunction(position) }
        binding.btnInstall.text = getString(R.string.dialog_install_now)
        binding.btnInstall.setOnClickListener { install() }
    }

    override fun initData() {
        super.initData()
        // Global callback, replaced by this screen and cleared in onDestroy. Replies are moved to
        // the UI thread.
        CallBackUtils.diyWatchFaceCallBack = com.zaldevel.ble.callback.DiyWatchFaceCallBack { config ->
            runOnUiThread { applyDialConfig(config) }
        }
        viewModel.diyInfoLiveData.observe(this, FunctionObserver { info ->
            val data = (info as? Response<*>)?.data as? DiyDialInfoResponse ?: return@FunctionObserver
            dialInfo = data
            progressDialog?.show()
            // The dialog stays up while the resources download.
            viewModel.downloadInfoRes(data, DiyDialDownloadListener(this))
        })
        val dialId = intent.getStringExtra("dialId") ?: ""
        // An empty id loads nothing.
        if (dialId.isNotEmpty()) viewModel.loadDiyInfoById(dialId)
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    /** Shows the face's picture once its resources are here. */
    fun refreshDialList() {
        // Nothing is shown while the info has not loaded or has no renderings.
        dialInfo?.renderings?.let { ImageLoader.with(this).loadString(it).into(binding.previewImage) }
    }

    fun updateDialState() {
        // Reflects the connection only at the moment of the call.
        binding.btnInstall.isEnabled = ControlBleTools.getInstance().isConnect
    }

    /** The setup the watch holds (or has just accepted). */
    fun applyDialConfig(bean: DiyWatchFaceConfigBean) {
        currentConfig = bean
        functions.clear()
        // Null configs leave the list empty.
        bean.functionsConfigs?.let { functions.addAll(it) }
        binding.functionList.adapter?.notifyDataSetChanged()
    }

    private fun selectFunction(position: Int) {
        editing = position
        val config = functions[position]
        startActivityForResult(
            Intent(this, FunctionSelectActivity::class.java)
                .putExtra("type", GsonUtils.toJson(config))
                .putExtra("title", MyDiyDialUtils.getFunctionsLocationNameByType(this, config.position)),
            REQUEST_FUNCTION
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive only for a tapped slot; other requests and cancelled picks are ignored.
        if (requestCode != REQUEST_FUNCTION || resultCode != RESULT_OK || editing < 0) return
        // A missing or unparsable "data" extra returns without change.
        val chosen = GsonUtils.fromJson(data?.getStringExtra("data") ?: return, FunctionsConfig::class.java) ?: return
        val config = currentConfig ?: return
        // Because `functions` shares objects with `currentConfig`, this assignment edits the
        // config that is sent next.
        functions[editing].typeChoose = chosen.typeChoose
        progressDialog?.show()
        ControlBleTools.getInstance().setDiyWatchFaceConfig(config, ChangeConfigListener(this, config))
    }

    /** The watch first says whether it has room; a full watch offers to delete a face. */
    private fun install() {
        val config = currentConfig
        if (config == null) {
            ToastHelper.showResToast(R.string.custom_dial_param_error)
            return
        }
        progressDialog?.show()
        // The room check passes 0 as the size.
        ControlBleTools.getInstance().getDeviceDiyWatchFace(config.id, 0, false, config, object : DeviceWatchFaceFileStatusListener {
            override fun onSuccess(type: Int, typeDes: String?) {
                when (typeDes) {
                    "READY" -> {
                        // READY returns before the dismiss below, so the dialog stays open while
                        // the setup is sent.
                        ControlBleTools.getInstance().setDiyWatchFaceConfig(config, ChangeConfigListener(this@DiyDialActivity, config))
                        return
                    }
                    "LOW_STORAGE_TO_ASK_DELETE" -> askToDelete()
                    "BUSY" -> ToastHelper.showResToast(R.string.device_busy)
                    "LOW_BATTERY" -> ToastHelper.showResToast(R.string.device_low_battery)
                    else -> ToastHelper.showResToast(R.string.prepare_send_dial_fail)
                }
                // Every outcome other than READY closes the dialog here.
                DialogUtils.scheduleDismiss(progressDialog)
            }

            override fun timeOut() {
                DialogUtils.scheduleDismiss(progressDialog)
                ToastHelper.showResToast(R.string.device_timeout)
            }
        })
    }

    private fun askToDelete() {
        // The watch's dial list is fetched so the delete dialog can offer its faces.
        ControlBleTools.getInstance().getWatchFaceList(object : WatchFaceListCallBack {
            override fun onResponse(list: List<WatchFaceListBean>) {
                DialogUtils.createMessageDialog(
                    this@DiyDialActivity, getString(R.string.device_low_storage),
                    getString(R.string.cancel), getString(R.string.confirm), LowStorageClickCallback(this@DiyDialActivity, list)
                ).show()
            }

            override fun timeOut(state: SendCmdState) {
                ToastHelper.showResToast(R.string.device_timeout)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global callback, so later replies do not reach this destroyed screen.
        CallBackUtils.diyWatchFaceCallBack = null
    }

    companion object {
        private const val REQUEST_FUNCTION = 1
    }
}
