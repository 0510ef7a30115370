/*
 * Transforms length bytes of data starting at offset and reports failure as a CryptoException.
 */
package crypto.aes;

import exceptions.CryptoException;

public interface StreamProcessor {
   int process(int offset, int length, byte[] data) throws CryptoException;
}
