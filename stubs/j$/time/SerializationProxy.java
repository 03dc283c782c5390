// Stands in for j$.time's serialization delegate (Ser): a type byte, then the Instant's seconds and nanos.
package j$.time;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializationProxy implements Externalizable {
    private static final long serialVersionUID = -7683839454370182990L;
    public byte type;
    public Object object;

    // Serialization makes it empty, then readExternal fills it.
    public SerializationProxy() {
    }

    SerializationProxy(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Any type byte gets the Instant layout here; java.time's Ser writes each type its own
        // layout, chosen by that byte.
        Instant instant = (Instant) object;
        out.writeByte(type);
        out.writeLong(instant.seconds);
        out.writeInt(instant.nanos);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        type = in.readByte();
        object = Instant.ofEpochSecond(in.readLong(), in.readInt());
    }

    private Object readResolve() {
        return object;
    }
}
