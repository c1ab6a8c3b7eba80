package app.util

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.collection.MutableVector
import org.json.JSONArray
import s.j1_2
import y4.h_2
import y4.i_2
import y4.k_2
import y4.s1_2
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Returns an iterator over the items of this [JSONArray], each mapped by [JsonItemMapper].
 */
fun JSONArray.jsonArrayToSequence() =
    (0..<length()).asSequence().map(JsonItemMapper(this)).iterator()

/**
 * Returns true if the method returns the Java class of [clazz].
 */
infix fun Method.returnsClass(clazz: KClass<*>) = returnsType(clazz.java)
/**
 * Returns true if the method returns the given class type.
 * @param clazz The class to compare to the return type of the method
 */
infix fun Method.returnsType(clazz: Class<*>) = returnType.equals(clazz)

/**
 * Fills the hint only when a connection exists and no hint is set yet. The hint comes from the
 * nearest j1_2 ancestor.
 */
fun copyHintFromParent(editorInfo: EditorInfo, connection: InputConnection?, view: TextView) {
    if (connection != null && editorInfo.hintText == null) {
        var tmp = view.parent
        // The walk ends at the first parent that is not a View, or at null.
        while (tmp is View) {
            if (tmp is j1_2) {
                // The nearest match wins, and ancestors farther up are never consulted.
                editorInfo.hintText = tmp.a()
                return
            }
            tmp = tmp.parent
        }
    }
}

/**
 * Visit all ancestors of the current node.
 * Code that wants to visit ancestors of a node should use this function.
 *
 * @param key the key of items to traverse
 * @param visitor the visitor to visit all items up the hierarchy. The visitor is
 * passed the current node it's visiting. To stop visiting ancestor nodes, return false from
 * your visitor.
 */
internal fun h_2.visitAncestorsOfNode(key: Any?, visitor: (TraversableNode) -> Boolean) {
    // The walk relies on b().n being set, and the message reports the case where it is not.
    if (!b().n) v4.a_2.b("visitAncestors called on an unattached node")
    var node: androidx.compose.ui.Modifier.Node? = b().e
    // The outer loop climbs LayoutNodes from this.requireLayoutNode() until F() returns null.
    var layout: LayoutNode? = this.requireLayoutNode()
    // Visit all ancestors in the same LayoutNode first, before moving up to the parent LayoutNode.
    while (layout != null) {
        // When layout.G.f.d lacks bit 0x40000, none of this LayoutNode's nodes is examined.
        if ((layout.G.f.d and 0x40000) != 0) {
            while (node != null) {
                if ((node.c and 0x40000) != 0) {
                    var current: androidx.compose.ui.Modifier.Node? = node
                    // Allocated only when a node has two or more delegates carrying the bit, so
                    // the usual path allocates nothing.
                    var stack: MutableVector<androidx.compose.ui.Modifier.Node>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            // Compared with equals, so a null key matches nodes whose C() is null.
                            if (key == current.C()) {
                                val shouldContinue = visitor(current)
                                // A false result ends the entire walk, including all farther
                                // LayoutNodes.
                                if (!shouldContinue) return
                            }
                        } else if ((current.c and 0x40000) != 0 && current is k_2) {
                            var count = 0
                            // Account for delegation
                            var delegate = current.p
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    // One matching delegate is followed in place. From the second
                                    // match on, current and every further delegate are pushed onto
                                    // the stack.
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16))
                                        }
                                        // current is set to null after its first push, so it is
                                        // pushed only once.
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f_4
                            }
                            if (count == 1) {
                                // With exactly one match, the loop runs again on that delegate
                                // instead of taking a node from the stack.
                                continue
                            }
                        }
                        // With zero or several matching delegates, the walk continues with the
                        // node taken from the stack.
                        current = i_2.b(stack)
                    }
                }
                // Within one LayoutNode, the walk moves upward through e links.
                node = node.e
            }
        }
        layout = layout.F()
        // The walk restarts at the parent's G.e, and a null parent ends the loop.
        node = layout?.G?.e
    }
}

/**
 * Visit all ancestors of the current node.
 * Code that wants to visit ancestors of a node should use this function.
 *
 * @param visitor the visitor to visit all items up the hierarchy. The visitor is
 * passed the current node it's visiting. To stop visiting ancestor nodes, return false from
 * your visitor.
 */
internal fun TraversableNode.visitAncestors(visitor: (TraversableNode) -> Boolean) {
    // Same traversal as visitAncestorsOfNode, but the key and class to match come from this node.
    if (!(this as androidx.compose.ui.Modifier.Node).a.n) v4.a_2.b("visitAncestors called on an unattached node")

    var node: androidx.compose.ui.Modifier.Node? = (this as androidx.compose.ui.Modifier.Node).a.e
    var layout: LayoutNode? = this.requireLayoutNode()

    // Visit all ancestors in the same LayoutNode first, before moving up to the parent LayoutNode.
    while (layout != null) {
        if ((layout.G.f.d and 0x40000) != 0) {
            while (node != null) {
                if ((node.c and 0x40000) != 0) {
                    var current: androidx.compose.ui.Modifier.Node? = node
                    var stack: MutableVector<androidx.compose.ui.Modifier.Node>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            // A match needs equal C() and the exact same runtime class, so
                            // subclasses with the same key are passed over.
                            if (C() == current.C() && this.javaClass == current.javaClass) {
                                val shouldContinue = visitor(current)
                                if (!shouldContinue) return
                            }
                        } else if ((current.c and 0x40000) != 0 && current is k_2) {
                            var count = 0
                            // Account for delegation
                            var delegate = current.p
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f_4
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = i_2.b(stack)
                    }
                }
                node = node.e
            }
        }
        layout = layout.F()
        node = layout?.G?.e
    }
}

/**
 * Visit the traversable nodes below this node whose key equals [tag], but not this node.
 * Code that wants to visit the descendants can use this function.
 *
 * @param tag the tag of nodes to traverse
 * @param visitor the visitor to visit all items down the hierarchy. The visitor is passed
 * the current node it's visiting. To stop visiting nodes in this branch, return
 * SkipSubtreeAndContinueTraversal. To stop visiting all nodes, return CancelTraversal.
 */
fun h_2.visitSubtreeOfNode(tag: String, visitor: (TraversableNode) -> s1_2) {
    // This node is never offered to the visitor. The seed is b().f_4, or whatever i_2.a adds for
    // b() when f_4 is null.
    if (!b().n) v4.a_2.b("visitSubtreeIf called on an unattached node")
    var sit = MutableVector<androidx.compose.ui.Modifier.Node>(arrayOfNulls(16))

    var child = b().f_4
    if (child == null) {
        i_2.a(sit, b())
    } else {
        sit.b(child)
    }
    outer@ while (sit.c != 0) {
        // Takes the entry at the last index, so the entries added most recently are expanded
        // first.
        child = sit.l(sit.c - 1)
        if ((child.d and 0x40000) != 0) {
            var c: androidx.compose.ui.Modifier.Node? = child
            // Follows f_4 links while n is set. The first node without n ends this chain.
            while (c != null && c.n) {
                if ((c.c and 0x40000) != 0) {
                    var node: androidx.compose.ui.Modifier.Node? = c
                    var stack: MutableVector<androidx.compose.ui.Modifier.Node>? = null
                    while (node != null) {
                        if (node is TraversableNode) {
                            // Nodes whose key differs from tag are passed over, and the walk still
                            // continues beneath them.
                            val result = if (tag == node.C()) {
                                visitor(node)
                            } else {
                                s1_2.ContinueTraversal
                            }
                            if (result == s1_2.CancelTraversal) {
                                // CancelTraversal stops at once, and no queued entry is expanded.
                                return
                            }

                            if (result == s1_2.SkipSubtreeAndContinueTraversal) {
                                // Jumping to outer skips the i_2.a call below, so this entry's
                                // descendants are never queued. The rest of its f_4 chain is
                                // skipped too.
                                continue@outer
                            }
                        } else if ((node.c and 0x40000) != 0 && node is k_2) {
                            var count = 0
                            // Account for delegation
                            var delegate = node.p
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16))
                                        }
                                        if (node != null) {
                                            stack.b(node)
                                            node = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f_4
                            }

                            if (count == 1) {
                                continue
                            }
                        }

                        node = i_2.b(stack)
                    }
                }
                c = c.f_4
            }
        }
        // Entries below child are queued only after its whole chain has been handled.
        i_2.a(sit, child)
    }
}

/**
 * Visit the traversable nodes below this node that have the same key and class as this node,
 * but not this node.
 * Code that wants to visit the descendants can use this function.
 *
 * @param visitor the visitor to visit all items down the hierarchy. The visitor is passed
 * the current node it's visiting. To stop visiting nodes in this branch, return
 * SkipSubtreeAndContinueTraversal. To stop visiting all nodes, return CancelTraversal.
 */
internal fun TraversableNode.visitSubtree(visitor: (TraversableNode) -> s1_2) {
    // Same walk as visitSubtreeOfNode, but it matches on this node's key and exact class instead
    // of a tag.
    if (!b().n) v4.a_2.b("visitSubtreeIf called on an unattached node")
    var sit = MutableVector<androidx.compose.ui.Modifier.Node>(arrayOfNulls(16))

    var child: androidx.compose.ui.Modifier.Node? = b().f_4
    if (child == null) {
        i_2.a(sit, b())
    } else {
        sit.b(child)
    }

    outer@ while (sit.c != 0) {
        child = sit.l(sit.c - 1)
        if ((child.d and 0x40000) != 0) {
            var c: androidx.compose.ui.Modifier.Node? = child
            while (c != null && c.n) {
                if ((c.c and 0x40000) != 0) {
                    var node: androidx.compose.ui.Modifier.Node? = c
                    var stack: MutableVector<androidx.compose.ui.Modifier.Node>? = null
                    while (node != null) {
                        if (node is TraversableNode) {
                            val result = if (this.C() == node.C() &&
                                this.javaClass == node.javaClass) {
                                visitor(node)
                            } else { s1_2.ContinueTraversal }

                            if (result == s1_2.CancelTraversal) {
                                return
                            }

                            if (result == s1_2.SkipSubtreeAndContinueTraversal) {
                                continue@outer
                            }
                        } else if ((node.c and 0x40000) != 0 && node is k_2) {
                            var count = 0

                            // Account for delegation
                            var delegate = node.p
                            while (delegate != null) {
                                if ((delegate.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16))
                                        }
                                        if (node != null) {
                                            stack.b(node)
                                            node = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f_4
                            }

                            if (count == 1) {
                                continue
                            }
                        }
                        node = i_2.b(stack)
                    }
                }
                c = c.f_4
            }
        }
        i_2.a(sit, child)
    }
}


/**
 * A false result, or a missing class, method or field, becomes a logged false. Any other exception
 * reaches the caller.
 */
fun guardReflection(
    errorMessage: String,
    block: () -> Boolean
): Boolean {
    return try {
        val result = block()
        if (!result) {
            Log.e(
                "ReflectionGuard",
                errorMessage
            )
        }
        result
    }
    catch (e: ClassNotFoundException) {
        Log.e(
            "ReflectionGuard",
            "ClassNotFound: $errorMessage"
        )
        false
    }
    catch (e: NoSuchMethodException) {
        Log.e(
            "ReflectionGuard",
            "NoSuchMethod: $errorMessage"
        )
        false
    }
    catch (e: NoSuchFieldException) {
        Log.e(
            "ReflectionGuard",
            "NoSuchField: $errorMessage"
        )
        false
    }
}
