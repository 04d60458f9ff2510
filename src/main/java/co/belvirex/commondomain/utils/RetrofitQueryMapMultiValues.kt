package co.belvirex.commondomain.utils

import java.util.AbstractMap.SimpleEntry

/**
 * A query map for Retrofit's @QueryMap that sends a key once for each of its values, for example
 * filter.color=Red&filter.color=Blue.
 */
class RetrofitQueryMapMultiValues(values: Map<String, List<String>> = emptyMap()) : AbstractMap<String, String>() {
    override val entries: Set<Map.Entry<String, String>> =
        values.flatMap { (key, keyValues) -> keyValues.map { SimpleEntry(key, it) } }.toSet()
}
