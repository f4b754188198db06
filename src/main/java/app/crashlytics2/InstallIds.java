/*
 * Immutable value holding three install identifiers; only crashlyticsInstallId is required, and
 * the other two may be null. equals and hashCode compare all three fields with null-aware checks,
 * so instances with the same strings and nulls in the same places act as equal map keys.
 */
package app.crashlytics2;

public final class InstallIds {
    public final String crashlyticsInstallId;

    public final String firebaseAuthenticationToken;

    public final String firebaseInstallationId;

    public InstallIds(String str, String str2, String str3) {
        // A null id fails here at construction, which lets equals and hashCode call methods on
        // this field without checking it.
        if (str == null) {
            throw new NullPointerException("Null crashlyticsInstallId");
        }
        this.crashlyticsInstallId = str;
        this.firebaseInstallationId = str2;
        this.firebaseAuthenticationToken = str3;
    }

    public boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallIds)) {
            return false;
        }
        InstallIds installIds = (InstallIds) obj;
        if (this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId) && ((str = this.firebaseInstallationId) == null ? installIds.firebaseInstallationId == null : str.equals(installIds.firebaseInstallationId))) {
            String str3 = this.firebaseAuthenticationToken;
            String str4 = installIds.firebaseAuthenticationToken;
            if (str3 == null) {
                if (str4 == null) {
                    return true;
                }
            } else if (str3.equals(str4)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, with a null counted as 0,
        // so equal instances get equal hashes. For example, with both optional fields null the
        // result is ((h ^ 1000003) * 1000003) * 1000003, where h is the id's hash and int overflow
        // wraps.
        int iHashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        return iHashCode2 ^ (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return sb.append(this.firebaseAuthenticationToken).append("}").toString();
    }
}
