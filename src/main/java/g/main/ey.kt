/*
 * Hands out one single-thread executor per integer type, created on the first request and reused
 * afterwards. It also owns one shared single-thread scheduler created with the singleton. Tasks
 * for the same type run one at a time, in submission order.
 */
package g.main

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class ey private constructor() {
  private val executors = HashMap<Int, ExecutorService>()
  private val scheduled = Executors.newSingleThreadScheduledExecutor()

  /**
   * Synchronized so that concurrent first requests for one type get the same executor.
   */
  @Synchronized
  fun a(type: Int): ExecutorService = executors.getOrPut(type) { Executors.newSingleThreadExecutor() }

  fun b(): ScheduledExecutorService = scheduled

  companion object {
    private val pool = ey()

    fun a(): ey = pool
  }
}
