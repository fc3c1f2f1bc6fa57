/*
 * Sends app notifications over BLE through ControlBleTools, in two modes. On init, each line of
 * the files under appDir is parsed as title#package into appNotices, which the spinner shows
 * through MyAdapter. The first button loads message lines from characterDir into
 * characterMessages. currentIndex then steps through those messages, either from the second and
 * third buttons or from a main-dispatcher coroutine loop. A separate stress mode starts several
 * plain threads that share one counter under a class-level lock until the total is reached. The
 * LiveData fields carry state from those threads and the loop back to the views, through observers
 * that initData registers only when app notice files exist.
 */
package com.zaldevel.agmnexus.ui.debug

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.EditFormBinding
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.debug.AppNotice

@AndroidEntryPoint
class DebugMultiThreadNoticeActivity :
    Hilt_DebugMultiThreadNoticeActivity<EditFormBinding, DeviceModel>(
        EditFormBinding::inflate,
        DeviceModel::class.java,
    ),
    View.OnClickListener {

    /**
     * Holds the character loop's job and is assigned only in startCharacterLoop. The fifth button
     * cancels it only while in its selected state, which is entered by that start.
     */
    lateinit var launchUI: Job
    /**
     * Created if absent in initData, as is characterDir below.
     */
    private val appDir = PathUtils.getExternalAppDataPath() + "/notice/app"
    private val characterDir = PathUtils.getExternalAppDataPath() + "/notice/character"
    /**
     * Filled from appDir; the spinner's selected position indexes this list directly.
     */
    private val appNotices = mutableListOf<AppNotice>()
    private val characterMessages = mutableListOf<String>()
    /**
     * Zero-based index into characterMessages, where -1 means nothing sent yet, so the first
     * forward step or loop pass sends item 0.
     */
    private var currentIndex = -1
    /**
     * Posted true whenever currentIndex moves; its observer shows the 1-based index and the
     * current message.
     */
    val indexChanged = MutableLiveData<Boolean>()
    /**
     * Drives fourthButton clickability: each stress thread posts false on start and true when it
     * finishes.
     */
    val sendEnabled = MutableLiveData<Boolean>()
    /**
     * Latest shared count; its observer rewrites only the part of summaryText before the slash.
     */
    val sentCount = MutableLiveData<Int>()
    private var adapter: MyAdapter? = null

    /**
     * Each call builds a fresh scope on the main dispatcher, so the returned Job is the only
     * handle for cancelling the work.
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job {
        return CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    /**
     * Sends characterMessages[currentIndex] as the body, using the selected app's title and
     * package. It returns silently when no spinner item exists; callers must keep currentIndex in
     * range. The send state is ignored by the empty listener.
     */
    private fun sendCharacterMessage() {
        val appNotice = appNotices.getOrNull(binding.categorySpinner.selectedItemPosition) ?: return
        val message = characterMessages[currentIndex]
        ControlBleTools.getInstance().sendAppNotification(
            appNotice.title,
            appNotice.packName,
            "",
            message,
            "",
            object : ParsingStateManager.SendCmdStateListener() {
                override fun onState(state: SendCmdState) {
                }
            }
        )
    }

    /**
     * Runs on the main thread: each pass advances, posts, sends, then suspends, so a cancel takes
     * effect at the delay. With 5 messages and currentIndex 1, it sends items 2, 3 and 4, then
     * stops.
     */
    private fun startCharacterLoop(delayMillis: Long) {
        launchUI = launchCoroutine {
            while (currentIndex < characterMessages.size - 1 && !isDestroyed) {
                currentIndex++
                indexChanged.postValue(true)
                sendCharacterMessage()
                delay(delayMillis)
            }
        }
    }

    /**
     * 启动多个线程共享计数，循环发送通知直到达到总数
     */
    private fun startSendMessage(
        title: String,
        packName: String,
        subTitle: String,
        message: String,
        loopTime: Long,
        total: Int
    ) {
        // Captured by the runnable and shared by every thread; it is read and incremented under
        // the class lock.
        var sendCount = 0
        // Seeds "/total"; the sentCount observer keeps whatever follows the slash.
        binding.summaryText.text = "/$total"
        // onClick checks this field is non-empty before calling.
        val threadNum = binding.thirdEdit.text.toString().toInt()

        val sendMessageRunnable = {
            sendEnabled.postValue(false)
            while (sendCount < total && !isDestroyed) {
                // The outer check runs outside the lock, so another thread may reach total first;
                // the inner recheck stops sends beyond it. With total 10 and 3 threads, exactly
                // ten notifications go out.
                synchronized(DebugMultiThreadNoticeActivity::class.java) {
                    if (sendCount < total) {
                        // The subtitle uses the count before the increment, so notifications are
                        // numbered message(0) through message(total-1).
                        ControlBleTools.getInstance().sendAppNotification(
                            title,
                            packName,
                            "message($sendCount)",
                            message,
                            "",
                            object : ParsingStateManager.SendCmdStateListener() {
                                override fun onState(state: SendCmdState) {

                                }
                            }
                        )
                        sendCount++
                        sentCount.postValue(sendCount)
                    }
                }
                // Sleeps outside the lock so other threads can send during this pause; zero or
                // negative skips it.
                if (loopTime > 0) Thread.sleep(loopTime)
            }
            sendEnabled.postValue(true)
        }

        // The coroutine only starts the threads; the sending itself runs on them, not on main.
        launchCoroutine {
            repeat(threadNum) {
                Thread(sendMessageRunnable).start()
            }
        }
    }

    override fun initData() {
        super.initData()
        FileUtils.createOrExistsDir(appDir)
        FileUtils.createOrExistsDir(characterDir)

        // Splits each line at its first '#': "Foo#com.a.b" gives title Foo and package com.a.b,
        // while a line without '#' gives the whole line for both.
        FileUtils.listFilesInDir(appDir)?.takeIf { it.isNotEmpty() }?.let { appFiles ->
            appFiles.forEach { file ->
                file.bufferedReader().use { reader ->
                    while (reader.ready()) {
                        val line = reader.readLine()!!
                        appNotices.add(
                            AppNotice(
                                line.substringBefore("#"),
                                line.substringAfter("#")
                            )
                        )
                    }
                }
            }
            // Null-safe because the adapter is created in initView.
            adapter?.notifyDataSetChanged()
            // These observers are registered only in this non-empty branch; with no app files, the
            // LiveData updates reach no view.
            sendEnabled.observe(this) {
                binding.fourthButton.isClickable = it
            }
            sentCount.observe(this) {
                val sub = binding.summaryText.text.toString().substringAfter("/")
                binding.summaryText.text = "$it/$sub"
            }
            indexChanged.observe(this) {
                if (it) {
                    // Writing secondEdit fires onTextChanged, which sets currentIndex back to this
                    // same value.
                    binding.secondEdit.setText((currentIndex + 1).toString())
                    binding.hintText.text = characterMessages[currentIndex]
                }
            }
        } ?: ToastUtils.showShort("$appDir 目录文件为空")
    }

    override fun initView() {
        super.initView()
        setTitleText("第三方消息通知(多线程)")
        setOnClickListeners(
            this, binding.firstButton, binding.secondButton, binding.thirdButton, binding.fourthButton, binding.fifthButton
        )
        adapter = MyAdapter(this)
        binding.categorySpinner.adapter = adapter
        binding.secondEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) return
                // The field is 1-based, so entering 3 sets currentIndex 2 and the next forward
                // press sends item 3; empty text leaves it unchanged.
                currentIndex = s.toString().toInt() - 1
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.root.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.firstButton.id -> {
                // Appends the lines of every character file. A repeated import adds to the list
                // rather than replacing it, and currentIndex is not reset.
                FileUtils.listFilesInDir(characterDir)?.takeIf { it.isNotEmpty() }?.let { files ->
                    files.forEach { file ->
                        file.bufferedReader().use { reader ->
                            while (reader.ready()) {
                                val message = reader.readLine()!!
                                characterMessages.add(message)
                            }
                        }
                    }
                    binding.statusText.text = "/${characterMessages.size}"
                    ToastUtils.showShort("$characterDir 导入成功")
                } ?: run {
                    ToastUtils.showShort("$characterDir 目录文件为空")
                    return
                }
            }
            binding.secondButton.id -> {
                // Steps back only from index 1 or higher, so the index stays at 0 or above.
                if (currentIndex - 1 > -1) {
                    currentIndex -= 1
                    // setValue runs synchronously on the main thread, so the views update before
                    // the send.
                    indexChanged.value = true
                    sendCharacterMessage()
                }
            }
            binding.thirdButton.id -> {
                // From -1, the first press sends item 0; at the last item, nothing happens.
                if (currentIndex + 1 < characterMessages.size) {
                    currentIndex += 1
                    indexChanged.value = true
                    sendCharacterMessage()
                }
            }
            binding.fourthButton.id -> {
                // Requires loop time, total and thread count; the message fields may be empty.
                if (!binding.fourthEdit.text.toString().isEmpty() &&
                    !binding.firstEdit.text.toString().isEmpty() &&
                    !binding.thirdEdit.text.toString().isEmpty()
                ) {
                    val appNotice =
                        appNotices.getOrNull(binding.categorySpinner.selectedItemPosition) ?: return
                    startSendMessage(
                        appNotice.title,
                        appNotice.packName,
                        binding.sixthEdit.text.toString(),
                        binding.primaryEdit.text.toString(),
                        binding.fourthEdit.text.toString().toLong(),
                        binding.firstEdit.text.toString().toInt()
                    )
                } else {
                    ToastUtils.showShort("参数错误")
                }
            }
            binding.fifthButton.id -> {
                if (characterMessages.size == 0) {
                    ToastUtils.showShort("未导入文件")
                    return
                }
                // isSelected serves as the flag that the loop is running.
                if (binding.fifthButton.isSelected) {
                    launchUI.cancel()
                    binding.fifthButton.text = "开始测试"
                    binding.fifthButton.setBackgroundColor(getColor(R.color.common_blue))
                } else {
                    // The loop starts at currentIndex+1, so an index of size-1 passes this check
                    // but sends nothing.
                    if (binding.fifthEdit.text.toString()
                            .isEmpty() || currentIndex > characterMessages.size - 1
                    ) {
                        ToastUtils.showShort("参数错误")
                        return
                    }
                    binding.fifthButton.text = "结束测试"
                    binding.fifthButton.setBackgroundColor(Color.RED)
                    startCharacterLoop(
                        binding.fifthEdit.text.toString().toLong()
                    )
                }
                // Flips after either branch, and disables manual stepping while the loop owns
                // currentIndex.
                binding.fifthButton.isSelected = !binding.fifthButton.isSelected
                binding.secondButton.isClickable = !binding.fifthButton.isSelected
                binding.thirdButton.isClickable = !binding.fifthButton.isSelected
                if (binding.fifthButton.isSelected) {
                    binding.secondButton.setBackgroundColor(Color.GRAY)
                    binding.thirdButton.setBackgroundColor(Color.GRAY)
                } else {
                    binding.secondButton.setBackgroundColor(getColor(R.color.common_blue))
                    binding.thirdButton.setBackgroundColor(getColor(R.color.common_blue))
                }
            }
        }
    }

    /**
     * Reads appNotices from the enclosing activity, so notifyDataSetChanged after parsing is
     * enough to refresh it.
     */
    inner class MyAdapter(context: Context) : BaseAdapter() {
        override fun getCount(): Int = appNotices.size

        override fun getItem(position: Int): Any = appNotices[position]

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView with the holder stored in its tag, otherwise inflates the platform
         * spinner row. BaseAdapter's dropdown view also comes from here.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // 创建一个ViewHolder来缓存View中的控件
            var view: View
            val holder: ViewHolder

            val context = parent.context
            val inflater = LayoutInflater.from(context)

            if (convertView == null) {
                view = inflater.inflate(
                    android.R.layout.simple_spinner_item,
                    parent,
                    false
                )
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            holder.getTextView()?.text = appNotices[position].title
            return view
        }

        /**
         * Looks up text1 once per inflated row, so reused rows skip findViewById.
         */
        inner class ViewHolder(rootView: View) {
            private var textView: TextView? = null

            init {
                bindTextView(rootView)
            }

            private fun bindTextView(rootView: View) {
                textView = rootView.findViewById<View>(android.R.id.text1) as TextView
            }

            fun getTextView(): TextView? {
                return textView
            }
        }
    }
}
