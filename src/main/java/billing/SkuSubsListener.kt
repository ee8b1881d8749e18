package billing

/** The subscription SKU query's listener: same hand-over as [SkuInAppListener]. */
class SkuSubsListener(listener: (Any?) -> Unit, id: String) : SkuInAppListener(listener, id)
