/*
 * Collects a feedback form and posts it. The three check boxes act as one choice, and picking a
 * picture copies it into the cache. submit checks the description, then builds a multipart form
 * with the type, the texts, the device model, the time, the time-zone offset and any picture, and
 * hands it to uploadFeedbackInfo. The view model's feedbackMsg state then decides the outcome: a
 * "0000" code passes the new feedbackId to GlobalEventManager and closes the screen, and anything
 * else leaves it open with a failure toast.
 */
package com.zaldevel.agmnexus.ui.user

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.ProfileFormBinding
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.UpFeedbackResponse
import com.zaldevel.agmnexus.ui.GlobalEventManager
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * New feedback: a question type, a description (required), an optional contact and one optional
 * picture from the album, sent as one multipart form. Replies show up in MsgCenterActivity.
 */
@AndroidEntryPoint
class QuestionFeedbackActivity : Hilt_QuestionFeedbackActivity<ProfileFormBinding, UserModel>(
    ProfileFormBinding::inflate,
    UserModel::class.java
), View.OnClickListener {

    /**
     * Last picture picked. Each pick gets a new timestamped cache file, so a later pick replaces
     * this reference rather than overwriting the file.
     */
    private var picture: File? = null
    private lateinit var pickPicture: ActivityResultLauncher<String>

    override fun initView() {
        super.initView()
        setTitleText(R.string.question_feedback)
        binding.checkBox1.setText(R.string.feedback_type_function)
        binding.checkBox2.setText(R.string.feedback_type_connect)
        binding.checkBox3.setText(R.string.feedback_type_other)
        // onClick re-checks the tapped box and clears the others, so even tapping the checked box
        // leaves it checked and one type is always chosen.
        binding.checkBox1.isChecked = true
        binding.input1.setHint(R.string.feedback_content_hint)
        binding.input2.setHint(R.string.feedback_contact_hint)
        // Only two text fields are used; the third is hidden.
        binding.input3.visibility = View.GONE
        pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPicturePicked(uri) }
        setOnClickListeners(this, binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.image, binding.button)
    }

    override fun initData() {
        super.initData()
        viewModel.feedbackMsg.observe(this) { state ->
            when (state) {
                is UiStateResult.Success<*> -> {
                    val result = state.result
                    // Success counts only with code "0000", read from a Response or from the
                    // result's text.
                    if ((if (result is Response<*>) result.code else result?.toString()) == "0000") {
                        ToastHelper.showToast(getString(R.string.feedback_msg_create_success))
                        // feedbackId is null when data is not an UpFeedbackResponse, and it is
                        // passed on as is.
                        GlobalEventManager.appendFeedbackLogs(((result as? Response<*>)?.data as? UpFeedbackResponse)?.feedbackId)
                        finish()
                    } else {
                        ToastHelper.showToast(getString(R.string.msg_create_failure))
                    }
                }
                is UiStateResult.Error, is UiStateResult.ErrorResult -> ToastHelper.showToast(getString(R.string.msg_create_failure))
                else -> {}
            }
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.checkBox1.id, binding.checkBox2.id, binding.checkBox3.id -> {
                // One type at a time.
                listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3).forEach { it.isChecked = it.id == v.id }
            }
            binding.image.id -> pickPicture.launch("image/*")
            binding.button.id -> submit()
        }
    }

    private fun onPicturePicked(uri: Uri?) {
        // A cancelled pick keeps the earlier picture.
        uri ?: return
        val file = File(cacheDir, "feedback_" + System.currentTimeMillis() + ".jpg")
        // If the stream cannot be opened, the earlier picture stays.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        picture = file
        binding.image.setImageURI(Uri.fromFile(file))
    }

    private fun submit() {
        val content = binding.input1.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.showToast(getString(R.string.feedback_content_empty))
            return
        }
        val type = when {
            // Type codes follow the box labels: 1 function, 2 connection, 3 other.
            binding.checkBox1.isChecked -> "1"
            binding.checkBox2.isChecked -> "2"
            else -> "3"
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val userId = FitInfoStore.getInfo("USER_ID", "")
        // userId is sent only when one is stored. contact is always sent, as an empty string if
        // left blank.
        if (userId.isNotEmpty()) builder.addFormDataPart("userId", userId)
        builder.addFormDataPart("questionType", type)
        builder.addFormDataPart("context", content)
        builder.addFormDataPart("contact", binding.input2.text.toString().trim())
        // Unix seconds.
        builder.addFormDataPart("handleTimestamp", (System.currentTimeMillis() / 1000).toString())
        builder.addFormDataPart("phoneModel", Global.phoneModel())
        // Current offset in minutes, daylight saving included: UTC+8 gives 480 and UTC−5 gives
        // −300.
        builder.addFormDataPart("timeZone", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60).toString())
        // At most one file part, named after the cache file.
        picture?.let { builder.addFormDataPart("imgFiles", it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull())) }
        viewModel.uploadFeedbackInfo(builder.build())
    }
}
