/*
 * Defines the snackbar payloads shown through Material 3. A sealed base adds an optional icon type
 * and a tab bar flag to SnackbarVisuals. Five subclasses, Success, Warning, Error, Information and
 * Default, carry identical fields, so the subclass itself is the kind. Each subclass writes its
 * own equals, hashCode and toString in data class style, comparing and printing the six fields in
 * constructor order.
 */
package app.snackbar2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import unnamed.StringJoiner5

/**
 * Being sealed, SnackbarData can only be subclassed in its own package and module, so a when over
 * it needs no else branch once it covers all five nested classes.
 */
sealed class SnackbarData : SnackbarVisuals {
    /**
     * Every subclass returns its constructor's iconType, which may be null. getTabBarShown
     * likewise returns the tabBarShown flag.
     */
    abstract fun getIconType(): IconType?

    abstract fun getTabBarShown(): Boolean

    /**
     * The four overridden properties satisfy SnackbarVisuals, so a Success can go wherever
     * Material 3 expects snackbar visuals. A null actionLabel means no action button.
     */
    class Success(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val withDismissAction: Boolean,
        @JvmField val iconType: IconType?,
        @JvmField val tabBarShown: Boolean
    ) : SnackbarData() {

        override fun getIconType(): IconType? {
            return this.iconType
        }

        override fun getTabBarShown(): Boolean {
            return this.tabBarShown
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Equality first needs the same subclass, so a Warning holding the very same fields as
            // a Success is not equal to it.
            if (other !is Success) {
                return false
            }
            val success = other
            // duration is an enum, so === agrees with ==. iconType, however, is compared by
            // reference, so it matches only when both hold the same IconType object, or both hold
            // null.
            return this.message == success.message && this.actionLabel == success.actionLabel && this.duration === success.duration && this.withDismissAction == success.withDismissAction && this.iconType === success.iconType && this.tabBarShown == success.tabBarShown
        }

        override fun hashCode(): Int {
            // Expands to ((((m*31 + a)*31 + d)*31 + w)*31 + i)*31 + t, where the letters are the
            // hashes of message, actionLabel, duration, withDismissAction, iconType and
            // tabBarShown. A null actionLabel or iconType counts as 0. For example, with m = 1 and
            // every other term 0, the result is 31^5 = 28629151.
            val hash = (this.message.hashCode() * 31 + (this.actionLabel?.hashCode() ?: 0)) * 31
            val hash2 = (this.withDismissAction.hashCode() + (hash + this.duration.hashCode()) * 31) * 31
            val icon = this.iconType
            // Boolean.hashCode gives 1231 for true and 1237 for false, so two values differing
            // only in tabBarShown have hash codes 6 apart.
            return this.tabBarShown.hashCode() + (hash2 + (icon?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            val text = this.message
            val label = this.actionLabel
            val durationValue = this.duration
            val dismissible = this.withDismissAction
            val icon = this.iconType
            val tabBar = this.tabBarShown
            // Pieces are joined in field order, giving text of the form Success(message=...,
            // actionLabel=..., duration=..., withDismissAction=..., iconType=...,
            // tabBarShown=...).
            val builder = StringJoiner5.concatFive("Success(message=", text, ", actionLabel=", label, ", duration=")
            builder.append(durationValue)
            builder.append(", withDismissAction=")
            builder.append(dismissible)
            builder.append(", iconType=")
            builder.append(icon)
            builder.append(", tabBarShown=")
            builder.append(tabBar)
            builder.append(")")
            return builder.toString()
        }
    }

    /**
     * Second kind, with the same six read-only fields and member logic as Success. Only the class
     * differs, and with it the branch a when takes.
     */
    class Warning(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val withDismissAction: Boolean,
        @JvmField val iconType: IconType?,
        @JvmField val tabBarShown: Boolean
    ) : SnackbarData() {

        override fun getIconType(): IconType? {
            return this.iconType
        }

        override fun getTabBarShown(): Boolean {
            return this.tabBarShown
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // A Success or any other kind with matching fields still compares unequal here.
            if (other !is Warning) {
                return false
            }
            val warning = other
            return this.message == warning.message && this.actionLabel == warning.actionLabel && this.duration === warning.duration && this.withDismissAction == warning.withDismissAction && this.iconType === warning.iconType && this.tabBarShown == warning.tabBarShown
        }

        override fun hashCode(): Int {
            val hash = (this.message.hashCode() * 31 + (this.actionLabel?.hashCode() ?: 0)) * 31
            // This is the same fold as in Success, so a Warning and a Success with equal fields
            // share a hash code while staying unequal. The hashCode contract permits this.
            val hash2 = (this.withDismissAction.hashCode() + (hash + this.duration.hashCode()) * 31) * 31
            val icon = this.iconType
            return this.tabBarShown.hashCode() + (hash2 + (icon?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            val text = this.message
            val label = this.actionLabel
            val durationValue = this.duration
            val dismissible = this.withDismissAction
            val icon = this.iconType
            val tabBar = this.tabBarShown
            val builder = StringJoiner5.concatFive("Warning(message=", text, ", actionLabel=", label, ", duration=")
            builder.append(durationValue)
            builder.append(", withDismissAction=")
            builder.append(dismissible)
            builder.append(", iconType=")
            builder.append(icon)
            builder.append(", tabBarShown=")
            builder.append(tabBar)
            builder.append(")")
            return builder.toString()
        }
    }

    /**
     * Third kind. Inside SnackbarData the name Error means this class, not kotlin.Error, so code
     * here that needs the built-in type must qualify it.
     */
    class Error(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val withDismissAction: Boolean,
        @JvmField val iconType: IconType?,
        @JvmField val tabBarShown: Boolean
    ) : SnackbarData() {

        override fun getIconType(): IconType? {
            return this.iconType
        }

        override fun getTabBarShown(): Boolean {
            return this.tabBarShown
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Resolves to the nested SnackbarData.Error, not the throwable type.
            if (other !is Error) {
                return false
            }
            val error = other
            return this.message == error.message && this.actionLabel == error.actionLabel && this.duration === error.duration && this.withDismissAction == error.withDismissAction && this.iconType === error.iconType && this.tabBarShown == error.tabBarShown
        }

        override fun hashCode(): Int {
            // Int arithmetic wraps on overflow, so long messages can yield negative hash codes.
            val hash = (this.message.hashCode() * 31 + (this.actionLabel?.hashCode() ?: 0)) * 31
            val hash2 = (this.withDismissAction.hashCode() + (hash + this.duration.hashCode()) * 31) * 31
            val icon = this.iconType
            return this.tabBarShown.hashCode() + (hash2 + (icon?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            val text = this.message
            val label = this.actionLabel
            val durationValue = this.duration
            val dismissible = this.withDismissAction
            val icon = this.iconType
            val tabBar = this.tabBarShown
            // Only the leading class name in the first literal differs from the other kinds'
            // output.
            val builder = StringJoiner5.concatFive("Error(message=", text, ", actionLabel=", label, ", duration=")
            builder.append(durationValue)
            builder.append(", withDismissAction=")
            builder.append(dismissible)
            builder.append(", iconType=")
            builder.append(icon)
            builder.append(", tabBarShown=")
            builder.append(tabBar)
            builder.append(")")
            return builder.toString()
        }
    }

    /**
     * Fourth kind, built from the same six arguments. Callers pick the kind by choosing the
     * constructor, not by setting a flag.
     */
    class Information(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val withDismissAction: Boolean,
        @JvmField val iconType: IconType?,
        @JvmField val tabBarShown: Boolean
    ) : SnackbarData() {

        override fun getIconType(): IconType? {
            return this.iconType
        }

        override fun getTabBarShown(): Boolean {
            return this.tabBarShown
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Information) {
                return false
            }
            val information = other
            // message and actionLabel use ==, so equal text held in different String objects
            // matches, and a null actionLabel equals only another null.
            return this.message == information.message && this.actionLabel == information.actionLabel && this.duration === information.duration && this.withDismissAction == information.withDismissAction && this.iconType === information.iconType && this.tabBarShown == information.tabBarShown
        }

        override fun hashCode(): Int {
            val hash = (this.message.hashCode() * 31 + (this.actionLabel?.hashCode() ?: 0)) * 31
            val hash2 = (this.withDismissAction.hashCode() + (hash + this.duration.hashCode()) * 31) * 31
            val icon = this.iconType
            return this.tabBarShown.hashCode() + (hash2 + (icon?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            val text = this.message
            val label = this.actionLabel
            val durationValue = this.duration
            val dismissible = this.withDismissAction
            val icon = this.iconType
            val tabBar = this.tabBarShown
            val builder = StringJoiner5.concatFive("Information(message=", text, ", actionLabel=", label, ", duration=")
            builder.append(durationValue)
            builder.append(", withDismissAction=")
            builder.append(dismissible)
            builder.append(", iconType=")
            builder.append(icon)
            builder.append(", tabBarShown=")
            builder.append(tabBar)
            builder.append(")")
            return builder.toString()
        }
    }

    /**
     * Fifth kind. Like the others, it holds no state beyond its six constructor values, all
     * read-only.
     */
    class Default(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val withDismissAction: Boolean,
        @JvmField val iconType: IconType?,
        @JvmField val tabBarShown: Boolean
    ) : SnackbarData() {

        override fun getIconType(): IconType? {
            return this.iconType
        }

        override fun getTabBarShown(): Boolean {
            return this.tabBarShown
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Default) {
                return false
            }
            val that = other
            // withDismissAction and tabBarShown are plain Booleans, compared by value.
            return this.message == that.message && this.actionLabel == that.actionLabel && this.duration === that.duration && this.withDismissAction == that.withDismissAction && this.iconType === that.iconType && this.tabBarShown == that.tabBarShown
        }

        override fun hashCode(): Int {
            val hash = (this.message.hashCode() * 31 + (this.actionLabel?.hashCode() ?: 0)) * 31
            val hash2 = (this.withDismissAction.hashCode() + (hash + this.duration.hashCode()) * 31) * 31
            val icon = this.iconType
            // Any change to which fields feed this hash must be mirrored in equals, or equal
            // objects could hash differently.
            return this.tabBarShown.hashCode() + (hash2 + (icon?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            val text = this.message
            val label = this.actionLabel
            val durationValue = this.duration
            val dismissible = this.withDismissAction
            val icon = this.iconType
            val tabBar = this.tabBarShown
            // None of these members is generated, so a new field has to be added to equals,
            // hashCode and toString in all five classes together.
            val builder = StringJoiner5.concatFive("Default(message=", text, ", actionLabel=", label, ", duration=")
            builder.append(durationValue)
            builder.append(", withDismissAction=")
            builder.append(dismissible)
            builder.append(", iconType=")
            builder.append(icon)
            builder.append(", tabBarShown=")
            builder.append(tabBar)
            builder.append(")")
            return builder.toString()
        }
    }
}
