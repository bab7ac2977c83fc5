/*
 * Nests an empty class a that holds no state and no behaviour.
 */
package g.main

class dv {
  class a
}
