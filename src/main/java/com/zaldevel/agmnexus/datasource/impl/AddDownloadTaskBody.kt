package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.agmnexus.utils.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// 定义一个名为 addDownloadTaskBody 的挂起函数，接受四个参数：fileNames（文件列表）, dataSource（本地数据源实现类实例）, url, listener（批量下载监听器）
suspend fun CoroutineScope.addDownloadTaskBody(
    fileNames: MutableList<String>,
    dataSource: WearLocalDataSourceImpl,
    url: String,
    listener: BulkDownloadListener
) {
    // 创建一个空的 Deferred 列表，用于存储异步操作的结果
    val deferredList: MutableList<Deferred<String?>> = mutableListOf()
    // 获取 fileNames 列表的大小并遍历
    for (i in fileNames.indices) {
        // 启动一个异步操作，并将 Deferred 对象添加到 deferredList 列表中
        deferredList.add(async {
            // Every file starts downloading at once, and nothing limits how many run in parallel.
            dataSource.downloadUrl(url, fileNames[i])
        })
    }

    // 依次等待所有异步操作完成，并处理结果
    deferredList.forEach { item ->
        // 暂停当前协程的执行，直到 item 的结果可用，然后将结果赋值给 path 变量
        val path = item.await() // 等待 Deferred 对象完成并获取结果
        // 输出日志，显示当前任务的结果
        LogManager.debug(dataSource.TAG, "$path")
        // Results are awaited in list order, so the first null stops here while later downloads
        // keep running unawaited.
        if (path == null) {
            // 如果任务失败，则执行 onFailed 方法并返回
            withContext(Dispatchers.Main) {
                listener.onFailed("")
            }
            return
        }
    }

    // 如果所有任务完成后，执行 onComplete 方法
    LogManager.debug(dataSource.TAG, "下载 param.onComplete()")
    // Reached only when every path is non-null; an empty fileNames list reports completion
    // straight away.
    withContext(Dispatchers.Main) {
        listener.onComplete()
    }
}
