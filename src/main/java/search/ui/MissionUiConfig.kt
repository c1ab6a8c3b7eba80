package search.ui

/**
 * Конфигурационный класс для отображения данных на клиенте
 * [isTopPositionEnabled] Определяет наличие или отсутствие вывода поля "Топ"
 */
data class MissionUiConfig(
	val isTopPositionEnabled: Boolean,
	val cellWidth: Int // ширина ячейки

)
