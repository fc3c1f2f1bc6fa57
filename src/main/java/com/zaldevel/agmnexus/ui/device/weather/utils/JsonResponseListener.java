/*
 * Callbacks for a request's parsed result or its error; both take Object, so callers cast.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils;

public interface JsonResponseListener {
    void onSuccess(Object data);

    void onError(Object error);
}
