/*
 * Runs aapt on the manifest and resources, then checks that the checked-in R.java matches the
 * generated one after normalizing both.
 */
package com.telrivik.tank3d;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    private static String strip(Path file) throws Exception {
        // Removes block comments, every whitespace character and any semicolon after a closing
        // brace, so layout and comment differences cannot fail the comparison.
        return Files.readString(file).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\s", "").replace("};", "}");
    }

    @Test
    public void aaptMakesTheSameR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero exit from aapt fails here, before the missing or stale target/R.java gets
        // compared.
        assertEquals(0, aapt.waitFor());
        assertEquals(strip(Path.of("src/main/java/com/telrivik/tank3d/R.java")), strip(Path.of("target/R.java")));
    }
}
