package com.akamai.android.components;

/**
 * Version info regarding version of a component
 */
public class ComponentInfo {
    private String libraryName;
    private String version;

    public ComponentInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public String getLibraryName() { return libraryName; }

    public String getVersion() { return version; }

    /**
     * Print details of versions as string
     *
     * @return version string
     */
    @Override
    public String toString() {
        // The leading space lets it follow "Initialized" directly, e.g. "Initialized lib, version
        // 1.0".
        return " " + libraryName + ", version " + version;
    }
}
