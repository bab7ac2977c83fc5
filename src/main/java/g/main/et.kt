/*
 * Keeps the application context of whatever context is passed; reading it before a() throws.
 */
package g.main

import android.content.Context

object et {
  lateinit var context: Context

  fun a(context: Context) {
    this.context = context.applicationContext
  }
}
