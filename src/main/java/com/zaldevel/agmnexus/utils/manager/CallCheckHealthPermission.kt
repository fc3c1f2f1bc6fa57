/*
 * Lets coroutine code ask whether the default Health Connect permissions are granted.
 */
package com.zaldevel.agmnexus.utils.manager

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.callCheckHealthPermission(): Boolean {
    return HealthConnectManager.checkDefaultHealthPermission()
}
