// Stand-in for apksig type DigestSource (digest.DigestSource): apksig DataSource (zza_4 = size).
package digest;

public interface DigestSource {
    long zza_4();
    void updateDigests(java.security.MessageDigest[] p0, long p1, int p2);
}
