/*
 * Entry screen built on the two-button layout: the first button opens LoginActivity and the second
 * opens RegisterActivity.
 */
package com.zaldevel.agmnexus.ui.login

import android.content.Intent
import android.view.View

import app.ui.binding.TwoButtonDialogBinding
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity
import com.zaldevel.agmnexus.viewmodel.UserModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginHomeActivity :
    Hilt_LoginHomeActivity<TwoButtonDialogBinding, UserModel>(
        TwoButtonDialogBinding::inflate, UserModel::class.java
    ), View.OnClickListener {

    override fun initView() {
        super.initView()
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        setOnClickListeners(
            this, binding.firstButton,
            binding.secondButton
        )
    }

    /**
     * Besides returning the nested title bar's id, this turns off status-bar light mode whenever
     * the base class asks for the id.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBar.titleBar.id
    }

    /**
     * Neither branch calls finish, so this screen stays in the back stack and Back from either
     * target returns here.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.firstButton.id) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (id == binding.secondButton.id) {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }
}
