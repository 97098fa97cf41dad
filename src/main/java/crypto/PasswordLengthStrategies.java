package crypto;

import at.favre.lib.crypto.bcrypt.LongPasswordStrategy;

/**
 * What the password hasher does with a password longer than BCrypt takes.
 */
public final class PasswordLengthStrategies {

    private PasswordLengthStrategies() {
    }

    /** Refuses a password of maxLength bytes or more (BCrypt adds a null terminator). */
    public static final class StrictMaxLength implements LongPasswordStrategy {
        public final int maxLength;

        public StrictMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public byte[] derive(byte[] rawPassword) {
            if (rawPassword.length >= maxLength) {
                throw new IllegalArgumentException("password must not be longer than " + maxLength
                        + " bytes plus null terminator encoded in utf-8, was " + rawPassword.length);
            }
            return rawPassword;
        }
    }
}
