/*
 * Holds an integer kind and a string label, and serves either as a named constant or as a
 * separator for joining items. Instances of kind 0 print as their label, and the two shared
 * constants are both kind 0. The context constructor sets kind 1 and uses the file mode's path as
 * the label, resolving it first when it is relative.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Objects;

public final class ChangeKind {
    public final int kind;
    public final String label;

    public static final ChangeKind FULL;
    public static final ChangeKind NONE;
    static {
        NONE = new ChangeKind("NONE", 0);
        FULL = new ChangeKind("FULL", 0);
    }

    public ChangeKind(Context context, FileMode fileMode) {
        kind = 1;
        String directoryPath = fileMode.isRelative() ? ContextResolver.resolve(context, fileMode.path()) : fileMode.path();
        this.label = directoryPath;
    }

    /**
     * Writes the items with the label between them and never before the first or after the last.
     * CharSequence items are appended as they are, other items through toString, and a null item
     * throws NullPointerException. Example: label ", " with items a, b, c appends "a, b, c"; an
     * empty iterator appends nothing.
     */
    public void appendJoined(StringBuilder stringBuilder, Iterator<?> iterator) {
        if (iterator.hasNext()) {
            Object first = iterator.next();
            Objects.requireNonNull(first);
            stringBuilder.append(first instanceof CharSequence ? (CharSequence) first : first.toString());
            while (iterator.hasNext()) {
                stringBuilder.append(label);
                Object next = iterator.next();
                Objects.requireNonNull(next);
                stringBuilder.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return label;
            default:
                return super.toString();
        }
    }

    public static volatile SharedCache cachedInstance;

    public static final Object lock = new Object();

    public ChangeKind(String label, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.label = label;
                return;
            default:
                this.label = label;
        }
    }
}
