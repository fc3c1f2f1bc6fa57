/*
 * Lets the user pick one function type for a DIY dial slot and returns the choice to the caller.
 * The caller passes a FunctionsConfig as JSON in the "type" extra and an optional "title".
 * loadFunctions parses it, ensures a type-0 option exists and fills the RecyclerView. Tapping a
 * row updates typeChoose and selectedType, and the adapter redraws so the check mark follows
 * selectedType. The back key and the title bar's right view both serialise the config into "data"
 * and finish with RESULT_OK.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.ContactListBinding
import com.zaldevel.agmnexus.ui.device.bean.diydial.MyDiyDialUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean.FunctionsConfig
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean.FunctionsConfig.FunctionsConfigType
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * @ClassName FunctionSelectActivity
 * @Description 功能选择页
 */
@AndroidEntryPoint
class FunctionSelectActivity : Hilt_FunctionSelectActivity<ContactListBinding, DeviceModel>(FunctionSelectActivityInflater, DeviceModel::class.java) {
    /**
     * Parsed in loadFunctions from the incoming JSON; lateinit, so it must not be read before
     * onCreate has run loadFunctions.
     */
    private lateinit var functionsConfig: FunctionsConfig
    private lateinit var functions: MutableList<FunctionsConfigType>
    /**
     * Holds a type value, not a list index; the adapter compares each row's type with it to place
     * the check mark.
     */
    private var selectedType = 0

    companion object {}

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.toolbar.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadFunctions()

        val title = intent.getStringExtra("title")
        if (title != null) {
            setTitleText(title)
        }
    }

    /**
     * Back returns the current choice exactly like the confirm button instead of cancelling, and
     * returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reuses the launching intent, so the original extras travel back alongside "data".
            val intent = this.intent
            intent.putExtra("data", GsonUtils.toJson(functionsConfig))
            setResult(RESULT_OK, intent)
            finish()
            // 拦截
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loadFunctions() {
        // 解析传入的功能配置
        functionsConfig = GsonUtils.fromJson(intent.getStringExtra("type"), FunctionsConfig::class.java)
        functions = functionsConfig.functionsConfigTypes

        // 保证存在无功能的选项
        val match = functions.any {
            it.type == 0
        }
        if (!match) {
            // 没有就强行插入一个无功能的选项
            functions.add(0, FunctionsConfigType(0))
        }
        selectedType = functionsConfig.typeChoose
        if (functions.isEmpty()) {
            finish()
            return
        }
        LogUtils.w(functions)

        // RecyclerView 设置适配器
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@FunctionSelectActivity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = FunctionAdapter(this@FunctionSelectActivity, functions) {
                onFunctionSelected(it)
            }
        }
    }

    /**
     * The index is the adapter's row position. Example: types [0, 3, 5] with selectedType 3;
     * tapping row 2 sets both typeChoose and selectedType to 5.
     */
    private fun onFunctionSelected(index: Int) {
        val selectedFunction = functions[index]

        // 执行选择功能后的逻辑
        functionsConfig.typeChoose = selectedFunction.type
        selectedType = functions[index].type

    }

    override fun initData() {
        getRightView()?.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onConfirmClick() {
        // 确定按钮点击事件
        val intent = this.intent
        intent.putExtra("data", GsonUtils.toJson(functionsConfig))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Declared inner so onBindViewHolder can read the activity's selectedType directly; the
     * selected callback reports the clicked position.
     */
    inner class FunctionAdapter(
        private val context: Context,
        private val data: List<FunctionsConfigType>,
        private var selected: (Int) -> Unit,
    ) : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {
        inner class FunctionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var itemLayout: ConstraintLayout = view.findViewById(R.id.itemLayout)
            var nameView: TextView = view.findViewById(R.id.functionNameTextView)
            var checkView: ImageView = view.findViewById(R.id.ivChecked)
        }

        private fun onItemClick(position: Int) {
            selected.invoke(position)
            // The callback runs first, so selectedType already holds the new type; the full
            // refresh then moves the check mark off the old row.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
            val function = data[position]
            holder.nameView.text =
                MyDiyDialUtils.getFunctionsDetailNameByType(
                    context,
                    function.type
                )
            // 根据是否被选中设置勾选标志
            holder.checkView.isVisible = function.type == selectedType

            holder.itemLayout.setOnClickListener {
                onItemClick(position)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FunctionViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_function_select, parent, false)
            return FunctionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
