package app.behavior;

public final class StateUpdateTask implements Runnable {
    public final DeviceInfoCollector2 target;

    public StateUpdateTask(DeviceInfoCollector2 deviceInfoCollector2) {
        this.target = deviceInfoCollector2;
    }

    @Override
    public final void run() {
        this.target.buildDeviceInfo(Boolean.FALSE);
        this.target.deviceInfoReady = Boolean.TRUE;
        this.target.collectNetworkInfo();
        this.target.networkInfoReady = Boolean.TRUE;
    }
}
