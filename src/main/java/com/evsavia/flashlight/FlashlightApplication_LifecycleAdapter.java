/*
 * Forwards process lifecycle events to FlashlightApplication. ON_START calls onMoveToForeground
 * and ON_STOP calls onMoveToBackground. Every other event, and the catch-all pass flagged by
 * onAny, does nothing.
 */
package com.evsavia.flashlight;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FlashlightApplication_LifecycleAdapter implements GeneratedAdapter {
  public final FlashlightApplication flashlightApplication;

  public FlashlightApplication_LifecycleAdapter(FlashlightApplication flashlightApplication) {
    this.flashlightApplication = flashlightApplication;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // A null logger means no check is made, so the call runs. Otherwise approveCall decides
      // whether this method may run for the current event.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        flashlightApplication.onMoveToForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
        flashlightApplication.onMoveToBackground();
      }
      return;
    }
  }
}
