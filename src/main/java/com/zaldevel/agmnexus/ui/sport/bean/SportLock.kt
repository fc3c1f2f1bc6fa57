package com.zaldevel.agmnexus.ui.sport.bean

/**
 * 运动锁屏状态：是否已锁定，以及长按解锁的进度（0..50）
 */
class SportLock(var isLock: Boolean = false, var unlockProgress: Int = 0)
