/*
 * Interface with one method taking an AppApplication; SingletonC implements it, so Dagger supplies
 * the body.
 */
package com.obritra.muslim.qibla;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}
