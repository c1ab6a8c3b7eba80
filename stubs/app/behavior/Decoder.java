// Stand-in for the bot-manager SDK's string table under another R8 name: the tree keeps its strings
// hidden (emptied), and this decodes nothing; it hands the given text back as it is.
package app.behavior;

public final class Decoder {
    private Decoder() {}

    public static String decode(String text) { return text; }
}
