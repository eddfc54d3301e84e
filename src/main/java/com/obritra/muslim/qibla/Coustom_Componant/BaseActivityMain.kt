package com.obritra.muslim.qibla.Coustom_Componant

import com.obritra.muslim.qibla.ui.base.BaseActivity

/**
 * The name the activities extend; the base itself is ui.base.BaseActivity.
 */
open class BaseActivityMain : BaseActivity()
