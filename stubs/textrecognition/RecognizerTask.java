// Stand-in for ML Kit's text recognition task: hands the image to Debian's `tesseract` command.
package textrecognition;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import image.VisionImage;

public class RecognizerTask {
    public final Object options;

    public RecognizerTask(Object options) {
        this.options = options;
    }

    /**
     * Returns only the trimmed plain text, where ML Kit's recognizer delivers a Text of blocks,
     * lines and elements through a Task.
     */
    public String recognize(VisionImage image) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract exited with " + exit);
            }
            return text.trim();
        } finally {
            png.delete();
        }
    }
}
