/*
 * Defers packing a title, a key, a category and a flag into one Object array for b30.b_2.a. Each
 * call builds a new array and returns that call's result.
 */
package app.product;

import product.category.ProductCategory;

public final class BooleanFormatThunk implements kotlin.jvm.functions.Function0 {
    public final String $title;
    public final String $key;
    public final ProductCategory $resources;
    public final boolean $serializeId;

    public BooleanFormatThunk(String title, String key, ProductCategory resources, boolean serializeId) {
        $title = title;
        $key = key;
        $resources = resources;
        $serializeId = serializeId;
    }

    @Override
    public Object invoke() {
        // The flag is boxed so it can sit in the Object array.
        Boolean serializeId = $serializeId;
        return b30.b_2.a(new Object[]{$title, $key, $resources, serializeId});
    }
}
