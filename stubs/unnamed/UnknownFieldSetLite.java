// Stands in for protobuf-lite's UnknownFieldSetLite: fields a message does not know, kept as read.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public void storeField(int tag, Object value) {
        // Unlike protobuf-lite, isMutable is never checked, so even DEFAULT_INSTANCE takes new
        // fields.
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2 + 8);
            objects = Arrays.copyOf(objects, count * 2 + 8);
        }
        tags[count] = tag;
        objects[count++] = value;
    }
}
