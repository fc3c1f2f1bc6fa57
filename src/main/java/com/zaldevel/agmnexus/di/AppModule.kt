/*
 * Hands out coroutine dispatchers, a Gson instance and coroutine scopes, building a new Gson or
 * scope on every call.
 */
package com.zaldevel.agmnexus.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 应用模块（依赖注入容器）
 */
object AppModule {

    fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    fun createGson(): Gson {
        // This Gson skips any field without @Expose, both when serializing and when deserializing.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    fun createCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob keeps one child's failure from cancelling the scope or its other children.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}
