package crypto;

import at.favre.lib.crypto.bcrypt.BCrypt;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategy;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Thin layer over at.favre.lib's BCrypt under the names the app's code uses: a hasher keeps its
 * version, random source and long-password strategy in public fields and hashes a salt and
 * password with the default cost.
 */
public final class PasswordHasher {

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    /** The cost (log2 of the rounds) used for every hash. */
    public static final int DEFAULT_COST = 10;

    private PasswordHasher() {
    }

    /** A BCrypt version with its longest password in bytes. */
    public static final class Version {
        public static final Version PREFERRED = new Version(BCrypt.Version.VERSION_2A);

        public final BCrypt.Version bcryptVersion;
        public final int maxPasswordLength;

        public Version(BCrypt.Version bcryptVersion) {
            this.bcryptVersion = bcryptVersion;
            this.maxPasswordLength = bcryptVersion.allowedMaxPwLength;
        }
    }

    public static final class Hasher {
        public final Version version;
        public final SecureRandom random;
        public final LongPasswordStrategy lengthStrategy;
        public final Charset charset = DEFAULT_CHARSET;
        private final BCrypt.Hasher bcrypt;

        public Hasher(Version version, SecureRandom random, LongPasswordStrategy lengthStrategy) {
            this.version = version;
            this.random = random;
            this.lengthStrategy = lengthStrategy;
            this.bcrypt = BCrypt.with(version.bcryptVersion, random, lengthStrategy);
        }

        /** The modular-crypt hash ("$2a$10$...") of the password bytes with this 16-byte salt. */
        public byte[] hash(byte[] salt, byte[] password) {
            return bcrypt.hash(DEFAULT_COST, salt, password);
        }
    }
}
