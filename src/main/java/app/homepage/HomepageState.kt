/*
 * Lists the five homepage display states as singleton objects of a sealed class, so a when over
 * them must cover every case. Each object defines equality as a type check on itself, returns a
 * fixed constant hash code and has a short toString label. Because equality depends only on type,
 * a comparison such as the is-check in ModuleSelectionHandler matches the state regardless of
 * instance identity.
 */
package app.homepage

sealed class HomepageState {

    object FallbackImageState: HomepageState() {
        /**
         * The type check keeps equality true for the single instance and for anything else of this
         * type.
         */
        override fun equals(other: Any?): Boolean {
            return other is FallbackImageState
        }

        /**
         * A constant hash stays consistent with the type-based equals.
         */
        override fun hashCode(): Int {
            return -800974686
        }

        /**
         * The label is not the class name, so logs show "FallBackImage" rather than
         * FallbackImageState.
         */
        override fun toString(): String {
            return "FallBackImage"
        }
    }

    object LoadingState : HomepageState() {
        override fun equals(other: Any?): Boolean {
            return other is LoadingState
        }

        override fun hashCode(): Int {
            return 789978405
        }

        override fun toString(): String {
            return "Loading"
        }
    }

    object WebContentSuccessState: HomepageState() {
        override fun equals(other: Any?): Boolean {
            return other is WebContentSuccessState
        }

        override fun hashCode(): Int {
            return 1606990439
        }

        override fun toString(): String {
            return "WebContentSuccess"
        }
    }

    object NativeModuleContentSuccessState: HomepageState() {
        override fun equals(other: Any?): Boolean {
            return other is NativeModuleContentSuccessState
        }

        override fun hashCode(): Int {
            return 1421325060
        }

        override fun toString(): String {
            return "NativeModuleContentSuccess"
        }
    }

    /**
     * HomepageContent draws nothing for this state.
     */
    object NativeModuleContentErrorState: HomepageState(){
        override fun equals(other: Any?): Boolean {
            return other is NativeModuleContentErrorState
        }

        override fun hashCode(): Int {
            return -1978003127
        }

        override fun toString(): String {
            return "NativeModuleContentError"
        }
    }

}
