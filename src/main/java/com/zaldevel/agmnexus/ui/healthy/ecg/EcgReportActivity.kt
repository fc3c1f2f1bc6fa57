/*
 * Shows a saved ECG measurement as a report. initData fills the patient and measurement labels
 * from UserBean, TargetBean and EcgChartHelper.currentEcg, then parses the ECG string on an IO
 * coroutine into at most 3750 values. After a 100 ms delay, updateChart converts each value
 * through the view model and EcgChartHelper.toYCoordinate and posts it as a Message. The handler
 * relaunches each message on the main dispatcher and draws the point under drawLock while
 * advancing drawIndex, so initHandler must have run before updateChart sends anything. The share
 * panel renders firstLayout to a bitmap, writes it as a JPEG to the app cache and starts a share
 * intent.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import app.ui.binding.EcgAllBinding
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DensityUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.EcgModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@AndroidEntryPoint
class EcgReportActivity : Hilt_EcgReportActivity<EcgAllBinding, EcgModel>(
    EcgAllBinding::inflate,
    EcgModel::class.java
), View.OnClickListener {

    private val tag: String = EcgReportActivity::class.java.simpleName

    /**
     * Taken from EcgChartHelper.currentEcg in initData; while it is null, no labels or chart data
     * are loaded.
     */
    var ecg: Ecg? = null
        private set
    /**
     * Number of values to draw, capped at 3750 in initData and then lowered by one in updateChart
     * to act as the last index.
     */
    var pointCount: Int = 0
    /**
     * Counts handled messages; it grows on every message, including those whose point is not
     * drawn.
     */
    var drawIndex: Int = 0
    private var messageHandler: Handler? = null
    // Fair lock: points are drawn in the order their messages arrive.
    private val drawLock = Mutex()
    private lateinit var mUserBean: UserBean
    private lateinit var mTargetBean: TargetBean
    private var ecgValues: Array<String>? = null

    private val sharePath =
        PathUtils.getExternalAppCachePath() + File.separator + "image" + File.separator + "ecg_share.jpg"

    private val uiHandler = Handler()

    /**
     * Tag shared by sendValueMessage and the handler; messages with any other what value are
     * ignored.
     */
    var messageWhat = 20
        private set

    // 接收数据点消息，在协程中换算后画到图表上
    private fun initHandler() {
        messageHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // The looper recycles msg once this returns, so the coroutine reads a copy.
                val msg = Message.obtain(msg)
                viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
                    if (msg.what == messageWhat) drawLock.withLock {
                        // 获取新的点数值
                        val reportValue = viewModel.getReportValue(msg.arg2, drawIndex)

                        if (drawIndex <= pointCount) {
                            binding.ecgAllView.setLinePoint(reportValue ?: 0)
                        }

                        drawIndex++
                    }
                }
                super.handleMessage(msg)
            }
        }
    }

    // 用于发送数据点
    private fun sendValueMessage(inputValue: Double) {
        val message = Message()
        message.what = messageWhat
        // arg2 holds only an Int, so the fraction of the y coordinate is dropped, e.g. 12.7 is
        // sent as 12.
        message.arg2 = inputValue.toInt()
        messageHandler!!.sendMessage(message)
    }

    private fun updateChart() {
        // reload runs on the calling thread before the IO coroutine starts reading values.
        viewModel.reload()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The count is reduced by one before the loop to the last index, and the handler's
            // drawIndex <= pointCount check uses this reduced count.
            pointCount = pointCount - 1

            // 循环读取数据并发送
            for (i in 0..pointCount) {
                val s = ecgValues?.get(i)

                val ecgToInfo = viewModel.getEcgToInfo(Integer.parseInt(s!!))

                // 数据处理
                val ecgData = ecgToInfo?.ecgData ?: 0.0

                // 坐标转换
                val pointValue = EcgChartHelper.toYCoordinate(ecgData)

                // 发送数据消息
                sendValueMessage(pointValue)
            }
        }
    }

    fun saveAndShare(context: Context, photoUri: Bitmap?) {
        try {
            val filePath = sharePath
            LogManager.info(tag, "分享图片保存地址： $filePath")

            val fileOutputStream: OutputStream

            // Any earlier share image at the same path is replaced, so each share sends only the
            // current report.
            FileUtils.createFileByDeleteOldFile(filePath)
            fileOutputStream = FileOutputStream(filePath)

            // When the bitmap is null, an empty file is still written and shared.
            if (photoUri != null) {
                photoUri.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }

            fileOutputStream.flush()
            fileOutputStream.close()

            // 分享图片
            context.startActivity(IntentUtils.getShareImageIntent(File(filePath)))
        } catch (e: Exception) {
            // 捕获并打印异常给控制台
            e.printStackTrace()

            // Any failure while writing the file or starting the share ends here and is shown to
            // the user as the get_error string.
            val message = context.getString(R.string.get_error)
            ToastHelper.showToast(message)
        }
    }

    override fun initData() {
        super.initData()
        mUserBean = UserBean().getData()
        mTargetBean = TargetBean().getData()
        binding.fifthText.text = ":${mUserBean.nickname}"
        binding.secondText.text = ":${DateTimeUtils.getAgeFromString(mUserBean.birthDate)}"

        // Only "1" counts as male; every other value, including empty, shows the female label.
        if (mUserBean.sex == "1") {
            binding.sixthText.text = ":${getString(R.string.nose_male)}"
        } else {
            binding.sixthText.text = ":${getString(R.string.nose_feemale)}"
        }
        // A unit of "1" shows the imperial height and weight fields; any other value shows
        // centimetres and kilograms.
        if (mTargetBean.unit == "1") {
            binding.fourthText.text = ":${mUserBean.britishHeight}${getString(R.string.inch)}"
            binding.seventhText.text = ":${mUserBean.britishWeight}${getString(R.string.lb)}"
        } else {
            binding.fourthText.text = ":${mUserBean.height}${getString(R.string.centimeter)}"
            binding.seventhText.text = ":${mUserBean.weight}${getString(R.string.kg)}"
        }
        ecg = EcgChartHelper.currentEcg

        ecg?.let {
            LogManager.info(tag, "initData mEcg = $it")
            binding.firstText.text = ":${it.healthMeasuringTime}"
            binding.thirdText.text = ":${it.heart}${getString(R.string.nose_Bpm)}"

            // An empty ECG string skips parsing and only shows the measurement_failed toast.
            if (it.ecgData != "") {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // 获取 ECG 数据字符串，最多 3750 个点
                    ecgValues = viewModel.getNewReportEcgData(it.ecgData, 3750)

                    if (ecgValues != null) {
                        pointCount = ecgValues!!.size
                        // For example, 5000 parsed values give 3750, while 1200 values stay 1200.
                        if (ecgValues!!.size > 3750) pointCount = 3750
                        // Posting through uiHandler returns to the main thread and starts the
                        // chart 100 ms later.
                        uiHandler.postDelayed({ updateChart() }, 100)
                    }
                }
            } else {
                ToastHelper.showResToast(R.string.measurement_failed)
            }
        } ?: LogManager.info(tag, "initData mEcg = null")
    }

    override fun initView() {
        super.initView()
        binding.eighthText.text = getString(R.string.nose_history_detail)
        setOnClickListeners(this, binding.firstPanel, binding.secondPanel)

        initHandler()
        // Runs after initHandler, so the handler exists before any chart data is loaded.
        EcgChartHelper.configureAllView(binding.ecgAllView)
    }

    override fun getTitleBarViewId(): Int {
        return binding.thirdPanel.id
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The first panel closes the report, and the second shares a snapshot of firstLayout.
            binding.firstPanel.id -> {
                finish()
            }

            binding.secondPanel.id -> {
                val bitmap = DensityUtils.viewToBitmap(binding.firstLayout)
                saveAndShare(this, bitmap)
            }
        }
    }
}
