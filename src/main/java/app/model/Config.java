/*
 * Immutable holder of a size index, a content value and a modifier list. Builder.from copies those
 * three references into a new Builder whose fields are public and mutable.
 */
package app.model;

import styling.ModifierList;

public final class Config {

    /**
     * The size property.
     */
    public final Index size;

    /**
     * The content property.
     */
    public final FieldValue content;

    /**
     * The layout properties.
     */
    public final ModifierList modifiers;

    public Config(
            Index size,
            FieldValue content,
            ModifierList modifiers
    ) {
        this.size = size;
        this.content = content;
        this.modifiers = modifiers;
    }

    public static final class Builder {

        public Index size;

        public FieldValue content;

        public ModifierList modifiers;

        /**
         * Copies references only, so the builder shares the same Index, FieldValue and
         * ModifierList objects; a null config throws NullPointerException.
         */
        public static Builder from(Config config) {
            final Builder builder = new Builder();
            builder.size = config.size;
            builder.content = config.content;
            builder.modifiers = config.modifiers;
            return builder;
        }
    }
}
