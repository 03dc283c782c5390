package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreationAndScopeTest {
    public static class Made {
        public int value = 1;

        public Made() {
            value = 2;
        }

        public Made(int value) {
            this.value = value;
        }
    }

    public static class Failing {
        public Failing() {
            throw new IllegalStateException("boom");
        }
    }

    static Object create(int kind, Object payload) {
        return new MultiTypeDelegate(kind, payload).createInstance();
    }

    @Test
    public void objectCreatedWithAndWithoutNoArgConstructor() throws Exception {
        assertEquals(2, ((Made) create(5, Made.class.getConstructor())).value);
        assertEquals(0, ((Made) create(0, Made.class)).value);

        RuntimeException e = assertThrows(RuntimeException.class, () -> create(5, Failing.class.getConstructor()));
        assertEquals("Failed to invoke constructor 'unnamed.CreationAndScopeTest$Failing()' with no args", e.getMessage());
        assertEquals("boom", e.getCause().getMessage());
        e = assertThrows(RuntimeException.class, () -> create(0, Runnable.class));
        assertEquals("Unable to create instance of interface java.lang.Runnable. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e.getMessage());
        assertTrue(e.getCause().getMessage().startsWith("Interfaces can't be instantiated!"));
    }

    @Test
    public void scopeStackMismatchRules() throws IOException {
        PluginHandler stack = new PluginHandler(26);
        ArrayDeque<Long> scopes = (ArrayDeque<Long>) stack.payload;
        assertEquals(0, stack.peekScope());
        stack.checkDataItemCompleted();
        scopes.push(5L);
        stack.expectScope(0);
        assertEquals("data item not completed, stackSize: 1 scope: 5", assertThrows(IOException.class, stack::checkDataItemCompleted).getMessage());
        scopes.push(-2L);
        stack.expectScope(-2);
        assertEquals("expected non-string scope or scope 0 but found -2", assertThrows(IOException.class, () -> stack.expectScope(0)).getMessage());
        scopes.push(-1L);
        assertEquals("expected non-string scope or scope 5 but found -1", assertThrows(IOException.class, () -> stack.expectScope(5)).getMessage());
    }
}
