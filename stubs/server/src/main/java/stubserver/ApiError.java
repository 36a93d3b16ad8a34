package stubserver;

/** A refused call; becomes the envelope's code and msg. */
public final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    public final String code;

    public ApiError(String code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }

    /** A plain error (code "500"). */
    public static ApiError fail(String msg) {
        return new ApiError("500", msg);
    }

    /** A missing or unknown session (code "PLEASE_LOGIN"). */
    public static ApiError login() {
        return new ApiError("PLEASE_LOGIN", "请先登录");
    }
}
