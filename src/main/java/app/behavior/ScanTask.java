package app.behavior;

public final class ScanTask implements Runnable {
    public static String keyA = Strings.decode("");
    public static String keyB = Strings.decode("");

    public final ChatStyle owner;

    public ScanTask(ChatStyle owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            if (ChatStyle.check(this.owner, ScanTask.keyB)) {
                this.owner.found = true;
            } else {
                this.owner.found = ChatStyle.check(this.owner, ScanTask.keyA);
            }

            int firstIndex = this.owner.firstIndex;

            try {
                ChatStyle.executor.submit(new FlagTask(this.owner, firstIndex));
            } catch (Exception ignored) {
            }

            int secondIndex = this.owner.secondIndex;

            try {
                ChatStyle.executor.submit(new FlagTask(this.owner, secondIndex));
            } catch (Exception ignored) {
            }

            int thirdIndex = this.owner.thirdIndex;
            ChatStyle.executor.submit(new FlagTask(this.owner, thirdIndex));
        } catch (Exception ignored) {
        } finally {
            ChatStyle.finish(this.owner);
        }

    }
}
