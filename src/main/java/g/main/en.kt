/*
 * A Timber tree that prefixes each message with the current thread's name, for example "[main]
 * hi".
 */
package g.main

import timber.log.Timber

class en : Timber.DebugTree() {
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    super.log(priority, tag, "[${Thread.currentThread().name}] $message", t)
  }
}
