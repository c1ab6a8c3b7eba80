// Stand-in for the bot-manager SDK's text event (not in the tree): which field (id checksum), what
// happened to it (PasteWatcher's kinds, -1 for a focus change), when, and a note.
package app.behavior;

public final class TextEvent {
    public final int sourceId;
    public final int source;
    public final long time;
    public final String note;

    public TextEvent(int sourceId, int source, long time, String note) {
        this.sourceId = sourceId;
        this.source = source;
        this.time = time;
        this.note = note;
    }
}
