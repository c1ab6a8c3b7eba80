/*
 * Defers ProductCalls.create with the captured name and page type until it is invoked, then
 * returns its result.
 */
package app.plp;

import app.calls.ProductCalls;
import kotlin.jvm.functions.Function0;
import navigation3.PageType;

public final class ProductCallLambda implements Function0 {
  public final String name;

  public final PageType config;

  public ProductCallLambda(String name, PageType config) {
    this.name = name;
    this.config = config;
  }

  @Override
  public final Object invoke() {
    return ProductCalls.create(name, config);
  }
}
