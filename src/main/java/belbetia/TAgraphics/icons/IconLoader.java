package belbetia.TAgraphics.icons;

/**
 * Anchor for the icon images that lie beside it in this package's resources.
 */
public final class IconLoader {
}
