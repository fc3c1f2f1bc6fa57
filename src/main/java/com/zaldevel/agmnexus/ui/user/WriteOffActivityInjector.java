/*
 * Hilt_WriteOffActivity casts its generated component to this type to inject itself.
 */
package com.zaldevel.agmnexus.ui.user;

public interface WriteOffActivityInjector {
    void injectWriteOffActivity(WriteOffActivity writeOffActivity);
}
