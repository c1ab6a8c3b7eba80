/*
 * Defers handing a name, a key and a category to b30.b_2.a as one Object array, returning that
 * call's result each time it is invoked.
 */
package app.product;

import product.category.ProductCategory;

public final class FormatArgsThunk implements kotlin.jvm.functions.Function0 {
    public final String $name;
    public final String $key;
    public final ProductCategory $resources;

    public FormatArgsThunk(String name, String key, ProductCategory resources) {
        $name = name;
        $key = key;
        $resources = resources;
    }

    @Override
    public Object invoke() {
        String key = $key;
        ProductCategory resources = $resources;
        // This array has only three elements, without the leading list that FormatArgsListThunk
        // adds.
        return b30.b_2.a(new Object[]{$name, key, resources});
    }
}
