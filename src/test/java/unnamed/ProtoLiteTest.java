/*
 * Checks generated lite protobuf messages against bytes written with CodedOutputStream. encode
 * runs a Writer against a fresh stream and flushes it, so tests can build any wire layout by hand:
 * packed lists, unknown fields of every wire type and malformed input. The tests then inspect the
 * parsed messages, their unknown-field sets and the string-to-message codec directly.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class ProtoLiteTest {
    interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    static byte[] encode(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        // CodedOutputStream buffers its writes, so without flush the returned array could be short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void longListMessageBuiltAndReadBack() throws IOException {
        // The two addAllValues calls append in order, giving 3, -4, 5.
        LongListMessage m = (LongListMessage) LongListMessage.newBuilder().setValue(7).addAllValues(Arrays.asList(3L, -4L)).addAllValues(Arrays.asList(5L)).build();
        assertTrue(m.hasValue());
        assertEquals(7, m.getValue());
        assertEquals(Arrays.asList(3L, -4L, 5L), m.getValuesList());
        assertEquals(-4L, m.getValues(1));
        assertFalse(((LongListMessage) LongListMessage.newBuilder().build()).hasValue());
        assertTrue(LongArrayList.EMPTY_LIST.isEmpty());

        // Parsed back through the message's parser: packed and unpacked values both land in the list.
        byte[] bytes = encode(o -> {
            o.writeInt32(1, 7);
            // Wire type 2 on field 2 opens a packed run. Its length is the summed varint sizes of
            // 3 and -4, and 5 follows as a separate unpacked field 2.
            o.writeTag(2, 2);
            o.writeUInt32NoTag(o.computeInt64SizeNoTag(3) + o.computeInt64SizeNoTag(-4));
            o.writeInt64NoTag(3);
            o.writeInt64NoTag(-4);
            o.writeInt64(2, 5);
        });
        // The parser comes from dynamicMethod(7), and it must rebuild the same list that the
        // builder made.
        LongListMessage parsed = (LongListMessage) ((LiteMessage.Parser) m.dynamicMethod(7)).parseFrom(bytes);
        assertEquals(7, parsed.getValue());
        assertTrue(parsed.hasValue());
        assertEquals(m.getValuesList(), parsed.getValuesList());
    }

    @Test
    public void protoItemListParsesItemsAndUnknownFieldsOfEachWireType() throws IOException {
        byte[] bytes = encode(o -> {
            // Only field 1 is a known string. Fields 2, 3 and 4, the group at 5 and field 6 all
            // land in the unknown-field set, in input order.
            o.writeString(1, "a");
            o.writeUInt64(2, 300);
            o.writeString(1, "b");
            o.writeFixed64(3, -2);
            o.writeByteArray(4, new byte[] {1, 2});
            o.writeTag(5, 3);
            o.writeInt32(1, 8);
            o.writeTag(5, 4);
            o.writeFixed32(6, 9);
        });
        ProtoItemList list = ProtoItemList.parseFrom(bytes, new ProtoExtensions());
        assertEquals(Arrays.asList("a", "b"), list.getItemsList());
        UnknownFieldSetLite unknown = list.unknownFields;
        assertEquals(5, unknown.count);
        // Each tag is field << 3 | wire type, with varint 0, fixed64 1, length-delimited 2, start
        // group 3 and fixed32 5.
        assertArrayEquals(new int[] {2 << 3, 3 << 3 | 1, 4 << 3 | 2, 5 << 3 | 3, 6 << 3 | 5}, Arrays.copyOf(unknown.tags, 5));
        assertEquals(300L, unknown.objects[0]);
        assertEquals(-2L, unknown.objects[1]);
        assertArrayEquals(new byte[] {1, 2}, ((ByteString) unknown.objects[2]).bytes);
        // The group's own unknown set holds its inner field, and it is no longer mutable once
        // parsing ends.
        UnknownFieldSetLite group = (UnknownFieldSetLite) unknown.objects[3];
        assertFalse(group.isMutable);
        assertEquals(8L, group.objects[0]);
        // The fixed32 value is stored as an Integer, while the varint and fixed64 values are
        // stored as Long.
        assertEquals(9, unknown.objects[4]);
        assertEquals(0, UnknownFieldSetLite.DEFAULT_INSTANCE.count);
    }

    @Test
    public void rejectsDeepGroupsBadWireTypesAndUnclosedGroups() {
        // One hundred start-group tags for field 1 nest deeper than the parser accepts.
        byte[] deep = new byte[100];
        Arrays.fill(deep, (byte) (1 << 3 | 3));
        assertTrue(assertThrows(InvalidProtocolBufferException.class, () -> ProtoItemList.parseFrom(deep, null)).getMessage().contains("levels of nesting"));
        // Wire type 6 is not a valid wire type, and a start group for field 2 with no end-group
        // tag also fails.
        assertTrue(assertThrows(InvalidProtocolBufferException.class, () -> ProtoItemList.parseFrom(new byte[] {2 << 3 | 6}, null)).getMessage().contains("invalid wire type"));
        assertTrue(assertThrows(InvalidProtocolBufferException.class, () -> ProtoItemList.parseFrom(new byte[] {2 << 3 | 3}, null)).getMessage().contains("end-group tag"));
    }

    @Test
    public void codecReadsStringToMessageEntry() throws IOException {
        byte[] value = encode(o -> o.writeInt32(3, 5));
        // An entry is a field 1 key string plus field 2 message bytes. The value keeps its unread
        // field 3 as an unknown tag.
        Map.Entry entry = CodecHolder.CODEC.parseEntry(encode(o -> {
            o.writeString(1, "k");
            o.writeByteArray(2, value);
        }));
        assertEquals("k", entry.getKey());
        assertEquals(3 << 3, ((MapValueMessage) entry.getValue()).unknownFields.tags[0]);
        // An empty entry yields the default value instance.
        assertSame(MapValueMessage.getDefaultInstance(), CodecHolder.CODEC.parseEntry(new byte[0]).getValue());
    }

    @Test
    public void passthroughStageHandsInputOn() {
        StageOutput output = new StageOutput("frame");
        // Even with every other argument null, the output keeps its frame.
        PassthroughStage.DEFAULT.process(null, null, output, null);
        assertEquals("frame", output.output);
    }
}
