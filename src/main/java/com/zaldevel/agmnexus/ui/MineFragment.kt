package com.zaldevel.agmnexus.ui

import app.ui.binding.ProfileBinding
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mine tab: the signed-in account (nickname, else the login name).
 */
@AndroidEntryPoint
class MineFragment : HiltMineFragment<ProfileBinding, UserModel>(ProfileBinding::inflate, UserModel::class.java) {

    override fun onResume() {
        super.onResume()
        binding.textView2.text = FitInfoStore.nickname.ifBlank { FitInfoStore.getInfo("USER_NAME", "") }
    }
}
