// Stand-in for Firebase's Qualified.
package unnamed;

import java.util.Objects;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * Here an unqualified key has a null qualifier, but Firebase's Qualified.unqualified uses its
     * Unqualified marker class.
     */
    public static QualifiedKey of(Class type) {
        return new QualifiedKey(null, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).qualifier == qualifier && ((QualifiedKey) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
