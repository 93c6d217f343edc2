/*
 * Empty marker interface: implementing classes take on no methods at all.
 */
package gallery;

public interface GalleryListener {}
