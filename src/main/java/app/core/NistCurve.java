package app.core;

/**
 * Reordering these constants changes their ordinal() values and their natural order.
 */
public enum NistCurve {

  /** P-256 elliptic curve (AKA secp256r1, prime256v1). */
  NIST_P256,

  /** P-384 elliptic curve (AKA secp384r1). */
  NIST_P384,

  /** P-521 elliptic curve (AKA secp521r1). */
  NIST_P521

}
