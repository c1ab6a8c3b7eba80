package product.feed

/**
 * What a product placeholder of a story template stands for (ProductTemplateParser.fieldFor).
 */
enum class ProductFieldType {
    Title,
    Image,
    CTA,
    Description,
    Price,
    SalesPrice,
    Discount,
    CTAText,
    Products,
    ProductID,
    ProductGroupID,
}
