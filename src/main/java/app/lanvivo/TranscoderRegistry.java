/*
 * Synchronized lookup over registered transcoder entries that lists which target class a resource
 * class can reach.
 */
package app.lanvivo;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList<>();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> dataClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = resourceTranscoder;
        }
    }

    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList = new ArrayList<>();
        // A resource already assignable to the target needs no transcoder, so the list holds just
        // the target class and the entries are not scanned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        Iterator iterator = this.transcoders.iterator();
        while (iterator.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) iterator.next();
            // An entry matches when it accepts the resource class or a supertype of it and
            // produces the target class or a subtype. Each match adds transcodeClass once, so two
            // matching entries give a two-element list.
            if (transcoderEntry.dataClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.transcodedClass)) {
                arrayList.add(transcodeClass);
            }
        }
        return arrayList;
    }
}
