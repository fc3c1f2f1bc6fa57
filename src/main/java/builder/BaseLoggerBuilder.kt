package builder

import com.zaldevel.agmnexus.utils.log.Logger

/** Builds a file logger step by step; LoggerBuilder is the one in use. */
abstract class BaseLoggerBuilder {
    abstract fun build(): Logger
    abstract fun setExpiredDays(expiredDay: Int): BaseLoggerBuilder
    abstract fun setLogDir(dir: String?): BaseLoggerBuilder
    abstract fun setWriteEnabled(isWriteLog: Boolean): BaseLoggerBuilder
    abstract fun setFilePrefix(flag: String?): BaseLoggerBuilder
}
