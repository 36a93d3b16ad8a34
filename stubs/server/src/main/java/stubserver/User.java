package stubserver;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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
    /** Education type key and its description (see data.tsv). */
    public String educationType = "";
    public String educationTypeStr = "";
    /** The pictures of the approved certification: student card, classmates' cards 1 and 2 ("" when none). */
    public java.util.List<String> certificates = java.util.List.of();
    /** The user whose invite code this user bound; "" when none. */
    public String recommenderId = "";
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

    /** User ids this user follows, user ids following this user, friends, and club ids (led or joined). */
    public final Set<String> concerned = new LinkedHashSet<>();
    public final Set<String> fans = new LinkedHashSet<>();
    public final Set<String> friends = new LinkedHashSet<>();
    public final Set<String> clubs = new LinkedHashSet<>();
    /** Visitors: user id -> time of the last visit, oldest visit first. */
    public final Map<String, String> callers = new LinkedHashMap<>();
    /** Days signed in ("yyyy-MM-dd"). */
    public final Set<String> signDays = new TreeSet<>();

    /** The name shown for this user: the real name, else the nickname. */
    public String name() {
        return userName.isEmpty() ? userNickname : userName;
    }
}
