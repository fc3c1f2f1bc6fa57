/*
 * Mutable list-row item holding an icon resource, a text key, title and hidden flags, and a tag.
 */
package com.zaldevel.agmnexus.ui.healthy.bean

open class DragBean : Cloneable {
    var leftImg /*
     * 左侧图片
     */ = 0
    var centerTextId = ""
    var isTitle /*
     * 是否是大标题
     */ = false
    var isHide /*
     * 是否隐藏
     */ = false
    var tag = ""

    override fun toString(): String {
        return "DragBean(leftImg=$leftImg, centerTextId='$centerTextId', isTitle=$isTitle, isHide=$isHide, tag='$tag')"
    }

    /**
     * Cloneable lets Object.clone copy every field shallowly into a new DragBean.
     */
    public override fun clone(): DragBean {
        return super.clone() as DragBean
    }
}
