/*
 * Forwards process lifecycle events to AppOpenManager: only ON_START reaches its onStart, and a
 * logger, when present, must approve the call first. The ON_ANY pass and every other event are
 * ignored.
 */
package com.obritra.muslim.qibla;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
 final AppOpenManager receiver;

 AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
   this.receiver = receiver;
 }

 @Override
 public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
    MethodCallsLogger logger) {
   boolean hasLogger = logger != null;
   if (onAny) {
     return;
   }
   if (event == Lifecycle.Event.ON_START) {
     if (!hasLogger || logger.approveCall("onStart", 1)) {
       receiver.onStart();
     }
     return;
   }
 }
}
