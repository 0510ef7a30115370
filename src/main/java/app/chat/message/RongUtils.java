/*
 * Static helpers for the chat message code. They cover logging through RLog, StringBuilder and
 * string assembly, two-entry maps, passing Rong error codes to callbacks, writing to a Parcel,
 * intrinsic size queries on layout nodes, combining modifiers, and a search up the modifier and
 * layout trees for a modifier local value. The class has no fields, and each method works only
 * from its arguments.
 */
package app.chat.message;

import android.os.Parcel;

import app.border2.MBorder;
import app.binding2.ModifierLocalConsumer;
import app.binding2.PropertyHolder;
import app.chain.ModifierChain;
import app.checks.Preconditions;
import app.collection.MutableNodeList;
import app.compose.lazy.ItemProvider;
import app.compose.lazy.LazyIntervalBuilder;
import app.compose.lazy.LazyItemKey;
import app.compose.lazy.SlotLambda;
import app.constraints.ConstraintsFactory;
import app.errors.IllegalEnumException;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import app.layout.IntrinsicRequest;
import app.layout.LayoutContext;
import androidx.compose.ui.layout.MeasureScope;
import app.media.AudioFormats;
import androidx.compose.ui.CombinedModifier;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierNode;
import app.node.DelegatingNode;
import app.node.IntrinsicDimension;
import androidx.compose.ui.layout.IntrinsicMinMax;
import app.node.LayoutMeasurable;
import app.node.LayoutNode;
import app.node.NodeUtils;
import app.node.TailNode;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import io.rong.common.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public abstract class RongUtils {
    /**
     * The last argument is the log tag and the first two form the message. For example, i = 3 with
     * "count=" logs count=3.
     */
    public static void logDebugInt(int i, String string, String str) {
        RLog.d(str, string + i);
    }

    /**
     * Appends the exception message to whatever sb already holds, then logs the whole builder as
     * an error. sb stays modified for the caller.
     */
    public static void logJsonException(JSONException exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        RLog.e(str, sb.toString());
    }

    /**
     * Appends the three strings in order and then the int, so "a", "b", "c", 1 gives abc1. Nothing
     * is returned; the caller keeps using sb.
     */
    public static void appendWithInt(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(i);
    }

    /**
     * The Integer is appended first, before the three strings. A null Integer appends the text
     * null.
     */
    public static void appendParts(StringBuilder sb, Integer num, String str, String str2, String str3) {
        sb.append(num);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Logs an error under tag str whose message is the prefix followed by the error code's string
     * form.
     */
    public static void logErrorCode(String string, IRongCoreEnum.CoreErrorCode coreErrorCode, String str) {
        RLog.e(str, string + coreErrorCode);
    }

    /**
     * Runs AudioFormats.checkPositive on each of the five values, in argument order.
     */
    public static void verifyAll(int i, int i2, int i3, int i4, int i5) {
        AudioFormats.checkPositive(i);
        AudioFormats.checkPositive(i2);
        AudioFormats.checkPositive(i3);
        AudioFormats.checkPositive(i4);
        AudioFormats.checkPositive(i5);
    }

    /**
     * Example: a border hashing to 10, with i = 1 and i2 = 31, gives (10 + 1) * 31 = 341. Overflow
     * wraps.
     */
    public static int hashCombine(MBorder border, int i, int i2) {
        return (border.hashCode() + i) * i2;
    }

    /**
     * Builds a LayoutContext from the MeasureScope and its layout direction, and a request for the
     * maximum width, then measures. i goes into the second slot of createConstraints, and only the
     * width of the result is returned.
     */
    public static int maxIntrinsicWidth(LayoutMeasurable layoutMeasurable, MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return layoutMeasurable.measure(new LayoutContext(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(intrinsicMeasurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, 2), ConstraintsFactory.createConstraints(0, i, 7)).getWidth();
    }

    /**
     * Works like logJsonException but for any Exception. A null message appends the text null
     * before logging.
     */
    public static void logExceptionMessage(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        RLog.e(str, sb.toString());
    }

    /**
     * The message goes only to Preconditions.reportError. The IllegalEnumException is built
     * without it, and the caller decides whether to throw it.
     */
    public static IllegalEnumException createPlaceholder(String message) {
        Preconditions.reportError(message);
        return new IllegalEnumException();
    }

    /**
     * Same steps as maxIntrinsicWidth, but the request asks for IntrinsicMinMax.Min.
     */
    public static int minIntrinsicWidth(LayoutMeasurable layoutMeasurable, MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return layoutMeasurable.measure(new LayoutContext(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(intrinsicMeasurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, 2), ConstraintsFactory.createConstraints(0, i, 7)).getWidth();
    }

    /**
     * Height form: i goes into the first slot of createConstraints, and the height of the result
     * is returned.
     */
    public static int minIntrinsicHeight(LayoutMeasurable layoutMeasurable, MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return layoutMeasurable.measure(new LayoutContext(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(intrinsicMeasurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, 2), ConstraintsFactory.createConstraints(i, 0, 13)).getHeight();
    }

    /**
     * Returns false for 1, 2 and 3 and true for 4 and 5. Any other value reaches throw null, which
     * raises a NullPointerException.
     */
    public static boolean isExtendedType(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i != 4) {
                if (i != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Adds one interval of one item to the builder. The given lambda is wrapped in a SlotLambda
     * inside a composable lambda instance, and the item provider gets null as its first argument
     * and a fixed LazyItemKey.
     */
    public static void addLazyItem(LazyIntervalBuilder lazyIntervalBuilder, ComposableLambda composableLambda) {
        lazyIntervalBuilder.intervals.addInterval(1, new ItemProvider(null, new LazyItemKey(1, 2), ComposableLambdaKt.composableLambdaInstance(-1010194746, true, new SlotLambda(0, composableLambda))));
    }

    /**
     * Only the EmptyModifier singleton, compared by identity, is dropped, and only in the second
     * position. An empty first modifier still gets wrapped in a CombinedModifier.
     */
    public static Modifier combineModifiers(Modifier modifier2, Modifier modifier22) {
        if (modifier22 == EmptyModifier.INSTANCE) {
            return modifier2;
        }
        return new CombinedModifier(modifier2, modifier22);
    }

    /**
     * Two entries: str maps to the conversation type and str2 maps to str3. If str equals str2,
     * the second put replaces the first and one entry remains.
     */
    public static HashMap buildConversationMap(Conversation.ConversationType key, String str, String str2, String str3) {
        HashMap map = new HashMap();
        map.put(str, key);
        map.put(str2, str3);
        return map;
    }

    /**
     * Same two-entry shape, with string values; a key used twice keeps only the second value.
     */
    public static HashMap buildStringMap(String key, String str, String str2, String str3) {
        HashMap map = new HashMap();
        map.put(key, str);
        map.put(str2, str3);
        return map;
    }

    /**
     * Returns the builder rather than a string so callers can keep appending. For example, "id=",
     * 5, ";" gives id=5;.
     */
    public static StringBuilder buildWithLong(String string, long j, String str) {
        return new StringBuilder(string).append(j).append(str);
    }

    public static int maxIntrinsicHeight(LayoutMeasurable layoutMeasurable, MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return layoutMeasurable.measure(new LayoutContext(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(intrinsicMeasurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, 2), ConstraintsFactory.createConstraints(i, 0, 13)).getHeight();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The list is appended through String.valueOf, so its toString text sits between the two
     * strings.
     */
    public static String wrapList(String string, String str, List list) {
        return new StringBuilder(string).append(list).append(str).toString();
    }

    /**
     * Java string concatenation turns a null argument into the text null.
     */
    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static void logErrorException(String string, Exception exc, String str) {
        RLog.e(str, string + exc);
    }

    /**
     * The order is str, i, str2, i2, so "w=", 3, ",h=", 4 gives w=3,h=4.
     */
    public static void appendPairs(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    public static String prefixWithInt(int i, String string) {
        return i + string;
    }

    /**
     * Converts the core error code to a RongIMClient.ErrorCode through its numeric value and
     * reports it through onError. onSuccess is never called here.
     */
    public static void notifyCoreError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.ResultCallback resultCallback) {
        resultCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    /**
     * Same conversion as notifyCoreError, delivered to an OperationCallback.
     */
    public static void notifyOperationError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.OperationCallback operationCallback) {
        operationCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    /**
     * Writes i and then the unboxed num, so a reader must read two ints in that order. A null num
     * throws a NullPointerException on unboxing.
     */
    public static void writeIntPair(Parcel parcel, int i, Integer num) {
        parcel.writeInt(i);
        parcel.writeInt(num.intValue());
    }

    /**
     * Appends str, str2, i and str3, then returns the builder's whole content, including anything
     * sb held before the call.
     */
    public static String buildParts(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
        return sb.toString();
    }

    // Walks up the modifier chain and the layout tree to find the nearest node providing the local;
    // falls back to the local's default value.
    public static Object findModifierLocalValue(ModifierLocalConsumer modifierLocalConsumer, PropertyHolder propertyHolder) {
        // The consumer must also be a ModifierNode, or this cast fails.
        ModifierNode self = (ModifierNode) modifierLocalConsumer;
        // An unattached node is reported through both Preconditions checks before any walking
        // starts.
        if (!self.node.isAttached) {
            Preconditions.checkState("ModifierLocal accessed from an unattached node");
        }
        if (!self.node.isAttached) {
            Preconditions.checkAttached("visitAncestors called on an unattached node");
        }
        // The search starts at this node's parent, so the consumer's own map is never consulted.
        ModifierNode current = self.node.parent;
        LayoutNode layoutNode = NodeUtils.requireLayoutNode(modifierLocalConsumer);
        while (layoutNode != null) {
            // The chain head's aggregateChildKindSet shows whether any node in this layout node's
            // chain has kind bit 32. If none does, the whole chain is skipped.
            if ((layoutNode.nodes.head.aggregateChildKindSet & 32) != 0) {
                for (; current != null; current = current.parent) {
                    // Only nodes with kind bit 32 are examined. The inner loop then walks that
                    // node and its delegates depth-first.
                    if ((current.kindSet & 32) != 0) {
                        ModifierNode node = current;
                        MutableNodeList stack = null;
                        while (node != null) {
                            if (node instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer localConsumer = (ModifierLocalConsumer) node;
                                // The first consumer whose map contains the key wins, so a nearer
                                // provider hides any farther one.
                                if (localConsumer.modifierLocalMap().contains(propertyHolder)) {
                                    return localConsumer.modifierLocalMap().get(propertyHolder);
                                }
                            } else if ((node.kindSet & 32) != 0 && node instanceof DelegatingNode) {
                                // A delegating node is expanded into its delegate chain. With
                                // exactly one matching delegate the walk moves straight to it;
                                // with more, they all go on a stack.
                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                // The stack is created only when a second matching
                                                // delegate appears, so the single-delegate case
                                                // allocates nothing.
                                                stack = new MutableNodeList(new ModifierNode[16]);
                                            }
                                            // The first matching delegate, still held in node, is
                                            // pushed as well so it is not lost.
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, node already points at it, so the loop
                                // continues without popping.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // NodeUtils.pop supplies the next pending node, and a null result ends
                            // the inner loop.
                            node = NodeUtils.pop(stack);
                        }
                    }
                }
            }
            // Once this layout node's chain is used up, the search moves to the parent layout node
            // and restarts from the tail of its chain.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ModifierChain chain = layoutNode.nodes;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            // With no parent, current is cleared, and the outer loop ends because layoutNode is
            // null.
            current = null;
        }
        // No ancestor provides the key, so the default comes from invoking propertyHolder's
        // property as a Function0.
        return ((Function0) propertyHolder.property).invoke();
    }
}
