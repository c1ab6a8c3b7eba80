package app.events3

/** The signed-in visitor's credit account, as the page's `creditaccounttype` names it; NOTSET when it names none. */
enum class CreditAccountKind { NP, NP3, NOTSET }
