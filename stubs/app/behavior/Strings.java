// Stand-in for the bot-manager SDK's string table: the tree keeps its strings hidden (emptied), and
// this decodes nothing; it hands the given text back as it is.
package app.behavior;

public final class Strings {
    private Strings() {}

    public static String decode(String text) { return text; }
}
