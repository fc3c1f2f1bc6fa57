/*
 * Shows and edits the device's SOS emergency contacts. Contacts arrive through the view model's
 * emergency-contact live data and are copied into contactsItems, which backs the list adapter;
 * updateContactsView then sets the counter, section visibility and button alpha from that list and
 * the bean's switch. Adding a contact, deleting one by long press, and flipping the switch all
 * build a fresh EmergencyContactBean and send it through setEmergencyContacts. Two collected flows
 * drive the shared loading dialog, and a successful set calls loadEmergencyContacts so the list is
 * reloaded from the device. loadDialog and the result launcher are lateinit and assigned in
 * initView, so any path that shows the dialog or launches the picker depends on initView having
 * run.
 */
package com.zaldevel.agmnexus.ui.device.setting.contacts

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivitySosContactsBinding
import app.ui.binding.ContactItemBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.net.https.response.SosResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.device.bean.ContactsItem
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ContactBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SosContactsActivity :
    Hilt_SosContactsActivity<ActivitySosContactsBinding, DeviceModel>(ActivitySosContactsBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    /**
     * Stays 1 until onContactsLoaded copies the bean's max; it limits adding in onClick and picks
     * the button alpha in updateContactsView.
     */
    private var maxCount: Int = 1
    /**
     * The one list the adapter reads; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private val contactsItems = ArrayList<ContactsItem>()
    private lateinit var loadDialog: Dialog
    private lateinit var addContactResultLauncher: ActivityResultLauncher<Intent>
    private fun createAdapter() = object : BaseBindingAdapter<ContactsItem, ContactItemBinding>(contactsItems) {
                override fun onBindItem(holder: ContactItemBinding, item: ContactsItem, position: Int) {
                    bindItem(
                        holder as ContactItemBinding,
                        item as ContactsItem,
                        position
                    )
                }

                private fun bindItem(
                    v: ContactItemBinding,
                    t: ContactsItem,
                    position: Int
                ) {
                    v.apply {
                        nameText.text = AppUtils.formatDisplayText(t.name)
                        phoneText.text = t.phone
                        // The row's delete button is always hidden, so a long press is the only
                        // way to delete.
                        deleteButton.visibility = View.GONE
                        // Returns true on both branches so the long press is consumed even when
                        // the device is offline.
                        itemLayout.setOnLongClickListener {
                            if (!viewModel.isDeviceConnected()) {
                                ToastHelper.showResToast(com.zaldevel.agmnexus.R.string.unconnected_device_tip)
                                return@setOnLongClickListener true
                            }

                            // The position is captured at bind time, so showDeleteContactDialog
                            // checks it against the current size before using it.
                            showDeleteContactDialog(position)
                            return@setOnLongClickListener true
                        }
                    }
                }

                override fun createBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ContactItemBinding {
                    return ContactItemBinding.inflate(layoutInflater, parent, false)
                }
            }

    /**
     * A null response leaves the icon and caption as they were, including hidden.
     */
    private fun updateSosInfo(response: SosResponse?) {
        val binding = this.binding

        response?.let { sosInfo ->
            binding.leftIcon.visibility = View.VISIBLE
            binding.captionText.visibility = View.VISIBLE

            // The light-mode image URL is used in light mode and imgUrl otherwise.
            if (isLightMode()) {
                ImageLoader.with(this).loadString(sosInfo.lightImgUrl).into(binding.leftIcon)
            } else {
                ImageLoader.with(this).loadString(sosInfo.imgUrl).into(binding.leftIcon)
            }
            binding.captionText.text = sosInfo.desc
        }
    }

    private fun onContactsLoaded(bean: EmergencyContactBean?) {
        // Null beans are ignored, so the list shown stays unchanged.
        if (bean == null) return

        val binding = this.binding

        LogUtils.i("contacts:${GsonUtils.toJson(bean)}")
        // Set before updateContactsView so the "n/max" counter and button alpha use the new limit.
        maxCount = bean.max

        binding.notificationSwitch.isChecked = bean.sosSwitch

        contactsItems.clear()

        // A null contactList yields an empty list, which updateContactsView shows as the
        // empty-state layout.
        contactsItems.addAll(
            bean.contactList?.map {
                ContactsItem(
                    it.contacts_name, it.contacts_number, true
                )
            } ?: emptyList()
        )
        updateContactsView()
    }

    private fun registerContactLauncher() {
        addContactResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            handleContactPicked(result)
        }
    }

    private fun handleContactPicked(result: ActivityResult?) {
        // A cancelled picker or a result without data changes nothing.
        if (result?.resultCode == RESULT_OK && result.data != null) {
            val intent = result.data!!
            // The JSON list under "PhoneDtoModel" becomes the whole set sent to the device,
            // because saveContacts builds the bean from this list alone.
            val data: List<ContactsItem> =
                GsonUtils.fromJson(
                    intent.getStringExtra("PhoneDtoModel"),
                    object : TypeToken<List<ContactsItem>>() {}.type
                )
            saveContacts(data)
        }
    }

    /**
     * The click has already flipped the switch; when offline it is flipped back, and saveContacts
     * then shows the offline toast and returns. When online, the current contacts are resent with
     * the new switch state.
     */
    private fun saveCurrentContacts(v: View) {
        if (!viewModel.isDeviceConnected()) {
            binding.notificationSwitch.isChecked = !binding.notificationSwitch.isChecked
        }
        saveContacts(contactsItems)
    }


    private fun truncateContactName(contactBean: ContactBean) {
        // 先检查字节长度
        var isTruncated = false
        // Drops one code point at a time until the UTF-8 size is at most 46 bytes;
        // offsetByCodePoints keeps surrogate pairs whole. For example, a 20-character CJK name is
        // 60 bytes, is cut to 15 characters (45 bytes), and the suffix brings it to 48 bytes, so a
        // truncated name can reach 49 bytes.
        while (contactBean.contacts_name.toByteArray(Charsets.UTF_8).size > 46) {
            contactBean.contacts_name = contactBean.contacts_name.substring(
                0, contactBean.contacts_name.offsetByCodePoints(contactBean.contacts_name.length, -1)
            )
            isTruncated = true
        }

        // 只在真正截断时添加省略号
        if (isTruncated) {
            contactBean.contacts_name = "${contactBean.contacts_name}..."
        }
    }

    private fun openAddContact() {
        // The current list as JSON and maxCount go to AddContactActivity, whose result comes back
        // through handleContactPicked.
        val intent = Intent(this, AddContactActivity::class.java)
        intent.putExtra("data", GsonUtils.toJson(contactsItems))
        intent.putExtra("max", maxCount)
        addContactResultLauncher.launch(intent)
    }

    private fun updateContactsView() {
        val binding = this.binding

        // For example, 2 contacts with a max of 5 show "2/5".
        binding.titleText.text = "${contactsItems.size}/${maxCount}"

        // The switch state comes from the live data's current value, not from the on-screen
        // switch.
        val emergencyContactBean =
            viewModel.deviceSetting.getEmergencyContactLiveData().value as EmergencyContactBean
        if (!emergencyContactBean.sosSwitch) {
            // 紧急联系人开关关闭时
            binding.itemList.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.toggleLayout.visibility = View.GONE
            binding.hintText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        } else {
            // 紧急联系人开关打开时
            binding.hintText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            // An empty list shows toggleLayout in place of the list and its header.
            if (contactsItems.size == 0) {
                binding.itemList.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.toggleLayout.visibility = View.VISIBLE
            } else {
                binding.itemList.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.VISIBLE
                binding.toggleLayout.visibility = View.GONE
                binding.itemList.adapter?.notifyDataSetChanged()
            }
            // With max 5, four contacts leave both add buttons fully opaque and five dim them to
            // 0.4; a count above max matches neither branch and leaves alpha unchanged.
            if (contactsItems.size < maxCount) {
                binding.firstButton.alpha = 1f
                binding.secondButton.alpha = 1f
            } else if (contactsItems.size == maxCount) {
                binding.firstButton.alpha = 0.4f
                binding.secondButton.alpha = 0.4f
            }
        }
    }


    /**
     * b is the adapter position captured at bind time; a position past the current list end
     * returns without showing a dialog.
     */
    private fun showDeleteContactDialog(b: Int) {
        if (b >= contactsItems.size)
            return

        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.sos_delete_title),
            getString(R.string.dialog_cancel_btn_txt),
            getString(R.string.sos_record_delete_btn),
            object : DialogUtils.ClickCallback {
                // Cancel only; nothing is sent.
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    loadDialog.show()

                    val binding = this@SosContactsActivity.binding

                    // Rebuilds the full list from contactsItems, drops entry b and sends the rest
                    // with the current max and switch state. Names are not truncated here, and
                    // contactsItems is not edited; the row disappears when the reload after a
                    // successful set refills it.
                    val emergencyContactBean = EmergencyContactBean()
                    emergencyContactBean.max = maxCount
                    emergencyContactBean.sosSwitch = binding.notificationSwitch.isChecked
                    val contactList: MutableList<ContactBean> = ArrayList()
                    val iterator: Iterator<*> = contactsItems.iterator()

                    while (iterator.hasNext()) {
                        val item = iterator.next() as ContactsItem
                        val contactBean2 = ContactBean()
                        contactBean2.contacts_name = item.name
                        contactBean2.contacts_number = item.phone
                        contactList.add(contactBean2)
                    }

                    contactList.removeAt(b)
                    emergencyContactBean.contactList = contactList

                    viewModel.setEmergencyContacts(emergencyContactBean)
                }
            })
        if (dialog != null) {
            dialog.show()
        }
    }


    private fun saveContacts(data: List<ContactsItem>) {
        // The loading dialog is shown before the connection check, so the offline path has to
        // schedule its dismissal.
        loadDialog.show()

        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(com.zaldevel.agmnexus.R.string.unconnected_device_tip)
            DialogUtils.scheduleDismiss(loadDialog)
            return
        }

        val binding = this.binding

        val bean = EmergencyContactBean()
        bean.max = maxCount
        bean.sosSwitch = binding.notificationSwitch.isChecked

        val contactList = data.map {
            ContactBean().apply {
                contacts_name = it.name
                // Runs right after the name is set, so the device receives the shortened name.
                truncateContactName(this)
                contacts_number = it.phone
            }
        }
        bean.contactList = contactList
        LogUtils.i("setEmergencyContacts" + GsonUtils.toJson(bean))
        viewModel.setEmergencyContacts(bean)
        // Usage is reported only when at least one contact is saved.
        if (contactList.isNotEmpty()) {
            AppTrackingManager.reportFunctionStatus("6", "1")
        }
    }


    override fun getTitleBarViewId(): Int = binding.titleInclude.toolbar.id

    override fun initData() {
        super.initData()

        viewModel.getSosInfo()

        // Both observers are tied to this activity's lifecycle; the contact observer is what fills
        // contactsItems.
        viewModel.sosInfoLiveData.observe(this) { updateSosInfo(it) }
        viewModel.deviceSetting.getEmergencyContactLiveData().observe(this) { onContactsLoaded(it) }

        // Shows or dismisses the shared loading dialog for the load request and shows a toast for
        // its command result.
        launchRepeatOnStarted {
            viewModel.emergencyContactsFlow.collect {
                when (it) {
                    is UiStateResult.Loading -> {
                        if (it.loading) {
                            if (!loadDialog.isShowing()) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                    }

                    else -> {}
                }
            }
        }

        // Called after both collectors and observers are set up.
        viewModel.loadEmergencyContacts()

        launchRepeatOnStarted {
            viewModel.emergencyContactsSetState.collect {
                when (it) {
                    is UiStateResult.Loading -> {
                        if (it.loading) {
                            if (!loadDialog.isShowing()) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                        // Only a SUCCEED result reloads the contacts, so the list reflects what
                        // the device stored.
                        if (it.result == SendCmdState.SUCCEED) {
                            viewModel.loadEmergencyContacts()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        setTitleText(R.string.sos_emergency_contacts)

        // Must be assigned before any save or flow event calls show on it.
        loadDialog = DialogUtils.buildTextDialog(this)

        val binding = this.binding

        setOnClickListeners(this, binding.firstButton, binding.secondButton)

        registerContactLauncher()
        // 初始化适配器
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@SosContactsActivity)
            setHasFixedSize(true)
            // setHasFixedSize is set, so the list's own size is not recomputed when items change.
            adapter = createAdapter()
        }

        // A click listener is used rather than a checked-change listener, so setting isChecked in
        // onContactsLoaded does not trigger a save.
        binding.notificationSwitch.setOnClickListener {
            saveCurrentContacts(it)
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        val binding = this.binding
        when (viewId) {
            // Both add buttons behave the same.
            binding.firstButton.id, binding.secondButton.id -> {
                if (contactsItems.size < maxCount) {
                    // The contact picker opens only after READ_CONTACTS is granted through
                    // PermissionUtils.
                    PermissionUtils.requestPermissions(
                        lifecycle,
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        getString(com.zaldevel.agmnexus.R.string.contacts_perm_title),
                        "${getString(com.zaldevel.agmnexus.R.string.contacts_perm_description)}\n${
                            getString(
                                com.zaldevel.agmnexus.R.string.contacts_perm_reason
                            )
                        }",
                        getString(com.zaldevel.agmnexus.R.string.permission_btn_allow_and_use),
                        getString(com.zaldevel.agmnexus.R.string.setup_no_allow)
                    ) {
                        openAddContact()
                    }
                } else {
                    ToastHelper.showResToast(R.string.sos_max_contacts_reached)
                }
            }
        }
    }
}
