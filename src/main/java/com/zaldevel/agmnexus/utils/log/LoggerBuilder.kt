/*
 * Wraps a single Logger and forwards each setter to it, returning itself for chaining. build hands
 * back that same Logger instance.
 */
package com.zaldevel.agmnexus.utils.log

import android.content.Context
import builder.BaseLoggerBuilder

class LoggerBuilder(mContext: Context) : BaseLoggerBuilder() {
    private val logger = Logger(mContext)
    override fun build(): Logger {
        // Pruning runs here, so it uses whatever directory, prefix and expiry were set before
        // build.
        logger.deleteExpiredLogs()
        return logger
    }

    override fun setExpiredDays(expiredDay: Int): LoggerBuilder {
        logger.setExpiredDays(expiredDay)
        return this
    }

    override fun setLogDir(dir: String?): LoggerBuilder {
        logger.setLogDir(dir)
        return this
    }

    override fun setWriteEnabled(isWriteLog: Boolean): LoggerBuilder {
        logger.setWriteEnabled(isWriteLog)
        return this
    }

    override fun setFilePrefix(flag: String?): LoggerBuilder {
        logger.setFilePrefix(flag)
        return this
    }
}
