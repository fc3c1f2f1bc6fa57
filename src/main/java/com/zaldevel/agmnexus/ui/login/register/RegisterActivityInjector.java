/*
 * Entry point that fills a RegisterActivity's injected dependencies.
 */
package com.zaldevel.agmnexus.ui.login.register;

public interface RegisterActivityInjector {
    void inject(RegisterActivity activity);
  }
