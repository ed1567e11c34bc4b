// Stand-in for ASYCUDA World's so.kernel.core.MessageDestination: where a rule puts an error (a field, or a list of them).
package so.kernel.core;

public interface MessageDestination {
}
