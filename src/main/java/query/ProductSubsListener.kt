package query

/** The subscription query's listener: same hand-over as [ProductInAppListener]. */
class ProductSubsListener(listener: (Any?) -> Unit, id: String) : ProductInAppListener(listener, id)
