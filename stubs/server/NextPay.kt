// Stand-in for the retailer's NextPay card details on the classic Order API (part of stubs/server/,
// see StandInServer): `/Order/v3/<channel>/<language>/<visitor>/<session>/nextpaydetails` answers the
// data's `nextPay` card (number, issue, dates, available credit, holder's name, QR string). The app
// asks for it only once the bag says the visitor has signed in.
package server

class NextPay(private val server: StandInServer) : Area {
    private val cardPath = Regex("/(?:api/)?Order/v3/[^/]+/[^/]+/[^/]*/[^/]*/nextpaydetails")

    override fun answer(call: Call): Answer? = when {
        !cardPath.matches(call.path) -> null
        else -> server.data["nextPay"]?.let { Answer.json(it) } ?: Answer.notFound("no card")
    }
}
