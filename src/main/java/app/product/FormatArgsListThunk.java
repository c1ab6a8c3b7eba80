/*
 * Defers building an Object array from a list, a name, a key and a category, then hands it to
 * b30.b_2.a. Each invocation builds a new array and returns that call's result.
 */
package app.product;

import java.util.List;
import product.category.ProductCategory;

public final class FormatArgsListThunk implements kotlin.jvm.functions.Function0 {
    public final List $scriptName;
    public final String $name;
    public final String $key;
    public final ProductCategory $resources;

    public FormatArgsListThunk(List scriptName, String name, String key, ProductCategory resources) {
        $scriptName = scriptName;
        $name = name;
        $key = key;
        $resources = resources;
    }

    @Override
    public Object invoke() {
        String key = $key;
        ProductCategory resources = $resources;
        return b30.b_2.a(new Object[]{$scriptName, $name, key, resources});
    }
}
