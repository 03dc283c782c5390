// Stands in for the library's per-run state that a pipeline stage is given.
package unnamed;

public interface StageState {
}
