/*
 * Keeps a Context and implements ag.i, adding no members of its own.
 */
package g.main

import android.content.Context
import g.wrapper.baselib.ttnet.ag

class ep(val context: Context) : ag.i
