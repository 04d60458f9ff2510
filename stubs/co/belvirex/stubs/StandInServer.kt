// Stand-in for the outside web APIs that the app's data sources call (its backend, SearchSpring,
// Recharge, Nosto, Smile Enterprise, Swell, LoyaltyLion, photo search and the shop's images): one
// HTTP server on 127.0.0.1, each API under its own path, answering from the catalog, settings and
// app config data files. Runs and tests point the app's "base_url_<api>" settings at baseUrl(api).
package co.belvirex.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class StandInServer private constructor(private val server: HttpServer) {

    fun baseUrl(api: String) = "http://127.0.0.1:${server.address.port}/$api/"

    fun stop() = server.stop(0)

    companion object {
        /** The APIs served, by the names of the app's base URL settings. */
        val APIS = listOf("backend", "shopify", "searchspring", "recharge", "nosto", "smile", "swell", "lion", "photo_search")

        fun start(): StandInServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val (status, body) = try {
                    Routes.answer(exchange)
                } catch (exception: Exception) {
                    500 to exception.toString().toByteArray()
                }
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
                exchange.close()
            }
            server.start()
            return StandInServer(server)
        }
    }
}

private object Routes {
    private val gson = Gson()
    private val catalog = resource("catalog.json")
    private val products get() = catalog.getAsJsonArray("products").map { it.asJsonObject }
    private val customers get() = catalog.getAsJsonArray("customers").map { it.asJsonObject }

    private fun resource(name: String): JsonObject =
        JsonParser.parseReader(Routes::class.java.getResourceAsStream("/$name")!!.reader()).asJsonObject

    private fun json(value: Any?): Pair<Int, ByteArray> =
        if (value == null) 404 to ByteArray(0) else 200 to gson.toJson(value).toByteArray()

    fun answer(exchange: HttpExchange): Pair<Int, ByteArray> {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.map {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val header = { name: String -> exchange.requestHeaders.getFirst(name).orEmpty() }
        val email = query.firstOrNull { it.first == "email" || it.first == "customer_email" }?.second
        // Any non-empty X-Recharge-Access-Token is accepted here, whereas Recharge itself answers
        // 401 to a token it does not recognize.
        return when (path.first()) {
            "backend" -> json(resource(if (path.last() == "settings") "settings.json" else "app-config.json").get(path[2]))
            "shopify" -> image(path.last())
            "searchspring" -> json(SearchSpring.search(products, query))
            "recharge" -> if (header("X-Recharge-Access-Token").isEmpty()) 401 to ByteArray(0) else json(rechargeProducts())
            "nosto" -> json(mapOf("productIds" to related(path[2])))
            "smile", "swell", "lion" -> loyalty(path.first(), customers.firstOrNull { it["email"].asString == email })
            "photo_search" -> json(mapOf("productIds" to photoMatches(exchange.requestBody.readBytes())))
            else -> 404 to ByteArray(0)
        }
    }

    fun rawId(product: JsonObject) = product["id"].asString.substringAfterLast('/')

    private fun image(name: String) =
        Routes::class.java.getResourceAsStream("/images/$name")?.use { 200 to it.readBytes() } ?: (404 to ByteArray(0))

    private fun rechargeProducts() = mapOf("products" to products.filter { it.getAsJsonArray("sellingPlans").size() > 0 }.map {
        mapOf(
            "shopify_product_id" to rawId(it),
            "title" to it["title"].asString,
            "plan_names" to it.getAsJsonArray("sellingPlans").map { plan -> plan.asJsonObject["name"].asString },
        )
    })

    /** The other products that share a collection with the product. */
    private fun related(productRawId: String): List<String> {
        val collections = products.firstOrNull { rawId(it) == productRawId }?.getAsJsonArray("collections")?.toSet() ?: return emptyList()
        return products.filter { rawId(it) != productRawId && it.getAsJsonArray("collections").any { c -> c in collections } }.map { rawId(it) }
    }

    /** Each provider answers the customer's points and rewards in its own shape. */
    private fun loyalty(provider: String, customer: JsonObject?): Pair<Int, ByteArray> {
        val loyalty = customer?.getAsJsonObject("loyalty") ?: return if (provider == "swell") 404 to ByteArray(0) else json(mapOf("customers" to emptyList<Any>()))
        val points = loyalty["points"].asInt
        val rewards = loyalty.getAsJsonArray("rewards").map { it.asString }
        return when (provider) {
            "smile" -> json(mapOf("customers" to listOf(mapOf("points_balance" to points, "rewards" to rewards.map { mapOf("name" to it) }))))
            "swell" -> json(mapOf("points_balance" to points, "redemption_options" to rewards.map { mapOf("name" to it) }))
            else -> json(mapOf("customers" to listOf(mapOf("points_approved" to points, "rewards" to rewards.map { mapOf("title" to it) }))))
        }
    }

    /** The products whose image has exactly the bytes uploaded. */
    private fun photoMatches(upload: ByteArray): List<String> = products.filter { product ->
        product.getAsJsonArray("images").any { image ->
            Routes::class.java.getResourceAsStream("/" + image.asJsonObject["url"].asString)?.use { it.readBytes() }?.contentEquals(upload) == true
        }
    }.map { rawId(it) }
}

/**
 * SearchSpring's search over the catalog: a text query, "filter.<field>" and "bgfilter.<field>"
 * values (any value of a field, every field), "sort.<field>", pages and facets of the results.
 */
private object SearchSpring {
    private val facets = listOf("product_type" to "Type", "color" to "Colour")

    private fun fields(product: JsonObject): Map<String, List<String>> = mapOf(
        "product_type" to listOf(product["productType"].asString),
        "color" to listOf(product["colour"].asString),
        "vendor" to listOf(product["vendor"].asString),
        "available" to listOf(product["available"].asBoolean.toString()),
        "collection_handle" to product.getAsJsonArray("collections").map { it.asString },
    )

    private fun price(product: JsonObject) = product.getAsJsonArray("variants").minOf { it.asJsonObject["price"].asDouble }

    fun search(products: List<JsonObject>, query: List<Pair<String, String>>): Map<String, Any> {
        val param = { name: String -> query.firstOrNull { it.first == name }?.second }
        val words = param("q").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val filters = query.filter { it.first.startsWith("filter.") || it.first.startsWith("bgfilter.") }
            .groupBy({ it.first.substringAfter('.') }, { it.second })
        var found = products.filter { product ->
            val text = (listOf(product["title"].asString, product["productType"].asString) + product.getAsJsonArray("tags").map { it.asString })
                .joinToString(" ").lowercase()
            val values = fields(product)
            words.all { text.contains(it) } && filters.all { (field, wanted) -> values[field].orEmpty().any { it in wanted } }
        }
        query.firstOrNull { it.first.startsWith("sort.") }?.let { (name, direction) ->
            found = if (name == "sort.price") found.sortedBy { price(it) } else found.sortedBy { it["title"].asString }
            if (direction == "desc") found = found.reversed()
        }
        val perPage = param("resultsPerPage")?.toInt() ?: 20
        val page = param("page")?.toInt() ?: 1
        val totalPages = if (perPage == 0) 0 else (found.size + perPage - 1) / perPage
        return mapOf(
            "pagination" to mapOf("totalResults" to found.size, "totalPages" to totalPages, "currentPage" to page),
            "results" to found.drop((page - 1) * perPage).take(perPage).map { mapOf("uid" to Routes.rawId(it)) },
            "facets" to facets.map { (field, label) ->
                mapOf("field" to field, "label" to label, "values" to found.groupingBy { fields(it).getValue(field).first() }.eachCount()
                    .map { (value, count) -> mapOf("label" to value, "value" to value, "count" to count) })
            },
        )
    }
}
