// Stands in for the library's stage output: what a stage hands on, the input as it came or a result.
package unnamed;

public final class StageOutput {
    public final Object input;
    public Object output;

    public StageOutput(Object input) {
        this.input = input;
    }

    public void passThrough() {
        output = input;
    }
}
