/*
 * Shows a list of single heart-rate readings for the date passed in the "date" intent extra.
 * initView reads that extra, attaches an adapter over heartRates, creates the loading dialog and
 * subscribes to the view model's singleHeartRateResult. initData asks the view model to query the
 * stored date. Each delivered response dismisses the dialog. handleResponse then copies the
 * returned entries into heartRates or clears the list, depending on the response code.
 * setEmptyState finally swaps the empty view and the list according to whether heartRates is
 * empty.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import app.ui.binding.RecyclerHeaderBinding
import app.ui.binding.PairTextBinding
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.healthy.bean.HeartRateHistoryBean
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.viewmodel.DailyModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeartRateHistoryActivity : Hilt_HeartRateHistoryActivity<RecyclerHeaderBinding,DailyModel>(RecyclerHeaderBinding::inflate,DailyModel::class.java),View.OnClickListener {

    /**
     * Created in initView; every delivered response dismisses it through
     * DialogUtils.scheduleDismiss.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Shared state: handleResponse fills or clears it, and the adapter's row binding reads it
     * directly by position.
     */
    private val heartRates = mutableListOf<HeartRateHistoryBean>()
    /**
     * Set from the date intent extra only when that extra is present, then passed unchanged to the
     * heart-rate query.
     */
    private var date:String = ""

    /**
     * A null response only dismisses the dialog; any code other than the four listed leaves
     * heartRates as it is but still updates the empty state.
     */
    private fun handleResponse(response: Response<SingleHeartRateResponse>?) {
        dismissLoading()
        response?.let { res ->
            when(res.code) {
                "0000" -> {
                    val response = res.data
                    response?.dataList?.let {
                        // Each entry is copied field by field into a new HeartRateHistoryBean and
                        // appended after any rows already held.
                        for (i in it.indices)
                        {
                            val heartRateResp = HeartRateHistoryBean()
                            heartRateResp.id = it[i].id
                            heartRateResp.measureData = it[i].measureData
                            heartRateResp.measureTime = it[i].measureTime
                            heartRates.add(heartRateResp)
                        }
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                "0001" -> {
                    heartRates.clear()
                }

                "0009" -> {
                    heartRates.clear()
                }

                "0012" -> {
                    heartRates.clear()
                }
            }
            // For example, after code 0012 the list is empty, so the empty view is shown and the
            // recycler view is hidden.
            setEmptyState(heartRates.size == 0)

        }

    }

    private fun setEmptyState(isShow:Boolean){
        if (isShow){
            binding.headerInclude.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }else{
            binding.headerInclude.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    private fun dismissLoading() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    private fun observeData() {
        viewModel.singleHeartRateResult.observe(this) { response ->
            handleResponse(response)
        }
    }

    override fun initData() {
        super.initData()
        // Results arrive asynchronously through the observer registered in observeData.
        viewModel.querySingleHeartRate(date)
    }
    override fun initView() {
        super.initView()
        binding.titleInclude.titleText.text = getString(R.string.historical_data)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = createAdapter()

        }
        // The extra is read twice; the second read with !! relies on this check having found it.
        if (intent.getStringExtra("date") != null)
        {
            date = intent.getStringExtra("date")!!
        }

        loadingDialog= DialogUtils.createTextDialog(this)
        setEmptyState(heartRates.size == 0)
        observeData()

    }

    override fun getTitleBarViewId(): Int {
        // Switches the status bar out of light mode as a side effect of supplying the title bar
        // id.
        setStatusBarLightMode(false)
        return binding.titleInclude.statusView.id
    }

    private fun createAdapter(): BaseBindingAdapter<HeartRateHistoryBean, PairTextBinding>
    {
        return object: BaseBindingAdapter<HeartRateHistoryBean, PairTextBinding>(heartRates){
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): PairTextBinding {
               return PairTextBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(
                v: PairTextBinding,
                t: HeartRateHistoryBean,
                position: Int)
            {
                // measureTime is parsed with toLong and formatted as month-day hour:minute; the
                // text comes from heartRates at position rather than from t.
                v.titleText.text = DateUtils.formatMillis(heartRates[position].measureTime.toLong(),"MM-dd HH:mm")
                v.infoText2.text = heartRates[position].measureData

            }

            }


    }

    override fun onClick(v: View?) {
    }


}
