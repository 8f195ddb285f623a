/*
 * Mutable value recording where a file extraction stopped: status, file path, byte offset, bytes
 * remaining and previous chunk index. equals, hashCode and toString all cover the same five
 * fields.
 */
package com.google.android.play.core.assetpacks;

/**
 * A checkpoint for a file extraction task.
 */
public final class SliceCheckpoint {
    public int fileExtractionStatus;
    public String filePath;
    public long fileOffset;
    public long remainingBytes;
    public int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    /**
     * The no-argument form leaves the numbers at 0 and filePath null.
     */
    public SliceCheckpoint() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            String str = this.filePath;
            // Paths are compared null-safely, so two null paths count as equal.
            return this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus && (str == null ? sliceCheckpoint.filePath == null : str.equals(sliceCheckpoint.filePath)) && this.fileOffset == sliceCheckpoint.fileOffset && this.remainingBytes == sliceCheckpoint.remainingBytes && this.previousChunk == sliceCheckpoint.previousChunk;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        // Folds the fields in the order status, path, offset, remaining, chunk, each step XORing
        // in a field and multiplying by 1000003; longs are folded by XOR of their high and low
        // halves and a null path counts as 0. With status 0 the first term is 0 ^ 1000003 =
        // 1000003.
        return ((((((((this.fileExtractionStatus ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ ((int) ((remaining >>> 32) ^ remaining))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String str = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // String.valueOf turns a null path into "null", so the capacity estimate works for null
        // too; the builder grows past this capacity if needed.
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(status);
        sb.append(", filePath=");
        sb.append(str);
        util.StringBuilders.appendBetween(sb, ", fileOffset=", offset, ", remainingBytes=");
        sb.append(remaining);
        sb.append(", previousChunk=");
        sb.append(chunk);
        sb.append("}");
        return sb.toString();
    }
}
