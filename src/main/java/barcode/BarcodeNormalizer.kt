package barcode

object BarcodeNormalizer {

    // בוחר את המה שחשוב מתוך ברקוד
    fun normalizeBarcode(barcodeValue: String, barcodeTypes: List<String>): String {
        var normalized = barcodeValue.uppercase()

        // מסיר את שמות סוגי הברקוד שמופיעים כמילה שלמה
        barcodeTypes.forEach { type ->
            normalized =
                normalized.replace("\\b${Regex.escape(type)}\\b".toRegex(RegexOption.IGNORE_CASE), "")
        }

        // מסיר נקודתיים ומקפים, ורווחים בקצוות
        normalized = normalized.replace(":", "").replace("-", "").trim()

        // משאיר רק 6 תווים ראשונים
        val extractedNumbers = normalized.take(6)

        // Example: "EAN-13: 12-34567" with type "EAN" gives "13 123"; inner spaces stay, and
        // shorter input returns fewer characters.
        return extractedNumbers
    }
}
