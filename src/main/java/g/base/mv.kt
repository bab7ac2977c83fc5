/*
 * Reads and writes strings in the private SharedPreferences file "gsdk", which is separate from
 * do_'s user file. Writes are applied asynchronously.
 */
package g.base

import android.content.Context

object mv {
  private fun sp(ctx: Context) = ctx.getSharedPreferences("gsdk", Context.MODE_PRIVATE)

  fun a(key: String, ctx: Context, default: String?): String? = sp(ctx).getString(key, default)

  fun c(key: String, value: String?, ctx: Context) {
    sp(ctx).edit().putString(key, value).apply()
  }
}
