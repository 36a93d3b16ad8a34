/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.ups.TokenResult): a return code, 0 when
 * done.
 */
package cn.jpush.android.ups;

public class TokenResult {
    private final int returnCode;

    TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
