/*
 * Holds an immutable set of search settings read from a Builder, with value equality over every
 * field. Several Builder fields feed fields with other names, such as setRanges into pageSize,
 * endExclusiveRanges into pageCount and matching into allowBlank. The Builder name, not the field
 * name, therefore shows where a value comes from. equals and hashCode cover the same fields in the
 * same order.
 */
package app.search.state;

import gq.e0_2;
import com.google.common.collect.ImmutableList;
import gq.w_2;
import gq.x_2;

import java.util.HashMap;
import java.util.HashSet;

public class SearchOptions
implements re.b_2 {
    public final int minLength;
    public final int maxLength;
    public final int minWords;
    public final int maxWords;
    /**
     * The constructor sets minCount, maxCount, minScore and maxScore to 0 whatever the Builder
     * holds, so every instance has 0 in these four fields.
     */
    public final int minCount;
    public final int maxCount;
    public final int minScore;
    public final int maxScore;
    public final boolean allowBlank;
    public final int pageSize;
    public final int pageCount;
    public final ImmutableList<String> suggestions;
    public final int historyLimit;
    public final ImmutableList<String> recentQueries;
    public final int startIndex;
    public final int endIndex;
    public final int retryCount;
    public final ImmutableList<String> filters;
    public final ImmutableList<String> tags;
    public final int timeoutMs;
    public final int cacheSize;
    public final boolean enabled;
    public final boolean caseSensitive;
    public final boolean fuzzy;
    /**
     * Built by w_2.a from the Builder's invalidStrategy map. equals compares it through e0_2.a,
     * while every other field uses == or equals.
     */
    public final w_2<we.c_2, SelectedIndices> matchesByPage;
    public final x_2<Integer> rangesBySet;

    static {
        // A default instance is built once when the class loads; the result is not kept.
        Builder builder = new Builder();
        new SearchOptions(builder);
    }

    /**
     * Primitive values are copied at construction, so later changes to the Builder's mutable
     * fields do not reach an instance already built. The list fields take the Builder's references
     * as they are.
     */
    public SearchOptions(Builder builder) {
        super();
        this.minLength = builder.minLength;
        this.maxLength = builder.maxLength;
        this.minWords = builder.minWords;
        this.maxWords = builder.maxWords;
        this.minCount = 0;
        this.maxCount = 0;
        this.minScore = 0;
        this.maxScore = 0;
        // pageSize and pageCount take setRange's min and max. With a default Builder both are
        // Integer.MAX_VALUE.
        this.pageSize = builder.setRanges;
        this.pageCount = builder.endExclusiveRanges;
        this.allowBlank = builder.matching;
        this.suggestions = builder.possibleValues;
        this.historyLimit = builder.searchHistoryLimit;
        this.recentQueries = builder.matches;
        this.startIndex = builder.sort;
        this.endIndex = builder.descending;
        this.retryCount = builder.maxAttempts;
        this.filters = builder.optionsForMatchingText;
        this.tags = builder.recentSearchQueries;
        this.timeoutMs = builder.delay;
        this.cacheSize = builder.maxTextLengthForUndo;
        this.enabled = builder.showOnInitialLaunch;
        this.caseSensitive = builder.caseSensitive;
        this.fuzzy = builder.ambiguousAsEmpty;
        this.matchesByPage = w_2.a(builder.invalidStrategy);
        this.rangesBySet = x_2.p(builder.rangeDefaultPadLimit);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        SearchOptions other = (SearchOptions)object;
        if (this.minLength != other.minLength) {
            return false;
        }
        if (this.maxLength != other.maxLength) {
            return false;
        }
        if (this.minWords != other.minWords) {
            return false;
        }
        if (this.maxWords != other.maxWords) {
            return false;
        }
        if (this.minCount != other.minCount) {
            return false;
        }
        if (this.maxCount != other.maxCount) {
            return false;
        }
        if (this.minScore != other.minScore) {
            return false;
        }
        if (this.maxScore != other.maxScore) {
            return false;
        }
        if (this.allowBlank != other.allowBlank) {
            return false;
        }
        if (this.pageSize != other.pageSize) {
            return false;
        }
        if (this.pageCount != other.pageCount) {
            return false;
        }
        if (!this.suggestions.equals(other.suggestions)) {
            return false;
        }
        if (this.historyLimit != other.historyLimit) {
            return false;
        }
        if (!this.recentQueries.equals(other.recentQueries)) {
            return false;
        }
        if (this.startIndex != other.startIndex) {
            return false;
        }
        if (this.endIndex != other.endIndex) {
            return false;
        }
        if (this.retryCount != other.retryCount) {
            return false;
        }
        if (!this.filters.equals(other.filters)) {
            return false;
        }
        if (!this.tags.equals(other.tags)) {
            return false;
        }
        if (this.timeoutMs != other.timeoutMs) {
            return false;
        }
        if (this.cacheSize != other.cacheSize) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.caseSensitive != other.caseSensitive) {
            return false;
        }
        if (this.fuzzy != other.fuzzy) {
            return false;
        }
        if (!e0_2.a(this.matchesByPage, other.matchesByPage)) {
            return false;
        }
        if (this.rangesBySet.equals(other.rangesBySet)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain with seed 1: the first term is 1*31 + minLength, and
        // booleans count as 1 or 0. Overflow wraps, so with default values Integer.MAX_VALUE + 31
        // becomes -2147483618. A field added to equals must also be added here, or equal objects
        // could hash differently.
        return (((((((((((((((((((((((((this.minLength + 31) * 31 + this.maxLength) * 31 + this.minWords) * 31 + this.maxWords) * 31 + this.minCount) * 31 + this.maxCount) * 31 + this.minScore) * 31 + this.maxScore) * 31 + (this.allowBlank ? 1 : 0)) * 31 + this.pageSize) * 31 + this.pageCount) * 31 + this.suggestions.hashCode()) * 31 + this.historyLimit) * 31 + this.recentQueries.hashCode()) * 31 + this.startIndex) * 31 + this.endIndex) * 31 + this.retryCount) * 31 + this.filters.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.timeoutMs) * 31 + this.cacheSize) * 31 + (this.enabled ? 1 : 0)) * 31 + (this.caseSensitive ? 1 : 0)) * 31 + (this.fuzzy ? 1 : 0)) * 31 + this.matchesByPage.hashCode()) * 31 + this.rangesBySet.hashCode();
    }

    /**
     * Mutable source of SearchOptions values. Only setRanges, endExclusiveRanges, matching,
     * recentSearchQueries and delay are non-final, and setRange is the only method that changes
     * any of them.
     */
    public static class Builder {
        public final int minLength;
        public final int maxLength;
        public final int minWords;
        public final int maxWords;
        public int setRanges;
        public int endExclusiveRanges;
        public boolean matching;
        public final ImmutableList<String> possibleValues;
        public final int searchHistoryLimit;
        public final ImmutableList<String> matches;
        public final int sort;
        public final int descending;
        public final int maxAttempts;
        public final ImmutableList<String> optionsForMatchingText;
        public ImmutableList<String> recentSearchQueries;
        public int delay;
        public final int maxTextLengthForUndo;
        public final boolean showOnInitialLaunch;
        public final boolean caseSensitive;
        public final boolean ambiguousAsEmpty;
        public final HashMap<we.c_2, SelectedIndices> invalidStrategy;
        public final HashSet<Integer> rangeDefaultPadLimit;

        @Deprecated
        public Builder() {
            super();
            this.minLength = Integer.MAX_VALUE;
            this.maxLength = Integer.MAX_VALUE;
            this.minWords = Integer.MAX_VALUE;
            this.maxWords = Integer.MAX_VALUE;
            this.setRanges = Integer.MAX_VALUE;
            this.endExclusiveRanges = Integer.MAX_VALUE;
            this.matching = true;
            this.possibleValues = ImmutableList.of();
            this.searchHistoryLimit = 0;
            // matches, optionsForMatchingText and recentSearchQueries all start as the same
            // instance, ImmutableList.of().
            this.matches = this.possibleValues;
            this.sort = 0;
            this.descending = Integer.MAX_VALUE;
            this.maxAttempts = Integer.MAX_VALUE;
            this.optionsForMatchingText = this.matches;
            this.recentSearchQueries = this.optionsForMatchingText;
            this.delay = 0;
            this.maxTextLengthForUndo = 0;
            this.showOnInitialLaunch = false;
            this.caseSensitive = false;
            this.ambiguousAsEmpty = false;
            this.invalidStrategy = new HashMap<>();
            this.rangeDefaultPadLimit = new HashSet<>();
        }

        /**
         * Stores min and max exactly as given, with no ordering check, sets matching to true and
         * returns this for chaining. For example, setRange(10, 20) gives pageSize 10 and pageCount
         * 20 in the next SearchOptions built.
         */
        public Builder setRange(int min, int max) {
            this.setRanges = min;
            this.endExclusiveRanges = max;
            this.matching = true;
            return this;
        }
    }
}
