/*
 * Shows a feedback message received as JSON in the "params" extra and lets the user reply with
 * text, up to three local screenshots and optional zipped app and Bluetooth logs. initView fills
 * the read-only detail section and its image grid, sets up the reply editor and a screenshot grid
 * that ends in an add slot, and registers the camera launcher. Camera and gallery images pass
 * through compressAndAttach into addScreenshot. submitFeedback builds a multipart body and hands
 * it to feedBackMsgSave; the result returns through the feedbackSave observer to
 * handleSubmitResult, which deletes generated zips and maps the response code to a toast.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.databinding.ActivityMsgFeedbackBinding
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyDetailsResponse
import com.zaldevel.agmnexus.ui.adapter.FeedbackItem
import com.zaldevel.agmnexus.ui.adapter.FeedbackScreenshotsAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.TextCheckUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel
import java.io.BufferedWriter
import java.io.File
import java.io.FileFilter
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban

/**
 * The binding inflater and view model class go to the Hilt base, which supplies binding, viewModel
 * and the initData/initView hooks used below. In both adapters, type 1 items are the payload-less
 * add slot, type 2 items carry a local File, and type 3 items carry an image string from the
 * server.
 */
open class MsgFeedbackActivity :
    Hilt_MsgFeedbackActivity<ActivityMsgFeedbackBinding, UserModel>(
        ActivityMsgFeedbackBinding::inflate,
        UserModel::class.java
    ) {
    /**
     * Request code for the gallery pick started in openImagePicker; onActivityResult only handles
     * results carrying this code.
     */
    private val pickImageRequestCode = 1
    /**
     * The base class exposes viewModel untyped, so every call that needs the UserModel API goes
     * through this cast.
     */
    private val userModel get() = viewModel as UserModel
    /**
     * Registered in initView; registerForActivityResult must be called before the activity reaches
     * STARTED, so the launcher cannot be created lazily on first use.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    /**
     * The TakePicture contract only reports success, so the target Uri is kept here between
     * launchCamera and onTakePictureResult.
     */
    private var pendingPhotoUri: Uri? = null
    /**
     * Parsed in initView; if it is null the activity finishes at once, so later code reads it
     * through safe calls only.
     */
    private var feedbackDetails: FBMsgReplyDetailsResponse? = null
    /**
     * Bottom photo-source dialog; showPickerDialog checks isShowing on it so a second tap does not
     * stack another dialog.
     */
    private var pickerDialog: Dialog? = null
    /**
     * Created in initView, shown when submission starts, and hidden through hideLoading on every
     * early return and in handleSubmitResult.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Emptied by clearCache in onDestroy; compressed screenshots are written to
     * Global.getImgCachePath(), which clearCache also empties.
     */
    private val imageCacheDir = PathUtils.getAppDataPathExternalFirst() + "/cache/imgCache/feedback/"

    // 待提交截图的适配器
    private lateinit var feedbackScreenshotsAdapter: FeedbackScreenshotsAdapter

    override fun initData() {
        super.initData()

        // Every UiStateResult from the save call goes to the overload at the end of the class,
        // which reduces it to a response code for the String overload.
        userModel.feedbackSave.observe(this) {
            handleSubmitResult(it)
        }

    }

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()

        // 设置标题名称
        setTitleText(R.string.details)

        // Must exist before submitFeedback runs, because submitFeedback shows it without a null
        // check on the dialog's creation.
        loadingDialog = DialogUtils.createTextDialog(this@MsgFeedbackActivity)

        // 获取消息体,这里的详情是接口返回类型
        feedbackDetails =
            GsonUtils.fromJson(intent.getStringExtra("params"), FBMsgReplyDetailsResponse::class.java)
        // Without parsed details there is nothing to show or reply to, and the return keeps the
        // rest of setup from running on a finishing activity.
        if (feedbackDetails == null) {
            finish()
            return
        }
        // The name lookup runs in a coroutine; viewModelScope runs on the main dispatcher, so the
        // text can be set directly once the name arrives, with null shown as empty.
        userModel.viewModelScope.launch {
            val textView = binding.layoutDetail.mtvDataContent1
            val questionTypeName = userModel.getQuestionTypeName(feedbackDetails?.questionType)
            textView.text = questionTypeName ?: ""
        }
        binding.layoutDetail.mtvDataContent2.text = feedbackDetails?.contentDescription

        // Only the first two detail rows are used for a feedback message.
        binding.layoutDetail.mtvDataContent3.visibility = View.GONE
        binding.layoutDetail.mtvDataContent4.visibility = View.GONE

        //图片列表适配器
        val adapter = FeedbackScreenshotsAdapter(
            this@MsgFeedbackActivity,
            ArrayList()
        )
        // Server images are added as type 3 items, and only strings that pass
        // TextCheckUtils.isValid are added; a null imgList leaves the grid empty.
        feedbackDetails?.imgList?.forEach {
            if (TextCheckUtils.isValid(it)) {
                val item = FeedbackItem(3)
                item.payload = it
                adapter.data.add(item)
            }
        }
        // The grid is hidden when no valid server image remains, so an empty detail section takes
        // no space.
        binding.layoutDetail.mrvData.visibility =
            if (adapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutDetail.mrvData.layoutManager = GridLayoutManager(binding.layoutDetail.mrvData.context, 3)
        binding.layoutDetail.mrvData.adapter = adapter
        // The preview gets the whole detail list; openImagePreview does not use the clicked item
        // or its position.
        adapter.setClickListener { feedbackImgItem, position ->
            openImagePreview(adapter, feedbackImgItem, position)
        }

        // 设置多行，以及滚动
        binding.etContent.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Together with setHorizontallyScrolling(false), long replies wrap onto new lines instead
        // of scrolling sideways.
        binding.etContent.setSingleLine(false)
        binding.etContent.setHorizontallyScrolling(false)
        // The 500-character cap matches the "/500" counter updated in afterTextChanged.
        binding.etContent.filters = InputFilterUtils.getLengthFilters(500)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Counts characters of the current text, so after typing "hello" the label reads
                // "5/500".
                binding.tvContentCount.text = binding.etContent.text.toString().length.toString() + "/500"
            }
        })

        // 图片列表适配器
        feedbackScreenshotsAdapter =
            FeedbackScreenshotsAdapter(
                this@MsgFeedbackActivity,
                ArrayList()
            )
        // The list starts with just the add slot, so size minus one is always the number of
        // attached screenshots while the slot is present.
        feedbackScreenshotsAdapter.data.add(FeedbackItem(1))
        binding.rvScreenshots.layoutManager = GridLayoutManager(binding.rvScreenshots.context, 3)
        binding.rvScreenshots.adapter = feedbackScreenshotsAdapter

        // 事件监听
        feedbackScreenshotsAdapter.setActionListener(object : FeedbackScreenshotsAdapter.ItemActionListener {
            // Removes a screenshot and restores the add slot if the list had been full; the size
            // check keeps the lone add slot from being removed.
            override fun onPrimaryAction(feedbackImgItem: FeedbackItem, position: Int) {
                // 业务事件：删除图片
                val list = feedbackScreenshotsAdapter.data
                if (list.size > 1) {
                    list.remove(feedbackImgItem)
                    // A full list is three type 2 items with no add slot; removing one from it
                    // leaves [shot, shot], so a new add slot is appended and the count shows 2.
                    if (list[list.size - 1].type == 2) {
                        list.add(FeedbackItem(1))
                    }
                    feedbackScreenshotsAdapter.notifyDataSetChanged()
                    // Valid after the add slot is restored, since the slot is then always the last
                    // item; for [shot, add] with the shot removed this shows 0.
                    updatePicCount(list.size - 1)
                }
            }

            // Tapping the add slot asks for the photo permissions first and only opens the
            // camera/album choice once they are granted.
            override fun onSecondaryAction(feedbackImgItem: FeedbackItem, position: Int) {
                // 业务事件：添加
                PermissionUtils.requestPermissions(
                    lifecycle,
                    getString(R.string.camera_permission_tip),
                    PermissionUtils.getPhotoPermissions()
                ) { showPickerDialog() }
            }
        })

        // The callback only reports success; the captured file is found through pendingPhotoUri.
        takePhotoLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            onTakePictureResult(success)
        }
        bindSubmitClick()
    }

    /**
     * 返回标题栏布局的ID
     *
     * @return ID
     */
    override fun getTitleBarViewId(): Int {
        // Besides returning the title bar id, this turns off window fitting as a side effect every
        // time the base class asks for the id.
        fitWindow(false)
        return binding.layoutTitle.titleBar.id
    }

    /**
     * 将字符串数据添加到文件中
     * @param file
     * @param content
     * @param append 是否在文件末尾追加数据，false则覆盖
     */
    fun appendToFile(file: File?, content: String?, append: Boolean): Boolean {
        // Both a null argument and a missing or non-regular file give false; the file is not
        // created here, so cropStringFile creates it first.
        if (file == null || content == null) return false
        if (!file.isFile || !file.exists()) return false
        var writer: BufferedWriter? = null
        try {
            // With append true each call adds to the end of the file, so repeated calls build the
            // file entry by entry.
            writer = BufferedWriter(FileWriter(file, append))
            writer.write(content)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // close also flushes the BufferedWriter, so content reaches the file only once this
            // finally block runs.
            if (writer != null) {
                try {
                    writer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun hideLoading() {
        DialogUtils.dismissDialog(loadingDialog)
    }

    // 处理反馈提交结果
    private fun handleSubmitResult(performCode: String?) {
        // Runs for every delivered result, success or failure, so the loading dialog never stays
        // up after a response.
        hideLoading()
        // 删除已有的zip文件
        val zipFileFilter =
            FileFilter { pathname ->
                pathname != null && pathname.absolutePath.endsWith(
                    "zip"
                )
            }
        // Zips built during submitFeedback live in the parent folders of both log paths; they are
        // removed once the server has answered.
        FileUtils.deleteFilesInDirWithFilter(FileUtils.getFileByPath(LogManager.getAppLogPath()).parent, zipFileFilter)
        FileUtils.deleteFilesInDirWithFilter(FileUtils.getFileByPath(LogManager.getBleLogPath()).parent, zipFileFilter)
        // Null or empty codes show nothing. "0000" shows its toast, returns RESULT_OK and closes
        // the screen; "0001" is also the code the state overload passes for errors; other unknown
        // codes are ignored.
        if (!TextUtils.isEmpty(performCode) && performCode != null) {
            when (performCode) {
                "0000" -> {
                    ToastHelper.showToast(getString(R.string.warn_because_account_iscd))
                    setResult(RESULT_OK)
                    finish()
                }

                "0001" -> ToastHelper.showToast(getString(R.string.msg_create_failure))
                "0010" -> ToastHelper.showToast(getString(R.string.feedback_msg_create_success))
                else -> {}
            }
        }
    }

    private fun bindSubmitClick() {
        // The finish button is the only trigger for submitFeedback.
        setOnClickListeners({ v: View -> onSubmitClick(v) }, binding.btnFinish)
    }

    private fun onSubmitClick(v: View) {
        submitFeedback()
    }
    private fun openImagePreview(
        adapter: FeedbackScreenshotsAdapter,
        feedbackImgItem: FeedbackItem?,
        position: Int
    ) {
        // The preview receives the adapter's full item list as JSON under "data", not just the
        // tapped image.
        val intent = Intent(this, ImgPreviewActivity::class.java)
        intent.putExtra(
            "data",
            GsonUtils.toJson(adapter.data)
        )
        startActivity(intent)
    }

    private fun onTakePictureResult(success: Boolean) {
        // A cancelled capture, or a success with no stored Uri, leaves the screenshot list
        // unchanged.
        if (success) {
            val uri = pendingPhotoUri
            if (uri != null) {
                compressAndAttach(this@MsgFeedbackActivity, uri)
            }
        }
    }

    // 清除缓存
    private fun clearCache() {
        // Called from onDestroy on a background thread; it removes log zips plus both image cache
        // folders.
        deleteOldZipFiles()
        FileUtils.deleteAllInDir(imageCacheDir)
        FileUtils.deleteAllInDir(Global.getImgCachePath())
    }

    /**
     * 对图片进行处理并显示在列表中
     *
     * @param activity
     * @param input    File对象或Uri对象
     */
    private fun compressAndAttach(activity: Context, input: Any) {
        // input must be a File or a Uri; any other type fails the Uri cast with an exception.
        var builder: Luban.Builder
        if (input is File) {
            builder = Luban.with(activity).load(input).ignoreBy(100)
        } else {

            val picFile = UriUtils.uri2File(input as Uri)
            // The Uri is converted to a File first; a null result from uri2File fails the cast to
            // File with an exception.
            builder = Luban.with(activity).load(picFile as File).ignoreBy(100)
        }
        var list: List<File?>? = null
        try {
            // get() returns the result list directly, so compression runs on the calling thread;
            // the filter predicate is false for GIFs and empty paths, and output goes to the
            // shared image cache folder.
            list = builder
                .filter { path -> isNotGifImage(path) }
                .setTargetDir(Global.getImgCachePath())
                .get()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Only one image is loaded, so only the first result is used; an IOException leaves the
        // list null and nothing is added.
        if (list != null && list.isNotEmpty()) {
            val file = list[0]
            if (file != null) {
                addScreenshot(file)
            }
        }
    }

    private fun isNotGifImage(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        // A fixed English locale keeps lowercasing stable on devices whose default locale changes
        // letter casing, so ".GIF" is still matched.
        return !path!!.lowercase(Locale.ENGLISH)
            .endsWith(".gif")
    }

    private fun checkPickPermission() {
        // Any exception while asking for permissions ends in the generic error toast instead of
        // reaching the caller.
        try {
            PermissionUtils.requestPermissions(
                lifecycle,
                getString(R.string.camera_permission_tip),
                PermissionUtils.getPhotoPermissions()
            ) { openImagePicker() }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showResToast(R.string.get_excption)
        }
    }

    private fun openImagePicker() {
        val intent = Intent(
            Intent.ACTION_PICK,
            null
        ).setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        // Uses the older startActivityForResult path, so the picked image arrives in
        // onActivityResult rather than in a registered launcher.
        startActivityForResult(intent, pickImageRequestCode)
    }

    private fun showPickerDialog() {
        // Prevents a second sheet from being stacked while the first is still visible.
        if (pickerDialog != null && pickerDialog!!.isShowing) {
            return
        }
        val layoutInflater = layoutInflater
        val view: View = layoutInflater.inflate(R.layout.alert_select_add_photo, null)

        pickerDialog = Dialog(this@MsgFeedbackActivity, R.style.style_TransparentDialog)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the width and is only as
        // tall as its content.
        pickerDialog?.setContentView(view, ViewGroup.LayoutParams(-1, -2))

        val window = pickerDialog?.window!!
        window.setWindowAnimations(R.style.style_blueToothFileDialogAnimation)
        val wl = window.attributes
        wl.x = 0
        // Setting y to the full display height pushes the dialog to the bottom edge, where the
        // animation style slides it in.
        wl.y = windowManager.defaultDisplay.height
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT

        view.findViewById<View>(R.id.tv_select_add_photo_take_photo)
            .setOnClickListener { v: View -> onTakePhotoClick(v) }
        view.findViewById<View>(R.id.tv_select_add_photo_select_picture)
            .setOnClickListener { v: View -> onPickAlbumClick(v) }
        view.findViewById<View>(R.id.tv_select_add_photo_cancel)
            .setOnClickListener { v: View -> dismissPickerDialog(v) }

        // Pushes the edited attributes to the window; without this the position and size set above
        // would not apply.
        pickerDialog?.onWindowAttributesChanged(wl)
        pickerDialog?.setCanceledOnTouchOutside(true)
        pickerDialog?.show()
    }

    private fun dismissPickerDialog(v: View) {
        if (pickerDialog != null) {
            pickerDialog?.dismiss()
        }
    }

    /**
     * The sheet is closed before the permission request so it does not remain behind the
     * permission prompt or camera.
     */
    private fun onTakePhotoClick(v: View) {

        if (pickerDialog != null) {
            pickerDialog?.dismiss()
        }

        PermissionUtils.requestPermissions(
            lifecycle,
            getString(R.string.camera_permission_tip),
            PermissionUtils.getPhotoPermissions()
        ) { takePhotoAfterPermission() }
    }

    private fun takePhotoAfterPermission() {
        launchCamera()
    }

    /**
     * Closes the sheet, then asks for the same photo permissions before opening the gallery.
     */
    private fun onPickAlbumClick(v: View) {
        if (pickerDialog != null) {
            pickerDialog?.dismiss()
        }
        checkPickPermission()
    }

    private fun launchCamera() {
        // A fresh temp file is made for each capture, and its Uri is stored so onTakePictureResult
        // can find the photo.
        pendingPhotoUri = UriUtils.file2Uri(AppUtils.createTempImageFile())
        takePhotoLauncher.launch(pendingPhotoUri!!)
    }

    /**
     * The list holds one to three items: shots followed by an add slot, or three shots with no
     * slot once full.
     */
    private fun addScreenshot(file: File) {
        val list: MutableList<FeedbackItem> =
            feedbackScreenshotsAdapter.data
        // With the add slot last, inserting before it grows [add] to [shot, add] with count 1, or
        // [shot, add] to [shot, shot, add] with count 2.
        if (list.size < 3) {
            val item = FeedbackItem(2)
            item.payload = file
            list.add(list.size - 1, item)
            // Re-marks the last item as an empty add slot, so the slot stays last after the
            // insert.
            list[list.size - 1].payload = null
            list[list.size - 1].type = 1
            updatePicCount(list.size - 1)
        } else if (list.size == 3) {
            list[2].payload = file
            list[2].type = 2
            updatePicCount(3)
        }
        // The whole list is redrawn because items can be inserted and also changed in place.
        feedbackScreenshotsAdapter.notifyDataSetChanged()
    }

    private fun updatePicCount(num: Int) {
        binding.tvPicCount.text = "$num" + "/3"
    }

    private fun submitFeedback() {
        // Shown first, so every early return below has to hide it again.
        loadingDialog?.show()
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(getString(R.string.check_network))
            hideLoading()
            return
        }
        // 判断输入长度
        if (binding.etContent.text.toString().trim().isEmpty()) {
            ToastHelper.showToast(getString(R.string.tip_content))
            hideLoading()
            return
        }
        // Everything below runs through userModel.launch; the outer catch turns any failure while
        // building the body into the create-failure toast.
        userModel.launch {
            try {
                val builder =
                    MultipartBody.Builder()

                // 用户ID
                val userId = FitInfoStore.getInfo("USER_ID", "")
                // The user ID part is only sent when an ID has been stored.
                if (userId.isNotEmpty()) {
                    builder.addFormDataPart("userId", userId)
                }
                // The feedbackId part is what links this reply to the message shown on screen; it
                // is skipped when the details have no ID.
                if (feedbackDetails != null) {
                    val feedbackId = feedbackDetails?.feedbackId
                    if (feedbackId != null && feedbackId.isNotEmpty()) {
                        builder.addFormDataPart("feedbackId", feedbackId)
                    }
                }
                builder.addFormDataPart("context", binding.etContent.text.toString().trim())
                builder.addFormDataPart(
                    "handleTimestamp",
                    (System.currentTimeMillis() / 1000).toString()
                )

                builder.addFormDataPart(
                    "phoneModel",
                    AppUtils.getDeviceModel() + " (" + AppUtils.getSystemVersion() + ")"
                )

                // 计算时区偏移（分钟），考虑夏令时
                val zone: TimeZone = TimeZone.getDefault()
                // Uses the current offset while daylight time is in effect, otherwise the raw
                // offset; UTC+8 without DST gives 28800000 ms, sent as 480 minutes.
                val offsetMillis =
                    if (zone.inDaylightTime(DateUtils.getGmtDate())) zone.getOffset(DateUtils.getGmtDate().time) else zone.rawOffset
                builder.addFormDataPart("timeZone", (offsetMillis / 1000 / 60).toString())

                // 提交本地截图，不包含服务器图片
                val list: MutableList<FeedbackItem> =
                    feedbackScreenshotsAdapter.data as MutableList<FeedbackItem>
                // The add slot has a null payload and is skipped; the other items here are type 2
                // local shots, so the cast to File holds, and server images sit in the other
                // adapter.
                for (i in list.indices) {
                    if (list[i].payload != null) {
                        val bigFile: File =
                            list[i].payload as File

                        // Indices 0 to 2 are sent, which with at most three items covers every
                        // screenshot.
                        val scroll = i <= 2 // 取前3张
                        if (scroll) {
                            // 创建 RequestBody 对象
                            val requestFile =
                                RequestBody.create(
                                    "application/octet-stream".toMediaTypeOrNull(),
                                    bigFile
                                )

                            // 添加文件部分
                            builder.addFormDataPart(
                                "imgFiles",
                                bigFile.name,
                                requestFile
                            )
                        }
                    }
                }

                // Both log sections only collect files whose paths end in "zh" or "txt", which
                // includes the ".zh" copies made by cropStringFile.
                val zhFileFilter =
                    FileFilter { pathname -> pathname != null && (pathname.absolutePath.endsWith("zh") || pathname.absolutePath.endsWith("txt")) }

                // 是否允许上传日志
                if (binding.cbUploadLog.isChecked) {
                    // 获取应用日志
                    try {
                        // App logs are taken from the folder holding the app log path, and the zip
                        // is written to that same folder.
                        val zipDirectory =
                            FileUtils.getFileByPath(LogManager.getAppLogPath()).parent
                        if (zipDirectory != null) {
                            val logFiles = FileUtils.listFilesInDirWithFilter(zipDirectory, zhFileFilter)!!
                            // File compares by path, so this puts the files in descending path
                            // order before the size budget is applied.
                            logFiles.sortDescending()
                            if (!logFiles.isEmpty()) {
                                // Adds files in that order until the total would pass 10 MiB; with
                                // sizes of 4, 5 and 3 MiB, the first two are kept (9 MiB) and the
                                // loop stops at 12.
                                var zipSize = 0L
                                val zipFileSizeLimit: Long = (10 * 1024 * 1024).toLong()
                                var zipFiles: MutableList<File> = ArrayList()
                                for (file in logFiles) {
                                    zipSize += file.length()
                                    if (zipSize > zipFileSizeLimit) break
                                    zipFiles.add(file)
                                }
                                // The list is empty only when the first file alone is over 10 MiB;
                                // then a trimmed copy of that file is made and used instead.
                                if (zipFiles.isEmpty()) {
                                    val newLogFile =
                                        async {
                                            cropStringFile(
                                                logFiles[0],
                                                zipFileSizeLimit
                                            )
                                        }.await()
                                    // A null copy means trimming failed, and the app log part is
                                    // then left out.
                                    if (newLogFile != null) {
                                        zipFiles.add(newLogFile)
                                    }
                                }
                                if (!zipFiles.isEmpty()) {
                                    // 生成文件路径和文件名
                                    val zipOutputFile = FileUtils.getFileByPath(
                                        (zipDirectory + File.separator + "feedback_app_" + System.currentTimeMillis() / 1000) + ".zip"
                                    )
                                    ZipUtils.zipFiles(
                                        zipFiles,
                                        zipOutputFile
                                    )
                                    // The zip goes under the same "imgFiles" field as the
                                    // screenshots, so the server receives logs and images in one
                                    // field.
                                    builder.addFormDataPart(
                                        "imgFiles",
                                        zipOutputFile.name,
                                        RequestBody.create(
                                            "application/octet-stream".toMediaTypeOrNull(),
                                            zipOutputFile!!
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // Same steps as the app log, using the Bluetooth log folder and a "feedback_ble_"
                // zip name.
                if (binding.cbUploadLog.isChecked) {
                    // 获取蓝牙日志
                    try {
                        val zipDirectory =
                            FileUtils.getFileByPath(LogManager.getBleLogPath()).parent
                        if (zipDirectory != null) {
                            val logFiles = FileUtils.listFilesInDirWithFilter(zipDirectory, zhFileFilter)!!
                            logFiles.sortDescending()
                            if (!logFiles.isEmpty()) {
                                var zipSize = 0L
                                val zipFileSizeLimit: Long = (10 * 1024 * 1024).toLong()
                                var zipFiles: MutableList<File> = ArrayList()
                                for (file in logFiles) {
                                    zipSize += file.length()
                                    if (zipSize > zipFileSizeLimit) break
                                    zipFiles.add(file)
                                }
                                if (zipFiles.isEmpty()) {
                                    val newLogFile =
                                        async {
                                            cropStringFile(
                                                logFiles[0],
                                                zipFileSizeLimit
                                            )
                                        }.await()
                                    if (newLogFile != null) {
                                        zipFiles.add(newLogFile)
                                    }
                                }
                                if (!zipFiles.isEmpty()) {
                                    // 生成文件路径和文件名
                                    val zipOutputFile = FileUtils.getFileByPath(
                                        (zipDirectory + File.separator + "feedback_ble_" + System.currentTimeMillis() / 1000) + ".zip"
                                    )
                                    ZipUtils.zipFiles(
                                        zipFiles,
                                        zipOutputFile
                                    )
                                    builder.addFormDataPart(
                                        "imgFiles",
                                        zipOutputFile.name,
                                        RequestBody.create(
                                            "application/octet-stream".toMediaTypeOrNull(),
                                            zipOutputFile!!
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // The result of the save does not come back here; it arrives later through the
                // feedbackSave observer set up in initData.
                try {
                    builder.build()
                        .let { userModel.feedBackMsgSave(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToast(getString(R.string.msg_create_failure))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == pickImageRequestCode) {
            try {
                // A null Uri or one that cannot be mapped to a file gives null, and the user sees
                // the error toast.
                var picFile = UriUtils.uri2File(data?.data)
                if (picFile == null) {
                    ToastHelper.showResToast(R.string.get_excption)
                    return
                }
                // Passing the File takes the branch that needs no Uri conversion.
                compressAndAttach(this@MsgFeedbackActivity, picFile)
            } catch (e: Exception) {
                e.printStackTrace()
                LogManager.debug("获取相册", "获取相册异常：$e")
                // 相册获取异常提示
                ToastHelper.showResToast(R.string.get_excption)
            }
        }
    }

    /**
     * 保留日志文件末尾的部分条目写入新文件，超时或失败时返回null
     */
    private suspend fun cropStringFile(file: File, fileSizeLimit: Long): File? {
        // File work runs on the IO dispatcher and is bounded by a 30-second timeout.
        return withContext(Dispatchers.IO) {
            withTimeout(30000) { // 30000毫秒 = 30秒
                // The block completes the continuation itself, with the new file or with null when
                // any exception is thrown.
                suspendCancellableCoroutine<File?> { continuation ->
                    try {
                        // The copy sits beside the source with a seconds suffix and the ".zh"
                        // extension, so "app.txt" becomes "app_<seconds>.zh".
                        val newFilePath = ((FileUtils.getDirName(file) + FileUtils.getFileNameNoExtension(file)) +
                            "_" + System.currentTimeMillis() / 1000) + ".zh"
                        FileUtils.createOrExistsFile(newFilePath)
                        val newFile = FileUtils.getFileByPath(newFilePath)

                        // 计算压缩比例
                        val originalSize = file.length()
                        // Share of the file to keep; a 40 MiB file against the 10 MiB limit gives
                        // 0.25.
                        val ratio = fileSizeLimit * 1.0f / originalSize

                        // 读取原始文件内容
                        val newLogData = FileIOUtils.readFile2String(file)
                        // Line breaks are removed and the text is split on '#', so the entries
                        // written back have neither line breaks nor '#' separators.
                        val newLogDataList =
                            newLogData!!.replace("\n", "").replace("\r", "")
                                .split("#").toMutableList()

                        // 丢弃前置条目
                        for (i in (newLogDataList.size * (1 - ratio)).toInt()..<newLogDataList.size) {
                            // Each entry reopens the file in append mode, so the copy is built up
                            // in the original entry order.
                            appendToFile(newFile, newLogDataList[i], true)
                        }

                        LogUtils.i("cropStringFile newFilePath:" + newFilePath + ",size:" + newFile.length())
                        continuation.resume(newFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(null)
                    }
                }
            }
        }
    }

    /**
     * 删除日志目录下的Zip文件
     */
    private fun deleteOldZipFiles() {
        // Same zip filter as handleSubmitResult, applied here to both log folders when the screen
        // is destroyed.
        val zipFiles =
            FileFilter { pathname -> pathname != null && pathname.absolutePath.endsWith("zip") }

        // 获取应用日志
        var zipDirectory = FileUtils.getFileByPath(LogManager.getAppLogPath()).parent
        if (zipDirectory != null) {
            // The result is asserted non-null; any exception here propagates out of clearCache.
            val oldZipFiles = FileUtils.listFilesInDirWithFilter(zipDirectory, zipFiles)!!
            for (zipFile in oldZipFiles) {
                FileUtils.delete(zipFile)
            }
        }

        // 获取蓝牙日志
        zipDirectory = FileUtils.getFileByPath(LogManager.getBleLogPath()).parent
        if (zipDirectory != null) {
            val oldZipFiles = FileUtils.listFilesInDirWithFilter(zipDirectory, zipFiles)!!
            for (zipFile in oldZipFiles) {
                FileUtils.delete(zipFile)
            }
        }
    }

    /**
     * Cache cleanup runs in the background so file deletion does not hold up the main thread while
     * the screen closes.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        AppUtils.runInBackground {
            clearCache()
        }
    }

    companion object

    /**
     * Success passes on the Response code, or null, which shows nothing, if the result is not a
     * Response. Both error states show the create-failure toast. Other states are ignored without
     * hiding the loading dialog.
     */
    private fun handleSubmitResult(state: UiStateResult) {
        when (state) {
            is UiStateResult.Success<*> -> handleSubmitResult((state.result as? Response<*>)?.code)
            is UiStateResult.Error, is UiStateResult.ErrorResult -> handleSubmitResult("0001")
            else -> {}
        }
    }
}
