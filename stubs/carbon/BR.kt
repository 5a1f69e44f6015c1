// Stand-in for the Carbon library's BR (carbon.BR), which no registry serves: the id of the
// bindings' one variable.
package carbon

object BR {
    const val data = 1
}
