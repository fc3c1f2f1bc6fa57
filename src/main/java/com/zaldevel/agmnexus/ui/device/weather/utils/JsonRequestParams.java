/*
 * Bundles the listener for one request with an optional target class and tag, both null unless
 * set.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils;

public class JsonRequestParams {
    public JsonResponseListener listener;
    public Class targetClass = null;
    public String tag = null;

    public JsonRequestParams(final JsonResponseListener listener) {
        this.listener = listener;
    }
}
