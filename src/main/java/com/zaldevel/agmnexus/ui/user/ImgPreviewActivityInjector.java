/*
 * Declares one method that takes the ImgPreviewActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface ImgPreviewActivityInjector {
    void injectImgPreviewActivity(ImgPreviewActivity imgPreviewActivity);
}
