/*
 * Two outcomes, success and error, that carry no payload; instances of the same subclass compare
 * equal and share hash 0.
 */
package app.chat

sealed class Result {
    class SuccessResult : Result() {
        override fun toString(): String = "Success(value=null)"

        override fun equals(other: Any?): Boolean {
            // Any two SuccessResult instances are equal because they carry no data.
            return this === other || other is SuccessResult
        }

        override fun hashCode(): Int = 0
    }

    class ErrorResult : Result() {
        override fun toString(): String = "Error(message=null)"

        override fun equals(other: Any?): Boolean {
            return this === other || other is ErrorResult
        }

        override fun hashCode(): Int {
            return 0
        }
    }
}
