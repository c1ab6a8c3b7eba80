package app.behavior;

public final class Marker {
}
