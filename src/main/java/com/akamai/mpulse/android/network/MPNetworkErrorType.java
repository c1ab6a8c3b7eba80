/*
 * Classifies network exception messages into numeric error codes by testing each constant's
 * regular expression in declaration order. The first full match wins, and a null, empty or
 * unmatched message falls back to code 1. Several constants share a code. findErrorTypeOnStack
 * first walks the cause chain to the first message that names a specific type, then classifies
 * that message.
 */
package com.akamai.mpulse.android.network;

import com.akamai.android.sdk.Logger;

/**
 * Contains codes and types of network errors, matched against exception messages and sent as
 * network error beacons.
 *
 */
public enum MPNetworkErrorType {

    /**
     * The empty pattern can only match an empty message, and empty messages are skipped, so this
     * constant is returned only as the fallback.
     */
    UNKNOWN_NETWORK_EXCEPTION("", 1),
    CONNECTION_REFUSED_EXCEPTION(".*ECONNREFUSED.*", 2),
    CONNECTION_TIMED_OUT_EXCEPTION(".*ETIMEDOUT.*", 3),
    CONNECTION_CONNECT_TIMED_OUT("Connect to .* timed out.*", 3),
    CONNECTION_NETWORK_UNREACHABLE_EXCEPTION(".*Network is unreachable.*", 4),
    CONNECTION_HOST_UNREACHABLE_EXCEPTION(".*EHOSTUNREACH.*", 4),
    CONNECTION_NET_UNREACHABLE_EXCEPTION(".*ENETUNREACH.*", 4),
    /**
     * String.matches is case-sensitive, so this lowercase pattern and the capitalised one below
     * match different messages.
     */
    CONNECTION_SOCKET_TIMEOUT_LONG_MSG("failed to connect to .* after .*", 4),
    CONNECTION_SOCKET_TIMEOUT_OKHTTP_SUB("Failed to connect to .*", 4),
    CONNECTION_SOCKET_CLOSED("Socket closed.*", 4);

    private static final String LOG_TAG = "MPNetworkErrorType";
    private String _exceptionCause;
    private int _errorCode;

    MPNetworkErrorType(String exceptionCause, int errorCode) {
        this._exceptionCause = exceptionCause;
        this._errorCode = errorCode;
    }

    public String getExceptionCause() {
        return _exceptionCause;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public static MPNetworkErrorType getNetworkExceptionForCause(final String cause) {
        Logger.dd(LOG_TAG + " Trying to determine error type for cause: '" + cause + "'");
        // Cycle through our applicable types, figure out which one it is
        for (MPNetworkErrorType networkErrorType : MPNetworkErrorType.values()) {
            // The first matching type wins
            if (cause != null && !cause.equals("") && cause.matches(networkErrorType.getExceptionCause())) {
                // matches must cover the whole string, which is why most patterns are wrapped in
                // .* on both sides.
                return networkErrorType;
            }
        }

        Logger.dd(LOG_TAG +
                " No fitting errorcode found falling back to UNKNOWN_NETWORK_EXCEPTION(1)");
        // If nothing found return Unknown Type
        return UNKNOWN_NETWORK_EXCEPTION;
    }

    public static Throwable findThrowableWithIdentifiableErrorMessage(Throwable e) {
        // Recursion stops at a message that identifies a type, at a null cause, or at a throwable
        // that is its own cause. For example, a wrapper whose cause's message contains
        // ECONNREFUSED returns that cause, which gives code 2.
        if (getNetworkExceptionForCause(e.getMessage()).getErrorCode() == UNKNOWN_NETWORK_EXCEPTION
                .getErrorCode() && e.getCause() != null && !e.equals(e.getCause())) {
            return findThrowableWithIdentifiableErrorMessage(e.getCause());
        }

        return e;
    }

    public static MPNetworkErrorType findErrorTypeOnStack(Throwable e) {
        return MPNetworkErrorType.getNetworkExceptionForCause(
                MPNetworkErrorType.findThrowableWithIdentifiableErrorMessage(e).getMessage()
        );
    }
}
