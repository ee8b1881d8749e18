/*
 * Passes lifecycle callbacks to SplashAppOpenManager and calls its onStart() only for the ON_START
 * event, and never when onAny is true.
 */
package com.evsavia.flashlight.utils.ads;

import d.p.e_2;
import d.p.g_2;
import d.p.k_2;
import d.p.p_2;

/** Forwards the lifecycle ON_START event to the manager's onStart(). */
public class SplashAppOpenManager_LifecycleAdapter implements e_2 {
  public final SplashAppOpenManager splashAppOpenManager;

  public SplashAppOpenManager_LifecycleAdapter(SplashAppOpenManager splashAppOpenManager) {
    this.splashAppOpenManager =splashAppOpenManager;
  }

  @Override
  public void a(k_2 owner, g_2.a event, boolean onAny, p_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == g_2.a.ON_START) {
      // With no logger the call always runs; otherwise it depends on logger.a("onStart", 1)
      // returning true.
      if (!hasLogger || logger.a("onStart", 1)) {
        splashAppOpenManager.onStart();
      }
    }
  }
}
