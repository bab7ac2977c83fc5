/*
 * Turns monitoring calls into LogServer.send calls through one helper, log, which packs named
 * values into a JSONObject. Each public method fixes the kind (common_log, event, sla, api_error,
 * status_rate or duration) and passes a name such as the type, service name or URL. The
 * constructor is private, so callers use the shared instance b_2.
 */
package g.main

import logserver.LogServer
import org.json.JSONObject

class eo private constructor() {
  private fun log(kind: String, name: String?, vararg values: Pair<String, Any?>) {
    LogServer.send(kind, name, JSONObject(mapOf(*values)))
  }

  fun b(type: String, commonParams: JSONObject?) = log("common_log", type, "params" to commonParams)

  fun a(serviceName: String?, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) =
    log("event", serviceName, "category" to category, "metric" to metric, "extra" to extra)

  /**
   * Example: a(5, 6, "u", "ip", "tc", 200, ext) sends kind "sla" named "u", with duration 5, time
   * 6 and status 200 in the JSON.
   */
  private fun request(kind: String, duration: Long, time: Long, url: String?, ip: String?, traceCode: String?, status: Int, ext: JSONObject?) =
    log(kind, url, "duration" to duration, "time" to time, "ip" to ip, "trace_code" to traceCode, "status" to status, "extra" to ext)

  fun a(duration: Long, time: Long, url: String?, ip: String?, traceCode: String?, status: Int, ext: JSONObject?) =
    request("sla", duration, time, url, ip, traceCode, status, ext)

  fun b(duration: Long, time: Long, url: String?, ip: String?, traceCode: String?, status: Int, ext: JSONObject?) =
    request("api_error", duration, time, url, ip, traceCode, status, ext)

  /**
   * This overload and the next differ only in their second parameter, an Int status or a
   * JSONObject value, and that type selects the kind sent.
   */
  fun a(serviceName: String?, status: Int, logExtra: JSONObject?) = log("status_rate", serviceName, "status" to status, "extra" to logExtra)

  fun a(serviceName: String?, value: JSONObject?, logExtra: JSONObject?) = log("duration", serviceName, "value" to value, "extra" to logExtra)

  companion object {
    val b_2 = eo()
  }
}
