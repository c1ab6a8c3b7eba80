/*
 * Turns web events that have a name but no data payload into account, checkout and GA tracking
 * calls, drawing on login errors, event names, labels and actions. handle checks them in a fixed
 * order: error code, then name, then label, then action, then label again, and the first branch
 * that returns ends processing. The TrackGAEvent and orderTracking name branches track without
 * returning, so the same event can also reach the label and action branches and be tracked again
 * there.
 */
package web.analytics.handlers

import app.events3.ViewEvent
import app.tracking2.AccountWebAnalytics
import app.tracking2.CheckoutAnalytics
import app.tracking2.WebAnalytics
import n00.s_2
import web.analytics.model.AnalyticsEvent

internal class GeneralWebEventHandler(
  private val navigator: AccountWebAnalytics,
  private val orderEventTracker: CheckoutAnalytics,
  private val gaTracker: WebAnalytics,
) : WebEventHandler {
  override suspend fun handle(event: AnalyticsEvent): Boolean {
    // This is the opposite data condition to EcommerceWebEventHandler: an event with a data
    // payload is rejected here.
    if (event.data != null || event.name == null) return false

    if (event.errorCode != null) {
      val errorCode = event.errorCode!!
      when (errorCode) {
        "PasswordIncorrect", "PasswordIncorrectIntuitiveLogin" -> {
          navigator.trackLoginFailed(ViewEvent.LogInAttempt("Email / Password"))
          // The handler returns false even after tracking, so a failed login skips every name,
          // label and action check below.
          return false
        }
      }
    }

    val eventName = event.name!!
    val eventNameLowerCase = eventName.lowercase()
    when (eventNameLowerCase) {
      "deliveryData".lowercase() -> {
        orderEventTracker.trackCustomerType(event)
        // Customer type is always tracked for deliveryData, but delivery method only when it is
        // present.
        if (event.deliveryMethod != null) {
          orderEventTracker.trackDeliveryMethod(event)
        }
        return true
      }

      "ga".lowercase() -> {
        gaTracker.trackWebEvent(event)
        return true
      }

      "TrackGAEvent".lowercase() -> {
        val label = event.label
        // A label containing "nextpay" in any case, such as "NextPay link", is sent as a checkout
        // GA event and may also be sent as an account event below.
        if (label != null && label.contains("nextpay", ignoreCase = true)) {
          orderEventTracker.trackGAEvent(mapOf("link_name" to label))
        }

        val category = event.category
        val action = event.action
        if (
          category != null &&
            category.contains("hyperlink", ignoreCase = true) &&
            action != null &&
            action.contains("click", ignoreCase = true)
        ) {
          if (label != null) {
            navigator.trackAccountEvent(mapOf("link_name" to label))
          }
        }
      }

      "orderTracking".lowercase() -> {
        if (event.link != null) {
          navigator.trackAccountEvent(mapOf("link_name" to event.link!!))
        }
      }
    }

    // Events not fully handled by name fall through to the label and action checks below.
    if (event.label != null) {
      val labelLowerCase = event.label!!.lowercase()
      when (labelLowerCase) {
        "forgotten password".lowercase() -> {
          if (
            event.action != null &&
              (event.action.equals("click", true) ||
                event.action.equals("sign-in_page", true))
          ) {
            navigator.trackForgottenPassword()
          }

          // The event is claimed even when the action does not match, so the action checks below
          // never see this label.
          return true
        }
        "sign-up-now".lowercase() -> {
          if (
            event.action != null &&
              (event.action.equals("click", true) ||
                event.action.equals("sign-in_page", true))
          ) {
            navigator.trackRegistrationBegin()
          }

          return true
        }
      }
    }

    if (event.action != null) {
      val action = event.action!!

      // The action is lowercased only for matching; trackBookingAction receives the original
      // action string.
      when (action.lowercase()) {
        "tap".lowercase() -> {
          if (event.category != null) {
            val category = event.category!!
            // Category is compared case-sensitively here, and a tap with no matching category
            // falls through to the final label check.
            when (category) {
              "one_page_registration",
              "registration_page" -> {
                navigator.trackRegistrationFail()
                return true
              }
            }
          }
        }

        "payment".lowercase() -> {
          if (event.category != null && event.category.equals("error", true)) {
            if (event.label != null) {
              orderEventTracker.trackPaymentError(event.label!!)
              return true
            }
          }
        }

        "time_slot".lowercase(),
        "delivery_location".lowercase(),
        "confirm_booking".lowercase() -> {
          if (event.category != null) {
            val category = event.category!!
            // Category must be exactly "SALE_Booking", while the action match ignores case.
            if (category == "SALE_Booking" && event.label != null) {
              orderEventTracker.trackBookingAction(action, event.label!!, category)
              return true
            }
          }
        }

        "select".lowercase(),
        "success".lowercase() -> {
          if (event.category != null) {
            val category = event.category!!
            if (category == "Payment") {
              if (event.label != null) {
                // Both select and success reach this point: success ends the payment, and anything
                // else, which here is select, starts it.
                if (action.equals("success", true)) {
                  orderEventTracker.trackPaymentSuccess(event.label!!)
                } else {
                  orderEventTracker.trackPaymentStart(event.label!!)
                }

                return true
              }
            }
          }
        }

        "submit click".lowercase() -> {
          if (event.label != null) {
            if (event.label.equals("Register", true)) {
              navigator.trackRegistrationComplete()
              return true
            }
          }
        }

        "flowers iframe".lowercase() -> {
          gaTracker.trackFlowersIframe(event)
          return true
        }

        "click".lowercase() -> {
          // Category is lowercased before matching, and any other category, or none, still returns
          // true without tracking.
          when (event.category?.lowercase()) {
            "one_page_registration".lowercase() -> {
              // A non-null label for which s_2.z returns false marks completion, while a null
              // label or a true result marks failure.
              if (event.label != null && !s_2.z(event.label!!, "sign_up", true)) {
                navigator.trackRegistrationComplete()
              } else {
                navigator.trackRegistrationFail()
              }
            }
          }
          return true
        }
      }
    }

    if (event.label != null) {
      val labelLowercase = event.label?.lowercase()

      when (labelLowercase) {
        "Sign-up-now".lowercase() -> {
          navigator.trackRegistrationBegin()
          return true
        }
      }
    }

    // This is reached when no branch returned, even if TrackGAEvent or orderTracking already made
    // a tracking call.
    return false
  }
}
