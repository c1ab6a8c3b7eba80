/*
 * Defers packing a title, a key, a category and a flag into one Object array for b30.b_2.a. A
 * fresh array is built on every invocation, and the call's result is returned.
 */
package app.product;

import product.category.ProductCategory;

public final class ToggleFormatThunk implements kotlin.jvm.functions.Function0 {
    public final String $title;
    public final String $key;
    public final ProductCategory $resources;
    public final boolean $serializeId;

    public ToggleFormatThunk(String title, String key, ProductCategory resources, boolean serializeId) {
        $title = title;
        $key = key;
        $resources = resources;
        $serializeId = serializeId;
    }

    @Override
    public Object invoke() {
        // The primitive flag is boxed to a Boolean so it fits the Object array.
        Boolean serializeId = $serializeId;
        return b30.b_2.a(new Object[]{$title, $key, $resources, serializeId});
    }
}
