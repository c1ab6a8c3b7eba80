/*
 * Lets Glide read a ParcelFileDescriptor more than once. The factory wraps each descriptor model
 * in a rewinder, and each rewindAndGet call seeks the descriptor back to offset zero before
 * returning it. The descriptor is kept in a small holder that is set once in the constructor.
 */
package app.fileio;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder implements DataRewinder<ParcelFileDescriptor> {
    public final DescriptorHolder holder;

    /**
     * Builds one rewinder per descriptor. The model passed to build must be a
     * ParcelFileDescriptor, or the cast throws ClassCastException.
     */
    public static final class ParcelFileDescriptorFactory implements DataRewinder.Factory {
        @Override
        public final DataRewinder build(final Object model) {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) model;
            return new ParcelFileDescriptorRewinder(descriptor);
        }

        @Override
        public final Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }

    /**
     * Nothing is released here, so the descriptor stays open after cleanup.
     */
    @Override
    public final void cleanup() {

    }

    /**
     * Holds the descriptor reference that is fixed at construction.
     */
    public static final class DescriptorHolder {
        public final ParcelFileDescriptor descriptor;

        public DescriptorHolder(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    @Override
    public final ParcelFileDescriptor rewindAndGet() throws IOException {
        ParcelFileDescriptor descriptor = holder.descriptor;
        // seek back to the start so the descriptor can be read again
        try {
            // Each call rewinds the same descriptor, so only one consumer should read from it at a
            // time.
            Os.lseek(descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            // Wraps the errno failure from lseek so callers only have to handle the IOException
            // declared by DataRewinder.
            throw new IOException(e);
        }
        return descriptor;
    }

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        holder = new DescriptorHolder(parcelFileDescriptor);
    }
}
