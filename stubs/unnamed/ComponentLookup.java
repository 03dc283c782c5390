// Stand-in for Firebase's component container.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentLookup {
    public final Map<QualifiedKey, List<Object>> components = new HashMap<>();

    public ComponentLookup add(QualifiedKey key, Object component) {
        // Keeps duplicates and get takes the first; Firebase rejects two non-set providers of one
        // type.
        components.computeIfAbsent(key, k -> new ArrayList<>()).add(component);
        return this;
    }

    public Object get(Class type) {
        return getQualified(QualifiedKey.of(type));
    }

    public Object getQualified(QualifiedKey key) {
        List<Object> found = components.get(key);
        return found == null ? null : found.get(0);
    }

    public Set<Object> setOf(QualifiedKey key) {
        return new HashSet<>(components.getOrDefault(key, Collections.emptyList()));
    }

    public InstanceProvider getProvider(Class type) {
        return () -> get(type);
    }
}
