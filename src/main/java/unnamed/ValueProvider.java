package unnamed;

/**
 * Provider for a {@link ValueHolder} instance
 *
 */
public interface ValueProvider {
    /**
     * Gets the {@link ValueHolder} instance
     * @return a {@link ValueHolder} instance
     */
    ValueHolder get();
}
