package stubserver;

/** One endpoint: returns the envelope's {@code data} (may be null) or throws an {@link ApiError}. */
@FunctionalInterface
public interface Api {
    Object handle(Call c) throws ApiError;
}
