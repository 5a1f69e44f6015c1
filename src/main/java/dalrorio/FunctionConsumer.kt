/*
 * Adapts a Kotlin function to RxJava's Consumer so that it can be passed to subscribe.
 */
package dalrorio

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value of a stream to `function`; `kind` tells which subscription it serves. */
class FunctionConsumer(val function: (Any?) -> Unit, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}
