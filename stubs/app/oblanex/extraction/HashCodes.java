// Stand-in for Guava's Hashing.smearedHash, used by the CompactHashing code in CompatUtil.
package app.oblanex.extraction;

public class HashCodes {
    public static int smearedHash(Object o) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * 0xcc9e2d51L), 15));
    }
}
