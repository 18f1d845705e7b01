package app.core;

/**
 * Color space options.
 */
public enum ColorSpaceType {

  /** sRGB color space. */
  SRGB,

  /** Display P3 color space. */
  DISPLAY_P3;
}
