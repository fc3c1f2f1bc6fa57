/*
 * Lets the user pick phone contacts, up to the count in the "max" extra, and returns them to the
 * caller as JSON. initData parses the already chosen contacts from the "data" extra, then
 * loadContacts reads the phone book on an IO thread and rebuilds contactList, pre-checking entries
 * that match a chosen contact by phone and name. Every query change runs filterContacts, which
 * copies the matches into the adapter and toggles the list, the empty label and the submit button.
 * Checkbox clicks change isChecked on the shared ContactsItem objects, and submitSelection returns
 * every checked item from contactList under "PhoneDtoModel".
 */
package com.zaldevel.agmnexus.ui.device.setting.contacts

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.SearchScreenBinding
import app.ui.binding.ContactItemBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.device.bean.ContactsItem
import com.zaldevel.agmnexus.ui.device.bean.PhoneDtoModel
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PhoneContactsUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * 添加联系人 搜索界面
 */
class AddContactActivity :
    Hilt_AddContactActivity<SearchScreenBinding, DeviceModel>(SearchScreenBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    private val className = AddContactActivity::class.java.simpleName
    /**
     * Contacts chosen before this screen opened; they are read only when loadContacts decides
     * which phone-book entries start checked.
     */
    private var selectedContacts = ArrayList<ContactsItem>()
    /**
     * Full phone-book list in name order. The adapter holds these same objects, so checking a row
     * in a filtered view also marks the item here.
     */
    private var contactList = ArrayList<ContactsItem>()
    /**
     * Reused buffer that each filterContacts call clears and refills.
     */
    private var filteredContacts = ArrayList<ContactsItem>()
    private var loadingDialog: Dialog? = null
    /**
     * If the "max" extra is missing this stays 0, so collectChecked().size < maxSelectCount never
     * holds and every unchecked row is dimmed and refuses to be checked.
     */
    private var maxSelectCount = 0

    override fun initView() {
        super.initView()
        setTitleText(R.string.bt_contacts)
        binding.titleHeader.tvTitle.text = getString(R.string.bt_add_contact)
        maxSelectCount = intent.getIntExtra("max", 0)
        loadingDialog = DialogUtils.createTextDialog(this)
        // 初始化 RecyclerView
        val recyclerView = binding.resultsList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // The adapter starts from a copy of contactList, which is still empty at this point; rows
        // appear once loadContacts calls filterContacts.
        recyclerView.adapter = createAdapter()
        // 初始化搜索功能
        initSearch()
    }

    override fun initData() {
        super.initData()
        val contactsList = intent.getStringExtra("data")
        // The extra holds a JSON array of ContactsItem. It must be parsed before loadContacts
        // runs, because the matching loop there reads it.
        selectedContacts = GsonUtils.fromJson(contactsList ?: "", object : TypeToken<List<ContactsItem>>() {}.type)
        loadContacts()
    }

    /**
     * 初始化搜索功能
     */
    private fun initSearch() {
        setOnClickListeners(this, binding.clearIcon, binding.submitButton)
        // 键盘搜索监听
        binding.queryEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                filterContacts()
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the filter.
            false
        }
        // 搜索框文本变化监听
        binding.queryEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on every edit, so the search action and the clear icon only
                // repeat the same filter.
                filterContacts()
            }
        })
    }

    /**
     * 过滤联系人列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterContacts() {
        val query = binding.queryEdit.text.toString().trim()
        filteredContacts.clear()
        // 过滤出匹配的联系人
        for (contact in contactList) {
            // Case-insensitive substring match on name or phone. An empty query matches every
            // contact, so an empty box shows the whole list; for example, "ann" matches "Joanna"
            // because "JOANNA" contains "ANN".
            if (contact.name.uppercase(Locale.ROOT).contains(query.uppercase(Locale.ROOT))
                || contact.phone.uppercase(Locale.ROOT).contains(query.uppercase(Locale.ROOT))
            ) {
                filteredContacts.add(contact)
            }
        }
        // 更新 RecyclerView 的数据
        val resultAdapter = binding.resultsList.adapter as BaseBindingAdapter<ContactsItem, ContactItemBinding>?
        resultAdapter?.let {
            it.data.clear()
            it.data.addAll(filteredContacts)
            // The list and the submit button hide and the empty label shows exactly when no
            // contact matches.
            binding.resultsList.visibility = if (it.data.size > 0) View.VISIBLE else View.INVISIBLE
            binding.titleHeader.tvEmpty.visibility = if (it.data.size == 0) View.VISIBLE else View.INVISIBLE
            binding.submitButton.visibility = if (it.data.size == 0) View.GONE else View.VISIBLE
            it.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.clearIcon.id -> {
                KeyboardUtils.hideSoftInput(this)
                // The query text is left as it is; only the keyboard is hidden before the same
                // filter runs again.
                filterContacts() // 重新过滤联系人
            }

            binding.submitButton.id -> submitSelection()
        }
    }

    private fun submitSelection() {
        // Reads contactList rather than the filtered list, so items checked under an earlier,
        // different query are still returned.
        val contacts = contactList.filter { it.isChecked }
        setResult(RESULT_OK, intent.putExtra("PhoneDtoModel", GsonUtils.toJson(contacts)))
        finish()
    }

    private fun createAdapter() = object : BaseBindingAdapter<ContactsItem, ContactItemBinding>(
        ArrayList<ContactsItem>().apply { addAll(contactList) }
    ) {
        override fun createBinding(parent: ViewGroup, viewType: Int) =
            ContactItemBinding.inflate(layoutInflater, parent, false)

        override fun onBindItem(v: ContactItemBinding, t: ContactsItem, position: Int) {
            v.tvName.text = AppUtils.formatDisplayText(t.name)
            v.tvTitle.text = t.phone
            if (t.isChecked) {
                v.frContent.alpha = 1f
            } else {
                // Once the limit is reached, for example 3 checked with max 3, unchecked rows dim
                // to 0.6. Checked rows stay opaque so they can still be unchecked.
                v.frContent.alpha = if (collectChecked().size < maxSelectCount) {
                    1f
                } else {
                    0.6f
                }
            }

            v.cbBox.isChecked = t.isChecked
            v.cbBox.setOnClickListener {
                // The box has already toggled when the listener runs, so isChecked is the state
                // the user asked for.
                if (v.cbBox.isChecked) {
                    // 判断联系人选择数量
                    if (collectChecked().size < maxSelectCount) {
                        t.isChecked = v.cbBox.isChecked
                        // Warns as soon as this check reaches the limit exactly, such as the third
                        // of three.
                        if (collectChecked().size == maxSelectCount) {
                            ToastHelper.showResToast(R.string.bt_contact_select_max)
                        }
                    } else {
                        // Over the limit the item stays unchecked; the rebind below resets the box
                        // to match.
                        t.isChecked = !v.cbBox.isChecked
                        ToastHelper.showResToast(R.string.bt_contact_select_max)
                    }
                } else {
                    t.isChecked = v.cbBox.isChecked
                }
                // A full rebind is needed so every row's alpha reflects the new checked count.
                notifyDataSetChanged()
            }
        }
    }

    //checked contacts
    private fun collectChecked() = ArrayList<ContactsItem>().apply {
        contactList.forEach {
            if (it.isChecked) {
                add(it)
            }
        }
    }

    private fun loadContacts() {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<PhoneDtoModel>>() {
            override fun doInBackground(): List<PhoneDtoModel> {
                return PhoneContactsUtils.getPhoneAllContacts(this@AddContactActivity)
            }

            override fun onSuccess(result: List<PhoneDtoModel>?) {
                LogUtils.i("all list : ${GsonUtils.toJson(result)}")
                result?.let {
                    contactList.clear()
                    // Sorted by the natural String order of the names, which is case-sensitive.
                    it.sortedBy { it.name }.forEach {
                        val contactName = it.name
                        // Dashes and spaces are removed, so "555-12 34" becomes "5551234" and can
                        // be compared with the stored phones of chosen contacts.
                        val phone = it.telPhone.replace("-", "").replace(" ", "").trim()
                        contactList.add(ContactsItem(contactName, phone, false))
                        for (item in selectedContacts) {
                            if (TextUtils.equals(
                                    item.phone,
                                    it.telPhone.replace("-", "").replace(" ", "").trim()
                                ) && matchContactName(item.name, it.name)
                            ) {
                                // Swaps the unchecked item just added for a checked copy; break
                                // stops at the first chosen contact that matches.
                                contactList.removeAt(contactList.size - 1)
                                contactList.add(ContactsItem(it.name, phone, true))
                                break
                            }
                        }
                    }
                    // Applies the current query to the rebuilt list and fills the adapter.
                    filterContacts()
                }
            }

            override fun onCancel() {}

            override fun onFail(t: Throwable) {
                // A failure is only logged, so the list stays empty.
                LogManager.error(className, "获取联系人异常：${t}")
            }
        })
    }

    private fun matchContactName(deviceContactsName: String, contactsName: String): Boolean {
        if (TextUtils.equals(deviceContactsName, contactsName)) {
            return true
        }
        // 处理联系人name 以...结尾的情况
        if (deviceContactsName.endsWith("...")) {
            // A chosen name ending in "..." counts as truncated: the dots are dropped and the rest
            // must be a prefix of the phone-book name.
            var realName = deviceContactsName.substring(0, deviceContactsName.length - 3)
            // 判断是否存在中文
            if (AppUtils.containsChinese(realName) && realName.length > 3) {
                // Names that contain Chinese and are longer than three characters lose three more
                // characters before the prefix test, so a five-character remainder keeps only its
                // first two.
                realName = realName.substring(0, realName.length - 3)
            }
            if (contactsName.startsWith(realName)) {
                return true
            }
        }
        return false
    }

    override fun getTitleBarViewId(): Int {
        // Besides returning the title bar id, this turns off light status-bar mode.
        setStatusBarLightMode(false)
        return binding.titleBar.titleBarLayout.id
    }

    companion object
}
