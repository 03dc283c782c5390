// Stands in for the library's transform that a pipeline stage is given.
package unnamed;

public interface StageTransform {
}
