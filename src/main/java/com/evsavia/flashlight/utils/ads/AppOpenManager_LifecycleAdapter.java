/*
 * Passes lifecycle callbacks to AppOpenManager and calls its onStart() only for ON_START, and only
 * when onAny is false.
 */
package com.evsavia.flashlight.utils.ads;

import d.p.e_2;
import d.p.g_2;
import d.p.k_2;
import d.p.p_2;

/** Forwards the lifecycle ON_START event to the manager's onStart(). */
public class AppOpenManager_LifecycleAdapter implements e_2 {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager =appOpenManager;
  }

  @Override
  public void a(k_2 owner, g_2.a event, boolean onAny, p_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == g_2.a.ON_START) {
      // A null logger lets the call through, while a non-null logger must return true from
      // a("onStart", 1).
      if (!hasLogger || logger.a("onStart", 1)) {
        appOpenManager.onStart();
      }
    }
  }
}
