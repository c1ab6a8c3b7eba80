/*
 * Models a web page's load as error, loading or success, where success carries the page. toString
 * gives short labels, and success embeds the page's own text.
 */
package app.peltedor.viewmodel

import content.model.WebContentPage

sealed class WebPageState {
    data object ErrorState : WebPageState() {
        override fun toString(): String {
            return "Error"
        }
    }

    data object LoadingState : WebPageState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class SuccessState(val webContentPage: WebContentPage) : WebPageState() {
        override fun toString(): String {
            return "Success(webContentPage=$webContentPage)"
        }
    }
}
