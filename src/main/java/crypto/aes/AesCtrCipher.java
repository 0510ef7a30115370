/*
 * Encrypts or decrypts a byte range in place in counter mode. The range is cut into 16-byte
 * chunks, the last one possibly shorter. Each chunk is first fed, as received, to the Mac stored
 * in mac's c_3 field. Then blockIndex is written into counterBlock, that block is encrypted into
 * keystream, and the chunk is XORed with it. blockIndex carries over between calls, so successive
 * calls continue the counter sequence.
 */
package crypto.aes;

import androidx.compose.foundation.lazy.layout.InterceptorChainCallback;

import engine.AesEngine;

import exceptions.CryptoException;

import javax.crypto.Mac;

import util.ByteUtils;

public final class AesCtrCipher implements StreamProcessor {
   public byte[] buffer;
   public int chunkLength;
   public AesEngine cipher;
   public byte[] counterBlock;
   public byte[] key;
   public int keyLength;
   public byte[] nonce;
   public int nonceLength;
   public int tagLength;
   public int blockIndex;
   public InterceptorChainCallback mac;
   public byte[] iv;
   public byte[] keystream;

   @Override
   public final int process(int offset, int len, byte[] plainInData) throws CryptoException {
      byte[] iv = this.keystream;
      byte[] counterBlock = this.counterBlock;
      boolean cond = true && this.cipher != null;
      if (cond) {
         int pos = offset;

         while (pos < offset + len) {
            int endOffset = pos + 16;
            // With offset 0 and len 40 the chunks are 16, 16 and 8 bytes: at pos 32, endOffset is
            // 48, which is past 40, so 40 - 32 = 8.
            int bytesLeft = endOffset <= offset + len ? 16 : offset + len - pos;
            try {
               this.chunkLength = bytesLeft;
               InterceptorChainCallback mac = this.mac;
               mac.getClass();

               try {
                  ((Mac)mac.c_3).update(plainInData, pos, bytesLeft);
               } catch (IllegalStateException e) {
                  // This wrapper is caught by the handler below and turned into a CryptoException.
                  throw new RuntimeException(e);
               }

               ByteUtils.writeCounter(this.blockIndex, counterBlock);
               AesEngine cipher = this.cipher;
               cipher.processBlock(counterBlock, iv);
               int n = 0;

               while (true) {
                  int chunk = this.chunkLength;
                  if (n >= chunk) {
                     // A short final chunk still uses up a whole counter value, and setting pos to
                     // endOffset pushes it past the range, which ends the loop.
                     this.blockIndex++;
                     pos = endOffset;
                     break;
                  }

                  int index = pos + n;
                  plainInData[index] ^= iv[n];
                  n++;
               }
            } catch (CryptoException e) {
               throw e;
            } catch (Exception e) {
               throw new CryptoException(e);
            }
         }

         return len;
      } else {
         throw new CryptoException("AES not initialized properly");
      }
   }
}
