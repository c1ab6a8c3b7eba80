package app.behavior;

public final class FlagTask implements Runnable {
    public final int index;
    public static String tag = Strings.decode("");

    public final ChatStyle owner;

    public FlagTask(ChatStyle owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void run() {
        try {
            if (ChatStyle.checkIndex(this.index, tag)) {
                if (this.index == this.owner.firstIndex) {
                    this.owner.firstFound = true;
                    return;
                }

                if (this.index == this.owner.secondIndex) {
                    this.owner.secondFound = true;
                    return;
                }

                this.owner.thirdFound = true;
            }
        } catch (Exception ignored) {
        }

    }
}
