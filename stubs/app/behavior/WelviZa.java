// Stand-in for the bot-manager SDK's touch sample (not in the tree): one pointer reading that
// TouchRecorder keeps until it formats the touch data.
package app.behavior;

public final class WelviZa {
    public final int action;
    public final long time;
    public final int pointerCount;
    public final float y;
    public final float x;
    public final int toolType;

    public WelviZa(int action, long time, int pointerCount, float y, float x, int toolType) {
        this.action = action;
        this.time = time;
        this.pointerCount = pointerCount;
        this.y = y;
        this.x = x;
        this.toolType = toolType;
    }
}
