package app.behavior;

public interface TrackerMarker {
}
