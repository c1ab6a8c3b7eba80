/*
 * Represents one entry of a navigation tree as an immutable value, and its items list nests more
 * entries of the same type, so one instance can hold a whole branch. Each instance takes an id
 * from UniqueId.generate() unless one is passed. The hand-written equals and hashCode compare only
 * content, so entries built separately from the same fields match. A second constructor accepts
 * other parameter names and folds pairs of them into single fields, and the sealed Role and Target
 * classes close the set of kinds and destinations.
 */
package navigation2

import identity.UniqueId

/**
 * Because generatedId is a default argument, copy() keeps the existing id unless a new one is
 * passed. Where both members of a pair reach the secondary constructor, the first wins: textColor
 * over svgContent, imageSource over imageUrl.
 */
data class NavigationUiModel(
    val generatedId: String = UniqueId.generate().toString(),
    val title: String,
    val level: NavHeight,
    val textColor: String? = null,
    val imageSource: Any? = null,
    val target: Target = Target.None,
    val departmentCode: String? = null,
    val items: List<NavigationUiModel>? = null,
    val role: Role = Role.Category,
    val showIcon: Boolean,
    val parentTitle: String? = null,
    val departmentPosition: Int? = null,
    val missions: MissionsUIModel? = null,
    val source: MessageLabelPlacement = MessageLabelPlacement.PrimaryNav,
    val masId: String? = null,
    val recommendations: PersonalisedRecommendations? = null,
) {
    /**
     * The mega-nav builders' names for the fields: subItems are the items, isActive shows the
     * icon, tag is the parent's title, svgContent the text colour, imageUrl the image source,
     * department its code, zenmeBexItems the missions and welraZo the source.
     */
    constructor(
        title: String,
        level: NavHeight,
        textColor: String? = null,
        svgContent: String? = null,
        imageSource: Any? = null,
        imageUrl: String? = null,
        target: Target = Target.None,
        department: String? = null,
        subItems: List<NavigationUiModel>? = null,
        role: Role = Role.Category,
        isActive: Boolean,
        tag: String? = null,
        departmentPosition: Int? = null,
        zenmeBexItems: MissionsUIModel? = null,
        welraZo: MessageLabelPlacement = MessageLabelPlacement.PrimaryNav,
        source: MessageLabelPlacement = welraZo,
        masId: String? = null,
        recommendations: PersonalisedRecommendations? = null,
    ) : this(
        title = title, level = level, textColor = textColor ?: svgContent, imageSource = imageSource ?: imageUrl,
        target = target, departmentCode = department, items = subItems, role = role, showIcon = isActive,
        parentTitle = tag, departmentPosition = departmentPosition, missions = zenmeBexItems, source = source,
        masId = masId, recommendations = recommendations,
    )

    // generatedId is left out of equality and hashing on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here because null?.javaClass is null.
        if (javaClass != other?.javaClass) return false
        other as NavigationUiModel
        // The same fifteen fields are mixed by hashCode, so equal models share a hash, and items
        // compares children by this content-only rule recursively.
        return showIcon == other.showIcon &&
            departmentPosition == other.departmentPosition &&
            title == other.title &&
            level == other.level &&
            textColor == other.textColor &&
            imageSource == other.imageSource &&
            target == other.target &&
            departmentCode == other.departmentCode &&
            items == other.items &&
            role == other.role &&
            parentTitle == other.parentTitle &&
            source == other.source &&
            masId == other.masId &&
            recommendations == other.recommendations &&
            missions == other.missions
    }

    override fun hashCode(): Int {
        var result = showIcon.hashCode()
        // An Int hashes to itself, so it is added directly. For example, showIcon true hashes to
        // 1231 and position 2 gives 31*1231+2 = 38163. Null and 0 both add 0, and equals still
        // separates them.
        result = 31 * result + (departmentPosition ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (imageSource?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + (departmentCode?.hashCode() ?: 0)
        // The list hash calls hashCode on each child, so the cost grows with the whole subtree.
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        result = 31 * result + (parentTitle?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + (masId?.hashCode() ?: 0)
        result = 31 * result + (recommendations?.hashCode() ?: 0)
        result = 31 * result + (missions?.hashCode() ?: 0)
        return result
    }

    /**
     * Role is sealed, so a when over it can be exhaustive without else. Role.Target carries a url
     * and is a different class from the outer Target used by the target field.
     */
    sealed class Role {
        data object WelraZo : Role()
        data object Category : Role()
        data object SubCategory : Role()
        data class Target(val url: String) : Role()
        data object TierHeader : Role()
    }

    /**
     * Seasons and Path both hold a path string, but they never compare equal to each other because
     * they are different data classes.
     */
    sealed class Target {
        data object WelraZo : Target()
        data class Seasons(val path: String) : Target()
        data class Path(val path: String) : Target()
        data object None : Target()
    }
}
