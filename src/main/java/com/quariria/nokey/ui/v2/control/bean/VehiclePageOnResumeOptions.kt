/*
 * Carries the options for the vehicle page's resume handling and can be created only through
 * Builder. At construction the builder's values, defaulting to empty sn and shortcuts, effective
 * true and reload false, are copied into public mutable fields.
 */
package com.quariria.nokey.ui.v2.control.bean

class VehiclePageOnResumeOptions private constructor(builder: Builder) {
  var sn = ""
  var shortcuts = ""
  var effective = true
  var reload = false

  /**
   * Returns a new default instance and leaves this one unchanged, so callers must keep the
   * returned object.
   */
  fun reinit(): VehiclePageOnResumeOptions {
    return Builder().build()
  }

  /**
   * Runs after the field initializers, so the builder's values replace those defaults.
   */
  init {
    effective = builder.effective
    sn = builder.sn
    shortcuts = builder.shortcuts
    reload = builder.reload
  }

  class Builder {
    internal var effective = true
    internal var sn = ""
    internal var shortcuts = ""
    internal var reload = false

    fun shortcuts(shortcuts: String): Builder {
      this.shortcuts = shortcuts
      return this
    }

    fun sn(sn: String): Builder {
      this.sn = sn
      return this
    }

    fun build() = VehiclePageOnResumeOptions(this)

    fun effective(effective: Boolean): Builder {
      this.effective = effective
      return this
    }

    fun reload(reload: Boolean): Builder {
      this.reload = reload
      return this
    }
  }
}
