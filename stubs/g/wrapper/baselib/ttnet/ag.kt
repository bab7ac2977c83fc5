// Stand-in for the wrapper types of the maker's network stack TTNet, which can't be had here.
package g.wrapper.baselib.ttnet

class ag {
  open class b

  interface i
}
