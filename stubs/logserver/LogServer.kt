// Stand-in for the SDK's log server (events, monitor logs, device registration), which can't be had
// here. It keeps what reaches it and writes it to Logcat.
package logserver

import android.util.Log
import org.json.JSONObject
import java.util.UUID

object LogServer {
  class Entry(val kind: String, val name: String?, val json: String)

  val kept: MutableList<Entry> = ArrayList()
  private var ids: Pair<String, String>? = null

  @Synchronized
  fun send(kind: String, name: String?, json: JSONObject?) {
    kept.add(Entry(kind, name, json.toString()))
    Log.i("LogServer", "$kind $name $json")
  }

  /** Device registration: device id and install id. */
  @Synchronized
  fun register(): Pair<String, String> =
    ids ?: Pair(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { ids = it }
}
