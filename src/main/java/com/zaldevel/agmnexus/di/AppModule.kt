package com.zaldevel.agmnexus.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.d2_2
import kotlinx.coroutines.r0_2

/**
 * 应用模块（依赖注入容器）
 */
object AppModule {

    fun getIoDispatcher(): CoroutineDispatcher {
        return r0_2.b()
    }

    fun getDefaultDispatcher(): CoroutineDispatcher {
        return r0_2.a()
    }

    /**
     * Each call builds and returns a new Gson instance.
     */
    fun createGson(): Gson {
        return GsonBuilder()
            .d()
            .create()
    }

    /**
     * Every call makes a separate scope, and the passed dispatcher decides where its coroutines
     * run.
     */
    fun createCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(d2_2.b(null, 1, null) + dispatcher)
    }
}
