/*
 * Keeps one instance each of three repository types in a process-wide object. Code stores them
 * with the setters once they are built and reads them back through the getters.
 */
package com.zaldevel.agmnexus.di

import app.repository2.HealthDataApi
import app.repository2.LocalCacheStore
import app.repository2.WatchSettingsApi

/**
 * 仓库持有者（简化的依赖注入）
 * 
 * 用于提供仓库实例
 */
object RepositoryHolder {

    /**
     * All three start null and stay null until their setter runs, so every getter can return null
     * and callers must check.
     */
    private var firstRepository: HealthDataApi? = null
    private var secondRepository: WatchSettingsApi? = null
    private var thirdRepository: LocalCacheStore? = null

    fun getFirstRepository(): HealthDataApi? {
        return firstRepository
    }

    fun getSecondRepository(): WatchSettingsApi? {
        return secondRepository
    }

    fun getThirdRepository(): LocalCacheStore? {
        return thirdRepository
    }

    /**
     * Each setter replaces any earlier instance, and no lock or volatile guards these fields.
     */
    fun setFirstRepository(repository: HealthDataApi) {
        firstRepository = repository
    }

    fun setSecondRepository(repository: WatchSettingsApi) {
        secondRepository = repository
    }

    fun setThirdRepository(repository: LocalCacheStore) {
        thirdRepository = repository
    }
}
