package stubserver;

import java.util.LinkedHashSet;
import java.util.Set;

/** A user record; plain fields so every API area can read and set them (under the store's lock). */
public final class User {
    public String userId;
    public String phone;
    /** As sent by the app (RSA-encrypted); never decrypted. */
    public String password = "";
    public String registerProvince = "";
    public String registerCity = "";
    public String imUserName;
    public String imPassword;
    public String extensionCode;

    public String userName = "";
    public String userHead = "";
    public String userNickname = "";
    public String schoolName = "";
    public String schoolKey = "";
    public String college = "";
    public String yearTier = "";
    public String studentNumber = "";
    public String schoolClass = "";
    public String schoolMajor = "";
    public String subject = "";
    public String highCenter = "";
    public String hometown = "";
    public String interest = "";
    public String personalizedSignature = "";
    public String backgroundImage = "";
    public String educationTypeStr = "";
    public boolean isCertification;
    public int ocrStatus;
    public boolean isClubCertification;
    public boolean isCompleteData;
    public int gradeLv;
    public int integral;
    public int extensionUserCount;
    public int userSex;
    public int shareCount;
    public int totalLikeCount;

    /** User ids this user follows, user ids following this user, visitors, and joined club ids. */
    public final Set<String> concerned = new LinkedHashSet<>();
    public final Set<String> fans = new LinkedHashSet<>();
    public final Set<String> callers = new LinkedHashSet<>();
    public final Set<String> clubs = new LinkedHashSet<>();
}
