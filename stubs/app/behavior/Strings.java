// Stand-in for a bot-manager SDK class (not in the tree) that R8 merged from two: the string table,
// whose strings the tree keeps hidden (emptied) and which decodes nothing here, handing the given
// text back as it is; and the record of one text field that FocusObserver reports when the field
// loses focus (its id checksum, text length, and counts of symbols, letters and digits).
package app.behavior;

public final class Strings {
    public final int code;
    public final int value;
    public final int detail;
    public final int extra;
    public final int info;

    public Strings(int code, int value, int detail, int extra, int info) {
        this.code = code;
        this.value = value;
        this.detail = detail;
        this.extra = extra;
        this.info = info;
    }

    public static String decode(String text) { return text; }
}
