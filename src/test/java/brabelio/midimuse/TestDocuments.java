/*
 * Serves test files as documents through a content provider that Robolectric registers, so the app
 * reads and writes them by content URI as it would after a picker. install() must run first, since
 * it makes the temporary folder that document() and file() resolve names against. document()
 * writes a file and gives its URI, and file() maps a URI back to the same file by its last path
 * segment. getType(), query(), openFile() and call() all work through that mapping.
 */
package brabelio.midimuse;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The system's document provider as the picker hands its documents to the app: content URIs of
 * files in a folder of the test, with their display name, a MIME type from the extension, reading,
 * writing and deleting.
 */
public class TestDocuments extends ContentProvider {
    /**
     * install() registers the provider under this authority, and document() builds every URI with
     * it, so the two must agree.
     */
    static final String AUTHORITY = "brabelio.test.documents";
    /**
     * Shared by all tests and replaced by each install(); it is null before the first install(),
     * so document() and file() would fail.
     */
    static File folder;

    /** Registers the provider over a fresh folder. */
    static void install() throws IOException {
        folder = Files.createTempDirectory("documents").toFile();
        Robolectric.setupContentProvider(TestDocuments.class, AUTHORITY);
    }

    /** A document with the given name and content; null content makes no file yet. */
    static Uri document(String name, byte[] content) throws IOException {
        // With null content the URI names a file that does not exist yet, such as a save target:
        // opening it with mode "w" creates it, since parseMode gives create and truncate for "w".
        if (content != null) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(content);
            }
        }
        // The name becomes the last path segment unencoded, which is how file() finds it again; a
        // name holding a slash would split into several segments.
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    static File file(Uri uri) {
        return new File(folder, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name.endsWith(".mid"))
            return "audio/midi";
        if (name.endsWith(".wav"))
            return "audio/x-wav";
        if (name.endsWith(".mp3"))
            return "audio/mpeg";
        return "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // File.length() gives 0 for a missing file, so a document with no file yet reports size 0,
        // not an error.
        cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // DocumentsContract.deleteDocument reaches the provider through call() with this method
        // name and the document URI in EXTRA_URI.
        if ("android:deleteDocument".equals(method)) {
            Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
            // Deleting a missing file, for example deleting twice, fails the call instead of
            // passing quietly.
            if (!file(uri).delete())
                throw new IllegalStateException("no document " + uri);
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
