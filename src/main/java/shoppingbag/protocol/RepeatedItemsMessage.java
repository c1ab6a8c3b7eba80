/*
 * Holds a list of u_2 items read from and written to a tagged binary stream, where tag 10 (field
 * 1, length-delimited) marks each item and any other tag is kept as unknown fields. The stream
 * constructor parses the whole input, the Builder collects items through merges, and buildPartial
 * hands its list to a new message. Lists are shared rather than copied where possible: the Builder
 * records in bitField0_ whether it owns a mutable list, and it copies before appending to a list
 * it does not own.
 */
package shoppingbag.protocol;

import shoppingbag.protocol.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedItemsMessage extends lz.h_2 implements lz.q_2 {
    /**
     * Shared empty instance; Builder.mergeFrom returns at once when handed this exact object,
     * comparing by identity.
     */
    public static final RepeatedItemsMessage DEFAULT_INSTANCE;
    public static final lz.b_2 PARSER;
    public List<u_2> items_;
    /**
     * -1 means not yet checked, 1 means true and 0 means false; see isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize fills it on its first call.
     */
    public int memoizedSerializedSize;
    public final lz.c_2 unknownFields;

    static {
        RepeatedItemsMessage repeatedItemsMessage = new RepeatedItemsMessage();
        DEFAULT_INSTANCE = repeatedItemsMessage;
        // The no-arg constructor leaves items_ null, so the default instance needs an empty list
        // assigned here.
        repeatedItemsMessage.items_ = Collections.EMPTY_LIST;

        PARSER = new lz.b_2() {
            @Override
            public final Object a(lz.d_2 codedInputStream, lz.f_2 extensionRegistryLite) throws lz.j_2 {
                return new RepeatedItemsMessage(codedInputStream, extensionRegistryLite);
            }
        };
    }

    public RepeatedItemsMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = lz.c_2.a;
    }

    public static final class Builder extends lz.h_2.b_2 implements lz.q_2 {
        /**
         * Bit 1 set means items_ is an ArrayList this builder created and may append to; clear
         * means the list may be shared with a message or be EMPTY_LIST, so it must be copied
         * first.
         */
        public int bitField0_;
        public List<u_2> items_ = Collections.EMPTY_LIST;

        @Override
        public final lz.a_2.a_3 b_6(lz.d_2 input, lz.f_2 extensionRegistryLite) throws IOException {
            parseAndMerge(input, extensionRegistryLite);
            return this;
        }

        @Override
        public final lz.p_2 build() {
            RepeatedItemsMessage repeatedItemsMessage = buildPartial();
            // build throws lz.v_2 only when isInitialized reports false; otherwise it returns the
            // same object that buildPartial made.
            if (repeatedItemsMessage.isInitialized()) {
                return repeatedItemsMessage;
            }
            throw new lz.v_2();
        }

        @Override
        public final lz.h_2.b_2 c_6() {
            // buildPartial freezes this builder's list first, so both builders then share one
            // unmodifiable list, and either one copies it on its next append.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Same copy path as c_6.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final lz.h_2.b_2 d(lz.h_2 generatedMessageLite) {
            mergeFrom((RepeatedItemsMessage) generatedMessageLite);
            return this;
        }

        /**
         * Wraps an owned list as unmodifiable and clears bit 1, so later merges copy before
         * appending instead of changing the list the new message holds; with the bit already clear
         * the current list is passed on as it is.
         */
        public final RepeatedItemsMessage buildPartial() {
            RepeatedItemsMessage repeatedItemsMessage = new RepeatedItemsMessage(this);
            if ((this.bitField0_ & 1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0_ &= -2;
            }
            repeatedItemsMessage.items_ = this.items_;
            return repeatedItemsMessage;
        }

        public final void mergeFrom(RepeatedItemsMessage repeatedItemsMessage) {
            if (repeatedItemsMessage == RepeatedItemsMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!repeatedItemsMessage.items_.isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears bit
                // 1; e.g. builder [] merging [B, C] then holds that same list object.
                if (this.items_.isEmpty()) {
                    this.items_ = repeatedItemsMessage.items_;
                    this.bitField0_ &= -2;
                } else {
                    // Otherwise the builder makes an owned copy once and then appends: builder [A]
                    // merging [B, C] copies [A], sets bit 1 and ends with [A, B, C].
                    if ((this.bitField0_ & 1) != 1) {
                        this.items_ = new ArrayList(this.items_);
                        this.bitField0_ |= 1;
                    }
                    this.items_.addAll(repeatedItemsMessage.items_);
                }
            }
            // builder.a becomes the built message's unknownFields (see the Builder constructor),
            // so this runs on every merge, even when the other item list was empty.
            this.a = this.a.b(repeatedItemsMessage.unknownFields);
        }

        public final void parseAndMerge(lz.d_2 input, lz.f_2 extensionRegistryLite) throws IOException {
            // Stays null unless parsing succeeds or an lz.j_2 carries a partial message, so other
            // failures merge nothing.
            RepeatedItemsMessage repeatedItemsMessage = null;
            try {
                try {
                    PARSER.getClass();
                    RepeatedItemsMessage parsed = new RepeatedItemsMessage(input, extensionRegistryLite);
                    repeatedItemsMessage = parsed;
                } catch (lz.j_2 e) {
                    // Keep the partially parsed message so it is still merged
                    repeatedItemsMessage = (RepeatedItemsMessage) e.a;
                    throw e;
                }
            } catch (Throwable throwable) {
                // The partial message attached by the stream constructor is merged before
                // rethrowing, so items read before the failure stay in the builder.
                if (repeatedItemsMessage != null) {
                    mergeFrom(repeatedItemsMessage);
                }
                throw throwable;
            }
            mergeFrom(repeatedItemsMessage);
        }

        @Override
        public final lz.p_2.a_2 w(lz.d_2 input, lz.f_2 extensionRegistryLite) throws IOException {
            parseAndMerge(input, extensionRegistryLite);
            return this;
        }
    }
    public RepeatedItemsMessage(Builder builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.a;
    }

    @Override
    public final void a(lz.e_2 codedOutputStream) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutputStream.o(1, this.items_.get(i));
        }
        codedOutputStream.r(this.unknownFields);
    }

    public final Builder copyAsBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when it is not -1; otherwise it sums each item's field-1 size
        // plus unknownFields.size() and caches the total.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items_.size(); i3++) {
            i2 += lz.e_2.d(1, this.items_.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked here, so a first call, which sees -1, stores 1 and returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final lz.p_2.a_2 newBuilderForType() {
        return new Builder();
    }

    @Override
    public final lz.p_2.a_2 toBuilder() {
        // The new builder starts empty with bit 1 clear, so it adopts this message's list without
        // a copy until a later merge appends to it.
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Reads tags until it gets tag 0 or input.q returns false; e.g. tags 10, 10, 0 create an
     * ArrayList on the first 10, add two items, and then freeze the list.
     */
    public RepeatedItemsMessage(lz.d_2 input, lz.f_2 extensionRegistryLite) throws lz.j_2 {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items_ = Collections.EMPTY_LIST;
        lz.c_2.b_2 unknownFieldsOutput = new lz.c_2.b_2();
        lz.e_2 output = lz.e_2.j(unknownFieldsOutput, 1);
        boolean done = false;
        // 1 once items_ has been replaced by a mutable list
        int i = 0;
        while (!done) {
            try {
                try {
                    int n = input.n();
                    if (n != 0) {
                        if (n == 10) {
                            if (i != 1) {
                                this.items_ = new ArrayList();
                                i = 1;
                            }
                            // continue skips the done assignment below, so the loop goes on to
                            // read the next tag.
                            this.items_.add(input.g(u_2.l, extensionRegistryLite));
                            continue;
                        }
                        // Any other nonzero tag goes to input.q together with output, whose stream
                        // later becomes unknownFields; a false result ends the loop.
                        if (input.q(n, output)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (lz.j_2 e) {
                    // Attaching this lets parseAndMerge recover the items parsed so far.
                    e.a = this;
                    throw e;
                } catch (IOException ioException) {
                    // IOExceptions are rethrown as lz.j_2 with the same message text and the
                    // partial message attached.
                    lz.j_2 invalidException = new lz.j_2(ioException.getMessage());
                    invalidException.a = this;
                    throw invalidException;
                }
            } catch (Throwable throwable) {
                // On any failure the list is still frozen and unknownFields is assigned before
                // rethrowing, so the partial message is complete enough to merge.
                if (i == 1) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                try {
                    // An IOException from output.i() is ignored; any other throwable still sets
                    // unknownFields and then replaces the original exception.
                    output.i();
                } catch (IOException ignored) {
                } catch (Throwable flushFailure) {
                    this.unknownFields = unknownFieldsOutput.f();
                    throw flushFailure;
                }
                this.unknownFields = unknownFieldsOutput.f();
                throw throwable;
            }
        }
        // Same freeze and unknownFields steps as the failure path, here for normal completion.
        if (i == 1) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        try {
            output.i();
        } catch (IOException ignored) {
        } catch (Throwable flushFailure) {
            this.unknownFields = unknownFieldsOutput.f();
            throw flushFailure;
        }
        this.unknownFields = unknownFieldsOutput.f();
    }
}
