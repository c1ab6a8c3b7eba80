package app.pdp.sofa

import sofa.models.SofaContent

class SofaItemGetter(val items: List<SofaContent>) : (Int) -> Any? {
    /**
     * An index outside items still throws.
     */
    override fun invoke(arg: Int): Any? {
        // The item is only looked up; the result is always null.
        items[arg]
        return null
    }
}
