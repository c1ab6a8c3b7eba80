package search.plp

/**
 * Настраивает параметры пагинации поиска.
 *
 * @property aggregatorPageSize элементов на страницу в агрегатной моде (дефолт 12)
 * @property itemNumbersPageCount кликабельных номеров в пагинаторе (дефолт 7)
 */
interface PlpSettings {
    val aggregatorPageSize: Int
    val itemNumbersPageCount: Int

    companion object {
        /**
         * One shared instance is the default for every Paging without its own settings.
         */
        val defaultSettings = PlpSettingsData()
    }
}
