package unnamed;

/**
 * Turns checked throwables into unchecked ones for rethrowing.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static RuntimeException wrap(Throwable error) {
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }

    /** Errors are thrown as they are; anything else is returned wrapped. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        return wrap(error);
    }
}
