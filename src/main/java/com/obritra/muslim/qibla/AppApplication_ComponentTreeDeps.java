/*
 * Declares an empty final class with no fields or methods.
 */
package com.obritra.muslim.qibla;

public final class AppApplication_ComponentTreeDeps {
}
