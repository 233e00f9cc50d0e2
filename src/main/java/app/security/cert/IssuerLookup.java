package app.security.cert;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that issued a given one, or null. */
public interface IssuerLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
