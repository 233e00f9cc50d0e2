/*
 * Checks that TrustedCaStore returns as issuer a stored CA that the asserts expect to match: ca2
 * for leaf, ca1 for itself, and none for other or rogue. It also checks that equality and hash
 * code follow the stored set of CAs, so an extra parsed copy of ca1 changes neither.
 */
package app.security.cert;

import static org.junit.Assert.*;

import java.security.cert.*;
import org.junit.Test;

public class TrustedCaStoreTest {
    /**
     * Parses the test resource <name>.der, found next to this class, as one X.509 certificate.
     */
    static X509Certificate c(String name) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(TrustedCaStoreTest.class.getResourceAsStream(name + ".der"));
    }

    @Test public void findsTheSameNamedCaWhoseKeyVerifies() throws Exception {
        X509Certificate ca1 = c("ca1"), ca2 = c("ca2");
        TrustedCaStore s = new TrustedCaStore(ca1, ca2);
        assertSame(ca2, s.findIssuer(c("leaf")));
        assertSame(ca1, s.findIssuer(ca1));
        assertNull(s.findIssuer(c("other")));
        assertNull(s.findIssuer(c("rogue")));
        // The extra c("ca1") is a new object parsed from the same bytes, so equality must compare
        // certificate content and ignore the duplicate.
        assertEquals(s, new TrustedCaStore(ca1, ca2, c("ca1")));
        assertEquals(s.hashCode(), new TrustedCaStore(ca1, ca2).hashCode());
        assertNotEquals(s, new TrustedCaStore(ca1));
    }
}
