/*
 * Edits the stored profile. initView fills the fields from UserBean().data; save validates them,
 * adds imperial height and weight, stores the bean and uploads it. A picture picked through
 * GetContent is copied, compressed and turned into a base64 JPEG data URL, which is stored in the
 * same bean and uploaded on its own. The view model's userBean state only drives the saved toast.
 */
package com.zaldevel.agmnexus.ui.user

import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityPersonalInfoBinding
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToInt

/**
 * The profile: avatar, name, height (cm) and weight (kg). Save stores it and sends it to the
 * server; a picked picture is compressed and sent as the avatar, as a data URL.
 */
@AndroidEntryPoint
class PersonalInfoActivity : Hilt_PersonalInfoActivity<ActivityPersonalInfoBinding, UserModel>(
    ActivityPersonalInfoBinding::inflate,
    UserModel::class.java
), View.OnClickListener {

    /**
     * save and the avatar path edit this one bean, so each save also stores the other's latest
     * changes.
     */
    private lateinit var user: UserBean

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onPicturePicked(it) }
    }

    override fun initView() {
        setTitleText(R.string.personal_info_title)
        user = UserBean().data
        binding.nicknameEdit.setText(user.nickname.trim())
        binding.heightEdit.setText(user.height)
        binding.weightEdit.setText(user.weight)
        showAvatar()
        setOnClickListeners(this, binding.avatarImage, binding.saveButton)
    }

    override fun initData() {
        viewModel.userBean.observe(this) {
            // Only success gets feedback here; other states leave the screen silent.
            if (it is UiStateResult.Success<*>) ToastHelper.showToast(getString(R.string.personal_info_saved))
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.avatarImage.id -> pickPicture.launch("image/*")
            binding.saveButton.id -> save()
        }
    }

    /** An empty name, height or weight is refused. */
    private fun save() {
        val name = binding.nicknameEdit.text.toString().trim()
        // toIntOrNull also refuses decimals and text, e.g. "170.5", which get the same empty-field
        // toast.
        val height = binding.heightEdit.text.toString().trim().toIntOrNull()
        val weight = binding.weightEdit.text.toString().trim().toIntOrNull()
        if (name.isEmpty() || height == null || weight == null) {
            ToastHelper.showToast(getString(R.string.personal_info_empty))
            return
        }
        user.nickname = name
        user.height = height.toString()
        user.weight = weight.toString()
        // Imperial copies: 170 cm / 2.54 = 66.9, which rounds to 67, and 65 kg × 2.2046 = 143.3,
        // which rounds to 143.
        user.britishHeight = (height / 2.54).roundToInt().toString()
        user.britishWeight = (weight * 2.2046).roundToInt().toString()
        // The bean is saved before the upload starts.
        user.saveData()
        viewModel.upLoadUserInfo(user)
    }

    private fun onPicturePicked(uri: Uri) {
        // lifecycleScope cancels this work if the activity is destroyed part way through.
        lifecycleScope.launch {
            val picked = withContext(Dispatchers.IO) {
                // One fixed cache file, which each pick overwrites.
                File(cacheDir, "head.jpg").also { file ->
                    contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }
            // If compression returns null, the copy is sent uncompressed.
            val small = viewModel.lubanHead(this@PersonalInfoActivity, picked) ?: picked
            user.head = "data:image/jpeg;base64," + withContext(Dispatchers.IO) {
                // NO_WRAP keeps the base64 free of line breaks, so the data URL stays one unbroken
                // string.
                Base64.encodeToString(small.readBytes(), Base64.NO_WRAP)
            }
            user.saveData()
            showAvatar()
            viewModel.upLoadAvatar(user.head)
        }
    }

    private fun showAvatar() {
        // With no avatar, the oval placeholder is shown.
        if (user.head.isEmpty()) {
            binding.avatarImage.setImageResource(R.drawable.def_oval_shape)
        } else {
            ImageLoader.with(this).load(user.head).placeholder(R.drawable.def_oval_shape).into(binding.avatarImage)
        }
    }
}
