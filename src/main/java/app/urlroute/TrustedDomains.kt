/*
 * Lists the hosts that ExternalLinkUrlRouteHandler treats as its own: links to them get the dndl
 * parameter or are rebased, and any other host passes through unchanged. Matching there is an
 * exact, case-insensitive comparison of the whole host, so subdomains do not match.
 */
package app.urlroute

public val trustedDomains: Set<String> = setOf(
    "store-uk.example",
    "storedirect.example",
    "store-il.example",
    "store-de.example",
    "store-ie.example",
    "store-sa.example",
    "store-au.example",
    "store-ae.example",
    "store-ua.example",
    "store-mx.example",
    "store-us.example",
    "store-sg.example",
    "store-tw.example",
    "store-at.example",
    "store-az.example",
    "store-ee.example",
    "store-fi.example",
    "store-lv.example",
    "store-lt.example",
    "store-lu.example",
    "store-mt.example",
    "store-no.example",
    "store-pl.example",
    "store-ro.example",
    "store-si.example",
    "store-es.example",
    "store-se.example",
    "store-om.example",
    "store-qa.example",
    "brand-two.example"
)
