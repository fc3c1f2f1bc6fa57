/*
 * Shows the server's numbered picture guide for allowing one background setting on one phone
 * brand. initView attaches an adapter over the images list. initData then observes the model's
 * reply and asks for the pictures of the brand and module given in the intent. Each reply replaces
 * the list and redraws it.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ItemCardBinding
import app.ui.binding.RecyclerTitleBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.KeepLiveResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Step-by-step pictures, from the server, of how to allow one background setting ("module") on one
 * phone brand ("phoneType"), in the server's order.
 */
@AndroidEntryPoint
class BackgroundDetailsActivity :
    Hilt_BackgroundDetailsActivity<RecyclerTitleBinding, DeviceModel>(RecyclerTitleBinding::inflate, DeviceModel::class.java) {

    /**
     * This is the adapter's backing list: it is filled in place on each reply, so the adapter must
     * be told after every change.
     */
    private val images = ArrayList<KeepLiveResponse.Data>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.background_permissions)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : BaseBindingAdapter<KeepLiveResponse.Data, ItemCardBinding>(images) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ItemCardBinding =
                ItemCardBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: ItemCardBinding, item: KeepLiveResponse.Data, position: Int) {
                // Step numbers start at 1, so the first picture is labelled "1".
                binding.text.text = (position + 1).toString()
                ImageLoader.with(this@BackgroundDetailsActivity).loadString(item.imgUrl).into(binding.imageSrc)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.bpdImageLiveData.observe(this) { result ->
            val data = (result as? Response<*>)?.data as? KeepLiveResponse ?: return@observe
            images.clear()
            // The sort field is compared as a number, not as text. For example "2", "10" and null
            // order as null (taken as 0), "2", "10". Equal keys keep the server's order because
            // sortedBy is stable.
            images.addAll(data.dataList.sortedBy { it.sort?.toIntOrNull() ?: 0 })
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // A missing phoneType is sent as 0, and a missing module as "7".
        viewModel.getBPDImageByPhoneType(intent.getIntExtra("phoneType", 0), intent.getStringExtra("module") ?: "7")
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id
}
