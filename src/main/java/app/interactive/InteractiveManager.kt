/*
 * Tracks which stories depend on which interactives and decides whether each story's conditions
 * are met. refresh walks the story groups, links each condition's interactiveId to the stories
 * using it, loads stored poll, quiz and image_quiz reactions from preferences, replaces the shared
 * map, then evaluates every story. applyReaction re-evaluates only the stories linked to one
 * interactive, and evaluate writes the per-condition and per-story flags. Each method reads the
 * shared map through withValue and works on copied entries. Reactions enter the map only in
 * refresh, so evaluate sees a newly saved reaction only after refresh runs again.
 */
package app.interactive

import android.content.Context
import model.StoryGroupItem
import peltedor.data.StoryItem
import app.prefs2.PreferencesStore
import app.util.SyncBox

internal class InteractiveManager(context: Context) {
    /**
     * Created on first use in refresh; each store is keyed by interactive id.
     */
    private val pollManager = lazy { PreferencesStore(context, "stryly-poll-results") }
    private val quizManager = lazy { PreferencesStore(context, "stryly-quiz-results") }
    private val imageQuizManager = lazy { PreferencesStore(context, "stryly-image-quiz-results") }

    /**
     * Interactive id to its conditional state; starts empty and is replaced whole by refresh.
     */
    private val conditionMaps =
        SyncBox<Map<String, ConditionalInteractive>>(mutableMapOf())

    /**
     * Re-evaluates the stories that are affected by the provided interactiveId.
     */
    fun applyReaction(
        interactiveId: String?,
        groupList: List<StoryGroupItem>
    ) {
        // Clone the map
        var conditionMapSnapshot: MutableMap<String, ConditionalInteractive> = mutableMapOf()
        // The snapshot is assigned inside the lambda, so it is only filled after withValue has run
        // it.
        conditionMaps.withValue { conditionMap ->
            conditionMapSnapshot = conditionMap.mapValuesTo(mutableMapOf()) { entry ->
                entry.value.copy()
            }
        }

        // A null id, or an id not yet registered by refresh, leaves every story untouched.
        interactiveId?.let { nonNullInteractiveId ->
            conditionMapSnapshot[nonNullInteractiveId]?.let { conditionalInteractive ->
                for ((groupId, storyId) in conditionalInteractive.affectedStories) {
                    // Find the group
                    val group = groupList.firstOrNull { it.id == groupId } ?: continue
                    // Stories missing from groupList are skipped, not treated as failures.
                    val storyList = group.stories ?: continue

                    // Find the story
                    val story = storyList.firstOrNull { it.id == storyId } ?: continue

                    evaluate(story = story)
                }
            }
        }
    }

    /**
     * Adds new conditions to the pool and updates our view of the world with already known reactions
     */
    fun refresh(groupList: List<StoryGroupItem>?) {
        // Clone the map
        var conditionMapSnapshot: MutableMap<String, ConditionalInteractive> = mutableMapOf()
        conditionMaps.withValue { conditionMap ->
            conditionMapSnapshot = conditionMap.mapValuesTo(mutableMapOf()) { entry ->
                entry.value.copy()
            }
        }

        // With a null groupList no links are added, but stored reactions are still reloaded and
        // the map replaced.
        groupList?.forEach { group ->
            group.stories.forEach { story ->
                val groupOfConditions = story.conditions ?: return@forEach

                groupOfConditions.forEach { condition ->
                    condition.forEach {
                        // If the pool doesn't contain any such interactive, create it
                        if (conditionMapSnapshot.containsKey(it.interactiveId).not()) {
                            // The type comes from the first condition seen for this id, and the
                            // reaction stays null until loaded below.
                            conditionMapSnapshot[it.interactiveId] = ConditionalInteractive(
                                it.interactiveType, null, mutableSetOf()
                            )
                        }

                        // Add a relation between the current story and the interactive
                        conditionMapSnapshot[it.interactiveId]?.affectedStories?.add(
                            StoryIndex(group.id, story.id)
                        )
                    }
                }
            }
        }

        // Entries of any other type keep the reaction copied from the previous map.
        conditionMapSnapshot.forEach { entry ->
            // If a local reaction exist use it instead of the default null state
            when (entry.value.type) {
                "poll" ->
                    entry.value.reaction =
                        when (pollManager.value.readValue(entry.key) as? Boolean) {
                            // A stored poll value of true becomes reaction 0 and false becomes 1;
                            // a missing or non-Boolean value gives null.
                            true -> 0
                            false -> 1
                            else -> null
                        }
                "quiz" ->
                    entry.value.reaction = quizManager.value.readValue(entry.key) as? Int
                "image_quiz" ->
                    entry.value.reaction = imageQuizManager.value.readValue(entry.key) as? Int
            }
        }

        // Replace the stored map under its lock
        synchronized(conditionMaps) {
            conditionMaps.setValue(conditionMapSnapshot)
        }

        // When the map is empty, stories keep whatever isInteractiveSatisfied value they already
        // had.
        if (conditionMaps.value.isNotEmpty()) {
            groupList?.forEach { group ->
                group.stories.forEach { story ->
                    evaluate(story)
                }
            }
        }
    }

    /**
     * Mutates the given storyItem
     */
    fun evaluate(story: StoryItem?): Boolean {
        // A null story returns false and changes nothing.
        if (story == null) return false

        // Clone
        var conditionMapSnapshot: MutableMap<String, ConditionalInteractive> = mutableMapOf()
        conditionMaps.withValue { conditionMap ->
            conditionMapSnapshot = conditionMap.mapValuesTo(mutableMapOf()) { entry ->
                entry.value.copy()
            }
        }

        // Start as true
        story.isInteractiveSatisfied = true

        // The outer list is ANDed and each inner list ORed; null conditions leave the story
        // satisfied.
        val groupOfConditions = story.conditions

        groupOfConditions?.forEach { condition ->
            condition.forEach {
                // An id absent from the map yields a null reaction, which matches only an
                // expectValue equal to null.
                it.isSatisfied =
                    conditionMapSnapshot[it.interactiveId]?.reaction == it.rule.expectValue
            }
            // Every flag above is still written even once the story is false. Example: [[a false,
            // b true], [c true]] gives true, while any empty inner list gives false.
            story.isInteractiveSatisfied = story.isInteractiveSatisfied &&
                    condition.isNotEmpty() && // if the group is empty, return false
                    condition.any { it.isSatisfied }
        }

        return story.isInteractiveSatisfied
    }
}
