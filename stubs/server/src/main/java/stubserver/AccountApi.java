package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts: SMS codes, register, login, passwords, profile, unsubscribe.
 *
 * Passwords: the app RSA-encrypts every password with a public key whose private half nobody
 * here holds, so this server cannot decrypt or compare them. It stores what it receives and
 * only checks that the phone is registered and the password is non-empty.
 */
public final class AccountApi {
    private final Store store;

    public AccountApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Api> r) {
        r.put("getSmsCode", this::getSmsCode);
        r.put("userInfo/register", this::registerUser);
        r.put("userInfo/loginByPwd", this::loginByPwd);
        r.put("userInfo/loginBySmsCode", this::loginBySmsCode);
        r.put("userInfo/forgetThePassword", this::forgetThePassword);
        r.put("userInfo/getUserInfo", this::getUserInfo);
        r.put("userInfo/updatePassword", this::updatePassword);
        r.put("userInfo/unsubscribe", this::unsubscribe);
        r.put("myCountByInfo/getMyCountByInfo", this::getMyCountByInfo);
    }

    private Object getSmsCode(Call c) throws ApiError {
        int type = c.num("type");
        String phone = c.required("telephone");
        if (type < Store.SMS_REGISTER || type > Store.SMS_RESET) throw ApiError.fail("验证码类型错误");
        boolean known = store.userByPhone(phone) != null;
        if (type == Store.SMS_REGISTER && known) throw ApiError.fail("该手机号已注册");
        if (type != Store.SMS_REGISTER && !known) throw ApiError.fail("该手机号未注册");
        System.out.println("[sms] " + phone + " -> " + store.issueSmsCode(phone, type));
        return null;
    }

    private Object registerUser(Call c) throws ApiError {
        String phone = c.required("phone");
        String password = c.required("password");
        if (store.userByPhone(phone) != null) throw ApiError.fail("该手机号已注册");
        checkCode(phone, Store.SMS_REGISTER, c.str("code"));
        User u = store.addUser(phone);
        u.password = password;
        u.registerProvince = c.str("registerProvince");
        u.registerCity = c.str("registerCity");
        return u.userId;
    }

    private Object loginByPwd(Call c) throws ApiError {
        User u = knownPhone(c.required("phone"));
        if (c.str("password").isEmpty()) throw ApiError.fail("请输入密码");
        return userInfo(u);
    }

    private Object loginBySmsCode(Call c) throws ApiError {
        User u = knownPhone(c.required("phone"));
        checkCode(u.phone, Store.SMS_LOGIN, c.str("code"));
        return userInfo(u);
    }

    private Object forgetThePassword(Call c) throws ApiError {
        User u = knownPhone(c.required("phone"));
        String password = c.required("password");
        checkCode(u.phone, Store.SMS_RESET, c.str("code"));
        u.password = password;
        return null;
    }

    private Object getUserInfo(Call c) throws ApiError {
        User me = c.user();
        String id = c.str("followedId");
        User u = id.isEmpty() ? me : store.user(id);
        if (u == null) throw ApiError.fail("用户不存在");
        if (u != me) {
            // Opening another user's page records a visit (latest visit last).
            u.callers.remove(me.userId);
            u.callers.put(me.userId, Store.now());
        }
        return profile(u, me);
    }

    private Object updatePassword(Call c) throws ApiError {
        User me = c.user();
        if (!me.phone.equals(c.str("phone"))) throw ApiError.fail("手机号与当前账号不符");
        me.password = c.required("newPwd");
        return null;
    }

    private Object unsubscribe(Call c) throws ApiError {
        String me = c.userId();
        String id = c.str("userId");
        if (!id.isEmpty() && !id.equals(me)) throw ApiError.fail("只能注销自己的账号");
        store.removeUser(me);
        return me;
    }

    private Object getMyCountByInfo(Call c) throws ApiError {
        User me = c.user();
        String id = c.str("userId");
        User u = id.isEmpty() ? me : store.user(id);
        if (u == null) throw ApiError.fail("用户不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("concernedCount", u.concerned.size());
        m.put("fansCount", u.fans.size());
        m.put("callerCount", u.callers.size());
        m.put("clubCount", u.clubs.size());
        return m;
    }

    private User knownPhone(String phone) throws ApiError {
        User u = store.userByPhone(phone);
        if (u == null) throw ApiError.fail("该手机号未注册");
        return u;
    }

    private void checkCode(String phone, int type, String code) throws ApiError {
        if (!store.consumeSmsCode(phone, type, code)) throw ApiError.fail("验证码错误");
    }

    /** The login reply, with a new session token. */
    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", store.newToken(u.userId));
        m.put("userId", u.userId);
        m.put("phone", u.phone);
        m.put("userNickname", u.userNickname);
        m.put("imUserName", u.imUserName);
        m.put("imPassword", u.imPassword);
        return m;
    }

    /** The profile of {@code u} as seen by {@code viewer}. */
    public static Map<String, Object> profile(User u, User viewer) {
        boolean follows = viewer.concerned.contains(u.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("userHead", u.userHead);
        m.put("userNickname", u.userNickname);
        m.put("schoolName", u.schoolName);
        m.put("schoolKey", u.schoolKey);
        m.put("college", u.college);
        m.put("yearTier", u.yearTier);
        m.put("studentNumber", u.studentNumber);
        m.put("schoolClass", u.schoolClass);
        m.put("fansCount", String.valueOf(u.fans.size()));
        m.put("concernedCount", String.valueOf(u.concerned.size()));
        m.put("shareCount", String.valueOf(u.shareCount));
        m.put("isMyConcernedHe", follows ? 1 : 0);
        m.put("schoolMajor", u.schoolMajor);
        m.put("subject", u.subject);
        m.put("highCenter", u.highCenter);
        m.put("hometown", u.hometown);
        m.put("interest", u.interest);
        m.put("personalizedSignature", u.personalizedSignature);
        m.put("backgroundImage", u.backgroundImage);
        m.put("isCertification", u.isCertification);
        m.put("ocrStatus", u.ocrStatus);
        m.put("isClubCertification", u.isClubCertification);
        m.put("isCompleteData", u.isCompleteData);
        m.put("followedImUserName", u.imUserName);
        m.put("isFriend", viewer.friends.contains(u.userId));
        m.put("gradeLv", u.gradeLv);
        m.put("integral", u.integral);
        m.put("extensionCode", u.extensionCode);
        m.put("extensionUserCount", u.extensionUserCount);
        m.put("educationTypeStr", u.educationTypeStr);
        m.put("userSex", u.userSex);
        m.put("totalLikeCount", u.totalLikeCount);
        return m;
    }
}
