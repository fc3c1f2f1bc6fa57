/*
 * Shows a titled screen whose single list view, when tapped, opens WriteOffActivity.
 */
package com.zaldevel.agmnexus.ui.user

import android.content.Intent
import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.TitledLinearBinding

class AccountSecurityActivity : BaseActivity<TitledLinearBinding, BaseViewModel>(
    TitledLinearBinding::inflate,
    BaseViewModel::class.java
), View.OnClickListener {

    override fun initView() {
        super.initView()
        setTitleText(R.string.e_account_security)

        // This screen is its own click listener for the list view.
        setOnClickListeners(this, binding.list)
    }

    override fun getTitleBarViewId(): Int {
        return binding.title.titleBar.id
    }

    override fun onClick(v: View?) {
        // Returns early on a null view. Any id other than the list's is ignored.
        v ?: return
        when (v.id) {
            binding.list.id -> {
                startActivity(Intent(this, WriteOffActivity::class.java))
            }
        }
    }

}
