package belbetia.TAgraphics;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Reads the map panel's icons.
 */
public final class ImageReader {

    /**
     * A read failure is only logged and gives null.
     */
    public static Image imageRead(InputStream stream) {
        try {
            // ImageIO.read also gives null, with nothing logged, when no installed reader knows
            // the format.
            return ImageIO.read(stream);
        } catch (IOException ex) {
            Logger.getLogger(ImageReader.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
