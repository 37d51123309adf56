/*
 * Glide Key wrapping one non-null string. It feeds the string's UTF-8 bytes into the disk cache
 * digest, and equality and hashing both follow the string, so two instances with equal text map to
 * the same cache entry.
 */
package signature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public class StringSignature implements Key {
    private final String signature;

    public StringSignature(String signature) {
        if(signature == null) {
            throw new NullPointerException("Signature cannot be null!");
        } else {
            this.signature = signature;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        messageDigest.update(this.signature.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            StringSignature that = (StringSignature)o;
            return this.signature.equals(that.signature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "StringSignature{signature=\'" + this.signature + '\'' + '}';
    }
}
