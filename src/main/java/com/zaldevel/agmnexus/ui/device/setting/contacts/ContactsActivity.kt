/*
 * Shows the contacts stored on a connected BLE device and lets the user add or remove them.
 * initView reads the isLot extra, which picks either the plain list with a fixed cap of 10 or the
 * batch list whose cap the device reports. initData subscribes to the ViewModel's two contact
 * streams and then calls loadContacts. Each add or delete sends a whole new list to the device
 * and, on success, reads it back, and the observers then rebuild contacts and call refreshView.
 * One shared loadDialog covers every command and is dismissed on failure or when the read-back
 * reports its state.
 */
package com.zaldevel.agmnexus.ui.device.setting.contacts

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.zaldevel.agmnexus.R
import app.ui.binding.ListPanelBinding3
import app.ui.binding.ContactItemBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.device.bean.ContactsItem
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ContactBean
import com.zaldevel.ble.bean.ContactLotBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets

/**
 * 联系人 Activity
 *
 * 功能特点：
 * 1. 普通模式最多 10 个联系人，批量模式上限由设备返回
 * 2. 使用 RecyclerView + ViewBinding 展示联系人列表
 * 3. 支持从添加联系人界面选择联系人
 * 4. 支持长按删除联系人
 */
@AndroidEntryPoint
class ContactsActivity : Hilt_ContactsActivity<ListPanelBinding3, DeviceModel>(
    ListPanelBinding3::inflate, DeviceModel::class.java
), View.OnClickListener {

    /**
     * Kept in the companion, so the value is shared by every instance and lasts after this screen
     * closes. It is written only by the batch observer in initData and stays 0 until the device
     * reports a cap; with 0 contacts and maxCount 0, the check 0 < 0 fails and a click only shows
     * the maximum-reached toast.
     */
    companion object {
        /** 批量设置最大联系人数量 */
        var maxCount = 0
            private set
    }

    // ========== 常量定义 ==========
    private val tag = ContactsActivity::class.java.simpleName

    /** 普通模式最大联系人数量 */
    private val maxContactSize = 10
    /**
     * Read once in initView from the isLot extra, defaulting to false. It decides which BLE get
     * and set calls are used and which cap applies in refreshView and onClick.
     */
    private var lotMode =false

    // ========== UI 组件 ==========
    /** 加载中弹窗 */
    private lateinit var loadDialog: Dialog
    /** 添加联系人启动器 */
    private lateinit var addContactResultLauncher: ActivityResultLauncher<Intent>

    // ========== 数据集合 ==========
    /** 联系人数据列表 */
    private val contacts = ArrayList<ContactsItem>()

    // ================= ViewBinding 访问属性 =================
    
    /** ListPanelBinding3 快捷访问 */
    private val ui: ListPanelBinding3
        get() = binding as ListPanelBinding3

    /**
     * 联系人名称的 UTF-8 编码超过 46 字节时逐字截断，并在末尾追加 "..."
     */
    private fun adaptationNewVersion(contactBean: ContactBean) {
        // Records whether any trimming happened, so the suffix is appended once after the loop
        // rather than on each pass.
        var show = false
        // Trims one code point at a time until the UTF-8 form fits in 46 bytes. A 20-char CJK
        // name (60 bytes) drops to 15 chars (45 bytes), then "..." adds 3 bytes, so a trimmed name
        // can reach 49 bytes. Empty or short names are left untouched.
        while (contactBean.contacts_name.toByteArray(StandardCharsets.UTF_8).size > 46) {
            // offsetByCodePoints(length, -1) gives the start index of the last code point, so a
            // surrogate pair such as an emoji is removed whole and never split in half.
            contactBean.contacts_name = contactBean.contacts_name
                .substring(0, contactBean.contacts_name.offsetByCodePoints(contactBean.contacts_name.length, -1))
            show = true
        }
        if (show) {
            contactBean.contacts_name = contactBean.contacts_name + "..."
        }
    }

    /**
     * loadDialog and the launcher are lateinit, and every later method uses loadDialog, so both
     * must be set here before any send, delete or load runs.
     */
    override fun initView() {
        super.initView()
        setTitleText(R.string.device_contacts)
        
        // 1. 读取模式并初始化弹窗
        lotMode = intent.getBooleanExtra("isLot", false)
        loadDialog = DialogUtils.buildTextDialog(this)

        // 2. 设置点击监听器
        setOnClickListeners(this, ui.buttonFirst, ui.layoutSecond, ui.buttonSecond)

        // 3. 设置 RecyclerView
        val recyclerView = ui.recyclerList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // The adapter wraps the same contacts ArrayList instance, so the clear and addAll in
        // initData followed by notifyDataSetChanged update the list without a new adapter.
        recyclerView.adapter = createAdapter()
        
        // 4. 注册 ActivityResult 启动器
        initResultLauncher()
    }
    /**
     * 创建联系人列表适配器
     */
    private fun createAdapter(): BaseBindingAdapter<ContactsItem, ContactItemBinding> {
        return object : BaseBindingAdapter<ContactsItem, ContactItemBinding>(contacts) {
            /**
             * The delete button is hidden, so a long press is the only way to delete. The listener
             * captures position at bind time, which is why removeContact checks the index again.
             */
            override fun onBindItem(v: ContactItemBinding, t: ContactsItem, position: Int) {
                v.nameText.text = AppUtils.formatDisplayText(t.name)
                v.phoneText.text = t.phone
                v.deleteButton.visibility = View.GONE
                v.layoutItem.setOnLongClickListener { view: View ->
                    if (ControlBleTools.getInstance().isConnect) {
                        removeContact(position)
                    } else {
                        ToastHelper.showResToast(R.string.ble_disconnect)
                    }
                    // Returning true marks the long press as consumed, so no ordinary click
                    // follows it.
                    true
                }
            }

            public override fun createBinding(parent: ViewGroup, viewType: Int): ContactItemBinding {
                return ContactItemBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    override fun getTitleBarViewId(): Int {
        return ui.includedTitle.layoutTitle.id
    }

    /**
     * 注册 ActivityResult 启动器
     */
    private fun initResultLauncher() {
        // Android requires launchers to be registered before the activity is started, so this
        // happens during setup and not on click.
        addContactResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // The extra holds a JSON array of ContactsItem. It goes unchanged to
                    // sendContacts as the complete list. The existing entries were handed to
                    // AddContactActivity through the data extra.
                    val contactsJson = it.getStringExtra("PhoneDtoModel")
                    val list: List<ContactsItem> =
                        GsonUtils.fromJson(contactsJson, object : TypeToken<List<ContactsItem>>() {}.type)
                    sendContacts(list)
                }
            }
        }
    }

    /**
     * 刷新界面显示
     */
    private fun refreshView() {
        // The empty state shows layoutSecond, which is itself a click target for adding.
        if (contacts.size == 0) {
            // 无联系人：显示空状态
            ui.layoutFirst.visibility = View.GONE
            ui.layoutSecond.visibility = View.VISIBLE
        } else {
            // 有联系人：显示列表
            ui.layoutFirst.visibility = View.VISIBLE
            ui.layoutSecond.visibility = View.GONE
            
            // 更新适配器数据
            ui.recyclerList.adapter?.notifyDataSetChanged()
            
            // 更新标签文本
            ui.labelOne.text = getString(R.string.device_contacts) + " " +
                    contacts.size.toString() + "/" + (if (lotMode) maxCount else maxContactSize)
                
            // 更新添加按钮状态
            if (contacts.size < if (lotMode) maxCount else maxContactSize) {
                // 未满：正常显示
                ui.buttonFirst.alpha = 1.0f
                // The alpha is only a visual hint, and onClick enforces the cap. For example, 3
                // contacts in normal mode shows the label ending in 3/10 with full alpha.
                ui.buttonSecond.alpha = 1.0f
            } else if (contacts.size == if (lotMode) maxCount else maxContactSize) {
                // 已满：半透明表示不可添加
                ui.buttonFirst.alpha = 0.4f
                // If the count is above the cap, for instance after the device lowers maxCount,
                // neither branch runs and the buttons keep their previous alpha.
                ui.buttonSecond.alpha = 0.4f
            }
        }
    }

    /**
     * 发送联系人到设备
     */
    private fun sendContacts(data: List<ContactsItem>) {
        // The dialog is shown before the connection check, so the disconnected path dismisses it
        // through scheduleDismiss.
        loadDialog.show()
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.ble_disconnect)
            DialogUtils.scheduleDismiss(loadDialog)
            return
        }
        
        val list = ArrayList<ContactBean>()
        data.forEach { item ->
            val bean = ContactBean()
            bean.contacts_name = item.name
            // Each name is trimmed to the byte limit before sending. The phone number is copied
            // unchanged.
            adaptationNewVersion(bean)
            bean.contacts_number = item.phone
            list.add(bean)
        }
        LogUtils.i("setContactList" + GsonUtils.toJson(list))


        // The two modes differ only in the payload. Plain mode sends the bare list, and batch mode
        // wraps it in a ContactLotBean with the counts.
        if (!lotMode) {
            ControlBleTools.getInstance().setContactList(list, object :
                ParsingStateManager.SendCmdStateListener(lifecycle) {
                public override fun onState(state: SendCmdState) {
                    // On failure the dialog is dismissed here. On success it stays up, and the
                    // loadContacts callback dismisses it once the read-back reports.
                    if (state != SendCmdState.SUCCEED) {
                        DialogUtils.scheduleDismiss(loadDialog)
                        ToastHelper.showCmdStateToast(state)
                    } else {
                        loadContacts()
                        // Sending an empty list still reloads, but it reports no usage.
                        if (list.isNotEmpty()) {
                            AppTrackingManager.reportFunctionStatus("6", "1")
                        }
                    }
                }
            })
        } else {
            val dto = ContactLotBean()
            dto.allCount = list.size
            // The cap sent back is the last value the device reported through the batch observer.
            dto.maxCount = maxCount
            dto.data = list
            ControlBleTools.getInstance().setContactLotList(dto, object :
                ParsingStateManager.SendCmdStateListener(lifecycle) {
                public override fun onState(state: SendCmdState) {
                    if (state != SendCmdState.SUCCEED) {
                        DialogUtils.scheduleDismiss(loadDialog)
                        ToastHelper.showCmdStateToast(state)
                    } else {
                        loadContacts()
                        if (list.isNotEmpty()) {
                            AppTrackingManager.reportFunctionStatus("6", "1")
                        }
                    }
                }
            })
        }
    }

    /**
     * 显示删除确认弹窗，确认后将删除后的列表发送到设备
     */
    private fun removeContact(index: Int) {
        // Guards against a position captured by an older bind after the list has shrunk.
        if (index >= contacts.size) return
        
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.sport_reminder),
            getString(R.string.tips_remove_contact),
            getString(R.string.btn_remove),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    // 确认删除
                    loadDialog.show()
                    // The list is rebuilt from the current contacts, and the chosen index is
                    // dropped. With 3 contacts and a long press on position 1, a list of 2 is
                    // sent. Names here are not run through adaptationNewVersion.
                    val list = ArrayList<ContactBean>()
                    contacts.forEach { item ->
                        val bean = ContactBean()
                        bean.contacts_name = item.name
                        bean.contacts_number = item.phone
                        list.add(bean)
                    }
                    list.removeAt(index)
                    if (!lotMode) {
                        ControlBleTools.getInstance().setContactList(list, object :
                            ParsingStateManager.SendCmdStateListener(lifecycle) {
                            public override fun onState(state: SendCmdState) {
                                if (state != SendCmdState.SUCCEED) {
                                    DialogUtils.scheduleDismiss(loadDialog)
                                    ToastHelper.showCmdStateToast(state)
                                } else {
                                    // Unlike sendContacts, a successful delete reports no usage.
                                    loadContacts()
                                }
                            }
                        })
                    } else {
                        val dto = ContactLotBean()
                        dto.allCount = list.size
                        dto.maxCount = maxCount
                        dto.data = list
                        ControlBleTools.getInstance().setContactLotList(dto, object :
                            ParsingStateManager.SendCmdStateListener(lifecycle) {
                            public override fun onState(state: SendCmdState) {
                                if (state != SendCmdState.SUCCEED) {
                                    DialogUtils.scheduleDismiss(loadDialog)
                                    ToastHelper.showCmdStateToast(state)
                                } else {
                                    loadContacts()
                                }
                            }
                        })
                    }
                }
            }
        )
        // The dialog factory may return null, in which case nothing is shown.
        dialog?.show()
    }

    /**
     * 加载联系人列表
     */
    public fun loadContacts() {
        // Avoids a second show when called from a send or delete success, where the dialog is
        // already up.
        if (!loadDialog.isShowing) loadDialog.show()
        if (!lotMode) {
            ControlBleTools.getInstance().getContactList(object :
                ParsingStateManager.SendCmdStateListener(lifecycle) {
                public override fun onState(state: SendCmdState) {
                    // This callback carries only the command state. The contacts themselves arrive
                    // through the LiveData observed in initData. The toast is shown whatever the
                    // state.
                    DialogUtils.scheduleDismiss(loadDialog)
                    ToastHelper.showCmdStateToast(state)
                }
            })
        } else {
            ControlBleTools.getInstance().getContactLotList(object :
                ParsingStateManager.SendCmdStateListener(lifecycle) {
                public override fun onState(state: SendCmdState) {
                    DialogUtils.scheduleDismiss(loadDialog)
                    ToastHelper.showCmdStateToast(state)
                }
            })
        }
    }

    /**
     * 观察 ViewModel 数据变化
     */
    override fun initData() {
        super.initData()
        // Each emission replaces contacts entirely rather than merging, then redraws.
        viewModel.deviceSetting.contactListLive.observe(this) { contactList ->
            if (contactList != null) {
                LogUtils.i(
                    tag,
                    "contacts:" + GsonUtils.toJson(contactList)
                )
                contacts.clear()
                val models = ArrayList<ContactsItem>()
                for (bean in contactList) {
                    models.add(ContactsItem(bean.contacts_name, bean.contacts_number, true))
                }
                contacts.addAll(models)
                refreshView()
            }
        }
        // maxCount is updated before refreshView, so the label and the button alpha use the new
        // cap.
        viewModel.deviceSetting.contactLotLive.observe(this) { maxContactLot ->
            if (maxContactLot != null) {
                LogUtils.i(
                    tag,
                    "contacts:" + GsonUtils.toJson(maxContactLot)
                )
                maxCount = maxContactLot.maxCount
                contacts.clear()
                val models = ArrayList<ContactsItem>()
                // A null data field leaves contacts empty, which leads to the empty state.
                maxContactLot.data?.forEach {
                    models.add(ContactsItem(it.contacts_name, it.contacts_number, true))
                }
                contacts.addAll(models)
                refreshView()
            }
        }
        // The first fetch is made after both observers are registered.
        loadContacts()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches none of the three ids.
        val viewId = v?.id
        if (viewId == ui.buttonFirst.id || viewId == ui.layoutSecond.id || viewId == ui.buttonSecond.id) {
            // 检查是否已达到最大联系人数量
            if (contacts.size < if (lotMode) maxCount else maxContactSize) {
                // 请求读取联系人权限
                PermissionUtils.requestPermissions(
                    lifecycle, arrayOf(Manifest.permission.READ_CONTACTS),
                    getString(R.string.permission_access_contacts),
                    getString(R.string.common_easy_permission_body) + "\n" + getString(R.string.permission_contacts_description),
                    getString(R.string.common_easy_permission_footer),
                    getString(R.string.common_easy_permission_not_now)
                ) {
                    // 权限授予后，打开添加联系人界面
                    val intent = Intent(this, AddContactActivity::class.java)
                    // The current contacts go as JSON so AddContactActivity sees the existing
                    // entries. The max extra uses the literal 10, which is the same value as
                    // maxContactSize.
                    intent.putExtra("data", GsonUtils.toJson(contacts))
                    intent.putExtra("max", if (lotMode) maxCount else 10)
                    addContactResultLauncher.launch(intent)
                }
            } else {
                // This is reached at or above the cap, including batch mode before the device has
                // reported a cap.
                ToastHelper.showResToast(R.string.tips_max_contact)
            }
        }
    }
}
