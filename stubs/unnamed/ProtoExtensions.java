// Stands in for protobuf-lite's ExtensionRegistryLite; the messages here declare no extensions.
package unnamed;

public final class ProtoExtensions {
}
