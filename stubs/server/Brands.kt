// Stand-in for the retailer's brands directory (part of stubs/server/, see StandInServer): the
// catalogue's A-Z brands of one department (`catalogue/v3/<country>/<language>/content/brands/<department>`),
// computed from the data's departments, brands and products: the departments to choose from, and the
// brands that the department's products carry, by their first letter, each linking to its list.
package server

import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class Brands(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val name = Regex(".*/catalogue/v3/[^/]+/[^/]+/content/brands/([^/]+)").matchEntire(call.path)?.groupValues?.get(1) ?: return null
        val departments = server.data.list("departments")
        val department = departments.firstOrNull { name.equals(it.string("title"), true) || name.equals(it.string("id"), true) }
            ?: return Answer.notFound("no such department: $name")
        val id = department.string("id")
        val carried = server.data.list("products").filter { it.string("department") == id }.mapNotNull { it.string("brand") }.toSet()
        val brands = server.data.list("brands").filter { it.string("id") in carried }.sortedBy { it.string("name").orEmpty().lowercase() }
        return Answer.json(buildJsonObject {
            putJsonArray("BrandCategory") {
                departments.forEach { other ->
                    addJsonObject {
                        putJsonArray("CategoryBanner") {}
                        put("IsActive", other === department)
                        put("Name", other.string("title"))
                        put("Url", "/brands/" + other.string("id"))
                    }
                }
            }
            putJsonArray("BrandDirectory") {
                brands.groupBy { it.string("name").orEmpty().take(1).uppercase() }.forEach { (letter, group) ->
                    addJsonObject {
                        put("Alphabet", letter)
                        putJsonArray("BrandLabels") {
                            group.forEach { brand ->
                                addJsonObject {
                                    put("ApiUrl", "/shop/$id-brand-" + brand.string("id"))
                                    put("Name", brand.string("name"))
                                    put("Property", brand.string("id"))
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
