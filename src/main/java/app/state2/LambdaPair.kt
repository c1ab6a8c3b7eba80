/*
 * Adapts two function objects to Transformer: transform calls mapper, and transformWith calls
 * filterAction with the given predicate.
 */
package app.state2

class LambdaPair(
    val mapper: Function1<Any?, Any?>,
    val filterAction: Function2<Predicate, Any?, Any?>
) : Transformer<Any?, Any?> {
    override fun transform(p: Any?): Any? = mapper.invoke(p)

    override fun transformWith(pred: Predicate, p: Any?): Any? = filterAction.invoke(pred, p)
}
