/*
 * Wraps one ViewStructure so ContentCaptureBridge.createViewNode can return it as a typed result.
 */
package app.contentcapture;

import android.view.ViewStructure;

public final class VirtualStructureHolder {
    
    public final ViewStructure structure;

    public VirtualStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
